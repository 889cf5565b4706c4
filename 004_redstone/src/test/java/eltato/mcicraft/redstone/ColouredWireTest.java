/*
 * Checks the coloured dust and the coloured wire on the world Bench.start builds once for the
 * class. One test reads the crafting list for all sixteen dust recipes and their language names.
 * The other lays dust on the stone floor and powers it, then reads each wire's metadata, a NOT
 * gate standing beside it, and the item dropped when its floor is taken away.
 */
package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.AxisAlignedBB;

import eltato.mcicraft.core.TestHost;

public class ColouredWireTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	@Test
	public void eightRedstoneAroundADyeMakeDustOfItsColour()
	{
		Item dust = MCICraft_Redstone.itemRedstoneColouredDust;
		boolean[] found = new boolean[16];
		// Recipes whose output is not the coloured dust are passed over; each dust recipe must
		// give a stack of 8.
		for (Object o : CraftingManager.func_77594_a().func_77592_b())
		{
			ShapedRecipes recipe = (ShapedRecipes) o;
			ItemStack out = recipe.func_77571_b();
			if (out.field_77993_c != dust.field_77779_bT)
				continue;
			int colour = out.func_77960_j();
			assertEquals(8, out.field_77994_a);
			// The 3x3 grid is read row by row, so index 4 is the centre: it holds the item whose
			// damage must equal the output's colour, and the other eight cells hold one other
			// item.
			for (int i = 0; i < 9; i++)
			{
				ItemStack in = recipe.field_77574_d[i];
				assertEquals(i == 4 ? Item.field_77756_aW.field_77779_bT : Item.field_77767_aC.field_77779_bT, in.field_77993_c);
				if (i == 4)
					assertEquals(colour, in.func_77960_j());
			}
			found[colour] = true;
			// Its name carries the dye's colour, which the language table names
			String name = dust.func_77667_c(out);
			assertEquals("Coloured Redstone (" + MCICraft_Redstone.ColouredWireName[colour] + ")", LanguageRegistry.instance().getStringLocalization(name + ".name"));
		}
		// All 16 colours must be met at least once; a second recipe for the same colour only sets
		// its flag again.
		for (int colour = 0; colour < 16; colour++)
			assertTrue("colour " + colour, found[colour]);
	}

	/** The player lays dust of a colour on the floor at x, z. */
	private static void lay(int colour, int x, int z)
	{
		// The player stands over the middle of the column, two and a half blocks north (-z) of it,
		// and right-clicks side 1 of the floor block at Y - 1, so the dust lands at Y.
		TestHost.player.func_70107_b(x + 0.5D, Y, z - 2.5D);
		TestHost.hold(new ItemStack(MCICraft_Redstone.itemRedstoneColouredDust, 1, colour));
		TestHost.player.rightClickBlock(x, Y - 1, z, 1);
	}

	@Test
	public void wireCarriesPowerOnlyToItsOwnColourAndGatesReadIt()
	{
		// Four colour 1 wires run from x 0 to 3, and a colour 4 wire at x 4 touches the end of the
		// run.
		for (int x = 0; x < 4; x++)
			lay(1, x, 0);
		lay(4, 4, 0);
		assertEquals(MCICraft_Redstone.blockRedstoneColouredWire[1].field_71990_ca, id(0, 0));
		assertEquals(MCICraft_Redstone.blockRedstoneColouredWire[4].field_71990_ca, id(4, 0));
		place(MCICraft_Redstone.blockRedstoneNOTGate, 2, 1, 0);
		tick(2);
		// The wire at 2, 0 is the NOT gate's back; while the wire is unpowered the gate powers its
		// front at 2, 2.
		assertTrue(on(2, 2));

		power(-1, 0, true);
		tick(2);
		// Power from the redstone block at x -1 enters at 15 and drops by one per wire: 15, 14,
		// 13, 12. The colour 4 wire stays at 0 even though it touches the wire at x 3, and the NOT
		// gate's front turns off.
		assertEquals("15 14 13 12 0", md(0, 0) + " " + md(1, 0) + " " + md(2, 0) + " " + md(3, 0) + " " + md(4, 0));
		assertFalse(on(2, 2));

		power(-1, 0, false);
		tick(2);
		assertEquals("0 0 0 0", md(0, 0) + " " + md(1, 0) + " " + md(2, 0) + " " + md(3, 0));
		assertTrue(on(2, 2));

		// Without a floor under it the wire drops the dust of its colour
		world.func_94571_i(3, Y - 1, 0);
		// The wire at x 3 is gone as soon as its floor is removed, with no tick in between.
		assertEquals(0, id(3, 0));
		// The first item found in the wire's one-block box must be dust whose damage is colour 1.
		List items = world.func_72839_b(null, AxisAlignedBB.func_72330_a(3, Y, 0, 4, Y + 1, 1));
		ItemStack drop = ((EntityItem) items.get(0)).func_92059_d();
		assertEquals(MCICraft_Redstone.itemRedstoneColouredDust.field_77779_bT, drop.field_77993_c);
		assertEquals(1, drop.func_77960_j());
	}
}
