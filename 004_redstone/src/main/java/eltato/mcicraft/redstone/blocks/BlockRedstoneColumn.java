/*
 * Implements a thin vertical redstone column whose stored value packs two fields. The low two bits
 * say whether it is lit and from which vertical neighbour: 1 means the block above, 2 the block
 * below. Bits 2-3 hold a cover flag. Placement and neighbour changes only queue a tick, and the
 * tick runs checkPower. checkPower re-reads the source above or below, rewrites the value, and
 * passes the change on to the block on the far side through columnNotify, and to the four
 * horizontal neighbours while uncovered. The column emits 15 only when lit and uncovered, and a
 * bare-hand click toggles the cover.
 */
package eltato.mcicraft.redstone.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Direction;
import net.minecraft.util.Facing;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class BlockRedstoneColumn extends Block implements IRenderInterface {
    /**
     * Shared by every instance and filled in func_94332_a: index 0 is used for faces 0 and 1, and
     * index 1 for the other faces while covered.
     */
    public static Icon[] textures = new Icon[2];
    /**
     * These four arrays give the bounds of the side panels drawn by doRender, indexed by the same
     * s as the Direction.field_71583_a and field_71581_b offsets. Each panel is a quarter-block
     * slab against one face; for example, s = 0 spans z 0.75 to 1 and x 0.375 to 0.625.
     */
    public static double[] cMinX = {0.375D, 0D, 0.375D, 0.75D};
    public static double[] cMaxX = {0.625D, 0.25D, 0.625D, 1D};
    public static double[] cMinZ = {0.75D, 0.375D, 0D, 0.375D};
    public static double[] cMaxZ = {1D, 0.625D, 0.25D, 0.625D};

    public BlockRedstoneColumn(int id) {
        super(id, MCICraft.materialColumn);
        // The box is a half-block-wide post centred in x and z (0.25 to 0.75) over the full
        // height.
        func_71905_a(0.25F, 0F, 0.25F, 0.75F, 1F, 0.75F);
    }

    @Override
    public void func_94332_a(IconRegister iconRegister) {
        super.func_94332_a(iconRegister);

        textures[0] = iconRegister.func_94245_a(func_111023_E() + "_top");
        textures[1] = iconRegister.func_94245_a(func_111023_E() + "2");
    }

    /**
     * Lit means the low two bits are non-zero. Any other block id is reported unlit, so callers
     * can pass whatever id they read.
     */
    public static boolean isOn(World world, int x, int y, int z, int id) {
        if (id != MCICraft_Redstone.IDblockRedstoneColumn) return false;

        return ((world.func_72805_g(x, y, z) & 3) > 0);
    }

    public boolean scheduleUpdate(World world, int xCoord, int yCoord, int zCoord) {
        return scheduleUpdate(world, xCoord, yCoord, zCoord, 0);
    }

    /**
     * Queues a tick for this block id only when the world does not already report one at the
     * position, so several neighbour changes collapse into one checkPower. Returns whether a tick
     * was queued.
     */
    public boolean scheduleUpdate(World world, int xCoord, int yCoord, int zCoord, int Delay) {
        if (!world.func_94573_a(xCoord, yCoord, zCoord, field_71990_ca)) {
            world.func_82740_a(xCoord, yCoord, zCoord, field_71990_ca, Delay, -1);
            return true;
        }
        return false;
    }

    @Override
    public void func_71861_g(World world, int x, int y, int z) {
        // A new column starts at value 4: cover bit set and unlit. The queued tick then picks up
        // any power already above or below.
        world.func_72921_c(x, y, z, 4, 3);
        scheduleUpdate(world, x, y, z);
    }

    @Override
    public void func_71863_a(World world, int x, int y, int z, int neighborId) {
        scheduleUpdate(world, x, y, z);
    }

    /**
     * Maps the low-bit state to a Facing side: 1 (lit from above) gives side 1 and 2 (lit from
     * below) gives side 0, so Facing.field_71587_c yields +1 or -1. Any other value gives -1,
     * which is not a valid Facing index.
     */
    protected int applyDirToSide(int side) {
        switch (side) {
            case 1:
                return 1;
            case 2:
                return 0;
            default:
                return -1;
        }
    }

    /**
     * A column counts as powered by its low bits, and a column circuit by its bits 2-3, which hold
     * its on state. Every other block counts as unpowered.
     */
    public static boolean isPowered(World world, int x, int y, int z) {
        Block block = MCIAPI.getBlock(world, x, y, z);
        if (block instanceof BlockRedstoneColumn)
            return isOn(world, x, y, z, block.field_71990_ca);
        if (block instanceof BlockRedstoneColumnCircuit)
            return ((((world.func_72805_g(x, y, z) & 12) >> 2) > 0));
        return false;
    }

    /**
     * A column is re-checked at once through checkPower, so a chain of columns updates within one
     * call. Any other block with an id of 1 or more gets a neighbour notification carrying the
     * column id.
     */
    public static void columnNotify(World world, int x, int y, int z) {
        int id = world.func_72798_a(x, y, z);
        if (id < 1) return;
        if (id != MCICraft_Redstone.IDblockRedstoneColumn) {
            world.func_72821_m(x, y, z, MCICraft_Redstone.IDblockRedstoneColumn);
            return;
        }
        Block aBlock = Block.field_71973_m[id];
        if (aBlock instanceof BlockRedstoneColumn) {
            ((BlockRedstoneColumn) aBlock).checkPower(world, x, y, z);
        }
    }

    /**
     * Only the horizontal neighbours are notified here; vertical propagation goes through
     * columnNotify.
     */
    public static void notifysides(World world, int x, int y, int z) {
        world.func_72821_m(x + 1, y, z, MCICraft_Redstone.IDblockRedstoneColumn);
        world.func_72821_m(x - 1, y, z, MCICraft_Redstone.IDblockRedstoneColumn);
        world.func_72821_m(x, y, z + 1, MCICraft_Redstone.IDblockRedstoneColumn);
        world.func_72821_m(x, y, z - 1, MCICraft_Redstone.IDblockRedstoneColumn);
    }

    /**
     * Keeps the lit state latched to one source. While lit, it checks only the recorded side, and
     * it searches for a new source only when that one is gone or the column was unlit.
     */
    public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
        int md = world.func_72805_g(xCoord, yCoord, zCoord);
        int on = md & 3;

        if (on > 0) {
            int yoff = Facing.field_71587_c[applyDirToSide(on)];
            // When the source is lost, the low bits are cleared, the cover bits are kept, and the
            // block on the opposite side (y - yoff) is told. Example: md = 6 (covered, lit from
            // below) with no power below becomes 4, the block at y + 1 is notified, and the sides
            // are skipped because bit 2 is set.
            if (!isPowered(world, xCoord, yCoord + yoff, zCoord)) {
                on = 0;
                world.func_72921_c(xCoord, yCoord, zCoord, md & 12, 0);
                columnNotify(world, xCoord, yCoord - yoff, zCoord);
                if (!isCovered(md)) notifysides(world, xCoord, yCoord, zCoord);
                return;
            }
        }

        int curron = 0;

        // Checks above first (i = 0 maps to side 1), then below, so when both are powered the
        // column latches to the block above.
        for (int i = 0; i < 2; i++) {
            int yoff = Facing.field_71587_c[applyDirToSide(i + 1)];
            if (isPowered(world, xCoord, yCoord + yoff, zCoord)) {
                curron = i + 1;
                break;
            }
        }
        // Writes only when the lit state flips. A lit column whose source still holds keeps its
        // recorded side even if the other neighbour also becomes powered.
        if ((curron > 0) != (on > 0)) {
            world.func_72921_c(xCoord, yCoord, zCoord, curron + (md & 12), 0);
            int yoff = Facing.field_71587_c[applyDirToSide(curron)];
            columnNotify(world, xCoord, yCoord - yoff, zCoord);
            if (!isCovered(md)) notifysides(world, xCoord, yCoord, zCoord);
            return;
        }
    }

    @Override
    public boolean func_71886_c() {
        return false;
    }

    @Override
    public boolean func_71926_d() {
        return false;
    }

    @Override
    public void func_71847_b(World world, int x, int y, int z, Random random) {
        super.func_71847_b(world, x, y, z, random);
        // Power is recomputed only when world.field_72995_K is false.
        if (world.field_72995_K) return;
        checkPower(world, x, y, z);
    }

    @Override
    public int func_71855_c(IBlockAccess blockAccess, int x, int y, int z, int side) {
        return func_71865_a(blockAccess, x, y, z, side);
    }

    @Override
    public int func_71865_a(IBlockAccess blockAccess, int x, int y, int z, int side) {
        int md = blockAccess.func_72805_g(x, y, z);
        // A covered column emits nothing. Past this check bits 2-3 are zero, so md > 0 means the
        // low bits are lit.
        if (isCovered(md)) return 0;
        // Faces for which Direction.field_71579_d gives a negative value always get 0.
        if (Direction.field_71579_d[side] < 0) return 0;
        return (md > 0) ? 15 : 0;
    }

    public boolean isCovered(int md) {
        return (((md & 12) >> 2) > 0);
    }

    @Override
    public boolean func_71853_i() {
        return true;
    }

    @Override
    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Acts only with an empty hand; otherwise it returns false and changes nothing.
        if (player.func_71045_bC() != null) return false;
        int md = world.func_72805_g(x, y, z);
        // Toggles the cover bit and keeps the low bits. Since + binds tighter than &, the new
        // upper field is ((c + 1) & 1) << 2. Example: md = 5 has c = 1 and becomes 1, while md = 1
        // becomes 5. Bit 3 is never carried over.
        world.func_72921_c(x, y, z, (md & 3) + ((((md & 12) >> 2) + 1 & 1) << 2), 3);
        return true;
    }

    @Override
    public Icon func_71858_a(int side, int meta) {
        if (side == 0 || side == 1) return textures[0];
        // Side faces use textures[1] while either of bits 2-3 is set, and the block's default icon
        // otherwise.
        if ((meta & 12) > 0) {
            return textures[1];
        }
        return field_94336_cN;
    }

    @Override
    public int func_71857_b() {
        return MCICraft.IDModelRedstone3D;
    }

    public boolean doRender(RenderBase renderBase) {
        // Panels are drawn only when bit 2 of the stored value is clear, which is the uncovered
        // state.
        if ((((renderBase.renderer.field_78669_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z) & 12) >> 2) & 1) == 0) {
            // Draw a side panel against every neighbouring solid block
            for (int s = 0; s < 4; s++) {
                if (!MCICraft.isLiquidorAir(renderBase.renderer.field_78669_a, renderBase.x + Direction.field_71583_a[s], renderBase.y, renderBase.z + Direction.field_71581_b[s])) {
                    renderBase.renderer.func_83020_a(cMinX[s], 0.125D, cMinZ[s], cMaxX[s], 0.875D, cMaxZ[s]);
                    // Each panel uses the icon of Block.field_94341_cq and draws only the face
                    // that Direction.field_71582_c gives for the opposite of s.
                    renderBase.renderBox(renderBase.x, renderBase.y, renderBase.z, renderBase.renderer.func_96446_b(Block.field_94341_cq.func_71858_a(0, 0)), Direction.field_71582_c[Direction.field_71580_e[s]]);

                }
            }
            // Restores the render bounds to the block's own, so the last panel's bounds do not
            // carry over.
            renderBase.renderer.func_83018_a(renderBase.block);
        }
        return true;
    }

    @Override
    public int subRenderID() {
        return 0;
    }

    public boolean mci_shouldSideBeRendered(int side) {
        return true;
    }
}
