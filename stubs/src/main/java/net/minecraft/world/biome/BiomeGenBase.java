// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.world.biome;

/** The biome of the stand-in world, where it can rain. */
public class BiomeGenBase
{
    public float field_76751_G = 0.5F;
}
