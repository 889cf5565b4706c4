// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

/** Hands out an icon for a texture name. */
public interface IconRegister
{
    Icon func_94245_a(String name);
}
