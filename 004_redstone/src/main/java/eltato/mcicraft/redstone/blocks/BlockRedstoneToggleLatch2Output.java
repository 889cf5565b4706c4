/*
 * Toggle latch with a second, inverted output. The facing side gives the latch bit and the side
 * from Direction.field_71577_f gives its inverse. Redstone connects on every side except the
 * field_71578_g side and -1.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;

public class BlockRedstoneToggleLatch2Output extends BlockRedstoneToggleLatch {

    public BlockRedstoneToggleLatch2Output(int id) {
        super(id);
        subRenderID = 1;
    }

    @Override
    public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
        int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
        int data = (md & 12) >> 2;
        return side == this.func_72217_d(md) ? BoolToPower((data & 1) == 1)
                : side == Direction.field_71577_f[this.func_72217_d(md)] ? BoolToPower((data & 1) == 0) : 0;
    }

    @Override
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return side != -1 && side != Direction.field_71578_g[this.func_72217_d(world.func_72805_g(x, y, z))];
    }
}
