/*
 * Writes a config file that sets the Mole's id to 2100, the slowdown block's id to 0 and
 * moleCoalPerSection to 0, starts the mods from it, and checks that the blocks and the Mole follow
 * those values. TestHost.start does nothing once a world exists, so the file only takes effect if
 * this class starts the host first in its JVM.
 */
package eltato.mcicraft.core;

import static eltato.mcicraft.core.TestHost.fill;
import static eltato.mcicraft.core.TestHost.place;
import static eltato.mcicraft.core.TestHost.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;

import eltato.mcicraft.core.blocks.BlockItemCollector;
import eltato.mcicraft.core.blocks.BlockMole;
import eltato.mcicraft.core.blocks.TileMole;

/** A start with a config file that the player changed. */
public class ConfigTest
{
	static final int Y = 20;

	@BeforeClass
	public static void start() throws Exception
	{
		File dir = Files.createTempDirectory("mcicraft-config").toFile();
		// Only these three keys are written, so the item collector keeps its default id of 2001.
		String cfg = "block {\n    I:blockMole=2100\n    I:blockSlowdownBlock=0\n}\n\nmcicraft {\n    I:moleCoalPerSection=0\n}\n";
		Files.write(new File(dir, "mcicraft.cfg").toPath(), cfg.getBytes("UTF-8"));
		TestHost.start(dir);
	}

	@Test
	public void changedValuesAreUsedAndAnIdOfZeroLeavesTheBlockOut()
	{
		assertTrue(Block.field_71973_m[2100] instanceof BlockMole);
		// Neither the default Mole id 2000 nor the slowdown block's default 2002 is filled, and
		// blockSlowdownBlock stays null.
		assertNull(Block.field_71973_m[2000]);
		assertNull(MCICraft.blockSlowdownBlock);
		assertNull(Block.field_71973_m[2002]);
		assertTrue(Block.field_71973_m[2001] instanceof BlockItemCollector);

		// No coal per section: the Mole digs with empty fuel slots, and moves as the block of its id
		fill(Block.field_71981_t.field_71990_ca, -2, Y - 2, 1, 2, Y + 2, 3);
		fill(Block.field_71981_t.field_71990_ca, 0, Y - 1, 0, 0, Y - 1, 0);
		place(MCICraft.blockMole, 0, Y, 0, 0);
		// After it is turned on with empty slots, the same tile is one block south at 0, Y, 1
		// within 150 ticks, and 2100 is there.
		TileMole mole = (TileMole) world.func_72796_p(0, Y, 0);
		mole.turnOn(true);
		world.tick(150);
		assertSame(mole, world.func_72796_p(0, Y, 1));
		assertEquals(2100, world.func_72798_a(0, Y, 1));
	}
}
