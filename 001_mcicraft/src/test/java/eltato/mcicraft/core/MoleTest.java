/*
 * Drives a Mole as the player does in the shared world. Each test places it on a stone hill, fills
 * slots through the open screen or directly, presses its buttons and ticks until it stops. The
 * tests check the tunnel and shaft it digs, the rails, planks, fences, torches and ladders it
 * places from its slots, and the items it gathers. They also check its options and stop rules, and
 * that it does nothing without fuel or for a player who walked away. Each test uses its own x so
 * one test's digging never meets another's.
 */
package eltato.mcicraft.core;

import static eltato.mcicraft.core.TestHost.fill;
import static eltato.mcicraft.core.TestHost.hold;
import static eltato.mcicraft.core.TestHost.player;
import static eltato.mcicraft.core.TestHost.rightClick;
import static eltato.mcicraft.core.TestHost.screen;
import static eltato.mcicraft.core.TestHost.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;

import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.client.container.ContainerMole;
import eltato.mcicraft.core.client.gui.GUIContainerMole;

public class MoleTest
{
	static final int Y = 20;
	static final int STONE = 1, DIRT = 3, PLANKS = 5, LAVA = 11, TORCH = 50, LADDER = 65, RAIL = 66, FENCE = 85;

	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
	}

	static int id(int x, int y, int z)
	{
		return world.func_72798_a(x, y, z);
	}

	/** A stone hill south of x, Y, z; the player north of it places a Mole there and opens its screen. */
	static TileMole placeMole(int x, int z, int length)
	{
		fill(STONE, x - 2, Y - 2, z + 1, x + 2, Y + 2, z + length);
		fill(STONE, x, Y - 1, z, x, Y - 1, z);
		TestHost.place(MCICraft.blockMole, x, Y, z, 0);
		assertTrue(rightClick(x, Y, z));
		return (TileMole) world.func_72796_p(x, Y, z);
	}

	/** The player puts a stack into a slot of the open screen. */
	static void put(int slot, ItemStack stack)
	{
		// The slot's first call must return true before the stack is set, so a slot that answers
		// false for that stack fails the test.
		Slot s = player.field_71070_bA.func_75139_a(slot);
		assertTrue(s.func_75214_a(stack));
		s.func_75215_d(stack);
	}

	/**
	 * Stops at whichever comes first, done or maxTicks; reaching the limit does not fail here, so
	 * callers assert afterwards.
	 */
	static void tickUntil(BooleanSupplier done, int maxTicks)
	{
		for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++)
			world.tick();
	}

	@Test
	public void digsATunnelAwayFromThePlacerAndStopsAtItsDistance()
	{
		TileMole mole = placeMole(0, 0, 62);
		// This clears the three blocks at Y - 2 under z 3, leaving a hole below the tunnel floor
		// that the end of the test finds filled with planks.
		fill(0, -1, Y - 2, 3, 1, Y - 2, 3);
		assertEquals(2, world.func_72805_g(0, Y, 0));
		assertTrue(player.field_71070_bA instanceof ContainerMole);
		assertTrue(screen() instanceof GUIContainerMole);
		put(27, new ItemStack(Item.field_77705_m, 16));
		put(29, new ItemStack(Block.field_71951_J, 20));
		// Slot 35 starts at 64 and ends at 4 after 60 slices of rail. Slot 39 starts at 16 and
		// ends at 4 after 12 torches: 11 at z 5 to 55 and one at the start.
		put(35, new ItemStack(Block.field_72056_aG, 64));
		put(39, new ItemStack(Block.field_72069_aq, 16));
		world.tick();
		assertTrue(screen().clickButton(1));
		assertTrue(mole.isOn);
		// Button 1 turns it on and closes the screen.
		assertNull(screen());

		tickUntil(() -> mole.field_70327_n == 30, 20000);
		// Halfway, when field_70327_n is 30, progress also reads 30; once stopped it reads 0.
		assertEquals(30, mole.progress);
		tickUntil(() -> !mole.isOn, 20000);
		assertFalse(mole.isOn);
		// It stops by itself after 60 blocks, and the tile is now at z 60 with air where it
		// started.
		assertSame(mole, world.func_72796_p(0, Y, 60));
		assertEquals(0, id(0, Y, 0));
		assertEquals(0, mole.progress);

		int stone = 0;
		for (int i = 0; i < 27; i++)
			if (mole.func_70301_a(i) != null && mole.func_70301_a(i).field_77993_c == STONE)
				stone += mole.func_70301_a(i).field_77994_a;
		// Each slice clears a three by three face of stone, so 60 slices give 540 stone in slots 0
		// to 26.
		assertEquals(60 * 9, stone);
		assertEquals(4, mole.func_70301_a(35).field_77994_a);
		assertEquals(4, mole.func_70301_a(39).field_77994_a);
		assertTrue(mole.func_70301_a(29).field_77994_a < 20);

		// Every slice has rail at Y - 1. Slices 1, 6, 11 and so on get planks at Y + 1 and fences
		// at 1, Y and -1, Y - 1. Torches go at Y + 1 on z 5 to 55 but not 60.
		for (int z = 1; z <= 60; z++)
		{
			assertEquals(RAIL, id(0, Y - 1, z));
			assertEquals(z % 5 == 1 ? PLANKS : 0, id(-1, Y + 1, z));
			assertEquals(z % 5 == 1 ? FENCE : 0, id(1, Y, z));
			assertEquals(z % 5 == 1 ? FENCE : 0, id(-1, Y - 1, z));
			assertEquals(z % 5 == 1 ? PLANKS : z % 5 == 0 && z < 60 ? TORCH : 0, id(0, Y + 1, z));
		}
		assertEquals(TORCH, id(0, Y + 1, 0));
		for (int x = -1; x <= 1; x++)
			assertEquals(PLANKS, id(x, Y - 2, 3));
		assertEquals(STONE, id(0, Y - 2, 4));
		// Stone two blocks to the side is untouched, so the tunnel is three wide.
		assertEquals(STONE, id(2, Y, 30));
	}

	@Test
	public void withoutFuelItDigsNothing()
	{
		// With every slot empty it stays on and in place for 120 ticks, and the first slice stays
		// stone.
		TileMole mole = placeMole(20, 0, 3);
		world.tick();
		assertTrue(screen().clickButton(1));
		world.tick(120);
		assertTrue(mole.isOn);
		assertSame(mole, world.func_72796_p(20, Y, 0));
		for (int x = 19; x <= 21; x++)
			for (int y = Y - 1; y <= Y + 1; y++)
				assertEquals(STONE, id(x, y, 1));
	}

	@Test
	public void optionButtonsReachTheTileWhichStopsWhenFullAndAtLava()
	{
		TileMole mole = placeMole(40, 0, 3);
		// Lava sits two blocks in. Slot 27 gets two of the fuel and slots 0 to 26 are filled with
		// full stacks.
		world.func_94575_c(40, Y, 2, LAVA);
		put(27, new ItemStack(Item.field_77705_m, 2));
		for (int i = 0; i < 27; i++)
			put(i, new ItemStack(Block.field_71979_v, 64));
		world.tick();
		GuiScreen gui = screen();
		assertTrue(gui.clickButton(2));
		assertTrue(gui.clickButton(3));
		assertTrue(gui.clickButton(4));
		assertTrue(gui.clickButton(5));
		world.tick();
		// After buttons 2 to 5 and a tick, distance is 120 and both stop options are set; one more
		// press of 5 makes it 240.
		assertEquals(120, mole.distance);
		assertTrue(gui.clickButton(5));
		world.tick();
		assertEquals(240, mole.distance);
		assertTrue(mole.stopWhenFull);
		assertTrue(mole.stopAtLava);

		// Full: the first block it breaks is dropped beside it and it stops
		assertTrue(gui.clickButton(2));
		assertTrue(gui.clickButton(1));
		tickUntil(() -> !mole.isOn, 100);
		assertFalse(mole.isOn);
		// The block it broke at 39, Y - 1, 1 is gone, and a stone item lies in the box that
		// getAABB gives around the Mole's start with 2.
		assertEquals(0, id(39, Y - 1, 1));
		AxisAlignedBB around = MCICraft.getAABB(40, Y, 0, 2);
		assertEquals(STONE, ((EntityItem) world.func_72839_b(player, around).get(0)).func_92059_d().field_77993_c);

		// Emptied, it digs on until the lava is next
		for (int i = 0; i < 27; i++)
			mole.func_70299_a(i, null);
		// The screen closed when it was switched on, so it is opened again.
		assertTrue(rightClick(40, Y, 0));
		world.tick();
		assertTrue(screen().clickButton(1));
		tickUntil(() -> !mole.isOn, 1000);
		assertFalse(mole.isOn);
		// It ends one block in at z 1 with the lava at z 2 left in place, while 41, Y + 1, 2 in
		// that slice reads 0.
		assertSame(mole, world.func_72796_p(40, Y, 1));
		assertEquals(LAVA, id(40, Y, 2));
		assertEquals(0, id(41, Y + 1, 2));
	}

	@Test
	public void aPlayerWhoWalkedAwayCanNeitherSwitchItNorSetItsOptions()
	{
		TileMole mole = placeMole(120, 0, 3);
		mole.func_70299_a(27, new ItemStack(Item.field_77705_m, 4));
		world.tick();
		GuiScreen gui = screen();
		// The screen stays open but the player is moved 20 blocks away, so none of the presses
		// changes isOn or stopWhenFull.
		player.func_70107_b(120.5D, Y, 20.5D);
		assertTrue(gui.clickButton(2));
		assertTrue(gui.clickButton(3));
		assertTrue(gui.clickButton(2));
		assertTrue(gui.clickButton(1));
		world.tick();
		assertFalse(mole.isOn);
		assertFalse(mole.stopWhenFull);
	}

	@Test
	public void itemsOfAContainerItDigsKeepTheirTags()
	{
		TileMole mole = placeMole(140, 0, 3);
		// A second Mole tile with metadata 2 stands in its way at 140, Y, 1 and holds 2 items with
		// a Name tag.
		world.func_72832_d(140, Y, 1, MCICraft.blockMole.field_71990_ca, 2, 3);
		ItemStack named = new ItemStack(Block.field_71951_J, 2);
		named.func_77982_d(new NBTTagCompound());
		named.func_77978_p().func_74778_a("Name", "Oak");
		((TileMole) world.func_72796_p(140, Y, 1)).func_70299_a(0, named);
		mole.func_70299_a(0, new ItemStack(Block.field_71951_J, 10));
		mole.func_70299_a(27, new ItemStack(Item.field_77705_m, 1));
		mole.turnOn(true);
		tickUntil(() -> mole.field_70327_n == 1, 1000);

		assertEquals(10, mole.func_70301_a(0).field_77994_a);
		int tagged = 0;
		for (int i = 1; i < 27; i++)
			if (mole.func_70301_a(i) != null && mole.func_70301_a(i).func_77942_o())
				tagged += mole.func_70301_a(i).field_77994_a;
		// Slot 0's 10 untagged items stay as they were and slots 1 to 26 hold exactly the 2 tagged
		// ones, so the dug tile's contents keep their tag and are not merged.
		assertEquals(2, tagged);
	}

	@Test
	public void digsAShaftDownWithLaddersAndTorches()
	{
		int x = 60, z = 0;
		fill(STONE, x - 2, Y - 8, z - 2, x + 2, Y - 1, z + 2);
		player.func_70107_b(x + 0.5D, Y + 2, z + 0.5D);
		hold(new ItemStack(MCICraft.blockMole));
		// Standing above and clicking the top of the block below Y gives metadata 1, and the Mole
		// digs down.
		player.rightClickBlock(x, Y - 1, z, 1);
		assertEquals(1, world.func_72805_g(x, Y, z));
		TileMole mole = (TileMole) world.func_72796_p(x, Y, z);
		mole.func_70299_a(27, new ItemStack(Item.field_77705_m, 4));
		mole.func_70299_a(29, new ItemStack(Block.field_71951_J, 8));
		mole.func_70299_a(39, new ItemStack(Block.field_72069_aq, 8));
		mole.turnOn(true);
		tickUntil(() -> mole.field_70330_m == Y - 3, 1000);
		// Switching off at Y - 3 stops further placing before the checks.
		mole.turnOn(false);

		// Ladders with metadata 3 go on the z - 1 side at Y - 1 and Y - 2. A fence stands at x - 1
		// on Y - 1 but not Y - 2. Torches with metadata 3 hang on both sides at Y - 2, z - 1,
		// using 2 of the 8 in slot 39.
		assertEquals(LADDER, id(x, Y - 1, z - 1));
		assertEquals(LADDER, id(x, Y - 2, z - 1));
		assertEquals(3, world.func_72805_g(x, Y - 2, z - 1));
		assertEquals(FENCE, id(x - 1, Y - 1, z));
		assertEquals(0, id(x - 1, Y - 2, z));
		assertEquals(TORCH, id(x - 1, Y - 2, z - 1));
		assertEquals(TORCH, id(x + 1, Y - 2, z - 1));
		assertEquals(3, world.func_72805_g(x + 1, Y - 2, z - 1));
		assertEquals(6, mole.func_70301_a(39).field_77994_a);
	}

	@Test
	public void logsOutsideTheLogSlotsMakeNoPlanks()
	{
		TileMole mole = placeMole(80, 0, 3);
		fill(0, 79, Y - 2, 1, 81, Y - 2, 1);
		mole.func_70299_a(27, new ItemStack(Item.field_77705_m, 1));
		mole.func_70299_a(35, new ItemStack(Block.field_71951_J, 8));
		mole.turnOn(true);
		tickUntil(() -> mole.field_70327_n == 1, 1000);

		assertEquals(0, id(80, Y - 2, 1));
		assertEquals(0, id(79, Y, 1));
		// After one step with the only logs in slot 35 and the floor under z 1 removed, the hole
		// and 79, Y, 1 stay empty and all 8 remain.
		assertEquals(8, mole.func_70301_a(35).field_77994_a);
	}
}
