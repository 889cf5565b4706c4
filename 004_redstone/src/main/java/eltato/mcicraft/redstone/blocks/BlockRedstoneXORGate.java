/*
 * XOR gate that powers when exactly one of its two side inputs is on.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneXORGate extends BlockBaseRedstoneGate {

    public BlockRedstoneXORGate(int id) {
        super(id);
    }

    @Override
    public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side) {
        boolean left = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[side]);
        boolean right = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[side]);
        // Left comes from Direction.field_71578_g[side] and right from field_71577_f[side]; both
        // on or both off give false.
        return (left && !right) || (!left && right);
    }
}
