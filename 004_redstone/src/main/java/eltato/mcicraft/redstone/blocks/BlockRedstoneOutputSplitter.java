/*
 * A two-output gate driven by a two-bit value that getInput reads from the side field_71580_e maps
 * the facing to; SendUpdate stores its left count in leftcount and then rechecks.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate2Output;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;

public class BlockRedstoneOutputSplitter extends BlockBaseRedstoneGate2Output implements IRedstoneUpdate {
	public BlockRedstoneOutputSplitter(int id) {
		super(id);
		subRenderID = -1;
	}

	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int dir = func_72217_d(md);
		int input = getInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
		// Bit 0 drives the facing side and bit 1 every other side: input 3 powers both, input 2
		// only the other sides.
		if (side == dir) {
			return (input & 0x1) == 1;
		} else {
			return (input & 0x2) == 2;
		}
	}

	@Override
	public void SendUpdate(World world, int x, int y, int z, int value, int facing, int left) {
		leftcount = left;
		checkPower(world, x, y, z);
	}
}
