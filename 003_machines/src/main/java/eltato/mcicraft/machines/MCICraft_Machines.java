/*
 * Registers the mod's machine blocks, a heavy-water fluid and its bucket, tile entities, recipes
 * and event hooks, and offers static helpers for energy transfer and power display. FML calls
 * preInit first, which reads the config through loadConfig and only then builds each block whose
 * configured ID is above 0. It names and registers everything and subscribes this instance to
 * Forge events, which reach textureHook and onBucketFill. load runs next and adds a recipe only
 * for blocks that preInit built, then sets up renderers through the sided proxy. Config values and
 * built objects sit in public static fields.
 */
package eltato.mcicraft.machines;

import buildcraft.api.power.PowerHandler;
import buildcraft.api.transport.IPipeTile;
import buildcraft.core.IItemPipe;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.oredict.ShapedOreRecipe;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.blocks.BlockElectronicFurnace;
import eltato.mcicraft.machines.blocks.BlockFluidSeperator;
import eltato.mcicraft.machines.blocks.BlockHeavyWaterConvertor;
import eltato.mcicraft.machines.blocks.BlockPowerStorage;
import eltato.mcicraft.machines.blocks.BlockReactor;
import eltato.mcicraft.machines.blocks.BlockSolarPanel;
import eltato.mcicraft.machines.blocks.BlockThermoElectricGenerator;
import eltato.mcicraft.machines.blocks.BlockTidalGenerator;
import eltato.mcicraft.machines.blocks.BlockUniversalTransmogrifier;
import eltato.mcicraft.machines.blocks.TileElectronicFurnace;
import eltato.mcicraft.machines.blocks.TileFluidSeperator;
import eltato.mcicraft.machines.blocks.TileHeavyWaterConvertor;
import eltato.mcicraft.machines.blocks.TilePowerStorage;
import eltato.mcicraft.machines.blocks.TileReactor;
import eltato.mcicraft.machines.blocks.TileSolarPanel;
import eltato.mcicraft.machines.blocks.TileThermoElectricGenerator;
import eltato.mcicraft.machines.blocks.TileTidalGenerator;
import eltato.mcicraft.machines.blocks.TileUniversalTransmogrifier;
import eltato.mcicraft.machines.client.gui.GUIHandler;

