/*
 * Powered block that, while the sky above it is visible, adds (energy - 1) / solarDivider to a
 * store capped at 10 each tick, and sends that store on in amounts as small as 1. When world time
 * is a multiple of solarUpdate, it has a BlockSolarPanel update its light level and rechecks the
 * sky.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.PowerHandler;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

public class TileSolarPanel extends TileBasePowered {
	
	public int energy;
	public boolean isSkyVisible = false;

	public TileSolarPanel() {
		super();
		this.energy = 0;
	}
	@Override
	public void func_70316_g() {
		super.func_70316_g();
		if (field_70331_k != null && !field_70331_k.field_72995_K) {
			
			if (field_70331_k.func_82737_E() % MCICraft.solarUpdate == 0) {
				// The block is fetched again before the cast, so the light update reaches only a
				// BlockSolarPanel.
				field_70324_q = func_70311_o();
				if(field_70324_q != null && field_70324_q instanceof BlockSolarPanel){
					((BlockSolarPanel)field_70324_q).updateLightLevel(this.field_70331_k,this.field_70329_l,this.field_70330_m,this.field_70327_n);
				}
				this.isSkyVisible = field_70331_k.func_72937_j(field_70329_l, field_70330_m + 1, field_70327_n);
				field_70331_k.func_72938_d(
						field_70329_l,
						field_70327_n);

			}
            
			if(this.isSkyVisible){
				// An energy of 0 or 1 gives a term that is zero or negative, which Math.max turns
				// into 0. Example: energy 9 with divider 4 adds 2 per tick.
				this.storedEnergy += Math.max((energy - 1) /  MCICraft.solarDivider,0);
			}
			

			// The store is kept within 0..10 every tick.
			if (this.storedEnergy > 10F) {
				this.storedEnergy = 10;
			}
			if (this.storedEnergy < 0) {
				this.storedEnergy = 0;
			}
		}
	}

	@Override
	protected void doSendPower(ForgeDirection dir, TileEntity tile,
			PowerHandler.PowerReceiver receptor) {
		// Sends once at least 1 can go, removing only the amount taken.
		float needed = this.PH.sendPower(this.storedEnergy, dir, 1);
		if (needed > 0) {
			this.storedEnergy -= needed;
			if (storedEnergy < 0)
				this.storedEnergy = 0;
		}
	}

	@Override
	public void func_70307_a(NBTTagCompound data)
	{
		super.func_70307_a(data);
	}

	@Override
	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b(data);
	}

}
