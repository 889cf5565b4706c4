// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.world;

/** What kind of world it is; the stand-in world has a sky. */
public class WorldProvider
{
    public boolean field_76576_e;
}