@Mod(modid = "mcicraft_machines", name = "MCICraft Machines", version = "1.0.5", useMetadata = false, dependencies = "required-after:mcicraft;after:BuildCraft|Core;after:BuildCraft|Energy;after:BuildCraft|Transport;after:BuildCraft|Factory;after:CoFHCore")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class MCICraft_Machines {

	//Handles which power gets displayed. 0 = RF 1 = MJ
	public static int PowerFormat = 0;

	//Solar Panel
	public static Block blocksolarpanel;

	//Power Storage
	public static Block blockpowerstorage[] = new Block[3];

	//Fluid Seperator
	public static Block blockfluidseperator;

	//Heavy Water
	public static Block blockheavywaterconvertor;
	/**
	 * Built by MCICraft.SetupFluid in preInit; fillCustomBucket recognises it by comparing world
	 * block IDs with IDblockHeavyWater rather than with this reference.
	 */
	public static Block blockHeavyWater;
	public static Block blockReactor;

	//Electronic Furnace
	public static Block blockElectronicFurnace;
	/**
	 * A second block with its own ID, built with the true flag, and, unlike the other machines,
	 * not placed in MCICraft.tabMCICraft.
	 */
	public static Block blockElectronicFurnaceActive;

	//Universal Transmogrifier
	public static Block blockUniversalTransmogrifier;

	//Tidal Generator
	public static Block blockTidalGenerator;
	
	//Thermo-Electric Generator
	public static Block blockThermoElectricGenerator;

	//Heavy Water
	public static Item bucketHeavyWater;
	/**
	 * Created under the name "heavywater" even when registration fails, so this field always holds
	 * the mod's own Fluid object.
	 */
	public static Fluid fluidHeavyWater;
	/**
	 * Holds the boolean returned by FluidRegistry.registerFluid; when false, the localization and
	 * the icon setup in textureHook are skipped.
	 */
	public static boolean OurHeavyWater = false;

	//Mod Config
	public static int IDStart = 2500;
	/**
	 * These defaults are computed once, when the class loads, from IDStart = 2500, so changing
	 * IDStart later shifts none of them; loadConfig then overwrites each one with the config
	 * value.
	 */
	public static int IDblocksolarpanel = IDStart + 0;
	/**
	 * The three power storage tiers default to 2501, 2511 and 2512, because 2502 to 2510 already
	 * belong to the other blocks.
	 */
	public static int IDblockpowerstorage[] = {IDStart + 1, IDStart + 11, IDStart + 12};
	public static int IDblockfluidseperator = IDStart + 2;
	/**
	 * fillCustomBucket compares this value, not the block object, with the block ID found at the
	 * targeted position.
	 */
	public static int IDblockHeavyWater = IDStart + 3;
	public static int IDblockheavywaterconvertor = IDStart + 4;
	public static int IDblockreactor = IDStart + 5;
	public static int IDblockElectronicFurnace = IDStart + 6;
	public static int IDblockElectronicFurnaceActive = IDStart + 7;
	public static int IDblockUniversalTransmogrifier = IDStart + 8;
	public static int IDblockTidalGenerator = IDStart + 9;
	public static int IDblockThermoElectricGenerator = IDStart + 10;
	public static int IDItemStart = 17500;
	/**
	 * Defaults to 17500; the bucket is built only while this stays above 256.
	 */
	public static int IDitemBucketHeavyWater = IDItemStart + 0;

	//Tidal Generator
	public static long tidalUpdate = 100;
	public static float tidalPowerPerTick = 0.25F;
	public static float tidalPeakPowerPerTick = 0.5F;
	/**
	 * Peak start and end are read from the config in ticks and both default to 0.
	 */
	public static long tidalPeakStart = 0;
	public static long tidalPeakEnd = 0;

	//Thermo-Electric Generator
	public static long thermoUpdate = 100;
	public static float thermoPowerPerTick = 2F;


	//Heavy Water Convertor
	public static float MaxHWCStoredEnergy = 2000;

	//PHW Reactor
	public static int MaxPlutoniumPerUranium = 1;

	//Zero Perdition Calculator
	public static ZeroPerditionCalculator ZPC = new ZeroPerditionCalculator(0.0F);

	//Config Done

	// The instance of your mod that Forge uses.
	@Mod.Instance("mcicraft_machines")
	public static MCICraft_Machines instance;

	// Says where the client and server proxy classes are
	@SidedProxy(clientSide="eltato.mcicraft.machines.client.ClientProxy", serverSide="eltato.mcicraft.machines.CommonProxy")
	public static CommonProxy proxy;

	/**
	 * loadConfig must run before any block is built, because every construction below reads the ID
	 * fields that it overwrites.
	 */
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		//Config
		loadConfig(event);

		//Blocks
		if (IDblocksolarpanel > 0) {blocksolarpanel = new BlockSolarPanel(IDblocksolarpanel).func_71848_c(3.5F).func_71884_a(Block.field_71967_e).func_71864_b("solarpanel").func_71849_a(MCICraft.tabMCICraft);}
		// Tier i is built with the tier byte i+1, so tiers 1 to 3; its unlocalized name uses i
		// itself, giving powerstorage0 to powerstorage2.
		for (int i=0;i<3;i++) {
			if (IDblockpowerstorage[i] > 0) {blockpowerstorage[i] = new BlockPowerStorage(IDblockpowerstorage[i],(byte)(i+1)).func_71864_b("powerstorage"+i).func_71848_c(3.5F).func_71884_a(Block.field_71967_e).func_71849_a(MCICraft.tabMCICraft);}
		}
		if (IDblockfluidseperator > 0) {
			blockfluidseperator = new BlockFluidSeperator(IDblockfluidseperator).func_71848_c(3.5F).func_71884_a(Block.field_71967_e).func_71864_b("fluidseperator").func_71849_a(MCICraft.tabMCICraft);
		}
		if (IDblockheavywaterconvertor > 0) {
			blockheavywaterconvertor = new BlockHeavyWaterConvertor(IDblockheavywaterconvertor).func_71848_c(3.5F).func_71884_a(Block.field_71967_e).func_71864_b("heavywaterconvertor").func_71849_a(MCICraft.tabMCICraft);
		}
		if (IDblockreactor > 0) {
			blockReactor = new BlockReactor(IDblockreactor).func_71848_c(3.5F).func_71884_a(Block.field_71967_e).func_71864_b("reactor").func_71849_a(MCICraft.tabMCICraft);
		}
		if (IDblockElectronicFurnace > 0) {
			// The idle furnace is built with false and the active one below with true, as two
			// separate blocks under separate IDs.
			blockElectronicFurnace = new BlockElectronicFurnace(IDblockElectronicFurnace,false).func_71848_c(3.5F).func_71884_a(Block.field_71976_h).func_71864_b("ElectronicFurnace").func_71849_a(MCICraft.tabMCICraft);
		}
		if (IDblockElectronicFurnaceActive > 0) {
			blockElectronicFurnaceActive = new BlockElectronicFurnace(IDblockElectronicFurnaceActive,true).func_71848_c(3.5F).func_71884_a(Block.field_71976_h).func_71864_b("ElectronicFurnaceActive");
		}
		if (IDblockUniversalTransmogrifier > 0) {
			blockUniversalTransmogrifier = new BlockUniversalTransmogrifier(IDblockUniversalTransmogrifier).func_71848_c(3.5F).func_71884_a(Block.field_71976_h).func_71864_b("UniversalTransmogrifier").func_71849_a(MCICraft.tabMCICraft);
		}
		if (IDblockTidalGenerator > 0) {
			blockTidalGenerator = new BlockTidalGenerator(IDblockTidalGenerator).func_71848_c(3.5F).func_71884_a(Block.field_71976_h).func_71864_b("tidalgenerator").func_71849_a(MCICraft.tabMCICraft);
		}
		if (IDblockThermoElectricGenerator > 0) {
			blockThermoElectricGenerator = new BlockThermoElectricGenerator(IDblockThermoElectricGenerator).func_71848_c(3.5F).func_71884_a(Block.field_71976_h).func_71864_b("thermoelectricgenerator").func_71849_a(MCICraft.tabMCICraft);
		}
		// registerFluid's result decides OurHeavyWater, which SetupFluid receives along with the
		// configured block ID.
		fluidHeavyWater = new Fluid("heavywater");
		OurHeavyWater = FluidRegistry.registerFluid(fluidHeavyWater);
		blockHeavyWater = MCICraft.SetupFluid(OurHeavyWater,fluidHeavyWater,IDblockHeavyWater,Material.field_76244_g,"blockHeavyWater","heavywater");

		//Items
		if (IDitemBucketHeavyWater > 256) {
			// ItemBucket is given the configured ID less 256, e.g. 17500 becomes 17244; the guard
			// above keeps this value positive. The same item passed to func_77642_a is also
			// registered below as the empty container that is exchanged for a full bucket.
			bucketHeavyWater = new ItemBucket(IDitemBucketHeavyWater-256, blockHeavyWater.field_71990_ca).func_77655_b("bucketHeavyWater").func_77642_a(Item.field_77788_aw).func_111206_d("mcicraft:bucket_heavywater").func_77637_a(MCICraft.tabMCICraft);
			FluidContainerRegistry.registerFluidContainer(fluidHeavyWater, new ItemStack(bucketHeavyWater), new ItemStack(Item.field_77788_aw));
		}

		//Lang
		if (OurHeavyWater) {LanguageRegistry.instance().addStringLocalization("fluid.heavywater", "Heavy Water");}

		//AddNames
		MCICraft.RegisterBlock(blocksolarpanel,"Solar Panel","eltato_SolarPanel");
		// Registry names for tier 1 have no suffix ("power_storage"), while tiers 2 and 3 get
		// "power_storage2" and "power_storage3", matching the config keys read in loadConfig.
		for (int i=0;i<3;i++) {
			if (i==0) {
				MCICraft.RegisterBlock(blockpowerstorage[i],"Power Storage","power_storage");
			} else {
				MCICraft.RegisterBlock(blockpowerstorage[i],"Power Storage "+(i+1),"power_storage"+(i+1));
			}
		}
		MCICraft.RegisterBlock(blockfluidseperator,"Fluid Separator","eltato_FluidSeperator");
		MCICraft.RegisterBlock(blockheavywaterconvertor,"Water to Heavy Water Converter","eltato_HeavyWaterConvertor");
		MCICraft.RegisterBlock(blockHeavyWater,"Heavy Water","eltato_blockHeavyWater");
		MCICraft.RegisterBlock(blockReactor,"PHW Reactor","eltato_blockReactor");
		MCICraft.RegisterBlock(blockElectronicFurnace,"Electronic Furnace","eltato_blockElectronicFurnace");
		MCICraft.RegisterBlock(blockElectronicFurnaceActive,"Electronic Furnace (On)","eltato_blockElectronicFurnaceActive");
		MCICraft.RegisterBlock(blockUniversalTransmogrifier,"Universal Transmogrifier","eltato_blockUniversalTransmogrifier");
		MCICraft.RegisterBlock(blockTidalGenerator,"Tidal Generator","eltato_blocktidal_generator");
		MCICraft.RegisterBlock(blockThermoElectricGenerator,"ThermoElectric Generator","eltato_blockthermo_generator");
		//Items
		MCICraft.RegisterItem(bucketHeavyWater,"Bucket (Heavy Water)","eltato_itemBucketHeavyWater");

		//TE's
		GameRegistry.registerTileEntity(TileSolarPanel.class,"eltato_TileSolarPanel");
		// Tile entity classes are registered whether or not their blocks were enabled by ID.
		GameRegistry.registerTileEntity(TilePowerStorage.class, "eltato_TilePowerStorage");
		GameRegistry.registerTileEntity(TileFluidSeperator.class, "eltato_TileFluidSeperator");
		GameRegistry.registerTileEntity(TileHeavyWaterConvertor.class, "eltato_TileHeavyWaterConvertor");
		GameRegistry.registerTileEntity(TileReactor.class, "eltato_TileReactor");
		GameRegistry.registerTileEntity(TileElectronicFurnace.class, "eltato_TileElectronicFurnace");
		GameRegistry.registerTileEntity(TileUniversalTransmogrifier.class, "eltato_TileUniversalTransmogrifier");
		GameRegistry.registerTileEntity(TileTidalGenerator.class, "eltato_TileTidalGenerator");
		GameRegistry.registerTileEntity(TileThermoElectricGenerator.class, "eltato_TileThermoElectricGenerator");

		//Gui
		new GUIHandler();

		//Events
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Runs after preInit, so each null check below reflects whether that block's ID was above 0.
	 */
	@Mod.EventHandler
	public void load(FMLInitializationEvent event) {

		//SolarPanel
		if (blocksolarpanel != null) {
			// Three shaped rows: three of one block over three of another, over a row with
			// Item.field_77767_aC in the centre flanked by Block.field_71978_w.
			GameRegistry.addRecipe(new ItemStack(blocksolarpanel), new Object[]{"aaa","bbb","dcd",'a',new ItemStack(Block.field_71946_M),'b',new ItemStack(Block.field_71939_E),'c',new ItemStack(Item.field_77767_aC),'d',new ItemStack(Block.field_71978_w)});
		}

		//Power Storage
		if (blockpowerstorage[0] != null) {
			// Tier 1 power storage has Item.field_77703_o at its centre and Item.field_77767_aC at
			// the bottom middle, ringed by Block.field_71978_w.
			GameRegistry.addRecipe(new ItemStack(blockpowerstorage[0]), new Object[]{"bbb","bab","bcb",'a',new ItemStack(Item.field_77703_o),'b',new ItemStack(Block.field_71978_w),'c',new ItemStack(Item.field_77767_aC)});
		}
		// Each higher tier needs the tier below it enabled as well, because its only recipe
		// consumes that tier.
		for (int i=1;i<3;i++) {
			if (blockpowerstorage[i] != null && blockpowerstorage[i-1] != null) {
				// A one-column shape of two stacked stacks of the previous tier yields one of the
				// next tier; for example, two tier 1 blocks make one tier 2 block.
				GameRegistry.addRecipe(new ItemStack(blockpowerstorage[i]), new Object[]{"a","a",'a',new ItemStack(blockpowerstorage[i-1])});
			}
		}

		//Fluid Seperator
		if (blockfluidseperator != null) {
			// A ShapedOreRecipe is built here rather than a plain ItemStack recipe.
			GameRegistry.addRecipe(new ShapedOreRecipe(blockfluidseperator,new Object[]{true,new Object[]{"bbb","aaa","bbb",'a',Block.field_71946_M,'b',Block.field_71988_x}}));
		}

		//Heavy Water Converter
		if (blockheavywaterconvertor != null) {
			// A two-row recipe, so it fits the top or bottom of the crafting grid.
			GameRegistry.addRecipe(new ItemStack(blockheavywaterconvertor), new Object[]{"bab","cdc",'a',new ItemStack(Item.field_77717_p),'b',new ItemStack(Block.field_71946_M),'c',new ItemStack(Item.field_77703_o),'d',new ItemStack(Item.field_77767_aC)});
		}

		//PHW Reactor
		if (blockReactor != null) {
			// The middle row "b b" leaves its centre slot empty.
			GameRegistry.addRecipe(new ItemStack(blockReactor), new Object[]{"aaa","b b","cdc",'a',new ItemStack(Block.field_72089_ap),'b',new ItemStack(Block.field_71946_M),'c',new ItemStack(Item.field_77703_o),'d',new ItemStack(Item.field_77767_aC)});
		}

		//Electronic Furnace
		// These recipes take a tier 1 power storage, so they are left out while that tier is
		// disabled by ID 0.
		if (blockElectronicFurnace != null && blockpowerstorage[0] != null) {
			GameRegistry.addRecipe(new ItemStack(blockElectronicFurnace), new Object[]{" a ","aba",'a',new ItemStack(Block.field_72051_aB),'b',new ItemStack(blockpowerstorage[0])});
		}

		//Universal Transmogrifier
		if (blockUniversalTransmogrifier != null) {
			// Three rows of the same block with the centre column of the lower two rows left
			// empty.
			GameRegistry.addRecipe(new ShapedOreRecipe(blockUniversalTransmogrifier,new Object[]{true,new Object[]{"aaa","a a","a a",'a',Block.field_71988_x}}));
		}

		//TidalGenerator
		if (blockTidalGenerator != null && blockpowerstorage[0] != null) {
			GameRegistry.addRecipe(new ItemStack(blockTidalGenerator,2), new Object[]{"bab","aca","bab",'a',new ItemStack(Item.field_77703_o),'b',new ItemStack(Block.field_71978_w),'c',new ItemStack(blockpowerstorage[0])});
		}
		
		//ThermoElectricGenerator
		if (blockThermoElectricGenerator != null && blockpowerstorage[0] != null) {
			// Same layout as the tidal generator, but with Block.field_72089_ap in the corners and
			// a yield of one.
			GameRegistry.addRecipe(new ItemStack(blockThermoElectricGenerator,1), new Object[]{"bab","aca","bab",'a',new ItemStack(Item.field_77703_o),'b',new ItemStack(Block.field_72089_ap),'c',new ItemStack(blockpowerstorage[0])});
		}

		//Set Renderers
		proxy.registerRenderers();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
	}

	/**
	 * Each lookup passes the current field value as its default, so the static initialisers supply
	 * the defaults. Block and item IDs go through the ID-specific getters, while the rest go
	 * through GetConfigPropertyAdv under the "mcicraft_machines" category. Several results are
	 * written into MCICraft's static fields rather than this class's fields.
	 */
	public void loadConfig(FMLPreInitializationEvent evt){

		//Blocks
		IDblocksolarpanel = MCICraft.GetConfigPropertyIDBlock("solarpanel",IDblocksolarpanel);
		// Tier 1 uses the key "powerstorage", while tiers 2 and 3 use "powerstorage2" and
		// "powerstorage3".
		for (int i=0;i<3;i++) {
			if (i==0) {
				IDblockpowerstorage[i] = MCICraft.GetConfigPropertyIDBlock("powerstorage",IDblockpowerstorage[i]);
			} else {
				IDblockpowerstorage[i] = MCICraft.GetConfigPropertyIDBlock("powerstorage"+(i+1),IDblockpowerstorage[i]);
			}
		}
		IDblockfluidseperator = MCICraft.GetConfigPropertyIDBlock("fluidseperator",IDblockfluidseperator);
		IDblockHeavyWater = MCICraft.GetConfigPropertyIDBlock("blockHeavyWater",IDblockHeavyWater);
		IDblockheavywaterconvertor = MCICraft.GetConfigPropertyIDBlock("heavywaterconvertor",IDblockheavywaterconvertor);
		IDblockreactor = MCICraft.GetConfigPropertyIDBlock("reactor",IDblockreactor);
		IDblockElectronicFurnace = MCICraft.GetConfigPropertyIDBlock("blockElectronicFurnace",IDblockElectronicFurnace);
		IDblockElectronicFurnaceActive = MCICraft.GetConfigPropertyIDBlock("blockElectronicFurnaceActive",IDblockElectronicFurnaceActive);
		IDblockUniversalTransmogrifier = MCICraft.GetConfigPropertyIDBlock("blockUniversalTransmogrifier",IDblockUniversalTransmogrifier);
		IDblockTidalGenerator = MCICraft.GetConfigPropertyIDBlock("blockTidalGenerator",IDblockTidalGenerator);
		IDblockThermoElectricGenerator = MCICraft.GetConfigPropertyIDBlock("blockThermoElectricGenerator",IDblockThermoElectricGenerator);
		//Items
		IDitemBucketHeavyWater = MCICraft.GetConfigPropertyIDItem("itemBucketHeavyWater",IDitemBucketHeavyWater);

		//Types of power display
		PowerFormat = MCICraft.GetConfigPropertyAdv("mcicraft_machines","PowerFormat",PowerFormat,"Determines which power format is displayed. 0 = RF 1 = MJ. Default is "+PowerFormat);

		//PHW Reactor
		MCICraft.FuelPerUranium = MCICraft.GetConfigPropertyAdv("mcicraft_machines","FuelPerUranium",MCICraft.FuelPerUranium,"Number of seconds that the fuel lasts. Each second <MJPerFuel>MJ is generated. Default is "+MCICraft.FuelPerUranium);
		MCICraft.MJPerFuel = MCICraft.GetConfigPropertyAdv("mcicraft_machines","MJPerFuel",MCICraft.MJPerFuel,"The number of MJ which is generated every second a PHW Reactor is running. Default is "+MCICraft.MJPerFuel);
		MCICraft.WaterPerFuel = MCICraft.GetConfigPropertyAdv("mcicraft_machines","WaterPerFuel",MCICraft.WaterPerFuel,"The amount of Water which is used every second when a PHW Reactor is running. Default is "+MCICraft.WaterPerFuel);
		MCICraft.HeavyWaterPerFuel = MCICraft.GetConfigPropertyAdv("mcicraft_machines","HeavyWaterPerFuel",MCICraft.HeavyWaterPerFuel,"The amount of Heavy Water which is used every second when a PHW Reactor is running. Default is "+MCICraft.HeavyWaterPerFuel);
		// The result is cast to float before being stored, as it is for the other energy
		// capacities below.
		MCICraft.MaxReactorStoredEnergy = (float)MCICraft.GetConfigPropertyAdv("mcicraft_machines","MaxReactorStoredEnergy",MCICraft.MaxReactorStoredEnergy,"The amount of power a PHW Reactor can hold (In MJ). Default is "+MCICraft.MaxReactorStoredEnergy);

		//PowerStorage
		MCICraft.MaxPowerStorageStoredEnergy[0] = (float)MCICraft.GetConfigPropertyAdv("mcicraft_machines","MaxPowerStorageStoredEnergy",MCICraft.MaxPowerStorageStoredEnergy[0],"The amount of power a Power Storage can hold (In MJ). Default is "+MCICraft.MaxPowerStorageStoredEnergy[0]);
		// Tiers 2 and 3 read keys with a numeric suffix, "MaxPowerStorageStoredEnergy2" and
		// "MaxPowerStorageStoredEnergy3"; tier 1 has none.
		for(int i=1; i<3;i++){
			MCICraft.MaxPowerStorageStoredEnergy[i] = (float)MCICraft.GetConfigPropertyAdv("mcicraft_machines","MaxPowerStorageStoredEnergy"+(i+1),MCICraft.MaxPowerStorageStoredEnergy[i],"The amount of power a Power Storage LVL "+(i+1)+" can hold (In MJ). Default is "+MCICraft.MaxPowerStorageStoredEnergy[i]);
		}

		//Electronic Furnace
		MCICraft.MaxEFStoredEnergy = (float)MCICraft.GetConfigPropertyAdv("mcicraft_machines","MaxEFStoredEnergy",MCICraft.MaxEFStoredEnergy,"The amount of power an Electronic Furnace can hold (In MJ). Default is "+MCICraft.MaxEFStoredEnergy);

		//Solar Panels
		MCICraft.solarDivider = (float)MCICraft.GetConfigPropertyAdv("mcicraft_machines","solarDivider",MCICraft.solarDivider,"The power generated (In MJ) by a solar panel is divided by this number. Use numbers like 0.1 for multiplication. Default is "+MCICraft.solarDivider);
		// The result is cast to long before being stored, as it is for the other tick intervals.
		MCICraft.solarUpdate = (long)MCICraft.GetConfigPropertyAdv("mcicraft_machines","solarUpdate",MCICraft.solarUpdate,"How often a Solar panel checks its power level (In Ticks. There are 20 Ticks per Second). Default is "+MCICraft.solarUpdate);

		//Power Transfer
		MCICraft.MaxPowerTransfer = MCICraft.GetConfigPropertyAdv("mcicraft_machines","MaxPowerTransfer",MCICraft.MaxPowerTransfer,"Maximum amount (In MJ) that can be sent from machines (I.E PHW Reactor, Power Storage). Set to 0 to enable unlimited. Default is "+MCICraft.MaxPowerTransfer);

		//Tidal Generator
		tidalUpdate = (long)MCICraft.GetConfigPropertyAdv("mcicraft_machines","tidalUpdate",tidalUpdate,"How often a Tidal Generator checks water blocks around it (In Ticks. There are 20 Ticks per Second). Default is "+tidalUpdate);
		tidalPowerPerTick = (float)MCICraft.GetConfigPropertyAdv("mcicraft_machines","tidalPowerPerTick",tidalPowerPerTick,"The amount of maximum power a Tidal Generator can produce in a single tick (In MJ). Default is "+tidalPowerPerTick);
		tidalPeakPowerPerTick = (float)MCICraft.GetConfigPropertyAdv("mcicraft_machines","tidalPeakPowerPerTick",tidalPeakPowerPerTick,"The amount of maximum power a Tidal Generator can produce in a single tick (In MJ) at Peak time. Default is "+tidalPeakPowerPerTick);
		tidalPeakStart = (long)MCICraft.GetConfigPropertyAdv("mcicraft_machines","tidalPeakStart",tidalPeakStart,"The time (In Ticks) when peak time starts. Default is "+tidalPeakStart);
		tidalPeakEnd = (long)MCICraft.GetConfigPropertyAdv("mcicraft_machines","tidalPeakEnd",tidalPeakEnd,"The time (In Ticks) when peak time starts. Default is "+tidalPeakEnd);

		//Max Thermo-Electric Generator
		thermoUpdate = (long)MCICraft.GetConfigPropertyAdv("mcicraft_machines","thermoUpdate",thermoUpdate,"How often a ThermoElectric Generator checks lava blocks around it (In Ticks. There are 20 Ticks per Second). Default is "+thermoUpdate);
		thermoPowerPerTick = (float)MCICraft.GetConfigPropertyAdv("mcicraft_machines","thermoPowerPerTick",thermoPowerPerTick,"The amount of maximum power a ThermoElectric Generator can produce in a single tick (In MJ). Default is "+thermoPowerPerTick);

		//PWH Reactor
		MaxPlutoniumPerUranium = MCICraft.GetConfigPropertyAdv("mcicraft_machines","MaxPlutoniumPerUranium",MaxPlutoniumPerUranium,"Maximum amount of Plutonium that a PHW Reactor can create per Uranium Ore. Clamped to 0..100 range. Default is "+MaxPlutoniumPerUranium);
		// The stored value is kept between 1 and 100: a config value of 0 becomes 1, and 250
		// becomes 100.
		MaxPlutoniumPerUranium = Math.max(1,Math.min(MaxPlutoniumPerUranium,100));
	}

	/**
	 * Runs only on the client, through the event-bus registration made in preInit.
	 */
	@ForgeSubscribe
	@SideOnly(Side.CLIENT)
	public void textureHook(TextureStitchEvent.Post event){
		// Fluid icons are set only for the stitched map whose field_94255_a is 0, and only when
		// this mod's fluid registration succeeded, using the heavy-water block's func_71851_a
		// results for sides 1 and 2.
		if (event.map.field_94255_a == 0) {
			if (OurHeavyWater) {
				fluidHeavyWater.setIcons(blockHeavyWater.func_71851_a(1),blockHeavyWater.func_71851_a(2));
			}
		}
	}

	/**
	 * Fires on every bucket fill. It acts only when fillCustomBucket returns a stack, and
	 * otherwise leaves the event untouched.
	 */
	@ForgeSubscribe
	public void onBucketFill(FillBucketEvent event) {
		ItemStack result = fillCustomBucket(event.world, event.target);

		if (result == null) {
			return;
		}

		// Both the result stack and the ALLOW result are set, so the event carries the filled
		// bucket for the handler that fired it.
		event.result = result;
		event.setResult(Event.Result.ALLOW);
	}

	/**
	 * Reads the block ID at the targeted coordinates; for any block other than heavy water this
	 * returns null.
	 */
	public ItemStack fillCustomBucket(World world, MovingObjectPosition pos) {
		int blockID = world.func_72798_a(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d);

		// Only a source block (metadata 0) of heavy water fills a bucket, not a flowing one, and
		// only while the bucket item is enabled. The block is then replaced with air (ID 0).
		if (blockID == IDblockHeavyWater && bucketHeavyWater != null && world.func_72805_g(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d) == 0) {
			world.func_94575_c(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d, 0);
			return new ItemStack(bucketHeavyWater);
		} else {
			return null;
		}
	}

	/**
	 * The replaceIfNull overloads return the input unless it is null, in which case they return
	 * the default.
	 */
	public Block replaceIfNull(Block input,Block _default) {
		return (input != null) ? input : _default;
	}
	public Item replaceIfNull(Item input,Item _default) {
		return (input != null) ? input : _default;
	}

	/**
	 * The NewItemStack overloads wrap whichever of input and default is chosen in a new one-item
	 * stack; the default is used only when input is null.
	 */
	public ItemStack NewItemStack(Item input,Block _default) {
		return (input != null) ? new ItemStack(input) : new ItemStack(_default);
	}
	public ItemStack NewItemStack(Block input,Block _default) {
		return (input != null) ? new ItemStack(input) : new ItemStack(_default);
	}
	public ItemStack NewItemStack(Item input,Item _default) {
		return (input != null) ? new ItemStack(input) : new ItemStack(_default);
	}

	/**
	 * Moves energy from a BuildCraft PowerHandler into a stored amount capped at maxStoredEnergy,
	 * and returns the new stored amount; the caller must keep the result. Example: stored 1500 and
	 * max 2000 leave room for 500. A handler holding 800 keeps 300, and 2000 is returned. A
	 * handler holding 300 is emptied, and 1800 is returned.
	 */
	public static float extractEnergyFromPH(PowerHandler powerHandler,float storedEnergy,float maxStoredEnergy) {
		if (storedEnergy < maxStoredEnergy) {
			float handlerEnergy = powerHandler.getEnergyStored();
			// Handler amounts below 1 are left in the handler and not moved.
			if (handlerEnergy >= 1) {
				if (handlerEnergy <= (maxStoredEnergy - storedEnergy)) {
					storedEnergy = storedEnergy + handlerEnergy;
					powerHandler.setEnergy(0);
				} else {
					handlerEnergy = handlerEnergy - (maxStoredEnergy - storedEnergy);
					powerHandler.setEnergy(Math.max(handlerEnergy, 0));
					storedEnergy = storedEnergy + (maxStoredEnergy - storedEnergy);
				}
			}
		}
		// Values above the cap are clamped even when the handler was not touched, e.g. a stored
		// 2500 against a max of 2000 comes back as 2000.
		if (storedEnergy > maxStoredEnergy) {storedEnergy = maxStoredEnergy;}
		return storedEnergy;
	}

	/**
	 * True when the stack's item implements IItemPipe, or when the item's field_77779_bT equals
	 * field_71990_ca of Block.field_72043_aJ; a null item gives false.
	 */
	public static boolean itemStackIsPipeorLever(ItemStack itemStack) {
		Item item = itemStack.func_77973_b();
		if (item != null && (item instanceof IItemPipe ||
				item.field_77779_bT == Block.field_72043_aJ.field_71990_ca)) {
			return true;
		}
		return false;
	}

	/**
	 * A null held stack gives false before itemStackIsPipeorLever is reached, so that method is
	 * never called on null.
	 */
	public static boolean playerHasPipeorLeverInHand(EntityPlayer player) {
		ItemStack itemStack = player.func_71045_bC();
		return (itemStack != null) && itemStackIsPipeorLever(itemStack);
	}

	/**
	 * A null tile gives false, since instanceof is false for null.
	 */
	public static boolean isPowerPipe(TileEntity tile) {
		return tile instanceof IPipeTile && ((IPipeTile)tile).getPipeType() == IPipeTile.PipeType.POWER;
	}

	/**
	 * PowerFormat 0 shows RF as MJ times 10, truncated to a long, so 2.57 MJ gives "RF:25"; any
	 * other value shows the raw MJ float, e.g. "MJ:2.57".
	 */
	public static String MJToPowerFormat(float input){
		switch (PowerFormat){
		case 0:
			return "RF:"+(long)(input*10);
		default:
			return "MJ:"+input;
		}
	}

	/**
	 * Same conversion as MJToPowerFormat but with no unit prefix, so 2.57 MJ gives "25" in RF
	 * mode.
	 */
	public static String MJToPowerFormat2(float input){
		switch (PowerFormat){
		case 0:
			return ""+(long)(input*10);
		default:
			return ""+input;
		}
	}

	/**
	 * A MaxPowerTransfer of 0 or less means no limit. Otherwise the input is capped: with a limit
	 * of 100, 250 becomes 100 and 40 stays 40.
	 */
	public static float LimitPowerTransfer(float input) {
		if (MCICraft.MaxPowerTransfer <= 0) return input;
		return Math.min(input,MCICraft.MaxPowerTransfer);
	}

}
