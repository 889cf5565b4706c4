/*
 * Edits the tick count of a ContainerAdvExtender, typed in ticks or, when the container's showSecs
 * is set, in seconds at 20 ticks each. On Update the input is converted to ticks, clamped to
 * minTicks..maxTicks, written back in the display unit and sent. The packet type depends on
 * maxTicks: send64 when it exceeds Short.MAX_VALUE, otherwise a short through sendGeneral.
 * func_74189_g mirrors showSecs into the field's dString and shows currticks in the same unit.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.PacketHandler;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.redstone.client.container.ContainerAdvExtender;

public class GUIContainerAdvExtender extends GUIContainerBase {
	
	public GuiNumberField Input;
	/**
	 * Copy of Cont.showSecs, refreshed on draw. The conversion in func_73875_a uses this copy, so
	 * it matches the unit last shown on screen.
	 */
	public boolean showSecs= false;
	
	public GUIContainerAdvExtender(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(new ContainerAdvExtender(invPlayer, entity),"textures/gui/advextender.png");
		
		field_74194_b = 140;
		field_74195_c = 70;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		field_73887_h.add(new GuiButton( 1, field_74198_m + 10, field_74197_n + 16 + 4 + 22, 120, 20, "Update"));
		
		Input = new GuiNumberField(field_73886_k, 10, 21, 120, 18, "Ticks");
		
		Input.func_73796_b(true);
		this.mcguiList.add(Input);
		
	}
	
	@Override
	protected void func_73875_a(GuiButton guibutton) {
		
		switch (guibutton.field_73741_f) {
        case 1:
		ContainerAdvExtender Cont = (ContainerAdvExtender) Container;	
		
		// Values that don't fit in a short are sent as a 64-bit packet.
		if(Cont.maxTicks > Short.MAX_VALUE)
		{	
		long value = MCICraft.StringToLong(Input.func_73781_b());
		
		if(showSecs)
			value *= 20;
		
		// Clamping happens after conversion: with showSecs, an input of 3 gives 60 ticks, and with
		// maxTicks 45 it becomes 45.
		value = Math.max(Cont.minTicks, Math.min(value, Cont.maxTicks));
		
		// Seconds are written back truncated, so 45 ticks shows as 2 while 45 is sent.
		if(showSecs)
			Input.func_73782_a("" + (value/20));
		else
			Input.func_73782_a("" + value);
		
		PacketHandler.send64(Cont.xCoord, Cont.yCoord, Cont.zCoord, value, (byte) 0);
		}else{
			
			// This path converts seconds to ticks as above and clamps to minTicks..maxTicks, with
			// maxTicks at most Short.MAX_VALUE here.
			int value = (int)Math.max(Cont.minTicks, Math.min(MCICraft.StringToInt(Input.func_73781_b()) * (showSecs ? 20L : 1L), Cont.maxTicks));
			
			// The product with 20L above is computed in long arithmetic, so seconds times 20
			// cannot overflow int before clamping; only the clamped result is narrowed.
			Input.func_73782_a("" + (showSecs ? value / 20 : value));
			
			PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short)value);
		}
        break;
        }
	}
	
	@Override
	protected void func_74189_g(int mouseX, int mouseY) {
		super.func_74189_g(mouseX, mouseY);
		
		ContainerAdvExtender Cont = (ContainerAdvExtender) Container;
		
		if(showSecs != Cont.showSecs)
		{
			showSecs = Cont.showSecs;
			
			if(showSecs)
				Input.dString = "Seconds";
			else 
				Input.dString = "Ticks";			
		}
		
		// Integer division, so 59 ticks shows as 2 seconds.
		drawString(6, 6, "Current: ", ""+(Cont.showSecs ? Cont.currticks/20 : Cont.currticks), 4210752 , 6710886);
		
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
