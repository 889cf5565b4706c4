package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;


import eltato.mcicraft.core.TestHost;

public class RoutingTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	/** The sides of the block at x, z that are powered, as front, back, left and right. */
	private static String outputs(int x, int z)
	{
		// Ticks twice first, so the read follows the latest power changes.
		tick(2);
		// Placed looking south: front is z + 1, back z - 1, left x + 1 (east), right x - 1 (west).
		return (on(x, z + 1) ? "F" : "") + (on(x, z - 1) ? "B" : "") + (on(x + 1, z) ? "L" : "") + (on(x - 1, z) ? "R" : "");
	}

	@Test
	public void crossoverKeepsItsTwoPathsApart()
	{
		place(MCICraft_Redstone.blockRedstoneCrossover, -8, 0, 0);
		power(-8, -1, true);
		assertEquals("F", outputs(-8, 0));
		power(-7, 0, true);
		// The left input passes straight to the right while the back still drives the front.
		assertEquals("FR", outputs(-8, 0));
		power(-8, -1, false);
		assertEquals("R", outputs(-8, 0));
	}

	@Test
	public void junctionsCopyAnInputToTheirOtherArms()
	{
		place(MCICraft_Redstone.blockRedstoneTJunction, 0, 0, 0);
		place(MCICraft_Redstone.blockRedstoneLJunction, 8, 0, 0);
		power(0, -1, true);
		power(8, -1, true);
		assertEquals("LR", outputs(0, 0));
		// From the back, the T junction gives both sides and the L junction only its right.
		assertEquals("R", outputs(8, 0));
		power(0, -1, false);
		power(8, -1, false);
		assertEquals("", outputs(0, 0));
		assertEquals("", outputs(8, 0));
		power(1, 0, true);
		power(7, 0, true);
		// From the left, the T gives back and right, the L only back.
		assertEquals("BR", outputs(0, 0));
		assertEquals("B", outputs(8, 0));
		// Its held input let go while its right is powered, the right drives it
		power(-1, 0, true);
		power(1, 0, false);
		assertEquals("BL", outputs(0, 0));
	}

	@Test
	public void columnCarriesACircuitUpAndShowsOnlyWhenUncovered()
	{
		for (int c = 0; c < 2; c++)
		{
			// x is -8 for circuit 0 and 0 for circuit 1.
			int x = c * 8 - 8;
			place(MCICraft_Redstone.blockRedstoneColumnCircuit[c], x, 6, 0);
			TestHost.place(MCICraft_Redstone.blockRedstoneColumn, x, Y + 1, 6, 0);
			TestHost.place(MCICraft_Redstone.blockRedstoneColumnCircuit[0], x, Y + 2, 6, 0);
			power(x, 7, true);
		}
		tick(2);
		// Full strength (15) reaches the front of the top circuit through the column.
		assertEquals(15, in(-8, Y + 2, 7));
		// The circuit that only gives out does not take the input at its front
		assertEquals(0, in(0, Y + 2, 7));

		// A column is covered when placed; a right-click uncovers it and it powers its sides
		assertEquals(0, in(-7, Y + 1, 6));
		TestHost.rightClick(-8, Y + 1, 6);
		assertEquals(15, in(-7, Y + 1, 6));
		TestHost.rightClick(-8, Y + 1, 6);
		assertEquals(0, in(-7, Y + 1, 6));

		// Each step of the stack takes a tick
		power(-8, 7, false);
		// Three ticks for the three blocks of the stack to go off.
		tick(3);
		assertEquals(0, in(-8, Y + 2, 7));
	}
}
