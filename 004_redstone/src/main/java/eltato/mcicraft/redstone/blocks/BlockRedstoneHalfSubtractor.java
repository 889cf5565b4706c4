/*
 * A half-subtractor gate computing A − B through its two-output base: the difference on the facing
 * side and the borrow on any other side. It connects on every side.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate2Output;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;

public class BlockRedstoneHalfSubtractor extends BlockBaseRedstoneGate2Output implements IRedstoneUpdate
{
	public BlockRedstoneHalfSubtractor(int id)
	{
		super(id);
		subRenderID = -1;
	}

	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side)
	{
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int dir = func_72217_d(md);
		
		boolean A = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[dir]);
		boolean B = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
		
		// Difference is A XOR B and borrow is B without A. A=0, B=1 turns both on, while A=1, B=0
		// turns on only the difference.
		if(side == dir)
			return (A && !B) || (!A && B);
		return (!A && B);
	}
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		return true;
	}

	@Override
	public void SendUpdate(World world, int x, int y, int z, int value, int facing, int left) {
		// A chained update sets the remaining pass count, then re-evaluates.
		leftcount = left;
		checkPower(world, x, y, z);
	}
	
	
}
