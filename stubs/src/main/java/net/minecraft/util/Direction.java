// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.util;

/** The four horizontal directions 0 south (+z), 1 west (-x), 2 north (-z), 3 east (+x), and their tables. */
public class Direction
{
    public static final int[] field_71583_a = { 0, -1, 0, 1 };
    public static final int[] field_71581_b = { 1, 0, -1, 0 };
    /** Direction to block side (0 down, 1 up, 2 north, 3 south, 4 west, 5 east). */
    public static final int[] field_71582_c = { 3, 4, 2, 5 };
    /** Block side to direction; -1 for down and up. */
    public static final int[] field_71579_d = { -1, -1, 2, 0, 1, 3 };
    public static final int[] field_71580_e = { 2, 3, 0, 1 };
    /** The direction a quarter turn clockwise. */
    public static final int[] field_71577_f = { 1, 2, 3, 0 };
    /** The direction a quarter turn anticlockwise. */
    public static final int[] field_71578_g = { 3, 0, 1, 2 };
}
