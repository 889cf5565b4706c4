/*
 * Sets the mod up in three stages. preInit loads the config, reads every id and setting through
 * loadConfig, builds each enabled block, registers it, then creates the screen handler and the
 * chunk handler. load lets the proxy take render ids, and postInit writes the config back. Static
 * fields hold the blocks, ids and machine settings that the rest of the mod reads directly. The
 * static helpers cover config access, registration that skips disabled entries, fluid blocks,
 * world and inventory access, NBT storage of inventories, and splitting wide values into halves
 * that ContainerBase.joinInt and joinLong put back together.
 */
package eltato.mcicraft.core;

import java.util.Objects;
import java.util.Random;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.oredict.OreDictionary;

import eltato.mcicraft.core.base.blocks.BlockBaseFluid;
import eltato.mcicraft.core.blocks.BlockItemCollector;
import eltato.mcicraft.core.blocks.BlockMassAccelerator;
import eltato.mcicraft.core.blocks.BlockMole;
import eltato.mcicraft.core.blocks.BlockSlowdownBlock;
import eltato.mcicraft.core.blocks.BlockTest;
import eltato.mcicraft.core.blocks.TileItemCollector;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.chunk.MCIChunkHandler;
import eltato.mcicraft.core.client.gui.GUIHandler;

/**
 * The core mod: its config file, which every part reads through the GetConfigProperty methods, its
 * own blocks, the packet channels and the helpers and settings that the other parts share.
 */
@Mod(modid = "mcicraft", name = "MCICraft", version = "1.0.5", useMetadata = false)
@NetworkMod(clientSideRequired = true, serverSideRequired = false, channels = { "mcic_Mole", "mcic_general", "mcic_XYZ", "mcic_64" }, packetHandler = PacketHandler.class)
public class MCICraft
{
	// FML fills this with the mod object before the init events run. GUIHandler registers itself
	// against it, so it must be set before preInit creates the handler.
	@Mod.Instance("mcicraft")
	public static MCICraft instance;

	// FML puts a ClientProxy here on the client and a CommonProxy on the server. Only the client
	// one takes render ids, so the IDModel fields stay 0 on a server.
	@SidedProxy(clientSide = "eltato.mcicraft.core.client.ClientProxy", serverSide = "eltato.mcicraft.core.CommonProxy")
	public static CommonProxy proxy;

	// Set and loaded at the start of preInit. Every GetConfigProperty helper reads through it, so
	// none of them may be called before that.
	public static Configuration config;
	public static CreativeTabs tabMCICraft = new CreativeTabs("tabMCICraft");
	// Created at the end of preInit. getExtData and setExtData go through it and need it to be
	// set.
	public static MCIChunkHandler chunkHandler;

	// Materials: neither stops movement nor counts as a full cube
	public static Material nonSolid = Material.field_76265_p;
	public static Material materialColumn = Material.field_76265_p;

	// Render ids, taken on the client by the proxy
	public static int IDModelMole;
	public static int IDModelRedstone;
	public static int IDModelRedstone3D;
	public static int IDModelAdvRedstoneBlock;
	public static int IDModelBaseRender;

	public static Block blockMole;
	public static Block blockItemCollector;
	public static Block blockSlowdownBlock;
	public static Block blockMassAccelerator;
	public static Block blockTest;
	public static Item itemPlutonium;

	// Mod Config
	public static final int IDStart = 2000;
	// These are defaults only: loadConfig replaces each ID with the config value, and a block id
	// of 0 or below leaves that block unbuilt.
	public static final int IDItemStart = 17000;
	public static int IDblockMole = IDStart + 0;
	public static int IDblockItemCollector = IDStart + 1;
	public static int IDblockSlowdownBlock = IDStart + 2;
	public static int IDblockMassAccelerator = IDStart + 3;
	public static int IDblockTest = IDStart + 4;
	public static int IDitemPlutonium = IDItemStart + 0;

	// Mole: coal used per section; below 1 the Mole digs without fuel
	public static int moleCoalPerSection = 1;

