/*
 * Edits a Container64Compare: a 64-bit compare value and one of six compare modes. func_73866_w_
 * places an Update button beside the number field and a row of six mode buttons. func_73875_a
 * sends either the parsed number with PacketHandler.send64 or the chosen mode with
 * PacketHandler.sendGeneral, both addressed to the container's coordinates. func_74189_g only
 * displays what the container holds (value, comparemode, comparevalue), so the screen shows a
 * change only once those fields change, not on the click itself.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.PacketHandler;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.redstone.client.container.Container64Compare;

public class GUIContainer64Compare extends GUIContainerBase {

	public GuiNumberField Input;

	public GUIContainer64Compare(InventoryPlayer invPlayer, TileEntity entity) {
		super(new Container64Compare(invPlayer, entity), "textures/gui/r64compare.png");

		field_74194_b = 235;
		field_74195_c = 100;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		// Update sits at x offset 174 (54 + 40 + 80), level with the number field. The mode row
		// below starts at y offset 72, with each button 20 wide on a 22-pixel step, so "!=" starts
		// at x offset 120.
		field_73887_h.add(new GuiButton(1, field_74198_m + 54 + 40 + 80, field_74197_n + 30 + 16 + 4, 50, 20, "Update"));

		field_73887_h.add(new GuiButton(2, field_74198_m + 10, field_74197_n + 30 + 16 + 4 + 22, 20, 20, "=="));
		field_73887_h.add(new GuiButton(3, field_74198_m + 10 + 22, field_74197_n + 30 + 16 + 4 + 22, 20, 20, ">"));
		field_73887_h.add(new GuiButton(4, field_74198_m + 10 + 44, field_74197_n + 30 + 16 + 4 + 22, 20, 20, ">="));
		field_73887_h.add(new GuiButton(5, field_74198_m + 10 + 66, field_74197_n + 30 + 16 + 4 + 22, 20, 20, "<"));
		field_73887_h.add(new GuiButton(6, field_74198_m + 10 + 88, field_74197_n + 30 + 16 + 4 + 22, 20, 20, "<="));
		field_73887_h.add(new GuiButton(7, field_74198_m + 10 + 110, field_74197_n + 30 + 16 + 4 + 22, 20, 20, "!="));

		// Unlike the buttons, the field's position 10, 51 is given without adding field_74198_m
		// and field_74197_n.
		Input = new GuiNumberField(field_73886_k, 10, 51, 160, 18, "Compare To");

		Input.func_73796_b(true);
		this.mcguiList.add(Input);
	}

	/**
	 * Case numbers are the ids given to the buttons in func_73866_w_; an id with no case sends
	 * nothing.
	 */
	@Override
	protected void func_73875_a(GuiButton guibutton) {
		Container64Compare Cont = (Container64Compare) Container;

		switch (guibutton.field_73741_f) {
			case 1:
				// The text is parsed as a long and sent with tag byte 0; no range check is made
				// here.
				long value = MCICraft.StringToLong(Input.func_73781_b());
				PacketHandler.send64(Cont.xCoord, Cont.yCoord, Cont.zCoord, value, (byte) 0);
				break;// Update Button.
			case 2:
				// Buttons 2 to 7 send modes 0 to 5 in the same order as modeNames. Keep the button ids,
				// the sent numbers and modeNames aligned.
				PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short) 0);
				break;// Equal To
			case 3:
				PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short) 1);
				break;// Greater Then
			case 4:
				PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short) 2);
				break;// Greater or Equal To
			case 5:
				PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short) 3);
				break;// Less Then
			case 6:
				PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short) 4);
				break;// Less Then or Equal To
			case 7:
				PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short) 5);
				break;// Not Equal

		}
	}

	static final String modeNames[] = { "== (Equal To)" , "> (Greater Then)" , ">= (Greater or Equal To)" , "< (Less Then)" , "<= (Less Then or Equal To)" , "!= (Not Equal)" };

	@Override
	protected void func_74189_g(int mouseX, int mouseY) {
		super.func_74189_g(mouseX, mouseY);

		Container64Compare Cont = (Container64Compare) Container;

		// Three label rows at 14-pixel steps show the container's state, not the text typed into
		// Input.
		drawString(6, 6, "Input: ", "" + Cont.value, 4210752 , 6710886);
		
		// comparemode must be 0 to 5 to index modeNames.
		drawString(6, 20, "Mode: ", modeNames[Cont.comparemode], 4210752 , 6710886);
		
		drawString(6, 34, "Compare To: ", "" + Cont.comparevalue, 4210752 , 6710886);
		
		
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
