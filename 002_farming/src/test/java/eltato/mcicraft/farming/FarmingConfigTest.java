/*
 * Starts the test host with a config file it writes to a temporary directory, then checks that the
 * farming mod takes its block ids and animal limit from it. The file moves the Trough to id 3600,
 * sets the Auto Farmer to 0 and sets maxAnimalsPerFeeder to 3.
 */
package eltato.mcicraft.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.passive.EntityAnimal;

import eltato.mcicraft.core.TestHost;
import eltato.mcicraft.farming.blocks.BlockTrough;

public class FarmingConfigTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		File dir = Files.createTempDirectory("mcicraft-config").toFile();
		FileWriter out = new FileWriter(new File(dir, "mcicraft.cfg"));
		out.write("block {\n    I:blockTrough=3600\n    I:blockAutoFarmer=0\n}\n"
				+ "mcicraft_farming {\n    I:maxAnimalsPerFeeder=3\n}\n");
		out.close();
		// The file must be written and closed before the host starts, since the host is pointed at
		// this directory.
		TestHost.start(dir);
	}

	@Test
	public void takesTheBlockIdsFromTheConfigFile()
	{
		assertTrue(Block.field_71973_m[3600] instanceof BlockTrough);
		// 3500, where FarmingStartTest finds the Trough when no such file is given, stays empty
		// here.
		assertNull(Block.field_71973_m[3500]);
		// Id 0 turns the Auto Farmer off, and its recipe with it
		assertNull(MCICraft_Farming.blockAutoFarmer);
		// No recipe produces id 3501.
		assertEquals(null, FarmingStartTest.grid(3501));
		assertEquals(6, FarmingStartTest.grid(3600).length);
	}

	@Test
	public void feedsOnlyWhileFewerThanMaxAnimalsPerFeederAreInItsArea()
	{
		TroughTest.trough(0, 10);
		EntityAnimal a = TroughTest.animal(-1.5D, -4.5D);
		EntityAnimal b = TroughTest.animal(1.5D, -4.5D);
		// A child with growingAge -24000 joins two adults, making three animals in the Trough's
		// area.
		EntityAnimal child = TroughTest.spawn(new EntityAnimal(TestHost.world) {{ growingAge = -24000; }}, 0.5D, -6.5D);

		// A child counts: three animals are too many
		TestHost.world.tick(40);
		assertEquals(0, TroughTest.inLove(a, b));
		child.func_70106_y();
		TestHost.world.tick(40);
		// With the child gone, two animals are fewer than 3, so the next feeding pairs both
		// adults.
		assertEquals(2, TroughTest.inLove(a, b));
	}
}