	// Mass Accelerator
	public static double setting_Accelerator_MaxMotion = 1.5D;
	public static double setting_Accelerator_IncMotion = 0.2D;
	public static double setting_Accelerator_MaxMotion_UpDown = 1.0D;
	public static double setting_Accelerator_IncMotion_UpDown = 0.2D;
	public static double setting_Accelerator_MaxMotion_HorizontalLift = 0.2D;
	public static double setting_Accelerator_IncMotion_HorizontalLift = 0.1D;
	public static int setting_Accelerator_UpdateEveryXTicks = 5;

	// Shared machine settings; the machines part reads them from the config
	public static int FuelPerUranium = 600;
	public static int MJPerFuel = 50;
	public static int WaterPerFuel = 100;
	public static int HeavyWaterPerFuel = 10;
	public static int MaxPowerTransfer = 100;
	public static float MaxReactorStoredEnergy = 10000F;
	public static float MaxEFStoredEnergy = 1000F;
	public static float solarDivider = 10F;
	public static float[] MaxPowerStorageStoredEnergy = { 10000F, 20000F, 40000F };
	public static long solarUpdate = 20;

	/**
	 * Direction (0 south, 1 west, 2 north, 3 east) to ForgeDirection ordinal.
	 */
	public static final int[] directiontoForgeDirection = { 3, 4, 2, 5 };

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// The config must be loaded before loadConfig reads from it, because the ids it reads
		// decide which blocks below are built.
		config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		loadConfig();

		// A block whose id is 0 or less is never built, so its field stays null and RegisterBlock
		// skips it.
		if (IDblockMole > 0)
		{
			blockMole = new BlockMole(IDblockMole).func_71848_c(3.5F).func_71884_a(Block.field_71977_i).func_71864_b("mole").func_71849_a(tabMCICraft);
		}
		if (IDblockItemCollector > 0)
		{
			blockItemCollector = new BlockItemCollector(IDblockItemCollector, Material.field_76243_f).func_71848_c(3.5F).func_71884_a(Block.field_71977_i).func_71864_b("itemcollector").func_71849_a(tabMCICraft);
		}
		if (IDblockSlowdownBlock > 0)
		{
			blockSlowdownBlock = new BlockSlowdownBlock(IDblockSlowdownBlock).func_71848_c(0.5F).func_71884_a(Block.field_71974_j).func_71864_b("slowdownblock").func_71849_a(tabMCICraft);
		}
		if (IDblockMassAccelerator > 0)
		{
			blockMassAccelerator = new BlockMassAccelerator(IDblockMassAccelerator).func_71848_c(3.5F).func_71884_a(Block.field_71977_i).func_71864_b("massaccelerator").func_71849_a(tabMCICraft);
		}
		if (IDblockTest > 0)
		{
			blockTest = new BlockTest(IDblockTest, Material.field_76246_e).func_71848_c(1.5F).func_71884_a(Block.field_71976_h).func_71864_b("testblock");
		}
		// The item is built whatever its id. The value passed is the configured id less 256, so
		// the default 17000 passes 16744.
		itemPlutonium = new Item(IDitemPlutonium - 256).func_77655_b("plutonium").func_111206_d("mcicraft:plutonium").func_77637_a(tabMCICraft);

		// Registration runs only after every block is built. The display names given here are the
		// ones LanguageRegistry shows.
		RegisterBlock(blockMole, "Mole", "eltato_blockMole");
		RegisterBlock(blockItemCollector, "Item Collector", "eltato_blockItemCollector");
		RegisterBlock(blockSlowdownBlock, "Slowdown Block", "eltato_blockSlowdownBlock");
		RegisterBlock(blockMassAccelerator, "Mass Accelerator", "eltato_blockMassAccelerator");
		RegisterBlock(blockTest, "Test Block", "eltato_blockTest");
		RegisterItem(itemPlutonium, "Plutonium", "eltato_itemPlutonium");
		LanguageRegistry.instance().addStringLocalization("itemGroup.tabMCICraft", "MCICraft");

