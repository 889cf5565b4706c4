/*
 * Tests timing blocks placed looking south, so each takes its input at z - 1 and powers z + 1.
 * onTicks samples the front one tick at a time. setInGui drives a block's screen to set its delay
 * or interval, then ticks once so the new value reaches the tile before the test reads it. Most
 * tests count powered ticks, or check the output tick by tick around changes of the input.
 */
package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import eltato.mcicraft.core.TestHost;
import eltato.mcicraft.redstone.blocks.TileRedstoneClockAdv;
import eltato.mcicraft.redstone.blocks.TileRedstoneDelay;
import eltato.mcicraft.redstone.blocks.TileRedstoneSignalExtenderAdv;
import eltato.mcicraft.redstone.client.container.ContainerAdvExtender;
import eltato.mcicraft.redstone.client.gui.GUIContainerAdvExtender;

public class TimingTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	/** Ticks during which the front is powered, out of n. */
	private static int onTicks(int x, int z, int n)
	{
		// The tick comes before each sample, so the count covers the n ticks after the call and
		// never the current state.
		int count = 0;
		for (int i = 0; i < n; i++)
		{
			tick(1);
			count += on(x, z + 1) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void randomizerPulseAndClock()
	{
		place(MCICraft_Redstone.blockRedstoneRandomizer, -10, 0, 0);
		place(MCICraft_Redstone.blockRedstoneSignalToPulse, -6, 0, 0);
		place(MCICraft_Redstone.blockRedstoneClock, -2, 0, 0);
		// The loop powers the backs of the blocks at x -10, -6 and -2 together.
		for (int x = -10; x <= -2; x += 4)
			power(x, -1, true);
		tick(1);
		// The pulse block turns on at the first tick after its input rises and is off at the next,
		// although the input stays on.
		assertTrue(on(-6, 1));
		tick(1);
		assertFalse(on(-6, 1));

		int random = onTicks(-10, 0, 200);
		// The bounds 5 and 195 out of 200 only rule out an output stuck on or stuck off, since the
		// exact count depends on chance.
		assertTrue(random > 5 && random < 195);
		// The clock is on for one tick in twenty
		assertEquals(3, onTicks(-2, 0, 60));

		power(-10, -1, false);
		// The 20 ticks let every output settle after the input goes off, before anything is
		// counted.
		tick(20);
		assertEquals(0, onTicks(-10, 0, 100));
		assertEquals(0, onTicks(-6, 0, 20));
	}

	@Test
	public void signalExtenderSwapsBlocksAndHoldsForItsDelay()
	{
		place(MCICraft_Redstone.blockRedstoneSignalExtenderIdle, 2, 0, 0);
		// Two right-clicks step the delay from 1 to 2 to 4 ticks
		TestHost.rightClick(2, Y, 0);
		TestHost.rightClick(2, Y, 0);
		power(2, -1, true);
		// Powering the idle extender swaps in the active block and powers the front at once, with
		// no tick in between.
		assertEquals(MCICraft_Redstone.IDblockRedstoneSignalExtenderActive, id(2, 0));
		assertTrue(on(2, 1));
		power(2, -1, false);
		// With a delay of 4, the front is still on 3 ticks after the input goes off, and the
		// fourth tick swaps the idle block back in.
		tick(3);
		assertTrue(on(2, 1));
		tick(1);
		assertEquals(MCICraft_Redstone.IDblockRedstoneSignalExtenderIdle, id(2, 0));
		assertFalse(on(2, 1));
	}

	@Test
	public void zeroDelayRepeatersPassAChangeAtOnce()
	{
		place(MCICraft_Redstone.blockRedstoneRepeaterZeroDelay, 6, 0, 0);
		place(MCICraft_Redstone.blockRedstoneRepeaterZeroDelay, 6, 1, 0);
		power(6, -1, true);
		// A change passes through both chained repeaters to z 2 without any tick between powering
		// and checking.
		assertTrue(on(6, 2));
		power(6, -1, false);
		assertFalse(on(6, 2));
	}

	/** Right-clicks the block, types the value into GUI id 0 and presses Update. */
	private static ContainerAdvExtender setInGui(int x, int z, String value)
	{
		GUIContainerAdvExtender gui = (GUIContainerAdvExtender) open(x, z);
		type(value);
		gui.clickButton(1);
		tick(1);
		return (ContainerAdvExtender) gui.Container;
	}

	@Test
	public void delayTurnsOnAfterItsDelayAndKeepsAShortPulseShort()
	{
		place(MCICraft_Redstone.blockRedstoneDelay, 10, 0, 0);
		// The delay's range is 1 to 200 ticks
		setInGui(10, 0, "500");
		// The typed 500 is cut to the top of the range.
		assertEquals(200, ((TileRedstoneDelay) world.func_72796_p(10, Y, 0)).delay);
		setInGui(10, 0, "5");
		close();
		assertEquals(5, ((TileRedstoneDelay) world.func_72796_p(10, Y, 0)).delay);

		power(10, -1, true);
		// With a delay of 5, the output is still off after 4 ticks and comes on at the fifth.
		tick(4);
		assertFalse(on(10, 1));
		tick(1);
		assertTrue(on(10, 1));
		power(10, -1, false);
		// The output drops one tick after the input does, not five.
		tick(1);
		assertFalse(on(10, 1));

		// A 2-tick input gives a 2-tick output, 5 ticks later
		power(10, -1, true);
		tick(2);
		power(10, -1, false);
		// Ten counted ticks are enough to take in the whole delayed 2-tick pulse.
		assertEquals(2, onTicks(10, 0, 10));

		// An input off for a tick and on again leaves the output on
		power(10, -1, true);
		tick(1);
		power(10, -1, false);
		tick(1);
		power(10, -1, true);
		tick(10);
		assertTrue(on(10, 1));
	}

	@Test
	public void advancedClockAndExtenderTakeTheirTicksFromTheGui()
	{
		place(MCICraft_Redstone.blockRedstoneClockAdv, -10, 6, 0);
		setInGui(-10, 6, "10");
		assertEquals(10, ((TileRedstoneClockAdv) world.func_72796_p(-10, Y, 6)).interval);
		place(MCICraft_Redstone.blockRedstoneSignalExtenderAdv, -4, 6, 0);
		setInGui(-4, 6, "6");
		close();
		assertEquals(6, ((TileRedstoneSignalExtenderAdv) world.func_72796_p(-4, Y, 6)).delay);

		power(-10, 5, true);
		// An interval of 10 over 40 ticks gives 4 powered ticks, one for each interval.
		assertEquals(4, onTicks(-10, 6, 40));

		power(-4, 5, true);
		assertTrue(on(-4, 7));
		power(-4, 5, false);
		// With a delay of 6, the front stays on for 5 ticks after the input is let go and is off
		// at the sixth.
		tick(5);
		assertTrue(on(-4, 7));
		tick(1);
		assertFalse(on(-4, 7));
	}
}
