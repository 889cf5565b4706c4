// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.world;

/** Chunk coordinates. */
public class ChunkCoordIntPair
{
    /** Packs chunk x and z into one long key. */
    public static long func_77272_a(int x, int z)
    {
        return (x & 4294967295L) | (z & 4294967295L) << 32;
    }
}
