// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.world;

/** The two kinds of light. */
public enum EnumSkyBlock
{
    Sky, Block
}
