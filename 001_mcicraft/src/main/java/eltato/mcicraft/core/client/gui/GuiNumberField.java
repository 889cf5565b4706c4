/*
 * A text field that keeps only digits and '-' from text set through func_73792_b, and draws the
 * hint dString in its place while it is empty. The constructor keeps its own copies of the
 * position and size so the hint can be placed against the same box.
 */
package eltato.mcicraft.core.client.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

public class GuiNumberField extends GuiTextField
{
	protected final FontRenderer fr;
	protected int x;
	protected int y;
	protected int w;
	protected int h;
	
	public String dString = "";
	
	public GuiNumberField(FontRenderer fontRenderer, int x, int y, int w, int h, String dString)
	{
		super(fontRenderer, x, y, w, h);
		this.fr = fontRenderer;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.dString = dString;
	}
	
    /**
     * Keeps the characters '0' to '9' and '-' in their order, so "-12a3" becomes "-123". A '-' is
     * kept anywhere, so "1-2" passes unchanged and the result need not parse as a number.
     */
    public static String filerAllowedCharacters(String text)
    {
        StringBuilder stringbuilder = new StringBuilder();
        char[] achar = text.toCharArray();
        int i = achar.length;

        for (int j = 0; j < i; ++j)
        {
            char c0 = achar[j];

            if ((c0 >= 48 && c0 <= 57) || c0 == '-')
            {
                stringbuilder.append(c0);
            }
        }

        return stringbuilder.toString();
    }
    
    /**
     * Sets the text of the textbox
     */
    @Override
    public void func_73792_b(String text)
    {
        super.func_73792_b(filerAllowedCharacters(text));
    }
    
    /**
     * Draws the textbox
     */
    @Override
    public void func_73795_f()
    {
    	super.func_73795_f();

        // The hint is drawn only when func_73778_q is true, dString is not empty and the field
        // holds no text.
        if (this.func_73778_q() && !dString.isEmpty() && this.func_73781_b().isEmpty())
        {
            // When func_73783_i is true, the hint is offset 4 pixels and centred vertically. With
            // h = 20 it is drawn at y + 6.
            int hintX = this.func_73783_i() ? x + 4 : x;
            int hintY = this.func_73783_i() ? this.y + (this.h - 8) / 2 : this.y;

            fr.func_78276_b(dString, hintX, hintY, 0xAA7755);
        }
    }
}
