/*
 * Tests the wireless blocks, linked through their screen by link, which clicks each coordinate
 * field at a fixed pixel position and types into it. The tests check that redstone and R64 values
 * cross between the two ends, that switching on the screen swaps which end gives out, that linking
 * to a third block cuts off the old partner, and that a link holds after both chunks are unloaded.
 */
package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import eltato.mcicraft.redstone.client.container.ContainerWireless;
import eltato.mcicraft.redstone.client.gui.GUIContainerWireless;

/** Wireless blocks placed looking south: each takes and gives at its front. */
public class WirelessTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	/** Types the coordinates of x, Y, z into the wireless block's screen, each field clicked first, and clicks Link. */
	static GUIContainerWireless link(int fromX, int fromZ, int x, int z)
	{
		GUIContainerWireless gui = (GUIContainerWireless) open(fromX, fromZ);
		// The screen is 180 by 100 pixels, centred in the window. Each field is clicked 12 pixels
		// in from the left and 4 pixels below its top, at 31, 51 or 71.
		int left = (gui.field_73880_f - 180) / 2;
		int top = (gui.field_73881_g - 100) / 2;
		int[] fieldY = { 31, 51, 71 };
		int[] value = { x, Y, z };
		for (int i = 0; i < 3; i++)
		{
			gui.clickMouse(left + 12, top + fieldY[i] + 4);
			type("" + value[i]);
		}
		gui.clickButton(1);
		// The tick lets the link reach both blocks before the screen is handed back.
		world.tick();
		return gui;
	}

	@Test
	public void linkedOnTheScreenRedstoneOrAnR64ValueIntoTheInputEndComesOutOfTheOutputEnd()
	{
		place(MCICraft_Redstone.blockRedstoneWireless, 0, 0, 0);
		place(MCICraft_Redstone.blockRedstoneWireless, 6, 0, 0);
		GUIContainerWireless gui = link(0, 0, 6, 0);
		ContainerWireless shown = (ContainerWireless) gui.Container;
		// The container shows the first block as the input end, linked to 6, Y, 0.
		assertEquals(asList(true, 6, Y, 0), asList(shown.isInput, shown.TxCoord, shown.TyCoord, shown.TzCoord));
		close();
		power(0, 1, true);
		world.tick();
		assertTrue(on(6, 1));
		power(0, 1, false);
		world.tick();
		assertFalse(on(6, 1));

		// Switched on the screen, the first block is the output end and the second the input end
		gui = (GUIContainerWireless) open(0, 0);
		// Button 2 swaps the ends, so the block at x 0 now gives out.
		gui.clickButton(2);
		world.tick();
		assertFalse(((ContainerWireless) gui.Container).isInput);
		close();
		power(6, 1, true);
		world.tick();
		assertTrue(on(0, 1));
		power(6, 1, false);
		world.tick();

		probe(0, 1);
		// The yaw of 180 faces the number block north into the second block's front.
		number(6, 1, 180, 77);
		assertEquals(asList(77L), got(0, 1));
	}

	@Test
	public void linkingToAnotherBlockUnlinksTheOldPartnerWhoseOutputGoesOff()
	{
		place(MCICraft_Redstone.blockRedstoneWireless, -6, 4, 0);
		place(MCICraft_Redstone.blockRedstoneWireless, -3, 4, 0);
		place(MCICraft_Redstone.blockRedstoneWireless, 0, 4, 0);
		link(-6, 4, -3, 4);
		close();
		power(-6, 5, true);
		world.tick();
		assertTrue(on(-3, 5));

		// Relinking the input at x -6 to x 0 takes the power away from the old partner at x -3.
		link(-6, 4, 0, 4);
		close();
		world.tick();
		assertFalse(on(-3, 5));
		assertTrue(on(0, 5));
	}

	@Test
	public void theLinkOutlastsASaveAndReloadOfTheirChunks()
	{
		place(MCICraft_Redstone.blockRedstoneWireless, -6, 8, 0);
		place(MCICraft_Redstone.blockRedstoneWireless, 3, 8, 0);
		link(-6, 8, 3, 8);
		close();
		// Chunk x is block x shifted right by 4, so -6 is in chunk -1 and 3 is in chunk 0:
		// together these cover both blocks.
		world.unloadChunk(-1, 0);
		world.unloadChunk(0, 0);
		power(-6, 9, true);
		world.tick();
		assertTrue(on(3, 9));
	}
}
