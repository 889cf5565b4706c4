package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class BinaryIOTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	/** The bits the two 2-bit outputs give: their east sides going away, their west sides back. */
	private static int outputs()
	{
		return (on(1, 2) ? 1 : 0) + (on(1, 3) ? 2 : 0) + (on(-1, 3) ? 4 : 0) + (on(-1, 2) ? 8 : 0);
	}

	@Test
	public void numberReadFromInputsIsWrittenIntoOutputs()
	{
		// Inputs north of the decoder; the encoder south of it passes the number to the outputs
		place(MCICraft_Redstone.blockRedstoneBinaryTransfer, 0, 0, 0);
		place(MCICraft_Redstone.blockRedstone2BitInput, 0, -1, 0);
		place(MCICraft_Redstone.blockRedstone2BitInput, 0, -2, 0);
		place(MCICraft_Redstone.blockRedstoneBinaryEncoder, 0, 1, 0);
		place(MCICraft_Redstone.blockRedstone2BitOutput, 0, 2, 0);
		place(MCICraft_Redstone.blockRedstone2BitOutput, 0, 3, 0);
		// 11: bits 0 and 1 east of the first and second input, bit 3 west of the first
		power(1, -1, true);
		power(1, -2, true);
		power(-1, -1, true);
		// Five ticks let the value pass along the chain of blocks.
		tick(5);
		assertEquals(11, outputs());
		// Dropping bit 0 and adding bit 2, west of the second input, gives 11 - 1 + 4 = 14.
		power(1, -1, false);
		power(-1, -2, true);
		tick(5);
		assertEquals(14, outputs());
	}
}
