/*
 * Tests two sensor blocks in the shared Bench world, each placed looking south so its output is
 * read one block south of it. The rain sensor is checked with and without a block over it as rain
 * starts and stops. The inventory counter is checked against the Mole's inventory behind it, both
 * through its count field and through its redstone output.
 */
package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.blocks.TileRedstoneInventoryCounter;

public class SensorsTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	@Test
	public void rainSensorSeesRainOnlyUnderOpenSky()
	{
		place(MCICraft_Redstone.blockRedstoneRainSensor, -4, 0, 0);
		place(MCICraft_Redstone.blockRedstoneRainSensor, 4, 0, 0);
		// Putting a block three above the sensor at x 4 covers it, so only the sensor at x -4
		// should see the rain.
		world.func_94575_c(4, Y + 3, 0, Block.field_71981_t.field_71990_ca);
		world.setRaining(true);
		tick(40);
		assertTrue(on(-4, 1));
		assertFalse(on(4, 1));
		world.setRaining(false);
		tick(40);
		assertFalse(on(-4, 1));
	}

	@Test
	public void inventoryCounterCountsTheItemsBehindIt()
	{
		// Another mod's inventory: the core's Mole
		place(MCICraft.blockMole, 0, 5, 0);
		// Looking south, the counter at z 6 has the Mole at z 5 behind it and gives its output at
		// z 7.
		place(MCICraft_Redstone.blockRedstoneInventoryCounter, 0, 6, 0);
		IInventory inv = (IInventory) world.func_72796_p(0, Y, 5);
		TileRedstoneInventoryCounter counter = (TileRedstoneInventoryCounter) world.func_72796_p(0, Y, 6);
		tick(40);
		assertFalse(on(0, 7));
		inv.func_70299_a(0, new ItemStack(Block.field_71978_w, 10));
		inv.func_70299_a(3, new ItemStack(Block.field_71981_t, 5));
		tick(20);
		// Stacks of 10 and 5 in slots 0 and 3 make a count of 15, so the counter adds up every
		// slot it finds filled, not only the first.
		assertEquals(15, counter.count);
		assertTrue(on(0, 7));
		// Emptying both slots brings the count back to 0, and the output goes off.
		inv.func_70299_a(0, null);
		inv.func_70299_a(3, null);
		tick(20);
		assertEquals(0, counter.count);
		assertFalse(on(0, 7));
	}
}
