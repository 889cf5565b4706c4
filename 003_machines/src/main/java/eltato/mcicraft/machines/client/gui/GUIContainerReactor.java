/*
 * Draws the reactor screen: heavy water and water columns, a fuel bar, an energy gauge, a redstone
 * indicator and a pulsing glow while the reactor makes power. ReactorGlow and time persist between
 * frames so the glow advances once per change in the world's time value rather than once per
 * frame. Hovering over any bar or the indicator shows its reading as a tooltip.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerReactor;

public class GUIContainerReactor extends GUIContainerBase {

	public float ReactorGlow = 0.0f;
	public long time = 0;

	public GUIContainerReactor(final InventoryPlayer invPlayer, final TileEntity entity) {
		super(new ContainerReactor(invPlayer, entity), "textures/gui/reactor.png");

		this.field_74194_b = 176;
		this.field_74195_c = 165;
	}

	@Override
	protected void func_74189_g(final int mouseX, final int mouseY) {
		super.func_74189_g(mouseX, mouseY);
		
		final ContainerReactor Cont = (ContainerReactor) this.Container;

		this.ResetColour();
		this.BeginBlend();
		
		this.DrawLiquidBars(104, 19, 58, Cont.storedHeavyWater / 32000.0f, MCICraft_Machines.fluidHeavyWater.getStillIcon());
		this.DrawLiquidBars(122, 19, 58, Cont.storedWater / 32000.0f, FluidRegistry.WATER.getStillIcon());
		this.field_73882_e.field_71446_o.func_110577_a(this.texture);
		// Fuel is shown as a fraction of MCICraft.FuelPerUranium, so the bar is full once
		// storedFuel reaches that amount.
		this.DrawLiquidBars(140, 19, 16, 58, Cont.storedFuel / (float) MCICraft.FuelPerUranium, 177, 1);
		this.DrawLiquidBars(160, 19, 8, 58, (Cont.storedenergy / 10.0f) / MCICraft.MaxReactorStoredEnergy, 194, 1);

		if (Cont.isPowered) {
			this.func_73729_b(85, 21, 211, 1, 6, 6);
		}

		if (Cont.isMakingPower) {
			// Alpha rises from 0 to 40 and then mirrors down as 80 minus the glow, e.g. a glow of
			// 60 gives 20, so Alpha2 is 0.5 and the overlay is drawn at 0.4 opacity.
			int Alpha = (int) this.ReactorGlow;
			if (this.ReactorGlow > 40.0f) {
				Alpha = 40 - Alpha + 40;
			}

			final float Alpha2 = Alpha / 40.0f;

			GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.8f * Alpha2);
			this.func_73729_b(8, 12, 177, 18, 65, 61);
			// Counting changes in world time keeps the pulse speed independent of frame rate; once
			// the glow passes 80 it wraps to 0 and the cycle restarts.
			if (this.field_73882_e.field_71441_e.func_82737_E() != this.time) {
				this.time = this.field_73882_e.field_71441_e.func_82737_E();
				this.ReactorGlow++;
			}
			if (this.ReactorGlow > 80.0f) {
				this.ReactorGlow = 0.0f;
			}
		}
		else {
			// Resetting while idle makes the next start begin from a dark overlay.
			this.ReactorGlow = 0.0f;
		}

		this.EndBlend();
		this.GUIRenderEnd();
	}

	@Override
	public String GetToolTip(){
		final ContainerReactor Cont = (ContainerReactor) this.Container;

		if (this.MouseInArea(85, 21, 6, 6)){
			if (Cont.isPowered){
				return "Has Redstone Signal";
			}
			else{
				return "Needs Redstone Signal";
			}
		}

		if (this.MouseInArea(104, 19, 16, 58)){
			return "HW:" + Cont.storedHeavyWater;
		}

		if (this.MouseInArea(122, 19, 16, 58)){
			return "W:" + Cont.storedWater;
		}

		if (this.MouseInArea(140, 19, 16, 58)){
			return "U:" + Cont.storedFuel;
		}

		if (this.MouseInArea(160, 19, 8, 58)){
			return MCICraft_Machines.MJToPowerFormat(Cont.storedenergy / 10.0f);
		}

		return "";
	}
}
