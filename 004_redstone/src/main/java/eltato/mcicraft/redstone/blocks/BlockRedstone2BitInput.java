/*
 * Samples redstone on two sides into two metadata bits, and lets a row of these blocks be read as
 * one number. The low two metadata bits hold the facing and bits 4 and 8 hold the sampled inputs.
 * Placement and neighbour changes only queue an update. That update runs checkPower, which
 * rewrites the input bits and, when they change, walks a notification along the row toward a
 * BlockRedstoneBinaryTransfer. getValue then reads the row out along one bit and back along the
 * other, packing the bits into a long.
 */
package eltato.mcicraft.redstone.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.Direction;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockBaseDirection;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

public class BlockRedstone2BitInput extends BlockBaseDirection implements IRenderInterface {
	
	/*
	 * 2 Bit Input
	 * meta bits
	 * 1-2 direction
	 * 3-4 input bits
	*/
	
	public BlockRedstone2BitInput(int id, Material material) {
		super(id, material);
		// Going by the bounds arguments, the box covers the full footprint but is only 2/16 of a
		// block high.
		func_71905_a(0f, 0f, 0f, 1f, 2f/16f, 1f);
	}
	
	@Override
	public int func_71857_b() {
		return MCICraft.IDModelRedstone;
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		return true;
	}

	@Override
	public int subRenderID() {
		return 1;
	}

	@Override
	public boolean mci_shouldSideBeRendered(int side) {
		return false;
	}
	
	@Override
    public boolean func_71877_c(IBlockAccess blockAccess, int x, int y, int z, int side) {
        // Only sides 0 and 1 answer false; every other side answers true.
        return side != 0 && side != 1;
    }
	
	@Override
    public boolean func_71926_d() {
        return false;
    }
	
	@Override
    public boolean func_71886_c() {
        return false;
    }
	
	public boolean scheduleUpdate(World world, int xCoord, int yCoord, int zCoord) {
	
		return this.scheduleUpdate(world, xCoord, yCoord, zCoord, 0);
	}
	
	/**
	 * Queues an update for this block id with the given delay, unless world.func_94573_a already
	 * reports one for this position; the result says whether a new one was queued.
	 */
	public boolean scheduleUpdate(World world, int xCoord, int yCoord, int zCoord, int Delay) {
		
		if (!world.func_94573_a(xCoord, yCoord, zCoord, this.field_71990_ca)) {
			world.func_82740_a(xCoord, yCoord, zCoord, this.field_71990_ca, Delay, -1);
			return true;
		}
		
		return false;
		
	}
	
	/**
	 * Placement and neighbour changes do not read the inputs here; they only queue an update with
	 * delay 0, which later reaches func_71847_b and so checkPower.
	 */
	@Override
    public void func_71861_g(World world, int x, int y, int z)
    {
		scheduleUpdate(world, x, y, z);
    }
	
	@Override
    public void func_71863_a(World world, int x, int y, int z, int neighborId)
    {
		scheduleUpdate(world, x, y, z);
    }
	
	@Override
	public void func_71847_b(World world, int xCoord, int yCoord, int zCoord, Random random) {
		super.func_71847_b(world, xCoord, yCoord, zCoord, random);
		this.checkPower(world, xCoord, yCoord, zCoord);
	}

