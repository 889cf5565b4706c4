// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.renderer.entity;

/** Draws items in screens; drawing is not rebuilt. */
public class RenderItem
{
    public float field_77023_b;
}
