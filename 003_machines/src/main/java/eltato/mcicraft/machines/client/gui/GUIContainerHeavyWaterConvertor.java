/*
 * Draws the heavy water converter screen: a heavy water column and a water column, each scaled
 * against 32000, and an energy gauge. Its tooltips give the raw fluid amounts for the columns and
 * formatted power for the gauge.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerHeavyWaterConvertor;

public class GUIContainerHeavyWaterConvertor extends GUIContainerBase {

	public float ReactorGlow = 0.0f;
	public long time = 0;

	public GUIContainerHeavyWaterConvertor(final InventoryPlayer invPlayer, final TileEntity entity) {
		super(new ContainerHeavyWaterConvertor(invPlayer, entity), "textures/gui/heavywaterconverter.png");

		this.field_74194_b = 63;
		this.field_74195_c = 87;
	}

	@Override
	protected void func_74189_g(final int mouseX, final int mouseY) {
		super.func_74189_g(mouseX, mouseY);

		final ContainerHeavyWaterConvertor Cont = (ContainerHeavyWaterConvertor) this.Container;

		this.ResetColour();
		this.BeginBlend();

		// Fluid columns are filled with the fluid's still icon, so 16000 stored shows as a
		// half-full column.
		this.DrawLiquidBars(9, 19, 58, Cont.storedHeavyWater / 32000.0f, MCICraft_Machines.fluidHeavyWater.getStillIcon());
		this.DrawLiquidBars(27, 19, 58, Cont.storedWater / 32000.0f, FluidRegistry.WATER.getStillIcon());
		// The GUI texture is bound again here because the gauge below is cut from that sheet
		// rather than from a fluid icon, and the fluid bars above may have left another texture
		// bound.
		this.field_73882_e.field_71446_o.func_110577_a(this.texture);
		// Energy is divided by 10 both here and in the tooltip before being compared with
		// MCICraft_Machines.MaxHWCStoredEnergy.
		this.DrawLiquidBars(47, 19, 8, 58, (Cont.storedenergy / 10.0f) / MCICraft_Machines.MaxHWCStoredEnergy, 194, 1);

		this.EndBlend();
		this.GUIRenderEnd();
	}

	@Override
	public String GetToolTip(){
		final ContainerHeavyWaterConvertor Cont = (ContainerHeavyWaterConvertor) this.Container;

		if (this.MouseInArea(9, 19, 16, 58)){
			return "HW:" + Cont.storedHeavyWater;
		}

		if (this.MouseInArea(27, 19, 16, 58)){
			return "W:" + Cont.storedWater;
		}

		if (this.MouseInArea(47, 19, 8, 58)){
			return MCICraft_Machines.MJToPowerFormat(Cont.storedenergy / 10.0f);
		}

		return "";
	}
}
