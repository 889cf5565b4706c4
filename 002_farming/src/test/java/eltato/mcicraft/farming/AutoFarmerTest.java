/*
 * Tests the Auto Farmer in a test host world: each test places a farmer, stocks its slots, runs
 * world time up to its next farming tick and then checks the blocks around it and its slots. Two
 * crops, under ids 240 and 241, are registered once before all tests. Farming is expected only on
 * ticks that are multiples of 200. It turns grass, dirt and farmland in its area into planted
 * farmland, replants ripe crops and skips a harvest whose drops do not all fit.
 */
package eltato.mcicraft.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSeedFood;
import net.minecraft.item.ItemSeeds;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import eltato.mcicraft.core.TestHost;
import eltato.mcicraft.farming.blocks.TileAutoFarmer;
import eltato.mcicraft.farming.client.gui.GUIContainerAutoFarmer;

public class AutoFarmerTest
{
	// A wheat-like crop and a potato-like one, as another mod would add them
	static final int WHEAT = 240, POTATO = 241;
	static final int GRASS = 2, DIRT = 3, FARMLAND = 60, STONE = 1;
	static ItemSeeds seeds;
	static ItemSeedFood potato;
	static World world;

	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
		world = TestHost.world;
		seeds = new ItemSeeds(4000, WHEAT);
		potato = new ItemSeedFood(4001, POTATO);
		new BlockCrops(WHEAT, seeds.field_77779_bT, Item.field_77685_T.field_77779_bT);
		// The potato-like crop passes the potato item for both items, so its harvest yields
		// potatoes only, which the last test relies on when both drops share one slot.
		new BlockCrops(POTATO, potato.field_77779_bT, potato.field_77779_bT);
	}

	static void set(int x, int y, int z, int id, int meta)
	{
		world.func_72832_d(x, y, z, id, meta, 3);
	}

	/** A farmer placed at x, 64, 0 by a player looking south: it faces north, its area is x-5..x+5, z 1..11. */
	static TileAutoFarmer farmer(int x)
	{
		TestHost.place(MCICraft_Farming.blockAutoFarmer, x, 64, 0, 0);
		return (TileAutoFarmer) world.func_72796_p(x, 64, 0);
	}

	static void tickUntilItFarms()
	{
		// Runs to the next multiple of 200. At time 350, 350 % 200 = 150 and 50 ticks run,
		// reaching 400; at exactly 400 a full 200 ticks run.
		world.tick((int) (200 - world.func_82737_E() % 200));
	}

	@Test
	public void harvestsRipeCropsAndPlantsSeedsBehindIt()
	{
		TileAutoFarmer farmer = farmer(0);
		set(0, 63, 3, GRASS, 0);
		set(1, 63, 3, DIRT, 0);
		set(2, 63, 3, FARMLAND, 0);
		set(0, 63, 5, FARMLAND, 0);
		set(0, 64, 5, WHEAT, 7);
		set(1, 63, 5, FARMLAND, 0);
		set(1, 64, 5, WHEAT, 3);
		// Right-clicking opens the farmer's screen, and the player's open container's slot 0 is
		// the farmer's inventory slot 0, so the seeds land in the farmer.
		TestHost.rightClick(0, 64, 0);
		assertTrue(TestHost.screen() instanceof GUIContainerAutoFarmer);
		TestHost.player.field_71070_bA.func_75139_a(0).func_75215_d(new ItemStack(seeds, 10));

		// Stops one tick short of the farming tick, so the next checks show nothing has happened
		// early.
		world.tick((int) (199 - world.func_82737_E() % 200));
		assertEquals(0, world.func_72798_a(0, 64, 3));
		assertEquals(7, world.func_72805_g(0, 64, 5));
		world.tick(1);
		for (int x = 0; x < 3; x++)
		{
			// Grass at x 0, dirt at x 1 and farmland at x 2 must all end as farmland.
			assertEquals(FARMLAND, world.func_72798_a(x, 63, 3));
			assertEquals(WHEAT, world.func_72798_a(x, 64, 3));
		}
		// The ripe crop is taken and its place planted again; the young one grows on
		assertEquals(WHEAT, world.func_72798_a(0, 64, 5));
		assertEquals(0, world.func_72805_g(0, 64, 5));
		assertEquals(3, world.func_72805_g(1, 64, 5));
		// Ten seeds and one harvested, four planted
		assertEquals(seeds.field_77779_bT, farmer.func_70301_a(0).field_77993_c);
		assertEquals(7, farmer.func_70301_a(0).field_77994_a);
		// The harvested wheat is expected in slot 1, next to the seeds.
		assertEquals(Item.field_77685_T.field_77779_bT, farmer.func_70301_a(1).field_77993_c);
		assertEquals(1, farmer.func_70301_a(1).field_77994_a);
	}

	@Test
	public void showsItsFrontToThePlacerAndItsBackToItsArea()
	{
		farmer(300);
		// Gives the block an icon register whose icons are proxies that answer every call,
		// toString included, with the registered name, so each side's icon can be checked by name.
		MCICraft_Farming.blockAutoFarmer.func_94332_a(name -> (Icon) Proxy.newProxyInstance(
				Icon.class.getClassLoader(), new Class[] { Icon.class }, (icon, method, args) -> name));
		int meta = world.func_72805_g(300, 64, 0);
		// The metadata set at placement decides which side draws which icon: side 2 the front,
		// side 3 the back.
		assertEquals("mcicraft:autofarmerfront", MCICraft_Farming.blockAutoFarmer.func_71858_a(2, meta).toString());
		assertEquals("mcicraft:autofarmerback", MCICraft_Farming.blockAutoFarmer.func_71858_a(3, meta).toString());
	}

	@Test
	public void plantsOnlyAirOverGrassDirtOrFarmlandInItsArea()
	{
		TileAutoFarmer farmer = farmer(100);
		// Stone in slot 0 must be passed over: planting comes from slot 1, and slot 0 still holds
		// 5 afterwards.
		farmer.func_70299_a(0, new ItemStack(Block.field_71981_t, 5));
		farmer.func_70299_a(1, new ItemStack(potato, 10));
		set(95, 63, 1, GRASS, 0);
		set(105, 63, 11, DIRT, 0);
		set(100, 63, 6, STONE, 0);
		set(101, 63, 6, FARMLAND, 0);
		set(101, 64, 6, STONE, 0);
		set(100, 63, -3, GRASS, 0);
		set(100, 63, 12, GRASS, 0);
		set(106, 63, 6, GRASS, 0);
		set(100, 62, 8, GRASS, 0);

		tickUntilItFarms();
		assertEquals(POTATO, world.func_72798_a(95, 64, 1));
		assertEquals(POTATO, world.func_72798_a(105, 64, 11));
		// Two potatoes planted, at the area's corners x 95, z 1 and x 105, z 11, leave 10 - 2 = 8.
		assertEquals(8, farmer.func_70301_a(1).field_77994_a);
		assertEquals(5, farmer.func_70301_a(0).field_77994_a);
		// Not soil, not free, not in its area, not on its layer
		assertEquals(STONE, world.func_72798_a(100, 63, 6));
		assertEquals(STONE, world.func_72798_a(101, 64, 6));
		// Left as air: above stone, above grass at z -3 (behind the farmer), at z 12 and at x 106
		// (past the area's edges), and above grass one layer down at y 62.
		int[][] left = { { 100, 64, 6 }, { 100, 64, -3 }, { 100, 64, 12 }, { 106, 64, 6 }, { 100, 63, 8 } };
		for (int[] at : left)
			assertEquals(0, world.func_72798_a(at[0], at[1], at[2]));
		// Grass outside the area is not turned into farmland either.
		assertEquals(GRASS, world.func_72798_a(100, 63, -3));
	}

	@Test
	public void harvestsNothingUnlessAllItsDropsFit()
	{
		TileAutoFarmer farmer = farmer(200);
		// Slots 0 to 52 get full stacks of 64, so only slot 53 can take anything.
		for (int slot = 0; slot < 53; slot++)
			farmer.func_70299_a(slot, new ItemStack(Block.field_71981_t, 64));
		// Room for the wheat but not for the seed
		farmer.func_70299_a(53, new ItemStack(Item.field_77685_T, 63));
		set(200, 63, 3, FARMLAND, 0);
		set(200, 64, 3, WHEAT, 7);

		// The wheat fits but the seed does not, so the ripe crop must stay, with its age 7 and
		// slot 53 at 63.
		tickUntilItFarms();
		assertEquals(WHEAT, world.func_72798_a(200, 64, 3));
		assertEquals(7, world.func_72805_g(200, 64, 3));
		assertEquals(63, farmer.func_70301_a(53).field_77994_a);

		// One empty slot takes the wheat or the seed, not both
		farmer.func_70299_a(53, null);
		// An empty slot takes one kind of drop but not both, so the harvest is skipped again and
		// slot 53 stays empty.
		tickUntilItFarms();
		assertEquals(WHEAT, world.func_72798_a(200, 64, 3));
		assertNull(farmer.func_70301_a(53));
	}

	@Test
	public void dropsOfOneItemShareAFreeSlotButNotOneOfAnotherDamage()
	{
		TileAutoFarmer farmer = farmer(300);
		for (int slot = 0; slot < 53; slot++)
			farmer.func_70299_a(slot, new ItemStack(Block.field_71981_t, 64));
		// Potatoes with damage 1 fill slot 53, so potato drops of damage 0 cannot join that stack
		// and the harvest is skipped.
		farmer.func_70299_a(53, new ItemStack(potato, 10, 1));
		set(300, 63, 3, FARMLAND, 0);
		set(300, 64, 3, POTATO, 7);

		tickUntilItFarms();
		// Age 7 stays: the crop was not harvested.
		assertEquals(7, world.func_72805_g(300, 64, 3));
		// Both potatoes go in the one empty slot; one is planted again
		farmer.func_70299_a(53, null);
		tickUntilItFarms();
		// Age 0 shows the crop was taken and planted again.
		assertEquals(0, world.func_72805_g(300, 64, 3));
		assertEquals(1, farmer.func_70301_a(53).field_77994_a);
	}
}
