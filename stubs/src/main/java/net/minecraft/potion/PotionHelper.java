// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.potion;

/** The brewing effects that ingredients give; nothing brews here, so each is only a name. */
public class PotionHelper
{
    public static final String field_77932_i = "redstone";
}
