/*
 * Keeps one MCIChunk for each loaded chunk in a per-world LongHashMap, keyed by
 * ChunkCoordIntPair.func_77272_a of the chunk x and z, and keeps the map in step with Forge chunk
 * events. A chunk data load creates or reuses the entry and replaces its list with the saved
 * "extdata" list, and a plain chunk load adds an empty entry if none exists. A chunk data save
 * writes the entry's validated list and drops the entry once the chunk is no longer loaded.
 * getExtData and setExtData map world block coordinates to chunk coordinates, and setExtData
 * creates an entry on demand. Constructing an instance registers it on the Forge event bus.
 */
package eltato.mcicraft.core.chunk;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.LongHashMap;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.world.ChunkDataEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.event.world.WorldEvent;

import eltato.mcicraft.core.MCICraft;

/**
 * Server-side store of extra block data, keyed by world and chunk coordinates and written to chunk NBT under
 * the "mcicraft" tag.
 */
public class MCIChunkHandler {

	public MCIChunkHandler() {
		MinecraftForge.EVENT_BUS.register(this);
	}

	// One mapping a world, so that chunks at the same coordinates in two dimensions keep apart.
	private Map<World, LongHashMap> worldMappings = new WeakHashMap<World, LongHashMap>();

	/**
	 * Creates a world's map on first use, so callers never see a null map, only a null entry.
	 */
	private LongHashMap chunkMapping(World world) {
		LongHashMap chunkMapping = worldMappings.get(world);
		if (chunkMapping == null)
			worldMappings.put(world, chunkMapping = new LongHashMap());
		return chunkMapping;
	}

	public MCIChunk getMCIChunk(Chunk chunk) {
		return getMCIChunk(chunk.field_76637_e, chunk.field_76635_g, chunk.field_76647_h);
	}

	/**
	 * x and z are chunk coordinates, not block coordinates; returns null when the chunk has no
	 * entry.
	 */
	public MCIChunk getMCIChunk(World world, int x, int z) {
		return (MCIChunk) chunkMapping(world)
				.func_76164_a(ChunkCoordIntPair.func_77272_a(x, z));
	}

	/**
	 * Only decides whether debug messages are printed, for the chunk at -5, 20.
	 */
	public boolean isTestChunk(Chunk chunk) {
		return chunk.field_76635_g == -5 && chunk.field_76647_h == 20;
	}

	@ForgeSubscribe
	public void Save(ChunkDataEvent.Save event) {
		Chunk chunk = event.getChunk();
		if (chunk.field_76637_e.field_72995_K)
			return;
		if (isTestChunk(chunk))
			MCICraft.Print("ChunkDataEvent Saved! X=" + chunk.field_76635_g
					+ " Z=" + chunk.field_76647_h);
		MCIChunk mciChunk = getMCIChunk(chunk);
		if (mciChunk == null)
			return;
		// The host saves a chunk after its unload event, so the entry of an unloaded chunk is
		// dropped here, as it is written.
		if (!chunk.field_76636_d) {
			chunkMapping(chunk.field_76637_e).func_76159_d(ChunkCoordIntPair.func_77272_a(
					chunk.field_76635_g, chunk.field_76647_h));
		}
		// isValid prunes entries whose block has gone, and when none remain no "mcicraft" tag is
		// written for this chunk.
		if (!mciChunk.isValid())
			return;
		NBTTagCompound data = event.getData();
		NBTTagList list = new NBTTagList();
		mciChunk.saveextdata(list);
		NBTTagCompound mci = new NBTTagCompound();
		mci.func_74782_a("extdata", list);
		// Saved layout: "mcicraft" holds a compound whose "extdata" list holds one compound for
		// each entry.
		data.func_74766_a("mcicraft", mci);
	}

