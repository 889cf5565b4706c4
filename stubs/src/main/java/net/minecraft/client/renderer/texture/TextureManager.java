// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** Textures are not rebuilt: binding does nothing. */
public class TextureManager
{
    public void func_110577_a(ResourceLocation texture) { }
}
