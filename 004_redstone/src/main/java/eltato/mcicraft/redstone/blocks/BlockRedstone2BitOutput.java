/*
 * Shows two bits of a number as redstone on two sides; a walk along a row of these blocks writes
 * those bits. Metadata keeps the facing in the low two bits and the output bits in bits 4 and 8.
 * checkPower is left empty, so only setValue changes the output bits. The walk mirrors the input
 * block's getValue: the outward pass writes bit 4 of each block and the return pass writes bit 8,
 * in the same stage order.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstone2BitOutput extends BlockBaseRedstoneGate {

	/*
	 * 2 Bit Output
	 * meta bits
	 * 1-2 direction
	 * 3-4 power output bits
	*/
	
	public BlockRedstone2BitOutput(int id) {
		super(id);
		this.subRenderID = -1;
	}
	
	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
	}
	
	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		// power output to side
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		int data = (md & (4|8)) >> 2;
		
		// Bit value 1 drives the side at Direction.field_71578_g and value 2 the side at
		// field_71577_f, the same pairing the input block samples.
		if (side == Direction.field_71578_g[this.func_72217_d(md)])
			return this.BoolToPower((data & 1) > 0);
		else if (side == Direction.field_71577_f[this.func_72217_d(md)])
			return this.BoolToPower((data & 2) > 0);

		return 0;
	}
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int md = world.func_72805_g(x, y, z);
		return ((side != -1) && ((side == Direction.field_71578_g[this.func_72217_d(md)]) || (side == Direction.field_71577_f[this.func_72217_d(md)])));
	}
	
	public long shr(long value, long shift) {
		return (shift == 0) ? value : value >> (int)shift;
	}
	
	/*
	 * @mode 1 = sets data bit 1 on the outward pass, 2 = sets data bit 2 on the return pass
	 */
	public void setValue(long value, long stage, World world, int x, int y, int z, int dir, int mode) {
		// On the outward pass a set bit writes the facing plus 4, and a clear bit resets to the
		// facing alone, so bit 8 is cleared on every block passed. The return pass keeps the low
		// three bits and adds 8 only for set bits. Example, value 5 over blocks A, B: A gets bit
		// 4, B is cleared, then on the way back B gets bit 8 and A is left as is.
		int md = world.func_72805_g(x, y, z);
		if ((shr(value, stage) & 1) != 0) 
			world.func_72921_c(x, y, z, ((mode == 1) ? md & 3 : md & 7) + (mode << 2), 1);
		else if ((mode == 1) && (md != (md & 3)))
			world.func_72921_c(x, y, z, md & 3, 1);
		
		// Turns back at the 32nd block, matching the stage-31 turn in the input block's getValue.
		if ((mode == 1) && (stage == 31)) {
			setValue(value, stage + 1, world, x, y, z, Direction.field_71580_e[dir], 2);
			return;
		}
		
		
		Block block = MCICraft.getBlock(world, x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir]);
		if ((block != null) && (block instanceof BlockRedstone2BitOutput))
			((BlockRedstone2BitOutput)block).setValue(value, stage + 1, world, x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir], dir, mode);
		else if (mode == 1)
			setValue(value, stage + 1, world, x, y, z, Direction.field_71580_e[dir], 2);
	}	
}
