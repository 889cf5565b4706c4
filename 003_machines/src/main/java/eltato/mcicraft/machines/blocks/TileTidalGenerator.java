package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.PowerHandler;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

/**
 * Generator powered by water on the two sides of the block where its heads are, along the facing
 * that its metadata holds.
 */
public class TileTidalGenerator extends TileBasePowered {
	
	public int energy;
	protected boolean initialCheck = false;
	protected boolean isPeakTime = false;

	public TileTidalGenerator() {
		super();
		this.energy = 0;
	}

	public boolean isWater(int x, int y, int z) {
		Block block =  MCICraft.getBlock(field_70331_k, x, y, z);
		return (block == Block.field_71943_B || block == Block.field_71942_A);
	}

	/**
	 * Counts still and flowing water in a cube of side 2*range+1; range 1 checks 27 blocks.
	 */
	public int countWater(int x, int y, int z, int range) {
		int w = 0;
		for (int xw = x - range; xw <= x + range; xw++) {
			for (int yw = y - range; yw <= y + range; yw++) {
				for (int zw = z - range; zw <= z + range; zw++) {
					if (isWater(xw, yw, zw)) {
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
			if (!this.initialCheck
					|| field_70331_k.func_82737_E() % MCICraft_Machines.tidalUpdate == 0) {
				// The block stores a 0..5 facing; a horizontal one becomes the 0..3 direction that
				// the Direction tables take.
				int md = field_70331_k.func_72805_g(field_70329_l,
						field_70330_m, field_70327_n);
				md = (md > 1) ? Direction.field_71579_d[md] : md;
				// Energy is limited by the smaller body of water on either side of the block
				this.energy = Math
						.min(
								countWater(field_70329_l
										+ Direction.field_71583_a[md] * 2,
										field_70330_m, field_70327_n
												+ Direction.field_71581_b[md]
												* 2, 1),
								countWater(
										field_70329_l
												+ Direction.field_71583_a[Direction.field_71580_e[md]]
												* 2,
										field_70330_m,
										field_70327_n
												+ Direction.field_71581_b[Direction.field_71580_e[md]]
												* 2, 1));
				// Both blocks right next to the generator along the axis must be water, otherwise
				// it produces nothing no matter how large the bodies further out are.
				if (!isWater(
						field_70329_l + Direction.field_71583_a[md],
						field_70330_m,
						field_70327_n + Direction.field_71581_b[md])
						|| !isWater(
								field_70329_l
										+ Direction.field_71583_a[Direction.field_71580_e[md]],
								field_70330_m,
								field_70327_n
										+ Direction.field_71581_b[Direction.field_71580_e[md]])) {
					this.energy = 0;
				}
				// Start and end both 0 turns peak time off. The window is a time of day, so the
				// world time is taken within its day.
				long time = field_70331_k.func_72820_D() % 24000L;
				if(MCICraft_Machines.tidalPeakStart == 0 && MCICraft_Machines.tidalPeakEnd == 0){
					this.isPeakTime = false;
				}else{
					// When start is after end, the peak window wraps past the end of the day, so
					// either bound alone counts as inside.
					if(MCICraft_Machines.tidalPeakStart < MCICraft_Machines.tidalPeakEnd){
						this.isPeakTime = (time >= MCICraft_Machines.tidalPeakStart &&
									time <= MCICraft_Machines.tidalPeakEnd);
					}else{
						this.isPeakTime = (time >= MCICraft_Machines.tidalPeakStart ||
								time <= MCICraft_Machines.tidalPeakEnd);
					}
				}
				this.initialCheck = true;
			}
			float ppt;
			if(this.isPeakTime){
				ppt = MCICraft_Machines.tidalPeakPowerPerTick;
			}else{
				ppt = MCICraft_Machines.tidalPowerPerTick;
			}
			// Dividing by 27 (the full 3x3x3 cube) means a fully surrounded side gives exactly ppt
			// per tick.
			this.storedEnergy += ((this.energy / 27F) * ppt);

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
