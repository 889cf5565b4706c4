package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;

/** The blocks of the part that take or give R64 values beside the R64 family, placed looking south. */
public class R64DisplaysTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	@Test
	public void aNumericLedRowShowsANegativeR64ValueWithItsSign()
	{
		// Right of a display looking south is west: the units are at the west end
		for (int x = 0; x < 4; x++)
			place(MCICraft_Redstone.blockRedstoneNumericLEDDisplay, x, 0, 0);
		// The value enters the row at x 2 from the north, yet each display takes its own place of
		// it.
		number(2, -1, 0, -42);
		// x 0 holds the units (2) and x 1 the tens (4); the two east displays get 11 and 10.
		assertEquals(asList(2, 4, 11, 10), asList(md(0, 0), md(1, 0), md(2, 0), md(3, 0)));
	}

	@Test
	public void binaryEncoderTakesAValueOnlyAtItsBack()
	{
		place(MCICraft_Redstone.blockRedstoneBinaryEncoder, 6, 0, 0);
		place(MCICraft_Redstone.blockRedstone2BitOutput, 6, 1, 0);
		// The encoder faces south, so 3 sent from the north reaches its back and comes out into
		// the output block south of it.
		number(6, -1, 0, 3);
		world.tick();
		assertEquals(2 + 4 + 8, md(6, 1));
		// From its side: the value it has is written again
		number(7, 0, 90, 1);
		world.tick();
		assertEquals(2 + 4 + 8, md(6, 1));
	}

	@Test
	public void inventoryCounterSendsTheCountOfTheInventoryBehindItAsAnR64ValueInsteadOfRedstone()
	{
		// The Mole goes at the counter's back (north), the side it counts.
		world.func_94575_c(-6, Y, -1, MCICraft.blockMole.field_71990_ca);
		((IInventory) world.func_72796_p(-6, Y, -1)).func_70299_a(0, new ItemStack(Block.field_71978_w, 12));
		place(MCICraft_Redstone.blockRedstoneInventoryCounter, -6, 0, 0);
		probe(-6, 1);
		world.tick(20);
		assertEquals(asList(12L), got(-6, 1));
		// Only an R64 value comes out; the front gives no redstone.
		assertFalse(on(-6, 1));
	}
}