		// The tile names are registered whether or not their blocks are enabled.
		GameRegistry.registerTileEntity(TileMole.class, "eltato_TileMole");
		GameRegistry.registerTileEntity(TileItemCollector.class, "eltato_TileItemCollector");

		// The constructor registers the handler itself, so the object is not kept;
		// MCICraft.instance must already be set.
		new GUIHandler();
		chunkHandler = new MCIChunkHandler();
	}

	@Mod.EventHandler
	public void load(FMLInitializationEvent event)
	{
		// On the client this takes the render ids and registers the renderers; on the server the
		// proxy does nothing.
		proxy.registerRenderers();
	}

	/**
	 * Every part has read its settings by now, so the config file is written with all of them.
	 */
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		config.save();
	}

	public void loadConfig()
	{
		// Each call returns the stored value, or stores the current field as the default when the
		// key is new.
		IDblockMole = GetConfigPropertyIDBlock("blockMole", IDblockMole);
		IDblockItemCollector = GetConfigPropertyIDBlock("blockItemCollector", IDblockItemCollector);
		IDblockSlowdownBlock = GetConfigPropertyIDBlock("blockSlowdownBlock", IDblockSlowdownBlock);
		IDblockMassAccelerator = GetConfigPropertyIDBlock("blockMassAccelerator", IDblockMassAccelerator);
		IDblockTest = GetConfigPropertyIDBlock("blockTest", IDblockTest);
		IDitemPlutonium = GetConfigPropertyIDItem("itemPlutonium", IDitemPlutonium);

		// The comment text includes the current default, so it is built from the field before the
		// field is overwritten.
		moleCoalPerSection = GetConfigPropertyAdv("mcicraft", "moleCoalPerSection", moleCoalPerSection, "Coal the Mole burns; below 1 it digs for free. Default: " + moleCoalPerSection);

		setting_Accelerator_MaxMotion = GetConfigPropertyAdv("mcicraft", "Accelerator_MaxMotion", setting_Accelerator_MaxMotion, "Highest speed the Mass Accelerator pushes to. Default: " + setting_Accelerator_MaxMotion);
		setting_Accelerator_IncMotion = GetConfigPropertyAdv("mcicraft", "Accelerator_IncMotion", setting_Accelerator_IncMotion, "Speed the Mass Accelerator adds each push. Default: " + setting_Accelerator_IncMotion);
		setting_Accelerator_MaxMotion_UpDown = GetConfigPropertyAdv("mcicraft", "Accelerator_MaxMotion_UpDown", setting_Accelerator_MaxMotion_UpDown, "Highest speed up or down. Default: " + setting_Accelerator_MaxMotion_UpDown);
		setting_Accelerator_IncMotion_UpDown = GetConfigPropertyAdv("mcicraft", "Accelerator_IncMotion_UpDown", setting_Accelerator_IncMotion_UpDown, "Speed added up or down each push. Default: " + setting_Accelerator_IncMotion_UpDown);
		setting_Accelerator_MaxMotion_HorizontalLift = GetConfigPropertyAdv("mcicraft", "Accelerator_MaxMotion_HorizontalLift", setting_Accelerator_MaxMotion_HorizontalLift, "Highest lift while pushed sideways. Default: " + setting_Accelerator_MaxMotion_HorizontalLift);
		setting_Accelerator_IncMotion_HorizontalLift = GetConfigPropertyAdv("mcicraft", "Accelerator_IncMotion_HorizontalLift", setting_Accelerator_IncMotion_HorizontalLift, "Lift added each sideways push. Default: " + setting_Accelerator_IncMotion_HorizontalLift);
		setting_Accelerator_UpdateEveryXTicks = GetConfigPropertyAdv("mcicraft", "Accelerator_UpdateEveryXTicks", setting_Accelerator_UpdateEveryXTicks, "Ticks between pushes. Default: " + setting_Accelerator_UpdateEveryXTicks);
	}

	// Config

	public static int GetConfigPropertyIDBlock(String key, int def)
	{
		return config.getBlock(key, def).getInt();
	}

	public static int GetConfigPropertyIDItem(String key, int def)
	{
		return config.getItem(key, def).getInt();
	}

	public static int GetConfigPropertyAdv(String category, String key, int def, String comment)
	{
		return config.get(category, key, def, comment).getInt();
	}

	public static double GetConfigPropertyAdv(String category, String key, double def, String comment)
	{
		// getDouble(def) hands back def when the stored text is not a number.
		return config.get(category, key, def, comment).getDouble(def);
	}

	// Registration; a disabled block or item is passed as null

	public static void RegisterBlock(Block block, String displayName, String registryName)
	{
		// A disabled block arrives as null and is left out of both registries.
		if (block == null)
			return;
		GameRegistry.registerBlock(block, registryName);
		LanguageRegistry.addName(block, displayName);
	}

	public static void RegisterItem(Item item, String displayName, String registryName)
	{
		if (item == null)
			return;
		GameRegistry.registerItem(item, registryName);
		LanguageRegistry.addName(item, displayName);
	}

	/**
	 * Gives the fluid its block. When another mod registered the fluid first, its block is used if it
	 * has one; otherwise a block is made for it here.
	 */
	public static Block SetupFluid(boolean ours, Fluid fluid, int blockId, Material material, String unlocalizedName, String name)
	{
		// When ours is false, the fluid passed in is ignored and the one already registered under
		// name is used.
		Fluid registered = ours ? fluid : FluidRegistry.getFluid(name);
		// A fluid with no block id, or one whose id has no entry in the block list, leaves block
		// null.
		Block block = registered.getBlockID() > 0 ? Block.field_71973_m[registered.getBlockID()] : null;
		// A blockId of 0 or below means no block is made, so null is returned for a fluid that has
		// no block.
		if (block == null && blockId > 0)
		{
			block = new BlockBaseFluid(blockId, registered, material).func_71864_b(unlocalizedName);
			// The new block is tied to the fluid, so later lookups by the fluid's block id find
			// it.
			registered.setBlockID(block);
		}
		return block;
	}

	// Items

	/**
	 * Uranium is whatever the ore dictionary names oreUranium.
	 */
	public static boolean IsUranium(ItemStack stack)
	{
		// Without the -1 check, a stack with no ore name would match whenever oreUranium itself
		// had no id, since both would read -1.
		return stack != null && OreDictionary.getOreID(stack) != -1 && OreDictionary.getOreID(stack) == OreDictionary.getOreID("oreUranium");
	}

	/**
	 * The capacitor of Thermal Expansion, or null when that mod is absent.
	 */
	public static Item getTECapacitor()
	{
		return Loader.isModLoaded("ThermalExpansion") ? GameRegistry.findItem("ThermalExpansion", "capacitor") : null;
	}

	public static boolean itemCanSmelt(ItemStack stack)
	{
		// A null stack counts as unsmeltable.
		return stack != null && FurnaceRecipes.func_77602_a().getSmeltingResult(stack) != null;
	}

	// World

	public static Block getBlock(IBlockAccess world, int x, int y, int z)
	{
		return getBlock(world.func_72798_a(x, y, z));
	}

	public static Block getBlock(int id)
	{
		// Ids below 1 and ids past the end of the block list give null, so air and unknown ids
		// both read as no block.
		return (id >= 1 && id < Block.field_71973_m.length) ? Block.field_71973_m[id] : null;
	}

	public static boolean isLiquidorAir(IBlockAccess world, int x, int y, int z)
	{
		Block block = getBlock(world, x, y, z);
		// A null block counts as air. Any other block counts only when a fluid is registered for
		// it.
		return block == null || FluidRegistry.lookupFluidForBlock(block) != null;
	}

	/**
	 * When the block can no longer stay, its drops are spilled and it is removed; returns true then.
	 */
	public static boolean dropIfCantStay(World world, int x, int y, int z, Block block)
	{
		// A block that can still stay is left untouched, and false is returned.
		if (block.func_71854_d(world, x, y, z))
			return false;
		// The drops are gathered before the block is removed, and each one goes through
		// dropItemStack.
		for (ItemStack stack : block.getBlockDropped(world, x, y, z, world.func_72805_g(x, y, z), 0))
			dropItemStack(world, x, y, z, stack);
		world.func_94571_i(x, y, z);
		return true;
	}

	public static void dropItemStack(World world, int x, int y, int z, ItemStack stack)
	{
		// A null or empty stack spawns nothing.
		if (stack == null || stack.field_77994_a < 1)
			return;
		// The item spawns at the centre of the block cell.
		world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
	}

	/**
	 * The cube of radius r around x, y, z: [x - r, x + r + 1) on each axis.
	 */
	public static AxisAlignedBB getAABB(int x, int y, int z, int r)
	{
		// Example: x 10 with r 1 spans 9 to 12 on x, which is three blocks; r 0 gives just the
		// block's own cell.
		return AxisAlignedBB.func_72332_a().func_72299_a(x - r, y - r, z - r, x + r + 1, y + r + 1, z + r + 1);
	}

	/**
	 * As getAABB, but only the one layer at y.
	 */
	public static AxisAlignedBB getAABBNoY(int x, int y, int z, int r)
	{
		return AxisAlignedBB.func_72332_a().func_72299_a(x - r, y, z - r, x + r + 1, y + 1, z + r + 1);
	}

	/**
	 * A player may use a block within 8 blocks of its centre.
	 */
	public static boolean isUseableByPlayer(EntityPlayer player, int x, int y, int z)
	{
		double dx = player.field_70165_t - (x + 0.5D);
		double dy = player.field_70163_u - (y + 0.5D);
		double dz = player.field_70161_v - (z + 0.5D);
		// 64 is 8 squared, so the test is on straight-line distance. A player 6 blocks off on both
		// x and z gives 72 and is refused, even though each axis is under 8.
		return dx * dx + dy * dy + dz * dz <= 64.0D;
	}

	// Inventories and NBT

	public static void readInventory(NBTTagCompound data, IInventory inv)
	{
		NBTTagList list = data.func_74761_m("Items");
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound tag = (NBTTagCompound) list.func_74743_b(i);
			// writeInventory stores the slot as a byte, so slots 128 to 255 come back negative;
			// masking with 255 turns them back into 0..255.
			int slot = tag.func_74771_c("Slot") & 255;
			// Saved slots that this inventory does not reach are dropped silently.
			if (slot < inv.func_70302_i_())
				inv.func_70299_a(slot, ItemStack.func_77949_a(tag));
		}
	}

	public static void writeInventory(NBTTagCompound data, IInventory inv)
	{
		NBTTagList list = new NBTTagList();
		for (int slot = 0; slot < inv.func_70302_i_(); slot++)
		{
			ItemStack stack = inv.func_70301_a(slot);
			// Empty slots are not written, so reading the data back leaves those slots as they
			// were.
			if (stack != null)
			{
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74774_a("Slot", (byte) slot);
				stack.func_77955_b(tag);
				list.func_74742_a(tag);
			}
		}
		data.func_74782_a("Items", list);
	}

	public static ItemStack readItemStack(NBTTagCompound data, String key)
	{
		// A missing key reads as null rather than as an empty stack.
		return data.func_74764_b(key) ? ItemStack.func_77949_a(data.func_74775_l(key)) : null;
	}

	public static void writeItemStack(NBTTagCompound data, ItemStack stack, String key)
	{
		// A null stack writes nothing, so readItemStack later finds no key and returns null.
		if (stack != null)
			data.func_74766_a(key, stack.func_77955_b(new NBTTagCompound()));
	}

	/**
	 * Fills stacks of the same item, damage and tags first, then empty slots. The stack given keeps
	 * whatever did not fit; returns true when all of it went in.
	 */
	public static boolean insertToInventory(IInventory inv, ItemStack stack)
	{
		if (stack == null)
			return true;
		// The first pass only tops up stacks that already match, so items merge before any empty
		// slot is used.
		for (int slot = 0; slot < inv.func_70302_i_() && stack.field_77994_a > 0; slot++)
		{
			ItemStack in = inv.func_70301_a(slot);
			// Objects.equals treats two missing tag compounds as equal.
			if (in != null && in.field_77993_c == stack.field_77993_c && in.func_77960_j() == stack.func_77960_j()
					&& Objects.equals(in.func_77978_p(), stack.func_77978_p()))
			{
				// The room is the smaller of the item's and the inventory's stack limit, less what
				// the slot already holds. With 60 held, both limits 64 and 10 offered, 4 move and
				// 6 stay in the stack.
				int move = Math.min(stack.field_77994_a, Math.min(in.func_77976_d(), inv.func_70297_j_()) - in.field_77994_a);
				if (move > 0)
				{
					in.field_77994_a += move;
					stack.field_77994_a -= move;
					inv.func_70299_a(slot, in);
				}
			}
		}
		// The second pass fills empty slots, each with at most the inventory's limit, until the
		// stack is used up.
		for (int slot = 0; slot < inv.func_70302_i_() && stack.field_77994_a > 0; slot++)
		{
			if (inv.func_70301_a(slot) == null)
			{
				inv.func_70299_a(slot, stack.func_77979_a(Math.min(stack.field_77994_a, inv.func_70297_j_())));
			}
		}
		// A stack with nothing left reports true; the caller still holds the same stack object,
		// now with its reduced count.
		return stack.field_77994_a < 1;
	}

	// Values sent as progress bars, which carry a short each

	public static int splitIntA(int value)
	{
		// Example for the pair: 70000 splits into A = 4464 and B = 1, which joinInt rebuilds as
		// 65536 + 4464. A negative value such as -1 gives A = 65535 and B = -1, because the shift
		// keeps the sign.
		return value & 0xFFFF;
	}

	public static int splitIntB(int value)
	{
		return value >> 16;
	}

	public static int splitLongA(long value)
	{
		return (int) value;
	}

	public static int splitLongB(long value)
	{
		// A takes the low 32 bits and B the high 32 bits with the sign kept. joinLong masks A so
		// that its sign does not spill into the high half.
		return (int) (value >> 32);
	}

	public static int BoolToInt(boolean value)
	{
		return value ? 1 : 0;
	}

	public static boolean IntToBool(int value)
	{
		return value != 0;
	}

	/**
	 * Text typed into a number field; empty, "-" or out of range reads as 0.
	 */
	public static int StringToInt(String text)
	{
		try
		{
			// The text is trimmed first, so surrounding spaces still parse.
			return Integer.parseInt(text.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public static long StringToLong(String text)
	{
		try
		{
			return Long.parseLong(text.trim());
		}
		catch (NumberFormatException e)
		{
			return 0L;
		}
	}

	/**
	 * A random long in 0..range-1; 0 when range is not positive.
	 */
	public static long nextLong(Random random, long range)
	{
		if (range <= 0)
			return 0L;
		// The remainder takes the sign of nextLong, so it lies in -(range-1)..range-1. Adding
		// range to a negative one maps it into 0..range-1; for example, -7 % 5 = -2 becomes 3.
		long value = random.nextLong() % range;
		return value < 0 ? value + range : value;
	}

	public static void Print(String text)
	{
		System.out.println("[MCICraft] " + text);
	}

	// Extra data kept per block position in the chunk

	public static byte getExtData(World world, int x, int y, int z)
	{
		return chunkHandler.getExtData(world, x, y, z);
	}

	public static void setExtData(World world, int x, int y, int z, byte data)
	{
		chunkHandler.setExtData(world, x, y, z, data);
	}
}
