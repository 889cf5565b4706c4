package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import eltato.mcicraft.redstone.client.container.ContainerAdvExtender;
import eltato.mcicraft.redstone.client.gui.GUIContainerAdvExtender;

public class R64CountdownTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	@Test
	public void countsDownFromTheStartSetOnItsScreenWhilePoweredAtTheBackAndAnEdgeOnItsLeftResetsIt()
	{
		// Placed looking south: back north, left east, right west, front south
		place(MCICraft_Redstone.blockRedstone64Countdown, 0, 0, 0);
		// The probe stands at the front (south) and records each value the countdown sends.
		probe(0, 1);
		GUIContainerAdvExtender gui = (GUIContainerAdvExtender) open(0, 0);
		ContainerAdvExtender shown = (ContainerAdvExtender) gui.Container;
		// A new countdown holds 200 ticks, the 10 s the probe got first, at 20 ticks a second.
		assertEquals(200L, shown.currticks);
		assertEquals(Long.MAX_VALUE, shown.maxTicks);
		// The screen counts in seconds, as its first drawn frame sets from the container
		gui.showSecs = shown.showSecs;
		type("3");
		gui.clickButton(1);
		world.tick();
		// The 3 s typed becomes 3 × 20 = 60 ticks.
		assertEquals(60L, shown.currticks);
		close();
		// The start it had when placed (10 s), then the new one
		assertEquals(asList(10L, 3L), got(0, 1));

		power(0, -1, true);
		// With the back (north) powered for 60 ticks, the probe gets 3 again, then 2 and 1; 0 and
		// the right (west) output only come a tick later.
		world.tick(60);
		assertEquals(asList(10L, 3L, 3L, 2L, 1L), got(0, 1));
		assertFalse(on(-1, 0));
		world.tick();
		assertEquals(0L, (long) last(0, 1));
		assertTrue(on(-1, 0));

		// Held on, the left input keeps it at its start; let go, it counts again
		power(1, 0, true);
		// Held 31 ticks, more than a second, the count stays at 3 and the output off.
		world.tick(31);
		assertFalse(on(-1, 0));
		assertEquals(3L, (long) last(0, 1));
		power(1, 0, false);
		world.tick(21);
		// From index 6 on, the list holds only what came after the release; 21 ticks is just over
		// a second, enough to reach 2.
		assertEquals(asList(3L, 3L, 3L, 2L), got(0, 1).subList(6, got(0, 1).size()));
	}

	@Test
	public void aStartInSecondsIsSentAsTicksWhenTheHighestStartFitsAShort()
	{
		long max = MCICraft_Redstone.maxCountdownTime;
		// 6000 fits a short (at most 32767); the field is static, so finally puts the old value
		// back for the other test.
		MCICraft_Redstone.maxCountdownTime = 6000;
		try
		{
			place(MCICraft_Redstone.blockRedstone64Countdown, 6, 0, 0);
			GUIContainerAdvExtender gui = (GUIContainerAdvExtender) open(6, 0);
			gui.showSecs = true;
			type("3");
			gui.clickButton(1);
			world.tick();
			assertEquals(60L, ((ContainerAdvExtender) gui.Container).currticks);
			// The field shows the seconds typed, not the 60 ticks sent.
			assertEquals("3", gui.Input.func_73781_b());
			close();
		}
		finally
		{
			MCICraft_Redstone.maxCountdownTime = max;
		}
	}
}
