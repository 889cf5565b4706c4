/*
 * Shows a small screen for an item collector block, with a "+" and a "-" button and a label for
 * the current range. Each button click sends the container's cached range plus or minus one to the
 * tile's coordinates through PacketHandler.sendGeneral. The label is built from that same cached
 * value, so it changes only when the container's range changes.
 */
package eltato.mcicraft.core.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.PacketHandler;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.container.ContainerItemCollector;

public class GUIContainerItemCollector extends GUIContainerBase
{
	public GUIContainerItemCollector(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(new ContainerItemCollector(invPlayer, entity), "textures/gui/itemcollectorgui.png");
		field_74194_b = 110;
		field_74195_c = 30;

	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// The two 20 by 20 buttons sit 4 pixels below the top edge, with the "-" button 22 pixels
		// to the right of the "+" button.
		field_73887_h.add(new GuiButton(1, field_74198_m + 60, field_74197_n + 4, 20, 20, "+"));
		field_73887_h.add(new GuiButton(2, field_74198_m + 60 + 22, field_74197_n + 4, 20, 20, "-"));
	}

	@Override
	protected void func_73875_a(GuiButton guibutton)
	{
		ContainerItemCollector Cont = (ContainerItemCollector) this.Container;
		switch (guibutton.field_73741_f)
		{
		case 1:
			// The packet carries the requested new range, not a step. The GUI checks no bound
			// here, so at range 0 the "-" button sends -1.
			PacketHandler.sendGeneral(this.Tile.field_70329_l, this.Tile.field_70330_m, this.Tile.field_70327_n, (short) (Cont.range + 1));
			break;
		case 2:
			PacketHandler.sendGeneral(this.Tile.field_70329_l, this.Tile.field_70330_m, this.Tile.field_70327_n, (short) (Cont.range - 1));
			break;
		};
	}

	@Override
	protected void func_74189_g(int mouseX, int mouseY)
	{
		super.func_74189_g(mouseX, mouseY);

		ContainerItemCollector Cont = (ContainerItemCollector) this.Container;
		ResetColour();
		BeginBlend();

		this.field_73882_e.field_71446_o.func_110577_a(this.texture);

		// The label shows the full width as twice the range plus one, so a range of 2 reads
		// "Range: 5".
		String label = "Range: " + ((Cont.range * 2) + 1);

		field_73886_k.func_78276_b(label, 6, 10, 0xffffff);
		EndBlend();
		GUIRenderEnd();
	}

	@Override
	public String GetToolTip()
	{
		// This screen never has a tooltip.
		return "";
	}
}
