/*
 * Checks the power edge rules: each storage tier's capacity, the tidal generator's daily peak
 * window, how much a tidal generator hands to a BuildCraft power pipe, and how the electronic
 * furnace limits what it takes from its BuildCraft handler and waits on full outputs. PowerPipe
 * and PIPE form a small pipe that counts every MJ it receives. The tidal helper places a generator
 * between two bodies of water, sets the clock and returns its RF after 40 ticks. The peak test
 * changes the shared tidalPeakStart and tidalPeakEnd and resets both to 0 in finally.
 */
package eltato.mcicraft.machines;

import static eltato.mcicraft.core.TestHost.place;
import static eltato.mcicraft.core.TestHost.world;
import static eltato.mcicraft.core.TestHost.fill;
import static eltato.mcicraft.machines.PowerTest.WATER;
import static eltato.mcicraft.machines.PowerTest.rf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;
import buildcraft.api.transport.IPipeTile;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.TestHost;
import eltato.mcicraft.machines.blocks.TileElectronicFurnace;

/** The rules the power jobs rest on. */
public class PowerRulesTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
	}

	@Test
	public void eachStorageTierTakesUpToItsOwnCapacity()
	{
		// In RF: 10000, 20000 and 40000 MJ. A million offered returns exactly the capacity, and a
		// further 10 returns 0.
		int[] capacity = { 100000, 200000, 400000 };
		for (int tier = 0; tier < 3; tier++)
		{
			place(MCICraft_Machines.blockpowerstorage[tier], tier * 2, 64, 0, 0);
			world.tick();
			IEnergyHandler storage = (IEnergyHandler) world.func_72796_p(tier * 2, 64, 0);
			assertEquals(capacity[tier], storage.receiveEnergy(ForgeDirection.UP, 1000000, false));
			assertEquals(0, storage.receiveEnergy(ForgeDirection.UP, 10, false));
		}
	}

	/** A tidal generator fully in water at x, started at the given world time: its RF after 40 ticks. */
	static int tidal(int x, long time)
	{
		// Water fills 3 by 3 by 3 blocks from x - 3 to x - 1 and from x + 1 to x + 3 around the
		// generator placed at rotation 90. setWorldTime picks the moment, and the RF stored 40
		// ticks later shows the rate.
		place(MCICraft_Machines.blockTidalGenerator, x, 64, 0, 90);
		fill(WATER, x - 3, 63, -1, x - 1, 65, 1);
		fill(WATER, x + 1, 63, -1, x + 3, 65, 1);
		world.setWorldTime(time);
		world.tick(40);
		return rf(x, 64, 0);
	}

	@Test
	public void tidalPeakTimeIsAWindowOfEveryDay()
	{
		try
		{
			MCICraft_Machines.tidalPeakStart = 1000;
			MCICraft_Machines.tidalPeakEnd = 2000;
			// Peak time doubles the output: 1500 lies in the 1000 to 2000 window and gives 200 RF,
			// 2500 lies outside and gives 100; the 2 * 24000 shows that only the time of day
			// counts.
			assertEquals(200, tidal(20, 2 * 24000 + 1500));
			assertEquals(100, tidal(30, 2 * 24000 + 2500));
			// A window past the day's end: 20000 to 2000 of the next day
			MCICraft_Machines.tidalPeakStart = 20000;
			// With the window from 20000 wrapping to 2000, both 1000 and 23000 fall inside it and
			// 10000 does not.
			assertEquals(200, tidal(40, 3 * 24000 + 1000));
			assertEquals(200, tidal(50, 3 * 24000 + 23000));
			assertEquals(100, tidal(60, 3 * 24000 + 10000));
		}
		finally
		{
			MCICraft_Machines.tidalPeakStart = 0;
			MCICraft_Machines.tidalPeakEnd = 0;
		}
	}

	/** A BuildCraft power pipe that takes up to 10 MJ a time and passes it on at once. */
	public static class PowerPipe extends TileEntity implements IPipeTile, IPowerReceptor
	{
		final PowerHandler handler = new PowerHandler(this, PowerHandler.Type.STORAGE);
		float passed;

		public PowerPipe() { handler.configure(1, 10, 1, 10); }
		public PipeType getPipeType() { return PipeType.POWER; }
		public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side) { return handler.getPowerReceiver(); }
		/**
		 * Each work call adds what the handler holds to passed and then empties it, so passed
		 * totals every MJ received.
		 */
		public void doWork(PowerHandler work) { passed += work.getEnergyStored(); work.setEnergy(0); }
		public World getWorld() { return field_70331_k; }
	}

	/**
	 * Id 3900; its one override returns a new PowerPipe, which the test reads back from the world
	 * as that class.
	 */
	static final Block PIPE = new BlockContainer(3900, Material.field_76246_e)
	{
		public TileEntity func_72274_a(World world) { return new PowerPipe(); }
	};

	@Test
	public void tidalGeneratorGivesAPowerPipeOnlyWhatItMade()
	{
		// Writing id 0 over both regions removes the water the helper filled.
		tidal(70, 0);
		fill(0, 67, 63, -1, 69, 65, 1);
		fill(0, 71, 63, -1, 73, 65, 1);
		// Its next count of the water stops it; a power pipe then takes what it holds and no more
		world.tick(100);
		// Once the water is gone, made stays fixed. After 200 ticks beside the pipe the generator
		// is empty, and the pipe has counted made / 10 MJ, within 1, because 10 RF is one MJ.
		int made = rf(70, 64, 0);
		world.func_94575_c(70, 65, 0, PIPE.field_71990_ca);
		world.tick(200);
		assertEquals(0, rf(70, 64, 0));
		assertEquals(made / 10F, ((PowerPipe) world.func_72796_p(70, 65, 0)).passed, 1);
	}

	@Test
	public void furnaceTakesFromItsPowerHandlerOnlyWhatFits()
	{
		place(MCICraft_Machines.blockElectronicFurnace, 80, 64, 0, 0);
		TileElectronicFurnace furnace = (TileElectronicFurnace) world.func_72796_p(80, 64, 0);
		// 9900 RF leaves room for 100 RF, which is 10 MJ; of the engine's 50 MJ the furnace takes
		// 10 and its handler keeps 40.
		furnace.receiveEnergy(ForgeDirection.UP, 9900, false);
		PowerHandler.PowerReceiver engine = furnace.getPowerReceiver(ForgeDirection.UP);
		engine.receiveEnergy(PowerHandler.Type.ENGINE, 50, ForgeDirection.UP);
		assertEquals(10000, rf(80, 64, 0));
		assertEquals(40, engine.getEnergyStored(), 0.01);
	}

	@Test
	public void furnaceLineWaitsWhileItsOutputHasNoRoom()
	{
		place(MCICraft_Machines.blockElectronicFurnace, 90, 64, 0, 0);
		IInventory furnace = (IInventory) world.func_72796_p(90, 64, 0);
		((IEnergyHandler) furnace).receiveEnergy(ForgeDirection.UP, 10000, false);
		furnace.func_70299_a(0, new ItemStack(Block.field_71978_w));
		furnace.func_70299_a(1, new ItemStack(Block.field_71981_t, 64));
		furnace.func_70299_a(2, new ItemStack(Block.field_71978_w));
		furnace.func_70299_a(3, new ItemStack(Block.field_71946_M));
		world.tick(150);
		// Line 0 smelted and waits at 100 without spending; line 1 does not start beside glass
		assertEquals(9000, rf(90, 64, 0));
		assertEquals(100, ((TileElectronicFurnace) furnace).smeltingProgress[0]);
		assertEquals(1, furnace.func_70301_a(2).field_77994_a);
		furnace.func_70299_a(1, null);
		world.tick();
		assertEquals(1, furnace.func_70301_a(1).field_77994_a);
	}

	@Test
	public void furnaceKeepsTheResultsDamageAndTheRecipesCountAndTakesItsThirdInput()
	{
		ItemStack log = new ItemStack(Block.field_71951_J, 2);
		// A furnace recipe, stored under the log's id, that gives 2 of an item with damage 1.
		FurnaceRecipes.func_77602_a().func_77600_a(log.field_77993_c, new ItemStack(Item.field_77705_m, 2, 1), 0.15F);
		place(MCICraft_Machines.blockElectronicFurnace, 100, 64, 0, 0);
		IInventory furnace = (IInventory) world.func_72796_p(100, 64, 0);
		((IEnergyHandler) furnace).receiveEnergy(ForgeDirection.UP, 10000, false);
		assertTrue(furnace.func_94041_b(4, log));
		furnace.func_70299_a(0, log);
		furnace.func_70299_a(4, new ItemStack(Block.field_71951_J));
		furnace.func_70299_a(5, new ItemStack(Item.field_77705_m, 5));
		world.tick(101);
		assertEquals(1, furnace.func_70301_a(1).func_77960_j());
		assertEquals(5, furnace.func_70301_a(5).field_77994_a);
		assertEquals(2, FurnaceRecipes.func_77602_a().getSmeltingResult(log).field_77994_a);
	}
}
