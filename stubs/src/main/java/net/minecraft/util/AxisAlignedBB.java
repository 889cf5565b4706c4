// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.util;

/** A box between a min and a max corner. */
public class AxisAlignedBB
{
    private static final AABBPool pool = new AABBPool();

    public double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        func_72324_b(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static AABBPool func_72332_a()
    {
        return pool;
    }

    public AxisAlignedBB func_72324_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        field_72340_a = minX; field_72338_b = minY; field_72339_c = minZ;
        field_72336_d = maxX; field_72337_e = maxY; field_72334_f = maxZ;
        return this;
    }

    /** True when the two boxes overlap by more than a touching face. */
    public boolean func_72326_a(AxisAlignedBB o)
    {
        return o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d
                && o.field_72337_e > field_72338_b && o.field_72338_b < field_72337_e
                && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f;
    }
}
