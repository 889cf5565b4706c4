package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class DisplaysTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	@Test
	public void numberIsWrittenAcrossRowsOfDisplays()
	{
		// Four 2-bit inputs north of a binary decoder read 205: bits 0-3 on their east sides
		// going away from it, bits 4-7 on their west sides coming back
		place(MCICraft_Redstone.blockRedstoneBinaryTransfer, 0, 0, 0);
		for (int z = -1; z >= -4; z--)
			place(MCICraft_Redstone.blockRedstone2BitInput, 0, z, 0);
		// A numeric row south of it, its digits growing to the east; a colour row east of it
		for (int x = 0; x < 4; x++)
			place(MCICraft_Redstone.blockRedstoneNumericLEDDisplay, x, 1, 0);
		place(MCICraft_Redstone.blockRedstoneColourLEDDisplay, 1, 0, 0);
		place(MCICraft_Redstone.blockRedstoneColourLEDDisplay, 2, 0, 0);
		int value = 205;
		for (int bit = 0; bit < 8; bit++)
			if ((value >> bit & 1) != 0)
				power(bit < 4 ? 1 : -1, bit < 4 ? -1 - bit : bit - 8, true);
		tick(5);
		// Units at the west end; the unused leading digit is blank (10)
		assertEquals("5 0 2 10", md(0, 1) + " " + md(1, 1) + " " + md(2, 1) + " " + md(3, 1));
		// 205 = 0xCD: the low nibble goes to the display next to the decoder and the high nibble
		// to the one after it.
		assertEquals(0xD, md(1, 0));
		assertEquals(0xC, md(2, 0));
	}

	@Test
	public void numericDisplayMeasuresHowLongItIsPowered()
	{
		place(MCICraft_Redstone.blockRedstoneNumericLEDDisplay, -6, 6, 0);
		place(MCICraft_Redstone.blockRedstoneRepeaterZeroDelay, -6, 5, 0);
		power(-6, 4, true);
		tick(4);
		power(-6, 4, false);
		tick(2);
		// Four powered ticks read as 4.
		assertEquals(4, md(-6, 6));
	}
}
