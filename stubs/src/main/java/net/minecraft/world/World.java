// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Facing;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkDataEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.event.world.WorldEvent;

/**
 * A world of chunks that are loaded on first use. A tick advances the time, runs the block updates
 * that are due, lets entities touch the blocks they stand in and updates every tile entity.
 * Saving a chunk keeps its NBT in memory; a chunk unloaded and used again is read back from it.
 */
public class World implements IBlockAccess
{
    public final boolean field_72995_K;
    /**
     * The fixed seed makes every run repeat the same random block ticks; the host seeds its random
     * unpredictably.
     */
    public final Random field_73012_v = new Random(1);
    public final WorldProvider field_73011_w = new WorldProvider();
    public int field_73008_k;

    private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
    private final Map<Long, NBTTagCompound> savedChunks = new HashMap<Long, NBTTagCompound>();
    private final List<TileEntity> tileEntities = new ArrayList<TileEntity>();
    private final List<Entity> entities = new ArrayList<Entity>();
    private final TreeSet<ScheduledUpdate> updates = new TreeSet<ScheduledUpdate>();
    private final BiomeGenBase biome = new BiomeGenBase();
    private long totalTime;
    private long worldTime;
    private long updateCount;
    private boolean raining;

    public World()
    {
        this(false);
    }

