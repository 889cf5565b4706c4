// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;

/** Draws blocks; drawing is not rebuilt, so the members keep their settings and draw nothing. */
public class RenderBlocks
{
    public IBlockAccess field_78669_a;
    public boolean field_78661_f;
    public boolean field_78666_e;
    public int field_78662_g, field_78683_h, field_78685_i, field_78679_j, field_78681_k, field_78675_l;
    public double field_83021_g, field_83026_h, field_83025_k, field_83022_l;

    public RenderBlocks(IBlockAccess world)
    {
        field_78669_a = world;
    }

    public boolean func_78570_q(Block block, int x, int y, int z) { return true; }
    public void func_78613_a(Block block, double x, double y, double z, Icon icon) { }
    public void func_78617_b(Block block, double x, double y, double z, Icon icon) { }
    public void func_78611_c(Block block, double x, double y, double z, Icon icon) { }
    public void func_78622_d(Block block, double x, double y, double z, Icon icon) { }
    public void func_78573_e(Block block, double x, double y, double z, Icon icon) { }
    public void func_78605_f(Block block, double x, double y, double z, Icon icon) { }
    public void func_78623_a(Block block, double x, double y, double z, double tiltX, double tiltZ, int meta) { }

    public void func_83018_a(Block block)
    {
        func_83020_a(block.field_72026_ch, block.field_72023_ci, block.field_72024_cj, block.field_72021_ck, block.field_72022_cl, block.field_72019_cm);
    }

    /**
     * This stub keeps only the X and Z bounds and drops minY and maxY, unlike Minecraft, which
     * sets all six.
     */
    public void func_83020_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        field_83021_g = minX;
        field_83026_h = maxX;
        field_83025_k = minZ;
        field_83022_l = maxZ;
    }

    public Icon func_94165_a(Block block, int side, int meta) { return func_96446_b(block.func_71858_a(side, meta)); }
    /**
     * A null icon stays null here; Minecraft gives the missing texture.
     */
    public Icon func_96446_b(Icon icon) { return icon; }
}
