// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.renderer;

/** Collects vertices for drawing; drawing is not rebuilt, so nothing is kept. */
public class Tessellator
{
    public static final Tessellator field_78398_a = new Tessellator();

    /**
     * Never throws, unlike the game's, which throws when drawing has already begun.
     */
    public void func_78382_b() { }
    public int func_78381_a() { return 0; }
    public void func_78374_a(double x, double y, double z, double u, double v) { }
    public void func_78375_b(float x, float y, float z) { }
    public void func_78380_c(int brightness) { }
    public void func_78386_a(float r, float g, float b) { }
}
