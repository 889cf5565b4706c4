package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;

import eltato.mcicraft.core.TestHost;

/** R64 wire and junction, with at most three hops a tick (from the config). */
public class R64WireTest
{
	/**
	 * Shared by every test of the class and set once in start.
	 */
	static Block wire, junction;

	@BeforeClass
	public static void start() throws Exception
	{
		// With maxHops=3, the fourth hop within a tick waits for the next tick.
		Bench.start(config("R64 {\n    I:maxHops=3\n}\n"));
		wire = MCICraft_Redstone.blockRedstone64Wire;
		junction = MCICraft_Redstone.blockRedstone64Junction;
	}

	/**
	 * Right-clicks the block at x, Y, z the given number of times.
	 */
	static void click(int x, int z, int times)
	{
		for (int i = 0; i < times; i++)
			TestHost.rightClick(x, Y, z);
	}

	@Test
	public void aWireTakesAValueAtItsInputFaceAndAClickTurnsItsOutput()
	{
		// Placed looking north, the wire takes values from the north and gives them to the south
		place(wire, 0, 1, 180);
		probe(0, 2);
		probe(-1, 1);
		number(0, 0, 0, 42);
		// The value arrives within the call, without a tick.
		assertEquals(asList(42L), got(0, 2));

		// Down, up, then west
		click(0, 1, 3);
		setNumber(0, 0, 7);
		assertEquals(asList(7L), got(-1, 1));
		// The south probe got nothing new: the clicks moved the output west.
		assertEquals(asList(42L), got(0, 2));

		// A value coming in at another face is not taken
		number(1, 1, 90, 5);
		// Sent from the east into the wire's side, the value does not reach the west probe.
		assertEquals(asList(7L), got(-1, 1));
	}

	@Test
	public void aJunctionCopiesToItsArmsOrInItsOtherModeGathersThem()
	{
		place(junction, 5, 2, 180);
		probe(5, 3);
		probe(4, 2);
		probe(6, 2);
		number(5, 1, 0, 9);
		assertEquals(asList(9L), got(5, 3));
		assertEquals(asList(9L), got(4, 2));
		assertEquals(asList(9L), got(6, 2));

		place(junction, 5, 7, 180);
		// One click turns the second junction to gathering: its arms feed its front (north).
		click(5, 7, 1);
		probe(5, 6);
		number(5, 8, 180, 1);
		number(6, 7, 90, 2);
		number(4, 7, 270, 3);
		// The values come out in the order they were sent.
		assertEquals(asList(1L, 2L, 3L), got(5, 6));
	}

	@Test
	public void pastMaxHopsAValueWaitsForTheNextTickSoALoopGoesRoundOnceATick()
	{
		// A ring: a gathering junction, a copying junction with two probes on its spare arms, two
		// corner wires back into the first junction
		place(junction, -8, 0, 270);
		// The first junction gathers; the second, at x -7, copies.
		click(-8, 0, 1);
		place(junction, -7, 0, 90);
		probe(-6, 0);
		probe(-7, -1);
		place(wire, -7, 1, 180);
		click(-7, 1, 3);
		place(wire, -8, 1, 270);
		click(-8, 1, 3);

		// Hops: junction 1, junction 2, wire 3, wire 4 waits
		number(-8, -1, 0, 5);
		// Junction, junction and the east probe are within three hops, so 5 arrives within the
		// call.
		assertEquals(asList(5L), got(-6, 0));
		world.tick();
		world.tick();
		// Each tick the waiting wire goes on, so the value goes round once and the probe gets it
		// again.
		assertEquals(asList(5L, 5L, 5L), got(-6, 0));

		// The waiting wire sends the latest value it got, once
		setNumber(-8, -1, 6);
		world.tick();
		assertEquals(asList(5L, 5L, 5L, 5L, 6L, 6L), got(-7, -1));
	}

	/** Three wires south from a number block at x, -6 into the block at x, -2: it gets the value at hop 4. */
	static void chain(int x, Block end, float yaw, int outX, int outZ)
	{
		for (int z = -5; z <= -3; z++)
			place(wire, x, z, 180);
		place(end, x, -2, yaw);
		probe(outX, outZ);
		number(x, -6, 0, 4);
		// The end block is hop 4, past maxHops, so nothing comes out before the tick.
		assertEquals(asList(), got(outX, outZ));
		world.tick();
		assertEquals(asList(4L), got(outX, outZ));
	}

	@Test
	public void aJunctionMathsOrSwitcherPastMaxHopsWaitsForTheNextTickToo()
	{
		chain(4, junction, 180, 4, -1);
		chain(8, MCICraft_Redstone.blockRedstone64Switcher, 0, 8, -1);
		// Looking west, the maths block takes B from the north and gives out to the west
		chain(-3, MCICraft_Redstone.blockRedstone64Maths, 90, -4, -2);
	}
}
