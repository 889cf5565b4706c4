/*
 * Puts an R64 block info block between two probes: the one behind it is the block it reads, the
 * one in front receives its sends. The test checks which info it sends and when, first by picking
 * height on its screen, then by changing the read block's metadata, then by swapping that block
 * for stone.
 */
package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.Bench.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;

import eltato.mcicraft.api.interfaces.v2.IMCIBlockInfo;
import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.redstone.client.container.Container64BlockInfo;
import eltato.mcicraft.redstone.client.gui.GUIContainer64BlockInfo;

public class R64BlockInfoTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Bench.start();
	}

	@Test
	public void sendsTheInfoPickedOnItsScreenFromTheBlockBehindItWhenItChanges()
	{
		place(MCICraft_Redstone.blockRedstone64BlockInfo, 0, 0, 0);
		probe(0, -1);
		probe(0, 1);
		// Before anything is picked on the screen it sends info 0, weight, from the probe behind
		// it: (0 + 1) * 1000 + metadata 0 = 1000.
		world.tick(40);
		assertEquals(asList(1000L), got(0, 1));

		GUIContainer64BlockInfo gui = (GUIContainer64BlockInfo) open(0, 0);
		Container64BlockInfo shown = (Container64BlockInfo) gui.Container;
		assertEquals(asList(0, Y, -1), asList(shown.Bx, shown.By, shown.Bz));
		// What the screen's first drawn frame looks up: the block read and the names of its info
		shown.block = MCIAPI.getBlock(world, shown.Bx, shown.By, shown.Bz);
		shown.blockStrings = ((IMCIBlockInfo) shown.block).getMCIInfoStrings();
		gui.clickButton(1);
		world.tick();
		assertEquals(1, shown.id);
		close();
		world.tick(40);
		// This gives the probe behind metadata 5. With height (id 1) picked, the sends run 2000 on
		// picking and then (1 + 1) * 1000 + 5 = 2005.
		world.func_72921_c(0, Y, -1, 5, 3);
		world.tick(80);
		assertEquals(asList(1000L, 2000L, 2005L), got(0, 1));

		// A block without info gives 0
		world.func_94575_c(0, Y, -1, Block.field_71981_t.field_71990_ca);
		world.tick(40);
		assertEquals(0L, (long) last(0, 1));
	}
}
