/*
 * Base container screen that draws a textured background, GUIElement objects and text fields, and
 * tracks the mouse relative to the GUI origin for hover tests and tooltips. drawInventory chooses
 * between the superclass's draw and click handling and this class's own versions. Subclasses fill
 * elementList and mcguiList in Initalize, which runs once on the first update. They call
 * drawElements and GUIRenderEnd while drawing so the tooltip lands on top.
 */
package eltato.mcicraft.core.base.client.gui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import eltato.mcicraft.core.base.client.container.ContainerBase;

public class GUIContainerBase extends GuiContainer
{   
	public ResourceLocation texture;
	public final static ResourceLocation blockstexture = TextureMap.field_110575_b;
	public TileEntity Tile;
    public ContainerBase Container;
    /**
     * Mouse position relative to the GUI origin (field_74198_m, field_74197_n); it is -1 until the
     * first draw and is refreshed at the start of every draw.
     */
    public int MouseX = -1;
    public int MouseY = -1;
    /**
     * elementList holds GUIElement objects and mcguiList holds Gui objects, of which only
     * GuiTextField entries are drawn, clicked, typed into and updated.
     */
    protected List elementList = new ArrayList();
    protected List mcguiList = new ArrayList();
    private boolean initalized = false;
    protected boolean drawInventory = true;
    
    public GUIContainerBase(ContainerBase Container,String TextureFilename)
	{
		super(Container);
		this.Tile = Container.Tile;
		this.texture = new ResourceLocation("mcicraft",TextureFilename);
		this.Container = Container;
		// The background size is 176 by 165; func_74185_a draws exactly this region of the
		// texture.
		this.field_74194_b = 176;
        this.field_74195_c = 165;
	}

