// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.util;

/** The six block sides 0 down, 1 up, 2 north (-z), 3 south (+z), 4 west (-x), 5 east (+x). */
public class Facing
{
    public static final int[] field_71588_a = { 1, 0, 3, 2, 5, 4 };
    public static final int[] field_71586_b = { 0, 0, 0, 0, -1, 1 };
    public static final int[] field_71587_c = { -1, 1, 0, 0, 0, 0 };
    public static final int[] field_71585_d = { 0, 0, -1, 1, 0, 0 };
}
