/*
 * Turns a rising input edge into a short output pulse, using the toggle latch's metadata layout:
 * bit 8 remembers the last input, bit 4 is the output, and the low bits are the facing. A rising
 * input sets the output and schedules a one-tick recheck, which clears the output while the input
 * stays high.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

public class BlockRedstoneSignalToPulse extends BlockRedstoneToggleLatch {

    public BlockRedstoneSignalToPulse(int id) {
        super(id);
    }

    @Override
    public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
        int md = world.func_72805_g(xCoord, yCoord, zCoord);
        int side = this.func_72217_d(md);
        boolean powered = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
        // Example with facing 1: md 1, input rises, md becomes 13 with a 1-tick update; the
        // recheck with input still high gives 9; input falls, giving 1.
        int data = (md & 12) >> 2;
        if (((data & 2) > 0) == powered) {
            if (powered) {
                if ((data & 1) > 0) {
                    setBlockMetadataWithoutNotify(world, xCoord, yCoord, zCoord, 8 + side);
                }
            }
            return;
        } else {
            int newdata = powered ? 8 : 0;
            if (powered) {
                if ((data & 1) == 0) {
                    newdata += 4;
                    scheduleUpdate(world, xCoord, yCoord, zCoord, 1);
                }
            }
            if (newdata + side != md) {
                setBlockMetadataWithoutNotify(world, xCoord, yCoord, zCoord, newdata + side);
            }
        }
    }

    @Override
    public void func_71861_g(World world, int x, int y, int z) {
        scheduleUpdate(world, x, y, z);
    }

    @Override
    public void func_71863_a(World world, int x, int y, int z, int neighborId) {
        // A check is scheduled only when dropIfCantStay returns false.
        if (!MCICraft.dropIfCantStay(world, x, y, z, this)) {
            scheduleUpdate(world, x, y, z);
        }
    }
}
