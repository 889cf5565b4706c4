/*
 * Outputs true when either of the two inputs picked through Direction.field_71578_g and
 * Direction.field_71577_f for the given side is powered.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneORGate extends BlockBaseRedstoneGate {
	public BlockRedstoneORGate(int id) {
		super(id);
	}

	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side) {
		return hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[side]) || hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[side]);
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int md = world.func_72805_g(x, y, z);
		// Side -1 is refused, as is the side field_71580_e maps the facing to; every other side
		// connects.
		return (side != -1) && (side != Direction.field_71580_e[func_72217_d(md)]);
	}

}
