// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.util;

/** Small maths helpers. */
public class MathHelper
{
    public static int func_76128_c(double value) { return (int) Math.floor(value); }
    /**
     * Exact cosine here; Minecraft reads a sine table, so results differ slightly.
     */
    public static float func_76134_b(float value) { return (float) Math.cos(value); }
    public static float func_76135_e(float value) { return Math.abs(value); }
}
