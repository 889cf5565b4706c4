/*
 * Registers the farming add-on's trough and auto-farmer blocks, their tile entities, crafting
 * recipes and renderers across the FML lifecycle. preInit reads the config first, builds each
 * block only if its configured ID is above zero, then registers the blocks, the tile entity
 * classes and the GUI handler, and subscribes this object to the Forge event bus. load then adds a
 * recipe for each block that was built and asks the side-specific proxy to register renderers. The
 * public static fields hold the blocks and settings this class sets up.
 */
package eltato.mcicraft.farming;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.ShapedOreRecipe;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.farming.blocks.BlockAutoFarmer;
import eltato.mcicraft.farming.blocks.BlockTrough;
import eltato.mcicraft.farming.blocks.TileAutoFarmer;
import eltato.mcicraft.farming.blocks.TileTrough;
import eltato.mcicraft.farming.client.gui.GUIHandler;

@NetworkMod(clientSideRequired = true, serverSideRequired = false)
@Mod(modid = "mcicraft_farming", name = "MCICraft Farming", version = "1.0.5", useMetadata = false, dependencies = "required-after:mcicraft")
public class MCICraft_Farming
{
	public static Block blockTrough;
	public static Block blockAutoFarmer;

	public static final int IDStart = 3500;
	public static final int IDItemStart = 18500;

	/**
	 * Defaults before config: trough 3500 and auto farmer 3501. loadConfig replaces them, and a
	 * configured value of 0 or less leaves that block unbuilt.
	 */
	public static int IDblockTrough = IDStart;
	public static int IDblockAutoFarmer = IDStart + 1;

	/**
	 * Written by loadConfig from the mcicraft_farming category, with a default of 20.
	 */
	public static int maxAnimalsPerFeeder = 20;

	/**
	 * Filled in by FML. Both block constructors pass it to BlockBaseInventory.
	 */
	@Mod.Instance("mcicraft_farming")
	public static MCICraft_Farming instance;

	/**
	 * FML picks the client or the common class by side. load calls registerRenderers on it.
	 */
	@SidedProxy(clientSide = "eltato.mcicraft.farming.client.ClientProxy", serverSide = "eltato.mcicraft.farming.CommonProxy")
	public static CommonProxy proxy;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Must run before the ID checks below, so that they test the configured IDs rather than
		// the defaults.
		loadConfig(event);

		if (IDblockTrough > 0)
		{
			blockTrough = new BlockTrough(IDblockTrough).func_71848_c(3.5F).func_71884_a(Block.field_71977_i).func_71864_b("trough").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockAutoFarmer > 0)
		{
			blockAutoFarmer = new BlockAutoFarmer(IDblockAutoFarmer).func_71848_c(3.5F).func_71884_a(Block.field_71977_i).func_71864_b("autofarmer").func_71849_a(MCICraft.tabMCICraft);
		}

		MCICraft.RegisterBlock(blockTrough, "Trough", "eltato_blocktrough");
		MCICraft.RegisterBlock(blockAutoFarmer, "Auto Farmer", "eltato_blockauto_farmer");

		GameRegistry.registerTileEntity(TileTrough.class, "eltato_TileTrough");
		GameRegistry.registerTileEntity(TileAutoFarmer.class, "eltato_TileAutoFarmer");
		new GUIHandler();

		MinecraftForge.EVENT_BUS.register(this);
	}

	@Mod.EventHandler
	public void load(FMLInitializationEvent event)
	{
		// A block skipped in preInit leaves its field null, so its recipe is skipped here too.
		if (blockTrough != null)
		{
			GameRegistry.addRecipe(new ShapedOreRecipe(blockTrough, new Object[] { true, new Object[] { "aba", "aaa", Character.valueOf('a'), Block.field_71988_x, Character.valueOf('b'), Item.field_77685_T } }));
		}

		if (blockAutoFarmer != null)
		{
			// The same 'a' and 'b' ingredients as the trough, arranged in three rows, with 'c' in
			// the centre.
			GameRegistry.addRecipe(new ShapedOreRecipe(blockAutoFarmer, new Object[] { true, new Object[] { "aba", "aca", "aaa", Character.valueOf('a'), Block.field_71988_x, Character.valueOf('b'), Item.field_77685_T, Character.valueOf('c'), Item.field_77688_Q } }));
		}

		proxy.registerRenderers();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
	}

	public void loadConfig(FMLPreInitializationEvent evt)
	{
		IDblockTrough = MCICraft.GetConfigPropertyIDBlock("blockTrough", IDblockTrough);
		IDblockAutoFarmer = MCICraft.GetConfigPropertyIDBlock("blockAutoFarmer", IDblockAutoFarmer);
		// The description text includes the current default, which is 20 unless the field was
		// changed before this call.
		maxAnimalsPerFeeder = MCICraft.GetConfigPropertyAdv("mcicraft_farming", "maxAnimalsPerFeeder", maxAnimalsPerFeeder, "The Trough will only feed animals if there is less than this amount in its radius. Default: " + maxAnimalsPerFeeder);
	}
}
