/*
 * Implements a column circuit: a block that sits on columns, is lit by a horizontal input or by a
 * column above or below, and outputs 15 on one horizontal side. The low two bits of its stored
 * value hold that side. Bits 2-3 hold which source lights it: 0 off, 1 horizontal input, 2 column
 * above, 3 column below. BlockRedstoneColumn.isPowered reads this field, so columns next to a
 * circuit follow it. checkPower copies the position into the x, y and z fields before calling
 * isProvidingPower, which reads them.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.util.Direction;
import net.minecraft.util.Facing;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

public class BlockRedstoneColumnCircuit extends BlockBaseRedstone implements IRenderInterface {
    /**
     * Holds the position being checked, set at the start of checkPower. It is shared by every
     * position that uses this block instance.
     */
    protected int x;
    protected int y;
    protected int z;
    /**
     * When true, the horizontal input is ignored, so only columns can light the circuit.
     */
    protected boolean outOnly = false;

    public BlockRedstoneColumnCircuit(int id, boolean outOnly) {
        super(id, MCICraft.materialColumn);
        subRenderID = -1;
        this.outOnly = outOnly;
    }

    /**
     * State 1 asks hasInput for the facing side, which is always false when outOnly is set. States
     * 2 and 3 ask BlockRedstoneColumn.isPowered about the block above or below.
     */
    public boolean isProvidingPower(World world, int on, int md) {
        if (on == 1) {
            if (outOnly) return false;
            return hasInput(world, x, y, z, (md & 3));
        }
        return BlockRedstoneColumn.isPowered(world, x, y + Facing.field_71587_c[applyDirToSide(on, md)], z);
    }

    /**
     * Maps the on state to a Facing side: 2 gives side 1 (above), 3 gives side 0 (below), and 1
     * gives the side Direction.field_71582_c returns for the facing. 0 and any other value give
     * -1.
     */
    protected int applyDirToSide(int side, int md) {
        switch (side) {
            case 0:
                return -1;
            case 1:
                return Direction.field_71582_c[md & 3];
            case 2:
                return 1;
            case 3:
                return 0;
            default:
                return -1;
        }
    }

    /**
     * Same as applyDirToSide, except that state 1 uses the opposite of the facing direction.
     */
    protected int applyDirToSide2(int side, int md) {
        switch (side) {
            case 0:
                return -1;
            case 1:
                return Direction.field_71582_c[Direction.field_71580_e[md & 3]];
            case 2:
                return 1;
            case 3:
                return 0;
            default:
                return -1;
        }
    }

    /**
     * Notifies the neighbours for states 1 to 3 but skips the given source. Example: on = 2 (lit
     * from above) notifies the horizontal neighbour opposite the facing and the block below, but
     * not the block above.
     */
    public void notify(World world, int x, int y, int z, int md, int on) {
        md &= 3;
        for (int i = 0; i < 3; i++) {
            if ((i + 1) != on) {
                int dir = applyDirToSide2(i + 1, md);
                world.func_72821_m(x + Facing.field_71586_b[dir], y + Facing.field_71587_c[dir], z + Facing.field_71585_d[dir], field_71990_ca);
            }
        }
    }

    @Override
    public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
        int md = world.func_72805_g(xCoord, yCoord, zCoord);
        int on = (md & 12) >> 2;
        x = xCoord;
        y = yCoord;
        z = zCoord;

        if (on > 0) {
            // When the source is lost, only the facing bits are kept. notify gets the old state,
            // so the lost source is the neighbour it skips.
            if (!isProvidingPower(world, on, md)) {
                world.func_72921_c(x, y, z, (md & 3), 4);
                notify(world, x, y, z, md, on);
                on = 0;
                return;
            }
        }

        int curron = 0;

        // Checks the horizontal input first (unless outOnly), then the column above, then the
        // column below; the first hit wins.
        for (int i = 0; i < 3; i++) {
            if (i != 0) {
                int yoff = Facing.field_71587_c[applyDirToSide(i + 1, md)];
                if (BlockRedstoneColumn.isPowered(world, x, y + yoff, z)) {
                    curron = i + 1;
                    break;
                }
            } else {
                if (!outOnly && hasInput(world, x, y, z, (md & 3))) {
                    curron = 1;
                    break;
                }
            }
        }
        // Writes only when the lit state flips, storing the new source in bits 2-3.
        if ((curron > 0) != (on > 0)) {
            world.func_72921_c(x, y, z, (md & 3) + (curron << 2), 4);
            notify(world, x, y, z, md, curron);
            return;
        }
    }

    @Override
    public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
        int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
        int data = (md & 12) >> 2;
        if (data < 2) return 0;
        if (side != (md & 3)) return 0;
        return 15;
    }

    @Override
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        // Connects only on the facing side; -1 never matches.
        int md = world.func_72805_g(x, y, z);
        return ((side != -1) && ((md & 3) == side));
    }

    @Override
    public void func_71861_g(World world, int x, int y, int z) {
        // Unlike the column, placing leaves the stored value as it is and only queues a check.
        scheduleUpdate(world, x, y, z);
    }

    @Override
    public void func_71863_a(World world, int x, int y, int z, int neighborId) {
        scheduleUpdate(world, x, y, z);
    }

    public boolean isValidSpot(World world, int x, int y, int z) {
        Block block = MCIAPI.getBlock(world, x, y, z);
        return (block instanceof BlockRedstoneColumn || block instanceof BlockRedstoneColumnCircuit);
    }

    @Override
    public boolean func_71854_d(World world, int x, int y, int z) {
        // A column or circuit directly below is enough; otherwise the parent class decides.
        return isValidSpot(world, x, y - 1, z) ? true : super.func_71854_d(world, x, y, z);
    }

    @Override
    public boolean func_71930_b(World world, int x, int y, int z) {
        // Uses the same support rule as func_71854_d.
        return isValidSpot(world, x, y - 1, z) ? true : super.func_71930_b(world, x, y, z);
    }

    @Override
    public boolean func_71877_c(IBlockAccess blockAccess, int x, int y, int z, int side) {
        // Side 1 is never drawn. The other sides are drawn when their bound field stops short of
        // that face, and otherwise only when blockAccess.func_72804_r is false at the position.
        return
                ((side == 0 && field_72023_ci > 0.0D) ? true :
                (side == 1 ? false :
                (side == 2 && field_72024_cj > 0.0D ? true :
                (side == 3 && field_72019_cm < 1.0D ? true :
                (side == 4 && field_72026_ch > 0.0D ? true :
                (side == 5 && field_72021_ck < 1.0D ? true : !blockAccess.func_72804_r(x, y, z)))))));
    }

    public boolean mci_shouldSideBeRendered(int side) {
        // Every side except 1 returns true, whatever the bound fields hold.
        return
                ((side == 0 && field_72023_ci > 0.0D) ? true :
                (side == 1 ? false :
                (side == 2 && field_72024_cj > 0.0D ? true :
                (side == 3 && field_72019_cm < 1.0D ? true :
                (side == 4 && field_72026_ch > 0.0D ? true :
                (side == 5 && field_72021_ck < 1.0D ? true : true))))));
    }

    @Override
    public int func_71857_b() {
        return MCICraft.IDModelRedstone;
    }

    public boolean doRender(RenderBase renderBase) {
        // A column piece is drawn only when a column or circuit sits above. It uses the column
        // block's bounds, and then this block's own bounds are restored.
        Block block = MCIAPI.getBlock(renderBase.renderer.field_78669_a, renderBase.x, renderBase.y + 1, renderBase.z);
        if (block instanceof BlockRedstoneColumn || block instanceof BlockRedstoneColumnCircuit) {
            renderBase.renderer.func_83018_a(MCICraft_Redstone.blockRedstoneColumn);
            renderBase.renderSides(renderBase.x, renderBase.y, renderBase.z, MCICraft_Redstone.blockRedstoneColumn, 4);
            renderBase.renderer.func_83018_a(renderBase.block);
        }
        return true;
    }

    @Override
    public int subRenderID() {
        return 1;
    }
}
