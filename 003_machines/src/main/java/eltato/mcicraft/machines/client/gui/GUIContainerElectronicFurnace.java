/*
 * Draws the electronic furnace screen on top of the shared container GUI: an energy gauge and one
 * progress arrow for each of three smelting lanes, all read from the ContainerElectronicFurnace
 * state, plus a tooltip giving stored energy when the mouse is over the gauge.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerElectronicFurnace;

public class GUIContainerElectronicFurnace extends GUIContainerBase {

	public GUIContainerElectronicFurnace(final InventoryPlayer invPlayer, final TileEntity entity) {
		super(new ContainerElectronicFurnace(invPlayer, entity), "textures/gui/electronicfurnace.png");
		this.field_74194_b = 176;
		this.field_74195_c = 165;
	}

	@Override
	protected void func_74189_g(final int mouseX, final int mouseY) {
		super.func_74189_g(mouseX, mouseY);
		final ContainerElectronicFurnace Cont = (ContainerElectronicFurnace) this.Container;

		this.ResetColour();
		this.BeginBlend();
		this.field_73882_e.field_71446_o.func_110577_a(this.texture);

		// Stored energy is divided by 100 before being taken as a fraction of
		// MCICraft.MaxEFStoredEnergy, so the gauge fills that share of its 58-pixel height; the
		// tooltip uses the same divide by 100.
		this.DrawLiquidBars(160, 19, 8, 58, (Cont.storedEnergy / 100.0f) / MCICraft.MaxEFStoredEnergy, 194, 1);

		if (Cont.smeltingProgress[0] > 0.0f) {
			// Progress from 0 to 1 maps to an arrow up to 20 pixels tall, e.g. 0.5 gives 10
			// pixels; lane 0 sits in the middle, lane 1 on the right and lane 2 on the left.
			this.func_73729_b(81, 38, 177, 18, 16, (int) (20.0f * Cont.smeltingProgress[0]));
		}

		if (Cont.smeltingProgress[1] > 0.0f) {
			this.func_73729_b(124, 38, 177, 18, 16, (int) (20.0f * Cont.smeltingProgress[1]));
		}

		if (Cont.smeltingProgress[2] > 0.0f) {
			this.func_73729_b(38, 38, 177, 18, 16, (int) (20.0f * Cont.smeltingProgress[2]));
		}

		this.EndBlend();
		this.GUIRenderEnd();
	}

	@Override
	public String GetToolTip(){
		final ContainerElectronicFurnace Cont = (ContainerElectronicFurnace) this.Container;

		if (this.MouseInArea(160, 19, 8, 58)){
			return MCICraft_Machines.MJToPowerFormat(Cont.storedEnergy / 100.0f);
		}
		
		return "";
	}
}
