/*
 * A single-input inverter: checkGatePower is true exactly when hasInput finds no signal on the
 * side that Direction.field_71580_e maps the requested side to.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneNOTGate extends BlockBaseRedstoneGate {
	public BlockRedstoneNOTGate(int id) {
		super(id);
	}

	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side) {

		return !hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int md = world.func_72805_g(x, y, z);
		// Side -1 is refused; otherwise only the side from func_72217_d of the metadata and its
		// field_71580_e counterpart connect.
		return (side != -1) && (side == func_72217_d(md) || side == Direction.field_71580_e[func_72217_d(md)]);
	}
}
