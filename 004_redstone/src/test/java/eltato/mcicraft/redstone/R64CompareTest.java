/*
 * Checks the R64 compare block. A number block behind it feeds a value, its screen sets the value
 * to compare with and picks a mode, and the redstone at its front is read through Bench.on.
 */
package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import eltato.mcicraft.redstone.client.container.Container64Compare;
import eltato.mcicraft.redstone.client.gui.GUIContainer64Compare;

public class R64CompareTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	/** A compare block at x, z looking south, fed from a number block behind it, set to compare with 100. */
	static GUIContainer64Compare compare(int x, int z, long value)
	{
		place(MCICraft_Redstone.blockRedstone64Compare, x, z, 0);
		number(x, z - 1, 0, value);
		GUIContainer64Compare gui = (GUIContainer64Compare) open(x, z);
		type("100");
		gui.clickButton(1);
		return gui;
	}

	@Test
	public void comparesTheValueAtItsBackWithTheValueSetOnItsScreenAndGivesRedstoneAtItsFront()
	{
		GUIContainer64Compare gui = compare(0, 0, 100);
		// In the starting mode, 100 against 100 turns the front on. Button 3 picks mode 1, which
		// the tables below show on only above 100, so the front goes off.
		assertTrue(on(0, 1));
		gui.clickButton(3);
		world.tick();
		Container64Compare shown = (Container64Compare) gui.Container;
		assertEquals(100L, shown.value);
		assertEquals(100L, shown.comparevalue);
		assertEquals(1, shown.comparemode);
		close();
		assertFalse(on(0, 1));

		setNumber(0, -1, 101);
		assertTrue(on(0, 1));
		// Not from its back: left alone
		number(1, 0, 90, 5);
		assertTrue(on(0, 1));
	}

	@Test
	public void eachModeButtonComparesByItsSign()
	{
		// For modes 0 to 5, whether the front is on with 101 and with 100. These two values alone
		// give the same result for modes 1 and 5.
		boolean[] moreThan100 = { false, true, true, false, false, true };
		boolean[] equal100 = { true, false, true, false, true, false };
		compare(5, 0, 101);
		close();
		compare(8, 0, 100);
		close();
		for (int mode = 0; mode < 6; mode++)
		{
			// Buttons 2 to 7 pick modes 0 to 5 on both blocks before their fronts are read.
			open(5, 0).clickButton(2 + mode);
			open(8, 0).clickButton(2 + mode);
			close();
			assertEquals(moreThan100[mode], on(5, 1));
			assertEquals(equal100[mode], on(8, 1));
		}
	}
}
