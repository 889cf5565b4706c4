// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.util;

/** A texture's place on its sheet. */
public interface Icon
{
    float func_94209_e();
    float func_94212_f();
    float func_94206_g();
    float func_94210_h();
}