    public World(boolean remote)
    {
        field_72995_K = remote;
        updateSkylight();
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(this));
    }

    private static long key(int cx, int cz)
    {
        return ((long) cx << 32) | (cz & 0xffffffffL);
    }

    // Chunks

    public Chunk func_72964_e(int cx, int cz)
    {
        Chunk chunk = chunks.get(key(cx, cz));
        if (chunk == null)
        {
            chunk = new Chunk(this, cx, cz);
            chunks.put(key(cx, cz), chunk);
            NBTTagCompound saved = savedChunks.remove(key(cx, cz));
            if (saved != null)
            {
                chunk.readFromNBT(saved);
                MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Load(chunk, saved));
            }
            chunk.field_76636_d = true;
            MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk));
        }
        return chunk;
    }

    public Chunk func_72938_d(int x, int z)
    {
        return func_72964_e(x >> 4, z >> 4);
    }

    public boolean isChunkLoaded(int cx, int cz)
    {
        return chunks.containsKey(key(cx, cz));
    }

    /** Saves every loaded chunk, as the host does when the world is saved. */
    public void saveAllChunks()
    {
        for (Chunk chunk : new ArrayList<Chunk>(chunks.values()))
            saveChunk(chunk);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(this));
    }

    /** Unloads a chunk: it is marked unloaded, the unload event is posted, then it is saved. */
    public void unloadChunk(int cx, int cz)
    {
        Chunk chunk = chunks.get(key(cx, cz));
        if (chunk == null)
            return;
        chunk.field_76636_d = false;
        for (TileEntity tile : chunk.getTileEntities())
            tileEntities.remove(tile);
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Unload(chunk));
        saveChunk(chunk);
        chunks.remove(key(cx, cz));
    }

    private void saveChunk(Chunk chunk)
    {
        NBTTagCompound data = new NBTTagCompound();
        chunk.writeToNBT(data);
        MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Save(chunk, data));
        savedChunks.put(key(chunk.field_76635_g, chunk.field_76647_h), data);
    }

    // Blocks

    public int func_72798_a(int x, int y, int z)
    {
        if (y < 0 || y > 255)
            return 0;
        return func_72938_d(x, z).getBlockID(x & 15, y, z & 15);
    }

    public int func_72805_g(int x, int y, int z)
    {
        if (y < 0 || y > 255)
            return 0;
        return func_72938_d(x, z).getBlockMetadata(x & 15, y, z & 15);
    }

    private Block blockAt(int x, int y, int z)
    {
        return Block.field_71973_m[func_72798_a(x, y, z)];
    }

    public boolean func_72799_c(int x, int y, int z)
    {
        return func_72798_a(x, y, z) == 0;
    }

    public boolean func_72899_e(int x, int y, int z)
    {
        return y >= 0 && y < 256 && isChunkLoaded(x >> 4, z >> 4);
    }

    public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags)
    {
        if (y < 0 || y > 255)
            return false;
        Chunk chunk = func_72938_d(x, z);
        int oldId = chunk.getBlockID(x & 15, y, z & 15);
        int oldMeta = chunk.getBlockMetadata(x & 15, y, z & 15);
        if (oldId == id && oldMeta == meta)
            return false;
        if (oldId != id)
        {
            Block old = Block.field_71973_m[oldId];
            if (old != null && !field_72995_K)
                old.func_71852_a(this, x, y, z, oldId, oldMeta);
            removeTile(x, y, z);
            chunk.setBlock(x & 15, y, z & 15, id, meta);
            Block block = Block.field_71973_m[id];
            if (block != null)
            {
                if (block.hasTileEntity(meta))
                    func_72837_a(x, y, z, block.createTileEntity(this, meta));
                if (!field_72995_K)
                    block.func_71861_g(this, x, y, z);
            }
        }
        else
        {
            chunk.setBlock(x & 15, y, z & 15, id, meta);
        }
        // Only bit 1 (tell the neighbours) has an effect here; bit 2, which makes the host send
        // the change to clients, is ignored.
        if ((flags & 1) != 0)
            func_72898_h(x, y, z, id);
        return true;
    }

    public boolean func_94575_c(int x, int y, int z, int id)
    {
        return func_72832_d(x, y, z, id, 0, 3);
    }

    public boolean func_94571_i(int x, int y, int z)
    {
        return func_72832_d(x, y, z, 0, 0, 3);
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags)
    {
        if (y < 0 || y > 255)
            return false;
        Chunk chunk = func_72938_d(x, z);
        int id = chunk.getBlockID(x & 15, y, z & 15);
        if (chunk.getBlockMetadata(x & 15, y, z & 15) == meta)
            return false;
        chunk.setBlock(x & 15, y, z & 15, id, meta);
        if ((flags & 1) != 0)
            func_72898_h(x, y, z, id);
        return true;
    }

    /**
     * All four are empty here; in the host the first marks the block to be resent to clients, and
     * the last two spawn a particle and play a sound or effect.
     */
    public void func_72845_h(int x, int y, int z) { }
    public void func_72902_n(int x, int y, int z) { }
    public void func_72869_a(String name, double x, double y, double z, double mx, double my, double mz) { }
    public void func_72889_a(net.minecraft.entity.player.EntityPlayer player, int type, int x, int y, int z, int data) { }

    public boolean func_72804_r(int x, int y, int z)
    {
        Block block = blockAt(x, y, z);
        return block != null && block.func_71926_d();
    }

    /** A full solid cube: opaque, drawn as a normal block and not a power source. */
    public boolean isBlockNormalCube(int x, int y, int z)
    {
        Block block = blockAt(x, y, z);
        return block != null && block.field_72018_cp.func_76218_k() && block.func_71886_c() && !block.func_71853_i();
    }

    public boolean func_72887_b(int x, int y, int z, boolean def)
    {
        if (!func_72899_e(x, y, z))
            return def;
        return isBlockNormalCube(x, y, z);
    }

    public boolean func_72797_t(int x, int y, int z)
    {
        return isBlockNormalCube(x, y, z);
    }

    // Neighbours and redstone

    public void func_72821_m(int x, int y, int z, int changedId)
    {
        Block block = blockAt(x, y, z);
        if (block != null && !field_72995_K)
            block.func_71863_a(this, x, y, z, changedId);
    }

    public void func_72898_h(int x, int y, int z, int changedId)
    {
        func_96439_d(x, y, z, changedId, -1);
    }

    public void func_96439_d(int x, int y, int z, int changedId, int exceptSide)
    {
        // Neighbours hear of the change in side order: down, up, north, south, west, east. The
        // host goes west, east, down, up, north, south, which can change redstone results that
        // depend on order.
        for (int side = 0; side < 6; side++)
            if (side != exceptSide)
                func_72821_m(x + Facing.field_71586_b[side], y + Facing.field_71587_c[side], z + Facing.field_71585_d[side], changedId);
    }

    /** Strong power that the block at x,y,z sends out through its given side. */
    public int isBlockProvidingPowerTo(int x, int y, int z, int side)
    {
        Block block = blockAt(x, y, z);
        return block == null ? 0 : block.func_71855_c(this, x, y, z, side);
    }

    /** The strongest strong power that reaches the block at x,y,z from its six neighbours. */
    public int func_94577_B(int x, int y, int z)
    {
        int power = 0;
        for (int side = 0; side < 6; side++)
            power = Math.max(power, isBlockProvidingPowerTo(x + Facing.field_71586_b[side], y + Facing.field_71587_c[side], z + Facing.field_71585_d[side], side));
        return power;
    }

    /** Power the block at x,y,z gives out through a side: what a full cube carries, else its weak power. */
    public int func_72878_l(int x, int y, int z, int side)
    {
        if (isBlockNormalCube(x, y, z))
            return func_94577_B(x, y, z);
        Block block = blockAt(x, y, z);
        return block == null ? 0 : block.func_71865_a(this, x, y, z, side);
    }

    public boolean func_72864_z(int x, int y, int z)
    {
        for (int side = 0; side < 6; side++)
            if (func_72878_l(x + Facing.field_71586_b[side], y + Facing.field_71587_c[side], z + Facing.field_71585_d[side], side) > 0)
                return true;
        return false;
    }

    // Tile entities

    public TileEntity func_72796_p(int x, int y, int z)
    {
        if (y < 0 || y > 255)
            return null;
        // Here a block that should have a tile entity but has none gives null; the host's chunk
        // makes and places one on this lookup.
        TileEntity tile = func_72938_d(x, z).getTile(x & 15, y, z & 15);
        return tile == null || tile.func_70320_p() ? null : tile;
    }

    public void func_72837_a(int x, int y, int z, TileEntity tile)
    {
        if (tile == null || y < 0 || y > 255)
            return;
        removeTile(x, y, z);
        tile.field_70331_k = this;
        tile.field_70329_l = x;
        tile.field_70330_m = y;
        tile.field_70327_n = z;
        tile.func_70312_q();
        func_72938_d(x, z).setTile(x & 15, y, z & 15, tile);
        tileEntities.add(tile);
    }

    private void removeTile(int x, int y, int z)
    {
        TileEntity old = func_72938_d(x, z).setTile(x & 15, y, z & 15, null);
        if (old != null)
        {
            old.func_70313_j();
            tileEntities.remove(old);
        }
    }

    public boolean func_72927_d(int x, int y, int z)
    {
        Block block = blockAt(x, y, z);
        return block != null && block.hasTileEntity(func_72805_g(x, y, z));
    }

    // Entities

    public boolean func_72838_d(Entity entity)
    {
        // This always succeeds here and posts no EntityJoinWorldEvent; Forge posts that event in
        // the host, and a cancelled event keeps the entity out.
        entity.field_70170_p = this;
        entities.add(entity);
        return true;
    }

    public List func_72839_b(Entity except, AxisAlignedBB box)
    {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity entity : entities)
            if (entity != except && !entity.field_70128_L && entity.field_70121_D.func_72326_a(box))
                found.add(entity);
        return found;
    }

    // Time, weather, light

    public long func_82737_E() { return totalTime; }
    public long func_72820_D() { return worldTime; }

    public void setWorldTime(long time)
    {
        worldTime = time;
        updateSkylight();
    }

    public boolean func_72896_J() { return raining; }
    public void setRaining(boolean raining) { this.raining = raining; }

    public BiomeGenBase func_72807_a(int x, int z) { return biome; }

    /** The sun's angle as a fraction of a turn: 0 at noon, 0.5 at midnight. */
    public float getCelestialAngle()
    {
        // The host adds the partial tick and eases this fraction with a cosine curve; here it
        // stays linear, so time 0 gives 0.75 where the host gives about 0.785.
        float angle = (worldTime % 24000L) / 24000.0F - 0.25F;
        return angle < 0 ? angle + 1 : angle;
    }

    public float func_72929_e(float partialTick)
    {
        return getCelestialAngle() * (float) Math.PI * 2.0F;
    }

    private void updateSkylight()
    {
        double sun = Math.cos(func_72929_e(1.0F)) * 2.0 + 0.5;
        sun = Math.max(0, Math.min(1, sun));
        // Rain and thunder do not darken the sky here, though in the host they do.
        field_73008_k = (int) ((1.0 - sun) * 11);
    }

    public boolean func_72937_j(int x, int y, int z)
    {
        for (int above = y; above < 256; above++)
            if (func_72804_r(x, above, z))
                return false;
        return true;
    }

    public int func_72972_b(EnumSkyBlock type, int x, int y, int z)
    {
        // No light spreads here: sky light is 15 under open sky and 0 elsewhere, and block light
        // is always 0.
        if (type == EnumSkyBlock.Sky && !field_73011_w.field_76576_e)
            return func_72937_j(x, y, z) ? 15 : 0;
        return 0;
    }

    // Scheduled updates

    public void func_72836_a(int x, int y, int z, int id, int delay)
    {
        func_82740_a(x, y, z, id, delay, 0);
    }

    public void func_82740_a(int x, int y, int z, int id, int delay, int priority)
    {
        if (func_94573_a(x, y, z, id))
            return;
        updates.add(new ScheduledUpdate(x, y, z, id, totalTime + delay, priority, updateCount++));
    }

    /** True while an update for this block id at this place is waiting to run. */
    public boolean func_94573_a(int x, int y, int z, int id)
    {
        for (ScheduledUpdate update : updates)
            if (update.x == x && update.y == y && update.z == z && update.id == id)
                return true;
        return false;
    }

    /** One world tick. */
    public void tick()
    {
        totalTime++;
        worldTime++;
        updateSkylight();

        // The host runs at most 1000 due updates a tick and also ticks random blocks; here every
        // due update runs and there are no random ticks.
        List<ScheduledUpdate> due = new ArrayList<ScheduledUpdate>();
        for (Iterator<ScheduledUpdate> it = updates.iterator(); it.hasNext();)
        {
            ScheduledUpdate update = it.next();
            if (update.time > totalTime)
                break;
            due.add(update);
            it.remove();
        }
        for (ScheduledUpdate update : due)
            if (func_72798_a(update.x, update.y, update.z) == update.id)
                Block.field_71973_m[update.id].func_71847_b(this, update.x, update.y, update.z, field_73012_v);

        for (Entity entity : new ArrayList<Entity>(entities))
        {
            if (entity.field_70128_L)
            {
                entities.remove(entity);
                continue;
            }
            entity.func_70071_h_();
            AxisAlignedBB box = entity.field_70121_D;
            for (int x = (int) Math.floor(box.field_72340_a + 0.001); x <= (int) Math.floor(box.field_72336_d - 0.001); x++)
                for (int y = (int) Math.floor(box.field_72338_b + 0.001); y <= (int) Math.floor(box.field_72337_e - 0.001); y++)
                    for (int z = (int) Math.floor(box.field_72339_c + 0.001); z <= (int) Math.floor(box.field_72334_f - 0.001); z++)
                    {
                        Block block = blockAt(x, y, z);
                        if (block != null)
                            block.func_71869_a(this, x, y, z, entity);
                    }
        }

        for (TileEntity tile : new ArrayList<TileEntity>(tileEntities))
            if (!tile.func_70320_p() && tile.field_70331_k == this)
                tile.func_70316_g();
    }

    public void tick(int count)
    {
        for (int i = 0; i < count; i++)
            tick();
    }

    private static class ScheduledUpdate implements Comparable<ScheduledUpdate>
    {
        final int x, y, z, id, priority;
        final long time, order;

        ScheduledUpdate(int x, int y, int z, int id, long time, int priority, long order)
        {
            this.x = x; this.y = y; this.z = z; this.id = id;
            this.time = time; this.priority = priority; this.order = order;
        }

        public int compareTo(ScheduledUpdate o)
        {
            if (time != o.time)
                return time < o.time ? -1 : 1;
            if (priority != o.priority)
                return priority < o.priority ? -1 : 1;
            return Long.compare(order, o.order);
        }
    }
}