	@Override
	public void func_74185_a(float partialTick, int mouseX, int mouseY)//drawGuiContainerBackgroundLayer
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_73882_e.field_71446_o.func_110577_a(texture);
		this.func_73729_b(this.field_74198_m, this.field_74197_n, 0, 0, this.field_74194_b, this.field_74195_c);
	}
	/**
	 * Hook run only by drawScreen2, inside a translation to the GUI origin, so it draws in
	 * GUI-relative coordinates.
	 */
	protected void drawGuiContainerForegroundLayer2(int mouseX, int mouseY)
	{
		
	}
	
	/**
	 * Fills a bar of height h from the bottom up with 16-pixel tiles of Sprite. For example, h =
	 * 40 and percent = 0.5 give h = 20: one full tile at y + 24 and a 4-pixel tile at y + 20,
	 * covering y + 20 to y + 40.
	 */
	public void DrawLiquidBars(int x,int y,int h,float percent,Icon Sprite)
    {
		this.field_73882_e.field_71446_o.func_110577_a(blockstexture);
	    // The bottom tile's top is found from the full height before h is scaled.
	    y = y + h - 16;
		h = (int)((float)h * percent);
		float hd = (float)h / 16;
		int  Count = (int)hd;
		int Lasth = h - (Count * 16);
		
		for(int i = 0;i < Count;i++)
		{
			func_94065_a(x, y - (i * 16), Sprite, 16,16);
		}
		if(Lasth > 0)
		{
			func_94065_a(x, y - (Count * 16) + (16 - Lasth), Sprite, 16,Lasth);
		}
    }

	/**
	 * Same bottom-up fill using a w-wide strip of the bound texture at (u, v); the caller must
	 * bind the texture first. The partial tile reads the bottom Lasth rows of its 16-row source.
	 */
	public void DrawLiquidBars(int x,int y,int w,int h,float percent,int u,int v)
    {
	    y = y + h - 16;
		h = (int)((float)h * percent);
		float hd = (float)h / 16;
		int  Count = (int)hd;
		int Lasth = h - (Count * 16);
		
		for(int i = 0;i < Count;i++)
		{
			func_73729_b(x, y - (i * 16), u, v, w,16);
		}
		if(Lasth > 0)
		{
			func_73729_b(x, y - (Count * 16) + (16 - Lasth), u, v + (16-Lasth), w,Lasth);
		}
    }
    
    /**
     * Draw path used when drawInventory is false: background, then the foreground hook, then
     * buttons in field_73887_h.
     */
    public void drawScreen2(int mouseX, int mouseY, float partialTick)
    {
        this.func_73873_v_();
        this.func_74185_a(partialTick, mouseX, mouseY);
        // The push and pop keep the translation to the GUI origin from reaching the buttons, which
        // are drawn in screen coordinates.
        GL11.glPushMatrix();
        GL11.glTranslatef((float)this.field_74198_m, (float)this.field_74197_n, 0.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.drawGuiContainerForegroundLayer2(mouseX, mouseY);
        GL11.glPopMatrix();
        for (int k = 0; k < this.field_73887_h.size(); ++k)
        {
            ((GuiButton)this.field_73887_h.get(k)).func_73737_a(this.field_73882_e, mouseX, mouseY);
        }
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick)//drawScreen
    {
		// Stored before either draw path runs, so hover tests during this frame use this frame's
		// mouse.
		MouseX = mouseX - field_74198_m;
		MouseY = mouseY - field_74197_n;
    	if(drawInventory)
        {
    		super.func_73863_a(mouseX, mouseY, partialTick);
        }
    	else
    	{
	        drawScreen2(mouseX,mouseY,partialTick);
    	}
    }
	

	/**
	 * Draws a tooltip box for lines near (x, y), sized to the widest line. Nothing is drawn for an
	 * empty list.
	 */
	protected void drawHoveringText2(List lines, int x, int y, FontRenderer font)
    {
        if (!lines.isEmpty())
        {
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            int k = 0;
            Iterator iterator = lines.iterator();

            int l;

            while (iterator.hasNext())
            {
                String s = (String)iterator.next();
                l = font.func_78256_a(s);

                if (l > k)
                {
                    k = l;
                }
            }

            int i1 = x + 12;
            int j1 = y - 12;
            // Box height: 8 for one line, plus 2 + 10 for each further line; three lines give 8 +
            // 2 + 20 = 30.
            l = 8;

            if (lines.size() > 1)
            {
                l += 2 + (lines.size() - 1) * 10;
            }

            // A box that would pass the right edge is flipped to the left of the point by 28 + its
            // width; one that would pass the bottom is pulled up to fit.
            if (i1 + k > this.field_73880_f)
            {
                i1 -= 28 + k;
            }

            if (j1 + l + 6 > this.field_73881_g)
            {
                j1 = this.field_73881_g - l - 6;
            }

            // Raised z-levels put the box above items; both are set back to 0 after drawing.
            this.field_73735_i = 300.0F;
            this.field_74196_a.field_77023_b = 300.0F;
            int k1 = -267386864;
            // The first five rectangles use the single colour k1: top strip, bottom strip, body,
            // left edge and right edge.
            this.func_73733_a(i1 - 3, j1 - 4, i1 + k + 3, j1 - 3, k1, k1);
            this.func_73733_a(i1 - 3, j1 + l + 3, i1 + k + 3, j1 + l + 4, k1, k1);
            this.func_73733_a(i1 - 3, j1 - 3, i1 + k + 3, j1 + l + 3, k1, k1);
            this.func_73733_a(i1 - 4, j1 - 3, i1 - 3, j1 + l + 3, k1, k1);
            this.func_73733_a(i1 + k + 3, j1 - 3, i1 + k + 4, j1 + l + 3, k1, k1);
            int l1 = 1347420415;
            // i2 is derived from l1 by a mask and a one-bit shift that keep l1's top byte, and
            // serves as the second colour of the border gradients.
            int i2 = (l1 & 16711422) >> 1 | l1 & -16777216;
            this.func_73733_a(i1 - 3, j1 - 3 + 1, i1 - 3 + 1, j1 + l + 3 - 1, l1, i2);
            this.func_73733_a(i1 + k + 2, j1 - 3 + 1, i1 + k + 3, j1 + l + 3 - 1, l1, i2);
            this.func_73733_a(i1 - 3, j1 - 3, i1 + k + 3, j1 - 3 + 1, l1, l1);
            this.func_73733_a(i1 - 3, j1 + l + 2, i1 + k + 3, j1 + l + 3, i2, i2);

            for (int j2 = 0; j2 < lines.size(); ++j2)
            {
                String s1 = (String)lines.get(j2);
                font.func_78261_a(s1, i1, j1, -1);

                // The first line gets 2 extra pixels of gap below it.
                if (j2 == 0)
                {
                    j1 += 2;
                }

                j1 += 10;
            }

            this.field_73735_i = 0.0F;
            this.field_74196_a.field_77023_b = 0.0F;
            // These states are switched back on whatever they were before the call.
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
        }
    }
	public void DrawToolTip(String tip)
	{
		// When GetToolTip finds no tip it returns the literal "", which this check catches, so
		// nothing is drawn.
		if(tip == "")
			return;
    	ArrayList list = new ArrayList();
    	list.add(tip);
    	this.drawHoveringText2(list, MouseX, MouseY, this.field_73886_k);
	}
	
	/**
	 * Edges are inclusive and coordinates are GUI-relative, so x = 10 and w = 5 match mouse x from
	 * 10 to 15.
	 */
	public boolean MouseInArea(int x,int y, int w, int h)
	{
		return (MouseX >= x && MouseX <= x + w && MouseY >= y && MouseY <= y + h);
	}

	/**
	 * Meant to be used as a pair with EndBlend, which turns alpha testing back on.
	 */
	public void BeginBlend()
	{
	    GL11.glDisable(GL11.GL_ALPHA_TEST);
	    GL11.glEnable(GL11.GL_BLEND);
	}
	public void EndBlend()
	{
	    GL11.glDisable(GL11.GL_BLEND);
	    GL11.glEnable(GL11.GL_ALPHA_TEST);
	}
	public void ResetColour()
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}
	/**
	 * Elements are asked in list order and the first that gives a tip other than "" wins, so
	 * earlier elements take priority where areas overlap.
	 */
	public String GetToolTip()
	{
		String tip = "";
		for(int i = 0;i<elementList.size();i++)
		{
			tip = ((GUIElement)elementList.get(i)).getToolTip();
			if(tip != "")
				return tip;
		}
		return "";
	}
	/**
	 * The tooltip is drawn last so it covers everything else; the colour reset undoes any tint it
	 * or the elements left.
	 */
	public void GUIRenderEnd()
	{
    	this.DrawToolTip(GetToolTip());
		ResetColour();
	}
	
	@Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)//mouseClicked
    {
		if(drawInventory)
		{
    		super.func_73864_a(mouseX, mouseY, mouseButton);
    	}
		else
		{
	        // Without the superclass handler, only the left button presses buttons; each button
	        // that accepts the point plays the click sound and is passed to func_73875_a.
	        if (mouseButton == 0)
	        {
	            for (int l = 0; l < this.field_73887_h.size(); ++l)
	            {
	                GuiButton guibutton = (GuiButton)this.field_73887_h.get(l);

	                if (guibutton.func_73736_c(this.field_73882_e, mouseX, mouseY))
	                {
	                    this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
	                    this.func_73875_a(guibutton);
	                }
	            }
	        }	
		}
    	// Elements receive the screen coordinates as passed in, while text fields receive them
    	// shifted by the GUI origin.
    	for(int i = 0;i<elementList.size();i++)
    	{
    		((GUIElement)elementList.get(i)).onMouseClick(mouseX, mouseY, mouseButton);
    	}
    	for(int i = 0;i<mcguiList.size();i++)
    	{
    		if(((Gui)mcguiList.get(i)) instanceof GuiTextField)
    		{
	    		((GuiTextField)mcguiList.get(i)).func_73793_a(mouseX-field_74198_m, mouseY-field_74197_n, mouseButton);
    		}
    	}
    }
	
	/**
	 * Elements draw before text fields, so text fields end up on top; null entries in mcguiList
	 * are skipped here only.
	 */
	public void drawElements()
	{
    	for(int i = 0;i<elementList.size();i++)
    	{
    		((GUIElement)elementList.get(i)).draw();
    	}
    	for(int i = 0;i<mcguiList.size();i++)
    	{
    		if(mcguiList.get(i) != null && ((Gui)mcguiList.get(i)) instanceof GuiTextField)
    		{
	    		((GuiTextField)mcguiList.get(i)).func_73795_f();
    		}
    	}
	}
	
    protected void func_73869_a(char typedChar, int keyCode)//keyTyped
    {
    	for(int i = 0;i<mcguiList.size();i++)
    	{
    		if(((Gui)mcguiList.get(i)) instanceof GuiTextField)
    		{
	    		// A text field that takes the key stops the search, so only one field handles each
	    		// keypress, and the screen does not act on it (the inventory key does not close it).
	    		if(((GuiTextField)mcguiList.get(i)).func_73802_a(typedChar, keyCode))
	    		{
	    			return;
	    		}
    		}
    	}
        super.func_73869_a(typedChar, keyCode);
    }
    
    /**
     * Hook run once, before the first superclass update, where subclasses can fill elementList and
     * mcguiList.
     */
    public void Initalize()//initalize
    {
    	
    }
	@Override
	public void func_73876_c()//updateScreen
	{
		if(!initalized)
		{
			Initalize();
			initalized = true;
		}
		super.func_73876_c();
    	// Text fields are ticked on every update, after the superclass update.
    	for(int i = 0;i<mcguiList.size();i++)
    	{
    		if(((Gui)mcguiList.get(i)) instanceof GuiTextField)
    		{
	    		 ((GuiTextField)mcguiList.get(i)).func_73780_a();
    		}
    	}
	}

    /**
     * The first string's end position becomes the second string's x, so the two sit side by side
     * in different colours.
     */
    public void drawString(int x,int y,String str1,String str2,int colour1,int colour2)
    {
    	x = field_73886_k.func_78276_b(str1, x, y, colour1);
    	field_73886_k.func_78276_b(str2, x, y, colour2);
    }
}
