package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;

public class ArithmeticTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		// The binary to pulse block is built only when the config gives it an id
		Bench.start(config("block {\n    I:blockRedstoneBinaryToPulse=3019\n}\n"));
	}

	/** Sets the inputs (left, back, right) of a block at x, 0 and ticks. */
	private static void inputs(int x, int bits)
	{
		// Bit 0 powers the left (+x), bit 1 the back (-z) and bit 2 the right (-x), so 5 powers
		// the left and right only.
		power(x + 1, 0, (bits & 1) != 0);
		power(x, -1, (bits & 2) != 0);
		power(x - 1, 0, (bits & 4) != 0);
		tick(2);
	}

	@Test
	public void halfAddersAndSubtractorsGiveSumFrontAndCarryRight()
	{
		place(MCICraft_Redstone.blockRedstoneHalfAdder, -8, 0, 0);
		place(MCICraft_Redstone.blockRedstoneHalfSubtractor, 0, 0, 0);
		// Only bits 0 and 1 vary, so the right side stays unpowered and free to carry the carry or
		// borrow out.
		for (int ab = 0; ab < 4; ab++)
		{
			inputs(-8, ab);
			inputs(0, ab);
			boolean a = (ab & 1) != 0, b = (ab & 2) != 0;
			String at = "A " + a + " B " + b;
			assertEquals(at, a != b, on(-8, 1));
			assertEquals(at, a && b, on(-9, 0));
			assertEquals(at, a != b, on(0, 1));
			// The subtractor borrows only for 0 - 1.
			assertEquals(at, !a && b, on(-1, 0));
		}
	}

	@Test
	public void fullAdderAndSubtractorGiveTwoBitsAsAPowerLevel()
	{
		place(MCICraft_Redstone.blockRedstoneFullAdder, -8, 6, 0);
		place(MCICraft_Redstone.blockRedstoneFullSubtractor, 0, 6, 0);
		for (int abc = 0; abc < 8; abc++)
		{
			for (int x = -8; x <= 0; x += 8)
			{
				power(x + 1, 6, (abc & 1) != 0);
				power(x, 5, (abc & 2) != 0);
				power(x - 1, 6, (abc & 4) != 0);
			}
			tick(2);
			int a = abc & 1, b = abc >> 1 & 1, c = abc >> 2;
			assertEquals("sum " + abc, a + b + c, in(-8, 7));
			int diff = a - b - c;
			// The low bit of a - b - c, plus 2 for a borrow: 0 - 1 - 1 = -2 gives 0 + 2 = 2, and 0
			// - 1 - 0 = -1 gives 1 + 2 = 3.
			assertEquals("difference " + abc, (diff & 1) + (diff < 0 ? 2 : 0), in(0, 7));
		}
	}

	@Test
	public void splitterMergerAndBinaryToPulseCarryLevels()
	{
		// A full adder hands its level straight to the output splitter in front of it
		place(MCICraft_Redstone.blockRedstoneFullAdder, -8, -8, 0);
		place(MCICraft_Redstone.blockRedstoneOutputSplitter, -8, -7, 0);
		power(-7, -8, true);
		tick(2);
		assertEquals("1 0", (on(-8, -6) ? 1 : 0) + " " + (on(-9, -7) ? 1 : 0));
		// The back input makes the sum 2, so bit 0 leaves the front and bit 1 goes to the
		// splitter's right.
		power(-8, -9, true);
		tick(2);
		assertEquals("0 1", (on(-8, -6) ? 1 : 0) + " " + (on(-9, -7) ? 1 : 0));

		// The merger takes its front as 1 and its right as 2 and gives the sum at its back
		place(MCICraft_Redstone.blockRedstoneInputSplitter, 0, -8, 0);
		power(0, -7, true);
		tick(2);
		assertEquals(1, in(0, -9));
		power(-1, -8, true);
		tick(2);
		assertEquals(3, in(0, -9));

		Block pulse = Block.field_71973_m[3019];
		assertNotNull(MCICraft_Redstone.blockRedstoneBinaryToPulse);
		assertEquals(pulse, MCICraft_Redstone.blockRedstoneBinaryToPulse);
		// Its right is worth 1, the two bits of the level at its back 2 and 4, its left 8
		place(pulse, 8, -8, 0);
		tick(2);
		power(7, -8, true);
		power(8, -9, true);
		// A redstone block at the back gives level 15, so both of its bits count: 1 + 2 + 4 = 7.
		assertEquals(1 + 2 + 4, pulseLength(8, -8));
		power(8, -9, false);
		power(9, -8, true);
		// The right is still on, the back off and the left on: 1 + 8.
		assertEquals(9, pulseLength(8, -8));
	}

	/**
	 * Counts the ticks the front is on across 30 ticks, so a pulse longer than 30 ticks reads as
	 * 30.
	 */
	private static int pulseLength(int x, int z)
	{
		int count = 0;
		for (int i = 0; i < 30; i++)
		{
			tick(1);
			count += on(x, z + 1) ? 1 : 0;
		}
		return count;
	}
}
