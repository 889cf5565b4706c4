package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class LatchesTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	/** Front and back outputs as "front back", after the inputs left and right are set. */
	private static String rs(int x, boolean left, boolean right)
	{
		power(x + 1, 0, left);
		power(x - 1, 0, right);
		tick(2);
		return (on(x, 1) ? 1 : 0) + " " + (on(x, -1) ? 1 : 0);
	}

	@Test
	public void rsLatchesSetResetAndHold()
	{
		place(MCICraft_Redstone.blockRedstoneRSLatch, 0, 0, 0);
		place(MCICraft_Redstone.blockRedstoneRSLatch1Out, 6, 0, 0);
		// A new latch starts set.
		assertEquals("1 0", rs(0, false, false));
		assertEquals("0 1", rs(0, false, true));
		assertEquals("0 1", rs(0, false, false));
		assertEquals("1 0", rs(0, true, false));
		assertEquals("1 0", rs(0, false, false));
		// With both inputs on, both outputs turn off.
		assertEquals("0 0", rs(0, true, true));

		// This latch never powers its back.
		assertEquals("0 0", rs(6, false, true));
		assertEquals("1 0", rs(6, true, false));
		assertEquals("1 0", rs(6, false, false));
	}

	@Test
	public void toggleLatchesFlipOnEachRisingEdge()
	{
		place(MCICraft_Redstone.blockRedstoneToggleLatch, 0, 6, 0);
		place(MCICraft_Redstone.blockRedstoneToggleLatch2Output, 6, 6, 0);
		// Both latches run the same sequence, each with its own inputs six blocks apart.
		for (int x = 0; x <= 6; x += 6)
		{
			// The one-output latch has no right output; the other gives it while the front is off.
			String off = x == 0 ? "0 0" : "0 1";
			assertEquals(off, toggle(x, false));
			// Only a rising edge at the back flips the latch; turning the input off holds the
			// state.
			assertEquals("1 0", toggle(x, true));
			assertEquals("1 0", toggle(x, false));
			assertEquals(off, toggle(x, true));
			assertEquals(off, toggle(x, false));
		}
	}

	/** Front and right outputs as "front right", after the back input is set. */
	private static String toggle(int x, boolean back)
	{
		power(x, 5, back);
		tick(2);
		return (on(x, 7) ? 1 : 0) + " " + (on(x - 1, 6) ? 1 : 0);
	}
}
