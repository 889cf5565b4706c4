/*
 * Runs the power machines under the default config: mod load order, the solar panel, power storage
 * with its side buttons and saved modes, the tidal and thermoelectric generators, the electronic
 * furnace, and the crafting recipes. The rf, click and recipeFor helpers and the WATER constant
 * are static because the other test classes import them. Energy is compared in RF, ten to the MJ,
 * and each test builds at its own x range in the shared world.
 */
package eltato.mcicraft.machines;

import static eltato.mcicraft.core.TestHost.fill;
import static eltato.mcicraft.core.TestHost.place;
import static eltato.mcicraft.core.TestHost.rightClick;
import static eltato.mcicraft.core.TestHost.screen;
import static eltato.mcicraft.core.TestHost.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import cofh.api.energy.IEnergyHandler;

import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.TestHost;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.blocks.TilePowerStorage;
import eltato.mcicraft.machines.client.container.ContainerElectronicFurnace;
import eltato.mcicraft.machines.client.container.ContainerPowerStorage;
import eltato.mcicraft.machines.client.gui.GUIContainerElectronicFurnace;
import eltato.mcicraft.machines.client.gui.GUIContainerPowerStorage;

/** The power jobs of the machines, with the default config. */
public class PowerTest
{
	/**
	 * Block ids that fill regions around the generators.
	 */
	static final int WATER = Block.field_71943_B.field_71990_ca, LAVA = Block.field_71938_D.field_71990_ca;

	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
	}

	/** RF the tile at x, y, z holds, in whole MJ times ten. */
	static int rf(int x, int y, int z)
	{
		// Reads from the UP side; the tile there must implement IEnergyHandler or the cast fails.
		return ((IEnergyHandler) world.func_72796_p(x, y, z)).getEnergyStored(ForgeDirection.UP);
	}

	/** The player clicks the middle of a 16-pixel element at x, y of the open screen of the given size. */
	static void click(int x, int y, int width, int height)
	{
		GuiScreen screen = screen();
		// Centers a screen of the given width and height on the window, then adds x, y and 8 to
		// reach the middle of the element.
		screen.clickMouse((screen.field_73880_f - width) / 2 + x + 8, (screen.field_73881_g - height) / 2 + y + 8);
	}

	@Test
	public void theMachinesModLoadsAfterTheCore()
	{
		// The first id in the loader's mod map is mcicraft, so the core comes before
		// mcicraft_machines; tier 3 storage sits at id 2512.
		Object[] ids = Loader.instance().getMods().keySet().toArray();
		assertEquals("mcicraft", ids[0]);
		assertSame(MCICraft_Machines.instance, Loader.instance().getMods().get("mcicraft_machines"));
		assertTrue(MCICraft_Machines.proxy instanceof eltato.mcicraft.machines.client.ClientProxy);
		assertSame(MCICraft_Machines.blockpowerstorage[2], Block.field_71973_m[2512]);
	}

	@Test
	public void solarPanelGainsByDaylightAndFeedsTheStorageBeside()
	{
		world.setWorldTime(6000);
		place(MCICraft_Machines.blocksolarpanel, 0, 64, 0, 0);
		place(MCICraft_Machines.blockpowerstorage[0], 1, 64, 0, 0);
		// After 40 ticks at time 6000 the panel's reading is 15.
		world.tick(40);
		assertEquals(15, world.func_72805_g(0, 64, 0));
		int before = rf(1, 64, 0);
		// 280 RF in 20 ticks is 14 RF, or 1.4 MJ, a tick reaching the storage at x 1, with a
		// margin of 10 either way.
		world.tick(20);
		// (15 - 1) / solarDivider each tick
		assertEquals(280, rf(1, 64, 0) - before, 10);

		// At 18000 the reading drops to 0 and the storage gains nothing.
		world.setWorldTime(18000);
		world.tick(40);
		before = rf(1, 64, 0);
		world.tick(40);
		assertEquals(0, world.func_72805_g(0, 64, 0));
		assertEquals(before, rf(1, 64, 0));

		world.setWorldTime(6000);
		// Any block set on top of the panel stops it, even at 6000.
		world.func_94575_c(0, 65, 0, Block.field_71981_t.field_71990_ca);
		world.tick(40);
		before = rf(1, 64, 0);
		world.tick(40);
		assertEquals(before, rf(1, 64, 0));
	}

	@Test
	public void powerStorageReleasesStoresAndObeysItsSideButtons()
	{
		world.setWorldTime(6000);
		place(MCICraft_Machines.blocksolarpanel, 19, 64, 0, 0);
		place(MCICraft_Machines.blockpowerstorage[0], 20, 64, 0, 0);
		place(MCICraft_Machines.blockElectronicFurnace, 21, 64, 0, 0);
		// The storage passes the panel's power on to the furnace east of it.
		world.tick(40);
		int furnace = rf(21, 64, 0);
		assertTrue(furnace > 0);
		assertTrue(rightClick(20, 64, 0));
		assertTrue(screen() instanceof GUIContainerPowerStorage);
		ContainerPowerStorage gui = (ContainerPowerStorage) ((GUIContainerBase) screen()).Container;

		// EAST (button 3) twice: In Only, so it keeps what the panel gives
		click(13 + 3 * 17, 44, 176, 109);
		// Each click steps a side's mode through 0, 1, 2 and back to 0, so two clicks give 2.
		click(13 + 3 * 17, 44, 176, 109);
		TilePowerStorage tile = (TilePowerStorage) world.func_72796_p(20, 64, 0);
		assertEquals(2, tile.inout[3]);
		world.tick(40);
		furnace = rf(21, 64, 0);
		int stored = rf(20, 64, 0);
		world.tick(40);
		// The furnace gains nothing, the storage grows, and the container's storedenergy tracks
		// the tile within 20 RF.
		assertEquals(furnace, rf(21, 64, 0));
		assertTrue(rf(20, 64, 0) > stored);
		assertEquals(2, gui.inout[3]);
		assertEquals(rf(20, 64, 0), gui.storedenergy, 20);

		// WEST (button 1) once: Out Only, so it takes nothing from the panel
		click(13 + 17, 44, 176, 109);
		world.tick(40);
		stored = rf(20, 64, 0);
		world.tick(40);
		// The west side, where the panel is, now only sends, so the storage stays the same.
		assertEquals(stored, rf(20, 64, 0));

		// EAST back to In/Out, but a redstone signal keeps it storing
		click(13 + 3 * 17, 44, 176, 109);
		// EAST's third click wraps to 0; WEST's second click takes it to 2, so the panel's side
		// takes power again.
		click(13 + 17, 44, 176, 109);
		world.func_94575_c(20, 64, 1, Block.field_94341_cq.field_71990_ca);
		world.tick(40);
		furnace = rf(21, 64, 0);
		world.tick(40);
		// While the signal is there the furnace stays put; once it is removed, the furnace has
		// gained 40 ticks later.
		assertEquals(furnace, rf(21, 64, 0));
		assertTrue(gui.isRedstonePowered);
		world.func_94571_i(20, 64, 1);
		world.tick(40);
		assertTrue(rf(21, 64, 0) > furnace);

		// The modes are saved with the chunk
		tile.inout[5] = 1;
		// x 20 lies in chunk 1, because 20 / 16 rounds down to 1; after unloading, the world
		// builds a new tile from the saved data.
		world.unloadChunk(1, 0);
		TilePowerStorage loaded = (TilePowerStorage) world.func_72796_p(20, 64, 0);
		assertTrue(loaded != tile);
		// Side 3 went back to 0 through the clicks and side 5 was set directly; both come back as
		// written.
		assertEquals(0, loaded.inout[3]);
		assertEquals(1, loaded.inout[5]);
	}

	@Test
	public void tidalGeneratorMakesPowerWithWaterAlongItsHeads()
	{
		// Facing south, its heads look north and south
		place(MCICraft_Machines.blockTidalGenerator, 40, 64, 0, 180);
		// Rotation 180 gives reading 3; with water north from z -3 to -1 and south from z 1 to 3,
		// it makes 100 RF in 40 ticks.
		assertEquals(3, world.func_72805_g(40, 64, 0));
		fill(WATER, 39, 63, -3, 41, 65, -1);
		fill(WATER, 39, 63, 1, 41, 65, 3);
		world.tick(40);
		assertEquals(100, rf(40, 64, 0));

		// Water on one head only yields nothing.
		place(MCICraft_Machines.blockTidalGenerator, 50, 64, 0, 180);
		fill(WATER, 49, 63, -3, 51, 65, -1);
		world.tick(40);
		assertEquals(0, rf(50, 64, 0));
	}

	@Test
	public void thermoElectricGeneratorMakesPowerFromLavaAround()
	{
		place(MCICraft_Machines.blockThermoElectricGenerator, 60, 64, 0, 0);
		// Nine blocks below, nine above, and seven around the middle layer, leaving 60,64,1 open:
		// 25 in all.
		fill(LAVA, 59, 63, -1, 61, 63, 1);
		fill(LAVA, 59, 65, -1, 61, 65, 1);
		fill(LAVA, 59, 64, -1, 61, 64, -1);
		fill(LAVA, 59, 64, 0, 59, 64, 1);
		fill(LAVA, 61, 64, 0, 61, 64, 1);
		// At 2 MJ a tick, 40 ticks make 80 MJ, which is 800 RF.
		world.tick(40);
		// 25 lava blocks: thermoPowerPerTick (2) each tick
		assertEquals(800, rf(60, 64, 0));
	}

	@Test
	public void electronicFurnaceSmeltsThreeLinesWithPowerFromAnEngine()
	{
		place(MCICraft_Machines.blockElectronicFurnace, 80, 64, 0, 0);
		IInventory furnace = (IInventory) world.func_72796_p(80, 64, 0);
		furnace.func_70299_a(0, new ItemStack(Block.field_71978_w, 2));
		furnace.func_70299_a(2, new ItemStack(Block.field_71939_E));
		furnace.func_70299_a(4, new ItemStack(Block.field_71978_w));
		// Five engine pushes of 100 MJ are all taken: 500 MJ, or 5000 RF.
		PowerHandler.PowerReceiver engine = ((IPowerReceptor) furnace).getPowerReceiver(ForgeDirection.UP);
		for (int i = 0; i < 5; i++)
			assertEquals(100, engine.receiveEnergy(PowerHandler.Type.ENGINE, 100, ForgeDirection.UP), 0);
		assertEquals(5000, rf(80, 64, 0));

		assertTrue(rightClick(80, 64, 0));
		ContainerElectronicFurnace gui = (ContainerElectronicFurnace) ((GUIContainerElectronicFurnace) screen()).Container;
		// After 51 ticks the block has its active id but the same tile object, and each line is
		// half done; 35000 is the container's storedEnergy on its own scale.
		world.tick(51);
		assertEquals(MCICraft_Machines.IDblockElectronicFurnaceActive, world.func_72798_a(80, 64, 0));
		assertSame(furnace, world.func_72796_p(80, 64, 0));
		assertEquals(0.5F, gui.smeltingProgress[0], 0.001F);
		assertEquals(0.5F, gui.smeltingProgress[1], 0.001F);
		assertEquals(0.5F, gui.smeltingProgress[2], 0.001F);
		assertEquals(35000, gui.storedEnergy);

		world.tick(50);
		assertEquals(Block.field_71981_t.field_71990_ca, furnace.func_70301_a(1).field_77993_c);
		assertEquals(Block.field_71946_M.field_71990_ca, furnace.func_70301_a(3).field_77993_c);
		assertEquals(1, furnace.func_70301_a(5).field_77994_a);
		assertNull(furnace.func_70301_a(2));
		world.tick(101);
		assertEquals(2, furnace.func_70301_a(1).field_77994_a);
		assertNull(furnace.func_70301_a(0));
		assertEquals(MCICraft_Machines.IDblockElectronicFurnace, world.func_72798_a(80, 64, 0));
		assertSame(furnace, world.func_72796_p(80, 64, 0));
		assertEquals(1000, rf(80, 64, 0));
	}

	static ShapedRecipes recipeFor(Block block)
	{
		// Returns the first recipe whose output has the block's id, cast to ShapedRecipes, or null
		// when none matches.
		for (Object recipe : CraftingManager.func_77594_a().func_77592_b())
			if (((IRecipe) recipe).func_77571_b().field_77993_c == block.field_71990_ca)
				return (ShapedRecipes) recipe;
		return null;
	}

	@Test
	public void eachPowerStorageTierIsCraftedFromTwoOfTheTierBelow()
	{
		// The recipes for tiers 1 and 2 each hold exactly two parts, both of them the tier below.
		for (int tier = 1; tier < 3; tier++)
		{
			ShapedRecipes recipe = recipeFor(MCICraft_Machines.blockpowerstorage[tier]);
			assertEquals(2, recipe.field_77574_d.length);
			for (ItemStack part : recipe.field_77574_d)
				assertEquals(MCICraft_Machines.blockpowerstorage[tier - 1].field_71990_ca, part.field_77993_c);
		}
		// These other machines only need to have some recipe.
		for (Block block : new Block[] { MCICraft_Machines.blocksolarpanel, MCICraft_Machines.blockpowerstorage[0],
				MCICraft_Machines.blockElectronicFurnace, MCICraft_Machines.blockTidalGenerator, MCICraft_Machines.blockThermoElectricGenerator })
			assertTrue(recipeFor(block) != null);
	}
}
