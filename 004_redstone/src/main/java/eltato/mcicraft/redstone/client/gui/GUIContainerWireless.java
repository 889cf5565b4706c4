/*
 * Edits a ContainerWireless link: a target position and whether the block acts as input or output.
 * The Link button parses the X, Y and Z fields with MCICraft.StringToInt and sends them through
 * PacketHandler.sendXYZ, together with the block's own coordinates. The second button sends the
 * opposite of Cont.isInput. func_74189_g relabels that button when Cont.isInput changes and prints
 * the block's position and the container's target coordinates.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.PacketHandler;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.redstone.client.container.ContainerWireless;

public class GUIContainerWireless extends GUIContainerBase {
	
	public GuiNumberField InputX;
	public GuiNumberField InputY;
	public GuiNumberField InputZ;
	public GuiButton ioswitch;
	/**
	 * The Cont.isInput value the label was last set for; true matches the initial "Switch to
	 * Output" text.
	 */
	public boolean isInput = true;
	
	public GUIContainerWireless(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(new ContainerWireless(invPlayer, entity),"textures/gui/wireless.png");
		
		field_74194_b = 180;
		field_74195_c = 100;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		field_73887_h.add(new GuiButton( 1, field_74198_m + 54, field_74197_n + 16 + 4 + 10, 100, 20, "Link"));
		
		ioswitch = new GuiButton( 2, field_74198_m + 54, field_74197_n + 16 + 4 + 10 + 22, 100, 20, "Switch to Output");
		field_73887_h.add(ioswitch);
		
		// Field positions skip the field_74198_m and field_74197_n offset used for the buttons;
		// the three fields stack at 20-pixel steps.
		InputX = new GuiNumberField(field_73886_k, 10, 31, 40, 18, "X");
		InputY = new GuiNumberField(field_73886_k, 10, 51, 40, 18, "Y");
		InputZ = new GuiNumberField(field_73886_k, 10, 71, 40, 18, "Z");
		
		InputX.func_73796_b(true);
		this.mcguiList.add(InputX);
		this.mcguiList.add(InputY);
		this.mcguiList.add(InputZ);
		
	}
	
	@Override
	protected void func_73875_a(GuiButton guibutton) {
		
		ContainerWireless Cont = (ContainerWireless) Container;
		
		switch (guibutton.field_73741_f) {
        case 1:			
        		PacketHandler.sendXYZ(Cont.xCoord, Cont.yCoord, Cont.zCoord,MCICraft.StringToInt(InputX.func_73781_b()),MCICraft.StringToInt(InputY.func_73781_b()),MCICraft.StringToInt(InputZ.func_73781_b()));
        	break;
        case 2:       
        	// Reads Cont.isInput rather than the local copy, so the request inverts the
        	// container's state at click time, even before a redraw.
        	PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short)MCICraft.BoolToInt(!Cont.isInput));
        	
        	break;
        }
	}

	/**
	 * Draws text with field_73886_k, shifted 4 right and 5 down from (x, y).
	 */
	protected void drawInputText(String text, int x, int y)
    {
        field_73886_k.func_78276_b(text, x + 4, y + 5, 0xaa7755);
    }

	@Override
	protected void func_74189_g(int mouseX, int mouseY) {
		super.func_74189_g(mouseX, mouseY);
		
		ContainerWireless Cont = (ContainerWireless) Container;
		
		// The label is rewritten only on a change; with isInput false, the button offers a switch
		// back to input.
		if(Cont.isInput != isInput)
		{
			isInput = Cont.isInput;
			if(!isInput)
				ioswitch.field_73744_e = "Switch to Input";
			else
				ioswitch.field_73744_e = "Switch to Output";
					
		}
		
		String line = "Pos: ("+ Cont.xCoord + " , " + Cont.yCoord + " , " + Cont.zCoord + ")";

		field_73886_k.func_78276_b(line,6,6,0x0060ff);
		
		// Target comes from TxCoord, TyCoord and TzCoord, so it shows what the container holds
		// rather than what was typed.
		line = "Target: ("+ Cont.TxCoord + " , " + Cont.TyCoord + " , " + Cont.TzCoord + ")";

		field_73886_k.func_78276_b(line,6,16,16777215);
		
		ResetColour();

		BeginBlend();
		
		field_73882_e.field_71446_o.func_110577_a(texture);
		
		field_73882_e.field_71446_o.func_110577_a(blockstexture);

		drawElements();
		
		
		EndBlend();
		
		GUIRenderEnd();
		
	}

	@Override
	public String GetToolTip() {
		return super.GetToolTip();
	}
	
}
