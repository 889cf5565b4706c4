// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.util;

/** The block a player points at, and the side. */
public class MovingObjectPosition
{
    public int field_72311_b;
    public int field_72312_c;
    public int field_72309_d;
    public int field_72310_e;

    public MovingObjectPosition(int x, int y, int z, int side)
    {
        field_72311_b = x;
        field_72312_c = y;
        field_72309_d = z;
        field_72310_e = side;
    }
}
