// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.inventory;

/** Whoever watches an open container: progress values are sent to it. */
public interface ICrafting
{
    void func_71112_a(Container container, int id, int value);
}
