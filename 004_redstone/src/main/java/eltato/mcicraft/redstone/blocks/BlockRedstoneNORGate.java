/*
 * Inverts the OR gate: checkGatePower returns the negation of whatever the parent computes for the
 * same position and side.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.world.World;

public class BlockRedstoneNORGate extends BlockRedstoneORGate {
	public BlockRedstoneNORGate(int id) {
		super(id);
	}

	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side) {
		return !super.checkGatePower(world, xCoord, yCoord, zCoord, side);
	}

}
