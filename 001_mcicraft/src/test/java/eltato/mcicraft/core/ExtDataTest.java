/*
 * Checks the per-block extra byte read and written by MCICraft.getExtData and setExtData. The test
 * block's count survives a save, unload and reload of its chunk, while a byte set on plain stone
 * is lost. Two World objects keep separate bytes for the same coordinates.
 */
package eltato.mcicraft.core;

import static eltato.mcicraft.core.TestHost.fill;
import static eltato.mcicraft.core.TestHost.place;
import static eltato.mcicraft.core.TestHost.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class ExtDataTest
{
	static final int Y = 20;

	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
	}

	@Test
	public void testBlockCountsInItsByteWhichSurvivesItsChunkUnloadedAndLoaded()
	{
		fill(Block.field_71981_t.field_71990_ca, 100, Y - 1, 100, 101, Y - 1, 100);
		place(MCICraft.blockTest, 100, Y, 100, 0);
		world.tick(60);
		// Three after 60 ticks and four after 20 more match one count per 20 ticks.
		assertEquals(3, MCICraft.getExtData(world, 100, Y, 100));
		MCICraft.setExtData(world, 101, Y - 1, 100, (byte) 9);
		assertEquals(9, MCICraft.getExtData(world, 101, Y - 1, 100));

		world.saveAllChunks();
		// Both positions have x and z of 100, and 100 >> 4 is 6, so this unloads the chunk holding
		// them.
		world.unloadChunk(6, 6);
		assertFalse(world.isChunkLoaded(6, 6));
		// Reading the byte loads the chunk again, as the next assertion shows.
		assertEquals(3, MCICraft.getExtData(world, 100, Y, 100));
		assertTrue(world.isChunkLoaded(6, 6));
		// Only the bytes of blocks that keep chunk data are saved
		assertEquals(0, MCICraft.getExtData(world, 101, Y - 1, 100));
		world.tick(20);
		assertEquals(4, MCICraft.getExtData(world, 100, Y, 100));
	}

	@Test
	public void twoWorldsKeepTheirOwnBytesAtTheSamePlace()
	{
		// The same coordinates in a second World must not share the first world's bytes.
		World other = new World();
		MCICraft.setExtData(world, 200, Y, 200, (byte) 5);
		MCICraft.setExtData(other, 200, Y, 200, (byte) 7);
		assertEquals(5, MCICraft.getExtData(world, 200, Y, 200));
		assertEquals(7, MCICraft.getExtData(other, 200, Y, 200));
	}
}
