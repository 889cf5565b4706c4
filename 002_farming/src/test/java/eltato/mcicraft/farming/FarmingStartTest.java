/*
 * Checks that the farming mod loads under the test host: its instance, its proxy, its screen
 * handler, both blocks at ids 3500 and 3501, the names of their tile entities and their shaped
 * recipes. grid flattens a recipe's cells into an int array so that this test and
 * FarmingConfigTest can compare layouts with one assertion.
 */
package eltato.mcicraft.farming;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.oredict.ShapedOreRecipe;

import eltato.mcicraft.core.TestHost;
import eltato.mcicraft.farming.blocks.BlockAutoFarmer;
import eltato.mcicraft.farming.blocks.BlockTrough;
import eltato.mcicraft.farming.blocks.TileAutoFarmer;
import eltato.mcicraft.farming.blocks.TileTrough;
import eltato.mcicraft.farming.client.ClientProxy;
import eltato.mcicraft.farming.client.gui.GUIHandler;

public class FarmingStartTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
	}

	/** The ids of a recipe's grid, row by row, 0 where it is empty. */
	static int[] grid(int blockId)
	{
		// Scans every registered recipe and returns the first shaped ore recipe whose output has
		// that id, or null if none does.
		for (Object recipe : CraftingManager.func_77594_a().func_77592_b())
			if (recipe instanceof ShapedOreRecipe && ((ShapedOreRecipe) recipe).func_77571_b().field_77993_c == blockId)
			{
				ShapedOreRecipe shaped = (ShapedOreRecipe) recipe;
				// Any matched recipe must carry 3 in this field, or the calling test fails here.
				assertEquals(3, shaped.field_77576_b);
				int[] ids = new int[shaped.field_77574_d.length];
				for (int i = 0; i < ids.length; i++)
					ids[i] = shaped.field_77574_d[i] == null ? 0 : shaped.field_77574_d[i].field_77993_c;
				return ids;
			}
		return null;
	}

	@Test
	public void loadsTheFarmingModWithItsBlocksAndRecipes()
	{
		assertSame(MCICraft_Farming.instance, Loader.instance().getMods().get("mcicraft_farming"));
		// The proxy is the client one, so the host runs the mod as a client.
		assertTrue(MCICraft_Farming.proxy instanceof ClientProxy);
		assertTrue(NetworkRegistry.instance().getGuiHandler(MCICraft_Farming.instance) instanceof GUIHandler);

		assertTrue(Block.field_71973_m[3500] instanceof BlockTrough);
		assertTrue(Block.field_71973_m[3501] instanceof BlockAutoFarmer);
		assertSame(TileTrough.class, TileEntity.getMappings().get("eltato_TileTrough"));
		assertSame(TileAutoFarmer.class, TileEntity.getMappings().get("eltato_TileAutoFarmer"));

		// Planks around wheat; the farmer has a diamond hoe in its middle
		assertArrayEquals(new int[] { 5, 296, 5, 5, 5, 5 }, grid(3500));
		// The Trough's recipe has six cells, two rows of three, and the farmer's nine; both share
		// the same id in the top middle.
		assertArrayEquals(new int[] { 5, 296, 5, 5, 293, 5, 5, 5, 5 }, grid(3501));
	}
}