	@ForgeSubscribe
	public void Load(ChunkDataEvent.Load event) {
		Chunk chunk = event.getChunk();
		if (chunk.field_76637_e.field_72995_K)
			return;
		if (isTestChunk(chunk))
			MCICraft.Print("ChunkDataEvent Load! X=" + chunk.field_76635_g
					+ " Z=" + chunk.field_76647_h);
		MCIChunk mciChunk = getMCIChunk(chunk);
		// The entry is made before the tags are checked, so chunks with no saved data still get
		// one.
		if (mciChunk == null) {
			mciChunk = new MCIChunk(chunk);
			chunkMapping(chunk.field_76637_e).func_76163_a(ChunkCoordIntPair.func_77272_a(
					chunk.field_76635_g, chunk.field_76647_h), mciChunk);
		}
		NBTTagCompound data = event.getData();
		if (!data.func_74764_b("mcicraft"))
			return;
		NBTTagCompound mci = data.func_74775_l("mcicraft");
		if (!mci.func_74764_b("extdata"))
			return;
		NBTTagList list = mci.func_74761_m("extdata");
		// Clearing first matters because addextdata appends without a check; a reload into an
		// existing entry would otherwise duplicate every entry.
		mciChunk.getData().clear();
		for (int l = 0; l < list.func_74745_c(); l++)
			mciChunk.addextdata((NBTTagCompound) list.func_74743_b(l));
	}

	@ForgeSubscribe
	public void Load(ChunkEvent.Load event) {
		Chunk chunk = event.getChunk();
		if (chunk.field_76637_e.field_72995_K)
			return;
		if (isTestChunk(chunk))
			MCICraft.Print("ChunkEvent Load! X=" + chunk.field_76635_g + " Z="
					+ chunk.field_76647_h);
		// The chunk's saved data is read before this event, so an entry made from it is kept.
		if (getMCIChunk(chunk) == null)
			chunkMapping(chunk.field_76637_e).func_76163_a(
					ChunkCoordIntPair.func_77272_a(chunk.field_76635_g,
							chunk.field_76647_h), new MCIChunk(chunk));
	}

	@ForgeSubscribe
	public void UnLoad(ChunkEvent.Unload event) {
		Chunk chunk = event.getChunk();
		if (chunk.field_76637_e.field_72995_K)
			return;
		// The entry is kept until the chunk has been saved, which the host does after this event.
		if (isTestChunk(chunk))
			MCICraft.Print("ChunkEvent Unloaded! X=" + chunk.field_76635_g
					+ " Z=" + chunk.field_76647_h);
	}

	/**
	 * Static, so it is shared by all instances; after the first world load or save, neither event
	 * prints again.
	 */
	public static boolean test = false;

	@ForgeSubscribe
	public void Load(WorldEvent.Load event) {
		World world = event.world;
		if (world.field_72995_K)
			return;
		if (!test)
			MCICraft.Print("WorldEvent Load!");
		test = true;
	}

	@ForgeSubscribe
	public void Save(WorldEvent.Save event) {
		World world = event.world;
		if (world.field_72995_K)
			return;
		if (!test)
			MCICraft.Print("WorldEvent Save!");
		test = true;
	}

	public byte getExtData(World world, int x, int y, int z) {
		// Makes sure the chunk is loaded before the lookup
		world.func_72964_e(x >> 4, z >> 4);
		// The shift floors toward negative infinity, so block x = -1 maps to chunk -1 and x = -17
		// to chunk -2, matching the chunk keys.
		MCIChunk mciChunk = getMCIChunk(world, x >> 4, z >> 4);
		if (mciChunk == null)
			MCICraft.Print("getExtData chunk is null! X=" + (x >> 4) + " Y="
					+ (z >> 4) + " C=" + chunkMapping(world).func_76162_a());
		// A missing entry reads as 0, the same default MCIChunk uses for a missing coordinate.
		return mciChunk == null ? 0 : mciChunk.getData(x, y, z);
	}

	public void setExtData(World world, int x, int y, int z, byte data) {
		// The chunk is only fetched when no entry exists yet; the new entry goes under the chunk's
		// own world and coordinates, matching the keys the load events use.
		MCIChunk mciChunk = getMCIChunk(world, x >> 4, z >> 4);
		if (mciChunk == null) {
			Chunk chunk = world.func_72964_e(x >> 4, z >> 4);
			if (chunk == null) {
				MCICraft.Print("ERROR: Chunk does not exist! X=" + (x >> 4)
						+ " Z=" + (z >> 4));
				return;
			}
			mciChunk = new MCIChunk(chunk);
			chunkMapping(chunk.field_76637_e).func_76163_a(ChunkCoordIntPair.func_77272_a(
					chunk.field_76635_g, chunk.field_76647_h), mciChunk);
		}
		mciChunk.setData(x, y, z, data);
	}
}