	/**
	 * Takes the facing from the low two bits and the stored pair from bits 4 and 8, then samples
	 * the side at Direction.field_71577_f[dir] as value 2 and the side at field_71578_g[dir] as
	 * value 1. Example: with facing 1 and only the first side powered, nmd is 2, so the metadata
	 * becomes 1 + (2 << 2) = 9.
	 */
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int dir = md & 3;
		md = (md & (4|8)) >> 2;
		int nmd = ((BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[dir])) ? 2 : 0) + ((BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[dir])) ? 1 : 0);
		// Metadata is rewritten, and the row notified, only when the sampled pair differs from the
		// stored one; the notification starts with a budget of 32 toward
		// Direction.field_71580_e[dir].
		if (nmd != md) {
			world.func_72921_c(xCoord, yCoord, zCoord, dir + (nmd << 2), 0);
			passUpdate((byte)32, world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
		}
		
	}
	
	/**
	 * Moves one block along dir per call at the same height and ignores each neighbour's own
	 * facing. Another input block relays the call, a BlockRedstoneBinaryTransfer gets sendUpdate,
	 * and anything else ends the walk. The budget drops before the neighbour is checked, so a
	 * start of 32 gives calls with 32 down to 1, each inspecting one neighbour, which reaches
	 * blocks up to 32 steps away.
	 */
	protected void passUpdate(byte left, World world, int x, int y, int z, int dir) {
		if (left < 1)
			return;
		else
			left--;
		
		Block block = MCICraft.getBlock(world, x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir]);
		
		if (block != null) {
			if (block instanceof BlockRedstone2BitInput) {
				((BlockRedstone2BitInput)block).passUpdate(left, world, x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir], dir);
			}
			else if (block instanceof BlockRedstoneBinaryTransfer) {
				((BlockRedstoneBinaryTransfer)block).sendUpdate(world, x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir]);
			}
		}
	}
	
	/**
	 * The int 1 passed by getValue widens to long, so this is a 64-bit shift; for example shl(1,
	 * 5) is 32.
	 */
	public long shl(long value, long shift) {
		return (shift == 0) ? value : value << (int)shift;
	}
	
	/**
	 * This block contributes bit stage when its stored bit selected by mode (1 or 2) is set. Mode
	 * 1 walks along dir through adjacent input blocks; at the last one it turns back from that
	 * same block in mode 2 along Direction.field_71580_e[dir]. Mode 2 stops at the first neighbour
	 * that is not an input block. Example with blocks A, B, C: stages 0 to 2 read the value-1 bits
	 * of A, B, C, then stages 3 to 5 read the value-2 bits of C, B, A.
	 */
	public long getValue(long stage, IBlockAccess world, int x, int y, int z, int dir, int mode) {
		int md = (world.func_72805_g(x, y, z) & (4|8)) >> 2;
		long res = ((md & mode) > 0) ? shl(1, stage) : 0;
		
		// Turning at stage 31 caps the outward pass at 32 blocks, so the return pass then starts
		// at stage 32.
		if ((mode == 1) && (stage == 31)) {
			res += getValue(stage + 1, world, x, y, z, Direction.field_71580_e[dir], 2);
			return res;
		}
		
		Block block = MCICraft.getBlock(world, x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir]);
		if ((block != null) && (block instanceof BlockRedstone2BitInput))
			res += ((BlockRedstone2BitInput)block).getValue(stage + 1, world, x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir], dir, mode);
		else if (mode == 1)
			res += getValue(stage + 1, world, x, y, z, Direction.field_71580_e[dir], 2);
		
		return res;
	}
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int md = world.func_72805_g(x, y, z);
		// Only the two sides Direction.field_71578_g and field_71577_f give for func_72217_d(md)
		// connect; side -1 is refused outright.
		return (
				(side != -1) &&
				((side == Direction.field_71578_g[this.func_72217_d(md)]) ||
				 (side == Direction.field_71577_f[this.func_72217_d(md)])));
	}
	
    @Override
    public Icon func_71858_a(int side, int meta)
    {
        // Side 1 keeps the inherited icon; every other side takes Block.field_72085_aj's icon for
        // that side.
        if (side == 1)
        {
            return super.func_71858_a(side, meta);
        }
        return Block.field_72085_aj.func_71851_a(side);
    }
	
	/**
	 * This check and func_71854_d below both fail whenever world.func_72797_t rejects the block
	 * underneath, before the inherited check is asked.
	 */
	@Override
	public boolean func_71930_b(World world, int x, int y, int z) {
		if (!world.func_72797_t(x, y - 1, z))
			return false;
		else
			return super.func_71930_b(world, x, y, z);
	}

	@Override
	public boolean func_71854_d(World world, int x, int y, int z) {
		if (!world.func_72797_t(x, y - 1, z))
			return false;
		else
			return super.func_71854_d(world, x, y, z);
	}
}
