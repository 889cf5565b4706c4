/*
 * Drives the R64 maths, number, randomizer, time and switcher blocks on the Bench floor. Number
 * blocks set through their screens feed values in, probes in front record each value that arrives,
 * and screens are opened, clicked and closed to pick modes. Probe.got keeps the values in arrival
 * order, so each check depends on the order of the ticks, clicks and power changes before it.
 */
package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.gui.GuiScreen;

import eltato.mcicraft.core.TestHost;
import eltato.mcicraft.redstone.client.container.Container64Maths;
import eltato.mcicraft.redstone.client.container.Container64Number;
import eltato.mcicraft.redstone.client.gui.GUIContainer64Maths;
import eltato.mcicraft.redstone.client.gui.GUIContainer64Number;

/** R64 maths, number, randomizer, time and switcher, each placed looking south. */
public class R64BlocksTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	/** A maths block at x, z fed A from its left (east) and B from its right (west). */
	static void maths(int x, int z, long a, long b)
	{
		place(MCICraft_Redstone.blockRedstone64Maths, x, z, 0);
		probe(x, z + 1);
		// A block facing yaw 90 (west) has its front at -x, so the east number block points at the
		// maths block; at yaw 270 the west one does too.
		number(x + 1, z, 90, a);
		number(x - 1, z, 270, b);
	}

	@Test
	public void mathsWorksOutAAndBByTheOperatorPickedOnItsScreenOrOnRedstoneWhenSetSo()
	{
		maths(-8, 0, 7, 5);
		GUIContainer64Maths gui = (GUIContainer64Maths) open(-8, 0);
		gui.clickButton(2);
		gui.clickButton(17);
		world.tick();
		Container64Maths shown = (Container64Maths) gui.Container;
		assertEquals(asList(7L, 5L, 1, true), asList(shown.valueA, shown.valueB, shown.operator, shown.needsRedstone));
		close();
		setNumber(-7, 0, 10);
		// 7 and then 12 (7 + 5) arrive as A and B are set, and 2 (7 - 5) arrives once button 2 is
		// clicked. Button 17 sets needsRedstone, so changing A to 10 sends nothing yet.
		assertEquals(asList(7L, 12L, 2L), got(-8, 1));
		power(-8, -1, true);
		world.tick();
		// The rising signal sends 10 - 5 = 5.
		assertEquals(asList(7L, 12L, 2L, 5L), got(-8, 1));
	}

	@Test
	public void eachOperatorButtonWorksOutItsOperation()
	{
		maths(-8, 5, -20, 3);
		GuiScreen gui = open(-8, 5);
		// op % 16 + 1 clicks buttons 2 to 16 and then 1, each sending its result as it is picked.
		// subList(2, 18) skips the two sends from setting A and B. With A -20 and B 3: -20 / 3
		// truncates to -6, -20 % 3 is -2, -20 ^ 3 is -17, and (-20)^3 is -8000.
		for (int op = 1; op <= 16; op++)
			gui.clickButton(op % 16 + 1);
		close();
		// -, /, *, %, XOR, ABS, >>, >>>, <<, &, |, MAX, MIN, POW, ~, +
		assertEquals(asList(-23L, -6L, -60L, -2L, -17L, 20L, -3L, -20L >>> 3, -160L, 0L, -17L, 3L, -20L, -8000L, 19L, -17L),
				got(-8, 6).subList(2, 18));
	}

	@Test
	public void numberSendsTheValueSetOnItsScreenAndAgainOnRedstone()
	{
		place(MCICraft_Redstone.blockRedstone64Number, 0, 0, 0);
		probe(0, 1);
		GUIContainer64Number gui = (GUIContainer64Number) open(0, 0);
		type("-9000000000");
		// The inventory key pressed in the field does not close the screen
		gui.typeKey('e', 18);
		assertSame(gui, TestHost.screen());
		gui.clickButton(1);
		world.tick();
		// -9000000000 is outside the int range and comes back whole as a long.
		assertEquals(-9000000000L, ((Container64Number) gui.Container).value);
		close();
		power(0, -1, true);
		world.tick();
		// Clicking the button sends the value once, and the rising power sends it again.
		assertEquals(asList(-9000000000L, -9000000000L), got(0, 1));
	}

	@Test
	public void randomizerSendsARandomValueOnEachRisingRedstoneSignal()
	{
		place(MCICraft_Redstone.blockRedstone64Randomizer, 4, 0, 0);
		probe(4, 1);
		power(4, -1, true);
		world.tick();
		power(4, -1, false);
		world.tick();
		power(4, -1, true);
		world.tick();
		// Power on, off, on makes two rising edges, so two values are sent.
		assertEquals(2, got(4, 1).size());
		assertNotEquals(got(4, 1).get(0), got(4, 1).get(1));
	}

	@Test
	public void timeSendsTheTimeOfDayWhilePowered()
	{
		place(MCICraft_Redstone.blockRedstone64Time, 8, 0, 0);
		probe(8, 1);
		// The value sent is the world time mod 24000, so a time set past one day still comes out
		// below 24000.
		world.setWorldTime(30000);
		power(8, -1, true);
		world.tick();
		// Ticks on to a tick count that is a multiple of 10, when a send arrives. From there, 10
		// more ticks give one more send, and 21 unpowered ticks give none.
		while (world.func_82737_E() % 10 != 0)
			world.tick();
		assertEquals(world.func_72820_D() % 24000, (long) last(8, 1));
		assertTrue(last(8, 1) < 24000);
		world.tick(10);
		assertEquals(2, got(8, 1).size());
		power(8, -1, false);
		world.tick(21);
		assertEquals(2, got(8, 1).size());
	}

	@Test
	public void switcherSendsOutOfItsFrontOrAfterARisingSignalOnItsLeftOutOfItsRight()
	{
		place(MCICraft_Redstone.blockRedstone64Switcher, 0, 6, 0);
		probe(0, 7);
		probe(-1, 6);
		number(0, 5, 0, 1);
		// Each rising edge on the left (+x) switches the output side. 1 goes out the front, the
		// first rise sends 2 and 3 out the right (the fall between them changes nothing), and the
		// second rise sends 4 out the front again.
		power(1, 6, true);
		world.tick();
		setNumber(0, 5, 2);
		power(1, 6, false);
		world.tick();
		setNumber(0, 5, 3);
		power(1, 6, true);
		world.tick();
		setNumber(0, 5, 4);
		assertEquals(asList(1L, 4L), got(0, 7));
		assertEquals(asList(2L, 3L), got(-1, 6));
	}
}
