/*
 * XNOR gate: inverts the XOR gate's result, so equal side inputs give power.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.world.World;

public class BlockRedstoneXNORGate extends BlockRedstoneXORGate {

    public BlockRedstoneXNORGate(int id) {
        super(id);
    }

    @Override
    public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side) {
        return !super.checkGatePower(world, xCoord, yCoord, zCoord, side);
    }
}
