/*
 * Powered block that counts lava in the 3x3x3 cube centred on its own position and turns that
 * count into stored energy every tick. The store is capped at 100 and sent on in amounts as small
 * as 1. The count is taken on the first tick and again whenever world time is a multiple of
 * thermoUpdate; energy holds it between counts.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.PowerHandler;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

public class TileThermoElectricGenerator extends TileBasePowered {
	
	public int energy;
	protected boolean initialCheck = false;
	protected boolean isPeakTime = false;

	public TileThermoElectricGenerator() {
		super();
		this.energy = 0;
	}

	public boolean isLava(int x, int y, int z) {
		return (MCICraft.getBlock(field_70331_k, x, y, z) == Block.field_71938_D);
	}

	/**
	 * Scans a cube with sides of 2*range+1, so range 1 checks 27 positions, the block's own among
	 * them; only Block.field_71938_D counts.
	 */
	public int countLava(int x, int y, int z, int range) {
		int w = 0;
		for (int xw = x - range; xw <= x + range; xw++) {
			for (int yw = y - range; yw <= y + range; yw++) {
				for (int zw = z - range; zw <= z + range; zw++) {
					if (isLava(xw, yw, zw)) {
						w++;
					}
				}
			}
		}
		return w;
	}

	@Override
	public void func_70316_g() {
		super.func_70316_g();
		if (field_70331_k != null && !field_70331_k.field_72995_K) {
			// initialCheck starts false, so the first tick after creation counts at once instead
			// of waiting for the thermoUpdate interval.
			if (!this.initialCheck
					|| field_70331_k.func_82737_E() % MCICraft_Machines.thermoUpdate == 0) {
				this.energy = countLava(field_70329_l, field_70330_m,
						field_70327_n, 1);
				this.initialCheck = true;
			}
			// Each lava block adds thermoPowerPerTick/25 per tick. Example: 25 lava blocks give
			// exactly thermoPowerPerTick, and 0 lava blocks add nothing.
			this.storedEnergy += ((this.energy / 25F) * MCICraft_Machines.thermoPowerPerTick);

			// The store is kept within 0..100 every tick.
			if (this.storedEnergy > 100F) {
				this.storedEnergy = 100;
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
