/*
 * Places the six two-input gates in a row and a NOT gate, all looking south. Redstone blocks power
 * their sides, and the power at each front, back and side is then read through Bench.in and
 * Bench.on.
 */
package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;

public class GatesTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	@Test
	public void twoInputGatesReadLeftAndRightAndPowerTheirFront()
	{
		Block[] gates = { MCICraft_Redstone.blockRedstoneANDGate, MCICraft_Redstone.blockRedstoneNANDGate, MCICraft_Redstone.blockRedstoneORGate,
				MCICraft_Redstone.blockRedstoneNORGate, MCICraft_Redstone.blockRedstoneXORGate, MCICraft_Redstone.blockRedstoneXNORGate };
		// Outputs for left/right off/off, on/off, off/on, on/on
		String[] tables = { "0001", "1110", "0111", "1000", "0110", "1001" };
		// The gates stand 4 apart, starting at x -10. Gate 0 at x -10 is fed by redstone blocks at
		// -9 (left) and -11 (right), so no two gates share an input.
		for (int g = 0; g < gates.length; g++)
			place(gates[g], 4 * g - 10, 0, 0);
		for (int c = 0; c < 4; c++)
		{
			for (int g = 0; g < gates.length; g++)
			{
				// Bit 0 of c drives the left side and bit 1 the right, in the table's order. For
				// example, c 2 powers only the right side, so OR's table gives '1' there.
				power(4 * g - 9, 0, (c & 1) != 0);
				power(4 * g - 11, 0, (c & 2) != 0);
			}
			tick(2);
			for (int g = 0; g < gates.length; g++)
			{
				assertEquals(gates[g].func_71917_a() + " case " + c, tables[g].charAt(c) == '1' ? 15 : 0, in(4 * g - 10, 1));
				// The back must stay unpowered in every case.
				assertEquals(0, in(4 * g - 10, -1));
			}
		}
	}

	@Test
	public void notGateInvertsItsBack()
	{
		place(MCICraft_Redstone.blockRedstoneNOTGate, 0, 6, 0);
		tick(2);
		assertTrue(on(0, 7));
		assertFalse(on(1, 6) || on(-1, 6));
		power(0, 5, true);
		tick(2);
		assertFalse(on(0, 7));
		power(0, 5, false);
		tick(2);
		assertTrue(on(0, 7));
	}
}
