/*
 * Edits the single 64-bit number held by a Container64Number. The Update button parses the typed
 * text with MCICraft.StringToLong, writes the parsed value back into the field and sends it to the
 * container's coordinates with PacketHandler.send64. func_74189_g shows the container's current
 * value above the field.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.PacketHandler;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.redstone.client.container.Container64Number;

public class GUIContainer64Number extends GUIContainerBase {
	
	public GuiNumberField Input;
	
	public GUIContainer64Number(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(new Container64Number(invPlayer, entity),"textures/gui/r64number.png");
		
		field_74194_b = 170;
		field_74195_c = 70;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		field_73887_h.add(new GuiButton( 1, field_74198_m + 10, field_74197_n + 16 + 4 + 22, 150, 20, "Update"));
		
		// The field's position is given without field_74198_m and field_74197_n, unlike the
		// button.
		Input = new GuiNumberField(field_73886_k, 10, 21, 150, 18, "Number");
		
		Input.func_73796_b(true);
		this.mcguiList.add(Input);
		
	}
	
	@Override
	protected void func_73875_a(GuiButton guibutton) {
		
		switch (guibutton.field_73741_f) {
        case 1:
		Container64Number Cont = (Container64Number) Container;	
		
		long value = MCICraft.StringToLong(Input.func_73781_b());
		
		// Writing the parsed value back makes the field show the number that is sent rather than
		// the raw text.
		Input.func_73782_a("" + value);
		
		// Uses tag byte 0, as the other send64 calls in these screens do.
		PacketHandler.send64(Cont.xCoord, Cont.yCoord, Cont.zCoord, value, (byte) 0);
        break;
        }
	}
	
	@Override
	protected void func_74189_g(int mouseX, int mouseY) {
		super.func_74189_g(mouseX, mouseY);
		
		Container64Number Cont = (Container64Number) Container;
		
		// Shows Cont.value, not the field text, so it changes only when the container's value
		// does.
		drawString(6, 6, "Current: ", ""+Cont.value, 4210752 , 6710886);
		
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
