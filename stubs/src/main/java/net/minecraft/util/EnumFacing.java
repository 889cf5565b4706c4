// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.util;

/**
 * The six sides by ordinal, with their offsets as Facing gives them. As in the host, the constant
 * at side 4 (-x) is named EAST and the one at side 5 (+x) WEST.
 */
public enum EnumFacing
{
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), EAST(-1, 0, 0), WEST(1, 0, 0);

    private final int x, y, z;

    EnumFacing(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_82601_c() { return x; }
    public int func_96559_d() { return y; }
    public int func_82599_e() { return z; }

    public static EnumFacing func_82600_a(int side)
    {
        return values()[Math.abs(side % values().length)];
    }
}
