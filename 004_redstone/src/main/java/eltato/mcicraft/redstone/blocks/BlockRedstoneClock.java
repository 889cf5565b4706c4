/*
 * Makes a fixed-rate clock gate from the shared redstone gate base. The metadata packs the facing,
 * an "input powered" bit (8) and a phase bit (4). checkPower reads input from the side opposite
 * the facing, flips the phase bit and schedules the next check. getPower outputs only on the
 * facing side, while the phase bit is set.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneClock extends BlockBaseRedstoneGate
{
	public BlockRedstoneClock(int id)
	{
		super(id);
		this.subRenderID = -1;
	}
	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord)
	{
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = func_72217_d(md);
		boolean powered = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
		// Bit 8 records the input. When the input is unpowered, the phase bit clears and no
		// further update is scheduled, so the clock stops.
		int newdata = powered ? 8 : 0;
		if (powered)
		{
			// The phase is on for a delay of 1 and off for a delay of 19. Trace: phase clear, so
			// set bit 4 and wait 1. Phase set, so clear it and wait 19. That gives a period of 20.
			if ((md & 4) == 4)
			{
				scheduleUpdate(world, xCoord, yCoord, zCoord, 19);
			} else
			{
				scheduleUpdate(world, xCoord, yCoord, zCoord, 1);
				newdata += 4;

			}
		}
		// Metadata is written only when it changes. Flag 1 only updates neighbours.
		if (newdata + side != md)
			world.func_72921_c(xCoord, yCoord, zCoord, newdata + side, 1);

	}
	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side)
	{
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		int data = (md & 12) >> 2;
		return side == func_72217_d(md) ? BoolToPower((data & 1) > 0) : 0;
	}
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		int md = world.func_72805_g(x, y, z);
		// Only the output face and the opposite input face connect; side -1 is refused.
		return side != -1 && (side == func_72217_d(md) || side == Direction.field_71580_e[func_72217_d(md)]);
	}
}
