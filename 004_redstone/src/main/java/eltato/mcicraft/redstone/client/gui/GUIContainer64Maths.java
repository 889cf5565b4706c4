/*
 * Edits a Container64Maths: it picks an operator from TileRedstone64Maths.EnumMaths and toggles
 * when the result is sent. func_73866_w_ builds one button per enum constant plus a trigger
 * button. Every click sends its id minus one through PacketHandler.sendGeneral, so operator
 * buttons send their enum index and the trigger button sends values().length. func_74189_g shows
 * valueA, the operator name and valueB, and relabels the trigger button when Cont.needsRedstone
 * changes.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.PacketHandler;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.redstone.blocks.TileRedstone64Maths;
import eltato.mcicraft.redstone.client.container.Container64Maths;

public class GUIContainer64Maths extends GUIContainerBase {

	public GuiButton button;	
	/**
	 * The needsRedstone value the label was last set for; false matches the initial "Send on Input
	 * Change" text.
	 */
	public boolean needsRS = false;

	public GUIContainer64Maths(InventoryPlayer invPlayer, TileEntity entity) {
		super(new Container64Maths(invPlayer, entity), "textures/gui/r64maths.png");

		field_74194_b = 195;
		field_74195_c = 140;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		int x = field_74198_m + 10;
		int y =  field_74197_n + 30 + 16 + 4 ;
		
		
		// Eight buttons per row on a 22-pixel grid, so index 9 lands at column 1, row 1 (x + 22, y
		// + 22). Labels come from EnumMaths.names, which needs at least as many entries as
		// values().
		for(int i = 0; i < TileRedstone64Maths.EnumMaths.values().length; i++)
			field_73887_h.add(new GuiButton(i+1, x + (22*(i%8)), y + (22*(i/8)), 20, 20, TileRedstone64Maths.EnumMaths.names[i]));
			
		// Placed at y + 54, below two rows of operators. A third row (more than 16 operators)
		// would start at y + 44 and overlap it.
		button = new GuiButton(TileRedstone64Maths.EnumMaths.values().length+1, x, y + 22*2 + 10, 175, 20, "Send on Input Change");
 
		field_73887_h.add(button);
	}

	@Override
	protected void func_73875_a(GuiButton guibutton) {
		Container64Maths Cont = (Container64Maths) Container;
		// The byte cast wraps ids above 128: id 130 gives 129, which becomes -127.
		PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short) (byte) (guibutton.field_73741_f-1));		
	}

	@Override
	protected void func_74189_g(int mouseX, int mouseY) {
		super.func_74189_g(mouseX, mouseY);
		Container64Maths Cont = (Container64Maths) Container;

		if(needsRS != Cont.needsRedstone)
		{
			needsRS = Cont.needsRedstone;
			if(needsRS)
				button.field_73744_e = "Send on Redstone Signal";
			else
				button.field_73744_e = "Send on Input Change";
		}
		drawString(6, 6, "valueA: ", "" + Cont.valueA, 4210752 , 6710886);
		
		// Cont.operator must be a valid index into names, or this line throws.
		drawString(6, 20, "Mode: ", TileRedstone64Maths.EnumMaths.names[Cont.operator], 4210752 , 6710886);
		
		drawString(6, 34, "valueB: ", "" + Cont.valueB, 4210752 , 6710886);
		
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
