/*
 * Defines a gate with two outputs: bit 4 of the metadata drives the side given by func_72217_d,
 * and bit 8 drives the side Direction.field_71577_f maps it to. checkPower asks checkGatePower
 * about each side. When either bit changes, it rewrites the metadata and notifies neighbours on
 * both sides.
 */
package eltato.mcicraft.redstone.base.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;

public class BlockBaseRedstoneGate2Output extends BlockBaseRedstoneGate {

    public BlockBaseRedstoneGate2Output(int id) {
        super(id);
        subRenderID = 1;
    }

    @Override
    public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
        int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
        // For example, md 9 has dir 1 and data 2, so only the second side gives power.
        int data = (md & 12) >> 2;
        if (side == func_72217_d(md)) {
            return BoolToPower((data & 1) > 0);
        } else if (side == Direction.field_71577_f[func_72217_d(md)]) {
            return BoolToPower((data & 2) > 0);
        }
        return 0;
    }

    @Override
    public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
        int md = world.func_72805_g(xCoord, yCoord, zCoord);
        int dir = func_72217_d(md);
        // Output states are stored in metadata bits 4 and 8
        int currpower = (checkGatePower(world, xCoord, yCoord, zCoord, dir)) ? 4 : 0;
        // currpower ends as 0, 4, 8 or 12, and it is compared with the same two metadata bits.
        currpower = (checkGatePower(world, xCoord, yCoord, zCoord, Direction.field_71577_f[dir])) ? currpower + 8 : currpower;
        if (currpower != (md & 12)) {
            world.func_72921_c(xCoord, yCoord, zCoord, dir + currpower, 3);
            // One notice goes out per output, each with its own bit and a side taken from a
            // different Direction table. Both pass field_71990_ca and leftcount.
            MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, (currpower & 4) > 0, Direction.field_71580_e[dir], field_71990_ca, leftcount);
            MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, (currpower & 8) > 0, Direction.field_71578_g[dir], field_71990_ca, leftcount);

        }
        // Reset on every call, whether or not the metadata changed.
        leftcount = 16;
    }

    @Override
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        int md = world.func_72805_g(x, y, z);
        // Refuses side -1 and the side Direction.field_71578_g gives for dir. That side is also
        // the one the second notice above targets.
        return ((side != -1) && (side != Direction.field_71578_g[func_72217_d(md)]));
    }
}
