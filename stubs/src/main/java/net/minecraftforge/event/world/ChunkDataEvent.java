// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.event.world;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.chunk.Chunk;

/** A chunk's saved data is read (Load) or written (Save); handlers may add their own tags. */
public class ChunkDataEvent extends ChunkEvent
{
    private final NBTTagCompound data;

    public ChunkDataEvent(Chunk chunk, NBTTagCompound data)
    {
        super(chunk);
        this.data = data;
    }

    public NBTTagCompound getData() { return data; }

    public static class Load extends ChunkDataEvent
    {
        public Load(Chunk chunk, NBTTagCompound data) { super(chunk, data); }
    }

    public static class Save extends ChunkDataEvent
    {
        public Save(Chunk chunk, NBTTagCompound data) { super(chunk, data); }
    }
}
