/*
 * Starts the game with a config that moves some ids, turns off one block and one item, and sets
 * limits outside their ranges. It then checks the registered mod, proxy, render and gui handlers,
 * names and ids, how the limits were clamped, and that every block and item field left on is the
 * output of a crafting recipe. Both tests share this one config, so the expected ids and the count
 * of 49 hold only for this text.
 */
package eltato.mcicraft.redstone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Time;
import eltato.mcicraft.redstone.blocks.BlockRedstoneANDGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneColouredWire;
import eltato.mcicraft.redstone.client.ClientProxy;
import eltato.mcicraft.redstone.client.gui.GUIHandler;
import eltato.mcicraft.redstone.client.render.RenderAdvRedstoneBlock;
import eltato.mcicraft.redstone.client.render.RenderRedstone;
import eltato.mcicraft.redstone.client.render.RenderRedstone3D;

public class ConfigAndRecipesTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		// Ids of 0 turn off the rain sensor block and the coloured dust item. minClockTicks 1,
		// maxClockTicks 100 and maxHops 0 are read back later as 2, 200 and 1.
		Bench.start(Bench.config("block {\n    I:blockRedstoneANDGate=3150\n    I:blockRedstoneRainSensor=0\n    I:blockRedstone64Time=3160\n}\n"
				+ "item {\n    I:itemRedstoneCircuitboard=18100\n    I:itemRedstoneColouredDust=0\n}\n"
				+ "MCICraft_Redstone {\n    I:maxRedstonePasses=5\n    I:minClockTicks=1\n    I:maxClockTicks=100\n}\n"
				+ "R64 {\n    I:maxHops=0\n}\n"));
	}

	@Test
	public void partStartsWithItsIdsAndSettingsFromTheConfigFile()
	{
		assertTrue(Loader.instance().getMods().get("mcicraft_redstone") instanceof MCICraft_Redstone);
		assertTrue(MCICraft_Redstone.proxy instanceof ClientProxy);
		assertTrue(RenderingRegistry.getBlockHandler(MCICraft.IDModelRedstone) instanceof RenderRedstone);
		assertTrue(RenderingRegistry.getBlockHandler(MCICraft.IDModelRedstone3D) instanceof RenderRedstone3D);
		assertTrue(RenderingRegistry.getBlockHandler(MCICraft.IDModelAdvRedstoneBlock) instanceof RenderAdvRedstoneBlock);
		assertTrue(NetworkRegistry.instance().getGuiHandler(MCICraft_Redstone.instance) instanceof GUIHandler);
		// Each block is listed under its own name
		assertEquals("Redstone Column Circuit", LanguageRegistry.instance().getStringLocalization(MCICraft_Redstone.blockRedstoneColumnCircuit[0].func_71917_a() + ".name"));
		assertEquals("R64 Maths", LanguageRegistry.instance().getStringLocalization(MCICraft_Redstone.blockRedstone64Maths.func_71917_a() + ".name"));
		// 3150 and 3160 come from the config text, and slot 3001 must hold no block.
		assertTrue(Block.field_71973_m[3150] instanceof BlockRedstoneANDGate);
		assertTrue(Block.field_71973_m[3160] instanceof BlockRedstone64Time);
		assertNull(Block.field_71973_m[3001]);
		assertEquals(18100, MCICraft_Redstone.itemRedstoneCircuitboard.field_77779_bT);
		// 0 disables a block and an item id of 256 or less an item; the wires stay without their dust
		assertNull(MCICraft_Redstone.blockRedstoneRainSensor);
		assertNull(MCICraft_Redstone.itemRedstoneColouredDust);
		assertTrue(Block.field_71973_m[3029] instanceof BlockRedstoneColouredWire);
		// The binary to pulse block has no id unless the config gives one
		assertNull(MCICraft_Redstone.blockRedstoneBinaryToPulse);
		// The column circuit array still has a second entry.
		assertNotNull(MCICraft_Redstone.blockRedstoneColumnCircuit[1]);

		assertEquals(5, MCICraft_Redstone.maxRedstonePasses);
		// Clock limits and hops are kept within their ranges
		assertEquals(2, MCICraft_Redstone.minClockTicks);
		assertEquals(200, MCICraft_Redstone.maxClockTicks);
		assertEquals(1, MCIAPI.maxHops);
	}

	@Test
	public void everyBlockAndItemOfThePartHasItsRecipes() throws Exception
	{
		Set<Integer> outputs = new HashSet<Integer>();
		// The item ids of all recipe outputs go into a set, whatever kind of recipe gives them, so
		// an id that several recipes give counts once.
		for (Object recipe : CraftingManager.func_77594_a().func_77592_b())
			outputs.add(((IRecipe) recipe).func_77571_b().field_77993_c);
		// The active extender is the powered form of the idle one; the first commit gives the
		// encoder and the 2-bit output no recipe
		List<String> none = Arrays.asList("blockRedstoneSignalExtenderActive", "blockRedstoneBinaryEncoder", "blockRedstone2BitOutput");
		int checked = 0;
		// field.get(null) reads the static public fields. An array other than String[] is checked
		// element by element, as with the wire and column arrays; any other value is checked as a
		// single thing.
		for (Field field : MCICraft_Redstone.class.getFields())
		{
			Object value = field.get(null);
			Object[] things = value instanceof Object[] && !(value instanceof String[]) ? (Object[]) value : new Object[] { value };
			for (Object thing : things)
			{
				// Skipped are the fields in the none list, coloured wires, and anything that is
				// neither a Block nor an Item. That last group includes the null fields of the
				// disabled rain sensor and dust, because null fails instanceof.
				if (none.contains(field.getName()) || thing instanceof BlockRedstoneColouredWire || !(thing instanceof Block || thing instanceof Item))
					continue;
				// Blocks are matched by their block id and items by their item id against the set
				// of output ids.
				int id = thing instanceof Block ? ((Block) thing).field_71990_ca : ((Item) thing).field_77779_bT;
				assertTrue(field.getName(), outputs.contains(id));
				checked++;
			}
		}
		// 47 blocks and 2 items this config leaves on
		assertEquals(49, checked);
		// A game item that is not a field of this part must also be a recipe output.
		assertTrue(outputs.contains(Item.field_77742_bb.field_77779_bT));
	}
}
