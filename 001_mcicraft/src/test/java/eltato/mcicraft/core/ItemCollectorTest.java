/*
 * Places an item collector with a Mole tile behind it as the target inventory, drops item entities
 * around it and checks where they end up. Items in front within range fill partial stacks of the
 * same kind before empty slots. Items that differ in damage or tag get their own slot. The
 * screen's buttons keep the range between 0 and 5. Each test builds at its own x.
 */
package eltato.mcicraft.core;

import static eltato.mcicraft.core.TestHost.fill;
import static eltato.mcicraft.core.TestHost.place;
import static eltato.mcicraft.core.TestHost.rightClick;
import static eltato.mcicraft.core.TestHost.screen;
import static eltato.mcicraft.core.TestHost.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.blocks.TileItemCollector;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.client.gui.GUIContainerItemCollector;

public class ItemCollectorTest
{
	static final int Y = 20;

	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
	}

	/** The player places a Mole (an inventory) and, north of it, a collector facing him; returns the Mole. */
	static TileMole placeCollectorBefore(int x, int z)
	{
		fill(Block.field_71981_t.field_71990_ca, x, Y - 1, z, x, Y - 1, z + 1);
		place(MCICraft.blockMole, x, Y, z + 1, 0);
		place(MCICraft.blockItemCollector, x, Y, z, 0);
		return (TileMole) world.func_72796_p(x, Y, z + 1);
	}

	static EntityItem drop(int x, int y, int z, ItemStack stack)
	{
		EntityItem item = new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack);
		world.func_72838_d(item);
		return item;
	}

	@Test
	public void itemsInFrontEndInTheInventoryBehindPartialStacksFirst()
	{
		TileMole behind = placeCollectorBefore(0, 0);
		// A collector placed from the north gets metadata 2 and takes items from the north side,
		// lower z.
		assertEquals(2, world.func_72805_g(0, Y, 0));
		behind.func_70299_a(0, new ItemStack(Block.field_71979_v, 30));
		behind.func_70299_a(1, new ItemStack(Block.field_71981_t, 60));
		EntityItem near = drop(0, Y, -1, new ItemStack(Block.field_71981_t, 10));
		EntityItem far = drop(0, Y, -3, new ItemStack(Block.field_71981_t, 5));
		EntityItem behindIt = drop(0, Y, 2, new ItemStack(Block.field_71981_t, 5));
		world.tick(40);

		assertTrue(near.field_70128_L);
		// Slot 0 holds another block and stays at 30. Of the 10 stone, 4 bring slot 1 from 60 to
		// 64 and the other 6 start slot 2, so partial stacks are filled first.
		assertEquals(30, behind.func_70301_a(0).field_77994_a);
		assertEquals(64, behind.func_70301_a(1).field_77994_a);
		assertEquals(6, behind.func_70301_a(2).field_77994_a);
		assertEquals(1, behind.func_70301_a(2).field_77993_c);
		// far, three blocks in front, is out of reach at the starting range, and behindIt lies
		// south of the Mole, so neither is taken.
		assertFalse(far.field_70128_L);
		assertFalse(behindIt.field_70128_L);
	}

	@Test
	public void itemsOfAnotherDamageOrTagGoToAnEmptySlot()
	{
		TileMole behind = placeCollectorBefore(20, 0);
		// Slot 0 holds 10 with damage 1. The 4 with damage 0 and the 2 with damage 1 plus a Name
		// tag both skip it, landing in slots 1 and 2 with their damage and tag kept.
		behind.func_70299_a(0, new ItemStack(Block.field_71951_J, 10, 1));
		drop(20, Y, -1, new ItemStack(Block.field_71951_J, 4));
		ItemStack named = new ItemStack(Block.field_71951_J, 2, 1);
		named.func_77982_d(new NBTTagCompound());
		named.func_77978_p().func_74778_a("Name", "Oak");
		drop(20, Y, -1, named);
		world.tick(40);
		assertEquals(10, behind.func_70301_a(0).field_77994_a);
		assertEquals(4, behind.func_70301_a(1).field_77994_a);
		assertEquals(0, behind.func_70301_a(1).func_77960_j());
		assertEquals(2, behind.func_70301_a(2).field_77994_a);
		assertEquals("Oak", behind.func_70301_a(2).func_77978_p().func_74779_i("Name"));
	}

	@Test
	public void screenButtonsSetTheRangeWithinZeroToFive()
	{
		TileMole behind = placeCollectorBefore(10, 0);
		TileItemCollector collector = (TileItemCollector) world.func_72796_p(10, Y, 0);
		assertTrue(rightClick(10, Y, 0));
		GuiScreen gui = screen();
		assertTrue(gui instanceof GUIContainerItemCollector);
		// The range is read only after a tick following each click. After button 2 it is 0, and
		// seven presses of button 1 stop it at 5.
		assertTrue(gui.clickButton(2));
		world.tick();
		assertEquals(0, collector.range);
		for (int i = 0; i < 7; i++)
		{
			assertTrue(gui.clickButton(1));
			world.tick();
		}
		assertEquals(5, collector.range);

		// At range 5 an item 11 blocks in front and 5 up is taken into the Mole's empty slot 0.
		EntityItem far = drop(10, Y + 5, -11, new ItemStack(Block.field_71981_t, 3));
		world.tick(40);
		assertTrue(far.field_70128_L);
		assertEquals(3, behind.func_70301_a(0).field_77994_a);
	}
}
