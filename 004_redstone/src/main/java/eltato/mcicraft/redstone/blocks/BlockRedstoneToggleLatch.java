/*
 * Toggle latch gate: each rising edge at the input behind it flips an output bit, which is emitted
 * on the facing side. Metadata holds the facing from func_72217_d in the low two bits, the last
 * input in bit 8 and the output in bit 4.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneToggleLatch extends BlockBaseRedstoneGate {

    public BlockRedstoneToggleLatch(int id) {
        super(id);
    }

    @Override
    public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
        int md = world.func_72805_g(xCoord, yCoord, zCoord);
        int side = this.func_72217_d(md);
        boolean powered = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
        int data = (md & 12) >> 2;
        int newdata = 0;
        // Nothing happens unless the input differs from the remembered one.
        if (((data & 2) > 0) == powered) {
            return;
        }
        // A falling edge clears bit 8 and keeps the output; a rising edge sets bit 8 and inverts
        // the output. Example with facing 2: md 2, rise gives 14, fall gives 6, rise gives 10,
        // fall gives 2.
        newdata = powered ? 8 : 0;
        if (!powered) {
            if ((data & 1) > 0) {
                newdata += 4;
            }
        }
        if (powered) {
            if ((data & 1) == 0) {
                newdata += 4;
            }
        }
        if (newdata + side != md) {
            setBlockMetadataWithoutNotify(world, xCoord, yCoord, zCoord, newdata + side);
        }
    }

    @Override
    public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
        int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
        return side == this.func_72217_d(md) ? BoolToPower((((md & 12) >> 2) & 1) > 0) : 0;
    }

    @Override
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        int md = world.func_72805_g(x, y, z);
        // Connects only on the facing side and on the side from the field_71580_e table; side -1
        // never connects.
        return side != -1 && (side == this.func_72217_d(md) || side == Direction.field_71580_e[this.func_72217_d(md)]);
    }
}
