/*
 * Sets up the redstone add-on for the MCICraft core: it reads block and item IDs and a few tuning
 * values from configuration, builds each block or item whose ID passes its guard, registers them
 * with display names, registers tile entity classes, and adds crafting recipes. FML drives the
 * order. preInit calls loadConfig before building anything, because every guard reads the ID
 * fields that loadConfig fills. load then adds recipes that use the objects preInit stored in
 * static fields. The static Notify helpers pass a power value to an IRedstoneUpdate neighbour, or
 * fall back to an ordinary neighbour notification.
 */
package eltato.mcicraft.redstone;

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
import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionHelper;
import net.minecraft.util.Direction;
import net.minecraft.util.Facing;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.blocks.BlockRedstone2BitInput;
import eltato.mcicraft.redstone.blocks.BlockRedstone2BitOutput;
import eltato.mcicraft.redstone.blocks.BlockRedstone64BlockInfo;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Compare;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Countdown;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Junction;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Maths;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Number;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Randomizer;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Switcher;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Time;
import eltato.mcicraft.redstone.blocks.BlockRedstone64Wire;
import eltato.mcicraft.redstone.blocks.BlockRedstoneANDGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneBinaryEncoder;
import eltato.mcicraft.redstone.blocks.BlockRedstoneBinaryToPulse;
import eltato.mcicraft.redstone.blocks.BlockRedstoneBinaryTransfer;
import eltato.mcicraft.redstone.blocks.BlockRedstoneClock;
import eltato.mcicraft.redstone.blocks.BlockRedstoneClockAdv;
import eltato.mcicraft.redstone.blocks.BlockRedstoneColourLEDDisplay;
import eltato.mcicraft.redstone.blocks.BlockRedstoneColouredWire;
import eltato.mcicraft.redstone.blocks.BlockRedstoneColumn;
import eltato.mcicraft.redstone.blocks.BlockRedstoneColumnCircuit;
import eltato.mcicraft.redstone.blocks.BlockRedstoneCrossover;
import eltato.mcicraft.redstone.blocks.BlockRedstoneDelay;
import eltato.mcicraft.redstone.blocks.BlockRedstoneFullAdder;
import eltato.mcicraft.redstone.blocks.BlockRedstoneFullSubtractor;
import eltato.mcicraft.redstone.blocks.BlockRedstoneHalfAdder;
import eltato.mcicraft.redstone.blocks.BlockRedstoneHalfSubtractor;
import eltato.mcicraft.redstone.blocks.BlockRedstoneInputSplitter;
import eltato.mcicraft.redstone.blocks.BlockRedstoneInventoryCounter;
import eltato.mcicraft.redstone.blocks.BlockRedstoneJunction;
import eltato.mcicraft.redstone.blocks.BlockRedstoneNANDGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneNORGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneNOTGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneNumericLEDDisplay;
import eltato.mcicraft.redstone.blocks.BlockRedstoneORGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneOutputSplitter;
import eltato.mcicraft.redstone.blocks.BlockRedstoneRSLatch;
import eltato.mcicraft.redstone.blocks.BlockRedstoneRSLatch1Out;
import eltato.mcicraft.redstone.blocks.BlockRedstoneRainSensor;
import eltato.mcicraft.redstone.blocks.BlockRedstoneRandomizer;
import eltato.mcicraft.redstone.blocks.BlockRedstoneRepeaterZeroDelay;
import eltato.mcicraft.redstone.blocks.BlockRedstoneSignalExtender;
import eltato.mcicraft.redstone.blocks.BlockRedstoneSignalExtenderAdv;
import eltato.mcicraft.redstone.blocks.BlockRedstoneSignalToPulse;
import eltato.mcicraft.redstone.blocks.BlockRedstoneToggleLatch;
import eltato.mcicraft.redstone.blocks.BlockRedstoneToggleLatch2Output;
import eltato.mcicraft.redstone.blocks.BlockRedstoneWireless;
import eltato.mcicraft.redstone.blocks.BlockRedstoneXNORGate;
import eltato.mcicraft.redstone.blocks.BlockRedstoneXORGate;
import eltato.mcicraft.redstone.blocks.TileRedstone64BlockInfo;
import eltato.mcicraft.redstone.blocks.TileRedstone64Compare;
import eltato.mcicraft.redstone.blocks.TileRedstone64Countdown;
import eltato.mcicraft.redstone.blocks.TileRedstone64Junction;
import eltato.mcicraft.redstone.blocks.TileRedstone64Maths;
import eltato.mcicraft.redstone.blocks.TileRedstone64Number;
import eltato.mcicraft.redstone.blocks.TileRedstone64Randomizer;
import eltato.mcicraft.redstone.blocks.TileRedstone64Switcher;
import eltato.mcicraft.redstone.blocks.TileRedstone64Time;
import eltato.mcicraft.redstone.blocks.TileRedstone64Wire;
import eltato.mcicraft.redstone.blocks.TileRedstoneBinaryEncoder;
import eltato.mcicraft.redstone.blocks.TileRedstoneBinaryToPulse;
import eltato.mcicraft.redstone.blocks.TileRedstoneBinaryTransfer;
import eltato.mcicraft.redstone.blocks.TileRedstoneClockAdv;
import eltato.mcicraft.redstone.blocks.TileRedstoneColourLEDDisplay;
import eltato.mcicraft.redstone.blocks.TileRedstoneDelay;
import eltato.mcicraft.redstone.blocks.TileRedstoneInventoryCounter;
import eltato.mcicraft.redstone.blocks.TileRedstoneNumericLEDDisplay;
import eltato.mcicraft.redstone.blocks.TileRedstoneRainSensor;
import eltato.mcicraft.redstone.blocks.TileRedstoneSignalExtenderAdv;
import eltato.mcicraft.redstone.blocks.TileRedstoneWireless;
import eltato.mcicraft.redstone.client.gui.GUIHandler;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;
import eltato.mcicraft.redstone.items.ItemRedstoneColouredDust;

/**
 * The dependency string makes FML load this mod only after the mcicraft core and refuse to run
 * without it. This code relies on that core for MCICraft.tabMCICraft, the config lookups and
 * RegisterBlock/RegisterItem. clientSideRequired on NetworkMod means a client without the mod
 * cannot join a server that has it.
 */
@Mod(modid = "mcicraft_redstone", name = "MCICraft Redstone", version = "1.0.5", useMetadata = false, dependencies = "required-after:mcicraft")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class MCICraft_Redstone {
	/**
	 * There are sixteen colour names, indexed 0 to 15. The same index picks the coloured wire
	 * block, its ID slot and its registered name, and it is also the item damage for coloured
	 * dust. For example, index 4 gives the wire named "Redstone Coloured Wire (Blue)". Reordering
	 * this array would rename existing wires and dust.
	 */
	public static final String[] ColouredWireName = { "Black", "Red",
		"Green", "Brown", "Blue", "Purple", "Cyan", "Light Gray", "Gray",
		"Pink", "Lime", "Yellow", "Light Blue", "Magenta", "Orange",
		"White" };
	/**
	 * Every block field below stays null when its configured ID is 0 or negative, because preInit
	 * skips construction in that case. The load method checks these fields for null before adding
	 * the recipe that outputs them.
	 */
	public static Block blockRedstoneCrossover;
	public static Block blockRedstoneANDGate;
	public static Block blockRedstoneNANDGate;
	public static Block blockRedstoneXORGate;
	public static Block blockRedstoneXNORGate;
	public static Block blockRedstoneORGate;
	public static Block blockRedstoneNORGate;
	public static Block blockRedstoneNOTGate;
	public static Block blockRedstoneRSLatch;
	public static Block blockRedstoneRSLatch1Out;
	public static Block blockRedstoneToggleLatch;
	public static Block blockRedstoneToggleLatch2Output;
	public static Block blockRedstoneRandomizer;
	public static Block blockRedstoneSignalToPulse;
	/**
	 * The idle and active extender are two separate blocks built from the same class. They differ
	 * only in the boolean constructor argument and their unlocalized name, so each needs its own
	 * ID.
	 */
	public static Block blockRedstoneSignalExtenderIdle;
	public static Block blockRedstoneSignalExtenderActive;
	public static Block blockRedstoneRepeaterZeroDelay;
	public static Block blockRedstoneNumericLEDDisplay;
	public static Block blockRedstoneInventoryCounter;
	/**
	 * The T and L junctions are both BlockRedstoneJunction instances. They are told apart only by
	 * the second constructor argument, 0 for T and 1 for L.
	 */
	public static Block blockRedstoneTJunction;
	public static Block blockRedstoneLJunction;
	public static Block blockRedstoneHalfAdder;
	public static Block blockRedstoneOutputSplitter;
	public static Block blockRedstoneFullAdder;
	public static Block blockRedstoneHalfSubtractor;
	public static Block blockRedstoneFullSubtractor;
	public static Block blockRedstoneInputSplitter;
	public static Block blockRedstoneBinaryToPulse;
	/**
	 * Slot i holds the wire built with colour index i, matching ColouredWireName[i] and
	 * IDblockRedstoneColouredWire[i]. A slot stays null if its configured ID is not positive.
	 */
	public static Block[] blockRedstoneColouredWire = new Block[16];
	public static Block blockRedstoneColumn;
	/**
	 * Slot 0 is built with false and registered as "Redstone Column Circuit". Slot 1 is built with
	 * true and registered as "Redstone Column Circuit (Out Only)". Recipes convert one into the
	 * other.
	 */
	public static Block[] blockRedstoneColumnCircuit = new Block[2];
	public static Block blockRedstoneBinaryTransfer;
	public static Block blockRedstone2BitInput;
	public static Block blockRedstoneClock;
	public static Block blockRedstoneSignalExtenderAdv;
	public static Block blockRedstoneClockAdv;
	public static Block blockRedstoneRainSensor;
	public static Block blockRedstoneWireless;
	public static Block blockRedstoneBinaryEncoder;
	public static Block blockRedstone2BitOutput;
	public static Block blockRedstone64Compare;
	public static Block blockRedstone64BlockInfo;
	public static Block blockRedstone64Wire;
	public static Block blockRedstone64Junction;
	public static Block blockRedstone64Randomizer;
	public static Block blockRedstoneDelay;
	public static Block blockRedstone64Countdown;
	public static Block blockRedstone64Maths;
	public static Block blockRedstone64Number;
	public static Block blockRedstone64Switcher;
	public static Block blockRedstoneColourLEDDisplay;
	public static Block blockRedstone64Time;

	/**
	 * These items are built only when their configured ID is greater than 256. Otherwise they stay
	 * null and their recipes are skipped.
	 */
	public static Item itemRedstoneCircuitboard;
	public static Item itemRedstoneTileEntityChip;
	public static Item itemRedstoneColouredDust;

	//IDs
	public static final int IDStart = 3000;
	/**
	 * Item IDs are counted from 18000, apart from block IDs, which start at IDStart (3000). These
	 * compile-time values are only defaults and are passed to the config lookup in loadConfig.
	 */
	public static final int IDItemStart = 18000;
	/**
	 * Each default is IDStart plus a fixed offset; for example, the crossover defaults to 3000 and
	 * the XOR gate to 3003. Offset 19 is not assigned to any field here. Offsets 28 to 46 are
	 * filled at run time by loadConfig for the coloured wires and column circuits.
	 */
	public static int IDblockRedstoneCrossover = IDStart + 0;
	public static int IDblockRedstoneANDGate = IDStart + 1;
	public static int IDblockRedstoneNANDGate = IDStart + 2;
	public static int IDblockRedstoneXORGate = IDStart + 3;
	public static int IDblockRedstoneXNORGate = IDStart + 4;
	public static int IDblockRedstoneORGate = IDStart + 5;
	public static int IDblockRedstoneNORGate = IDStart + 6;
	public static int IDblockRedstoneNOTGate = IDStart + 7;
	public static int IDblockRedstoneRSLatch = IDStart + 8;
	public static int IDblockRedstoneRSLatch1Out = IDStart + 9;
	public static int IDblockRedstoneToggleLatch = IDStart + 10;
	public static int IDblockRedstoneToggleLatch2Output = IDStart + 11;
	public static int IDblockRedstoneRandomizer = IDStart + 12;
	public static int IDblockRedstoneSignalToPulse = IDStart + 13;
	public static int IDblockRedstoneSignalExtenderIdle = IDStart + 14;
	public static int IDblockRedstoneSignalExtenderActive = IDStart + 15;
	public static int IDblockRedstoneRepeaterZeroDelay = IDStart + 16;
	public static int IDblockRedstoneNumericLEDDisplay = IDStart + 17;
	public static int IDblockRedstoneInventoryCounter = IDStart + 18;
	public static int IDblockRedstoneTJunction = IDStart + 20;
	public static int IDblockRedstoneLJunction = IDStart + 21;
	public static int IDblockRedstoneHalfAdder = IDStart + 22;
	public static int IDblockRedstoneOutputSplitter = IDStart + 23;
	public static int IDblockRedstoneFullAdder = IDStart + 24;
	public static int IDblockRedstoneHalfSubtractor = IDStart + 25;
	public static int IDblockRedstoneFullSubtractor = IDStart + 26;
	public static int IDblockRedstoneInputSplitter = IDStart + 27;
	/**
	 * The default here is 0, not an IDStart offset. With that default, the binary-to-pulse block
	 * is built only if the config lookup returns a positive ID.
	 */
	public static int IDblockRedstoneBinaryToPulse = 0;
	/**
	 * The array starts as all zeros. loadConfig writes IDStart+29+i into each slot before the
	 * config lookup, so wire 0 defaults to 3029 and wire 15 to 3044. If loadConfig has not run,
	 * every slot is 0 and no wire is built.
	 */
	public static int[] IDblockRedstoneColouredWire = new int[16];
	public static int IDblockRedstoneColumn = IDStart + 45;
	/**
	 * Starts as zeros. loadConfig sets slot 0 to IDStart+46 (3046) and slot 1 to IDStart+28 (3028)
	 * before asking the config for overrides.
	 */
	public static int[] IDblockRedstoneColumnCircuit = new int[2];
	public static int IDblockRedstoneBinaryTransfer = IDStart + 47;
	public static int IDblockRedstone2BitInput = IDStart + 48;
	public static int IDblockRedstoneClock = IDStart + 49;
	public static int IDblockRedstoneSignalExtenderAdv = IDStart + 50;
	public static int IDblockRedstoneClockAdv = IDStart + 51;
	public static int IDblockRedstoneRainSensor = IDStart + 52;
	public static int IDblockRedstoneWireless = IDStart + 53;
	public static int IDblockRedstoneBinaryEncoder = IDStart + 54;
	public static int IDblockRedstone2BitOutput = IDStart + 55;
	public static int IDblockRedstone64Compare = IDStart + 56;
	public static int IDblockRedstone64BlockInfo = IDStart + 57;
	public static int IDblockRedstone64Wire = IDStart + 58;
	public static int IDblockRedstone64Junction = IDStart + 59;
	public static int IDblockRedstone64Randomizer = IDStart + 60;
	public static int IDblockRedstoneDelay = IDStart + 61;
	public static int IDblockRedstone64Countdown = IDStart + 62;
	public static int IDblockRedstone64Maths = IDStart + 63;
	public static int IDblockRedstone64Number = IDStart + 64;
	public static int IDblockRedstone64Switcher = IDStart + 65;
	public static int IDblockRedstoneColourLEDDisplay = IDStart + 66;
	public static int IDblockRedstone64Time = IDStart + 67;

	/**
	 * The circuit board, tile entity chip and coloured dust default to 18000, 18001 and 18002.
	 */
	public static int IDitemRedstoneCircuitboard = IDItemStart + 0;
	public static int IDitemRedstoneTileEntityChip = IDItemStart + 1;
	public static int IDitemRedstoneColouredDust = IDItemStart + 2;

	//Config
	public static int maxRedstonePasses = 16;
	/**
	 * loadConfig overwrites this from configuration and then clamps it. The clamp is applied after
	 * the value is narrowed to short.
	 */
	public static short minClockTicks = 2; //Between 2 and 100
	/**
	 * Clamped in loadConfig the same way as minClockTicks. The upper bound of 24000 fits inside a
	 * short, whose largest value is 32767.
	 */
	public static short maxClockTicks = 24000; //Between 200 and 24000
	/**
	 * loadConfig does not read this value from configuration, so it keeps Long.MAX_VALUE unless
	 * other code assigns it.
	 */
	public static long maxCountdownTime = Long.MAX_VALUE;

	/**
	 * Returns true exactly when the two inputs differ. XOR(true,false) and XOR(false,true) give
	 * true; XOR(true,true) and XOR(false,false) give false. This is the same result as A != B.
	 */
	public static boolean XOR(boolean A, boolean B) {
		return A && !B || !A && B;
	}

	@Mod.Instance("mcicraft_redstone")
	public static MCICraft_Redstone instance;

	/**
	 * FML fills this with a ClientProxy on the client side and a CommonProxy on the server side.
	 * load calls registerRenderers through it, so render setup runs only where the client proxy
	 * supplies it.
	 */
	@SidedProxy(clientSide = "eltato.mcicraft.redstone.client.ClientProxy", serverSide = "eltato.mcicraft.redstone.CommonProxy")
	public static CommonProxy proxy;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {

		// This call must come first. Every construction guard below reads an ID field, and the
		// coloured wire and column circuit ID arrays stay all zero until loadConfig fills them.
		// Without it, those blocks would never be built.
		loadConfig(event);


		// Each block follows the same pattern. Construct it only if its ID is positive, then chain
		// the setters: 0.0F, a sound constant, an unlocalized name, a "mcicraft:" texture name,
		// and the MCICraft creative tab. Each setter returns the block, so the whole chain's
		// result is stored in the static field.
		if (IDblockRedstoneCrossover > 0) {
			blockRedstoneCrossover = (new BlockRedstoneCrossover(IDblockRedstoneCrossover)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonecrossover").func_111022_d("mcicraft:redstonecrossover").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneANDGate > 0) {
			blockRedstoneANDGate = (new BlockRedstoneANDGate(IDblockRedstoneANDGate)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstoneandgate").func_111022_d("mcicraft:redstonegate_and").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneNANDGate > 0) {
			blockRedstoneNANDGate = (new BlockRedstoneNANDGate(IDblockRedstoneNANDGate)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonenandgate").func_111022_d("mcicraft:redstonegate_nand").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneXORGate > 0) {
			blockRedstoneXORGate = (new BlockRedstoneXORGate(IDblockRedstoneXORGate)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonexorgate").func_111022_d("mcicraft:redstonegate_xor").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneXNORGate > 0) {
			blockRedstoneXNORGate = (new BlockRedstoneXNORGate(IDblockRedstoneXNORGate)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonexnorgate").func_111022_d("mcicraft:redstonegate_xnor").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneORGate > 0) {
			blockRedstoneORGate = (new BlockRedstoneORGate(IDblockRedstoneORGate)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstoneorgate").func_111022_d("mcicraft:redstonegate_or").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneNORGate > 0) {
			blockRedstoneNORGate = (new BlockRedstoneNORGate(IDblockRedstoneNORGate)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonenorgate").func_111022_d("mcicraft:redstonegate_nor").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneNOTGate > 0) {
			blockRedstoneNOTGate = (new BlockRedstoneNOTGate(IDblockRedstoneNOTGate)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonenotgate").func_111022_d("mcicraft:redstonegate_not").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneRSLatch > 0) {
			blockRedstoneRSLatch = (new BlockRedstoneRSLatch(IDblockRedstoneRSLatch)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonerslatch").func_111022_d("mcicraft:redstonegate_rslatch2output").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneRSLatch1Out > 0) {
			blockRedstoneRSLatch1Out = (new BlockRedstoneRSLatch1Out(IDblockRedstoneRSLatch1Out)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonerslatch1out").func_111022_d("mcicraft:redstonegate_rslatch").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneToggleLatch > 0) {
			blockRedstoneToggleLatch = (new BlockRedstoneToggleLatch(IDblockRedstoneToggleLatch)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonetogglelatch").func_111022_d("mcicraft:redstonegate_togglelatch").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneToggleLatch2Output > 0) {
			blockRedstoneToggleLatch2Output = (new BlockRedstoneToggleLatch2Output(IDblockRedstoneToggleLatch2Output)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonetogglelatch2Output").func_111022_d("mcicraft:redstonegate_togglelatch2output").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneRandomizer > 0) {
			blockRedstoneRandomizer = (new BlockRedstoneRandomizer(IDblockRedstoneRandomizer)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonerandomizer").func_111022_d("mcicraft:redstonegate_randomizer").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneSignalToPulse > 0) {
			blockRedstoneSignalToPulse = (new BlockRedstoneSignalToPulse(IDblockRedstoneSignalToPulse)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonesignaltopulse").func_111022_d("mcicraft:redstonegate_signaltopulse").func_71849_a(MCICraft.tabMCICraft);
		}

		// The idle variant is built with false and given the creative tab. The active variant is
		// built with true and shares the same texture name.
		if (IDblockRedstoneSignalExtenderIdle > 0) {
			blockRedstoneSignalExtenderIdle = (new BlockRedstoneSignalExtender(IDblockRedstoneSignalExtenderIdle,false)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonesignalextenderidle").func_111022_d("mcicraft:redstonegate_signalextender").func_71849_a(MCICraft.tabMCICraft);
		}

		// Unlike its idle partner, this chain does not pass MCICraft.tabMCICraft.
		if (IDblockRedstoneSignalExtenderActive > 0) {
			blockRedstoneSignalExtenderActive = (new BlockRedstoneSignalExtender(IDblockRedstoneSignalExtenderActive, true)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonesignalextenderactive").func_111022_d("mcicraft:redstonegate_signalextender");
		}

		if (IDblockRedstoneRepeaterZeroDelay > 0) {
			blockRedstoneRepeaterZeroDelay = (new BlockRedstoneRepeaterZeroDelay(IDblockRedstoneRepeaterZeroDelay)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonerepeaterzerodelay").func_111022_d("mcicraft:redstonegate_repeaterzerodelay").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneNumericLEDDisplay > 0) {
			// This chain passes 0.3F and a different sound constant from most blocks, and sets no
			// "mcicraft:" texture name.
			blockRedstoneNumericLEDDisplay = (new BlockRedstoneNumericLEDDisplay(IDblockRedstoneNumericLEDDisplay)).func_71848_c(0.3F).func_71884_a(Block.field_71974_j)
					.func_71864_b("redstonenumericleddisplay").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneInventoryCounter > 0) {
			blockRedstoneInventoryCounter = (new BlockRedstoneInventoryCounter(IDblockRedstoneInventoryCounter)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstoneinventorycounter").func_111022_d("mcicraft:redstoneinventorycounter").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneTJunction > 0) {
			// The junction type argument separates the two shapes: 0 builds the T junction here,
			// and 1 builds the L junction in the next block.
			blockRedstoneTJunction = (new BlockRedstoneJunction(IDblockRedstoneTJunction, 0)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonetjunction").func_111022_d("mcicraft:redstonetjunction").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneLJunction > 0) {
			blockRedstoneLJunction = (new BlockRedstoneJunction(IDblockRedstoneLJunction, 1)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstoneljunction").func_111022_d("mcicraft:redstoneljunction").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneHalfAdder > 0) {
			blockRedstoneHalfAdder = (new BlockRedstoneHalfAdder(IDblockRedstoneHalfAdder)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonehalfadder").func_111022_d("mcicraft:redstonegate_halfadder").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneOutputSplitter > 0) {
			blockRedstoneOutputSplitter = (new BlockRedstoneOutputSplitter(IDblockRedstoneOutputSplitter)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstoneoutputspliter").func_111022_d("mcicraft:redstonegate_outputspliter").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneFullAdder > 0) {
			blockRedstoneFullAdder = (new BlockRedstoneFullAdder(IDblockRedstoneFullAdder)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonefulladder").func_111022_d("mcicraft:redstonegate_fulladder").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneHalfSubtractor > 0) {
			blockRedstoneHalfSubtractor = (new BlockRedstoneHalfSubtractor(IDblockRedstoneHalfSubtractor)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonehalfsubtractor").func_111022_d("mcicraft:redstonegate_halfsubtractor").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneFullSubtractor > 0) {
			blockRedstoneFullSubtractor = (new BlockRedstoneFullSubtractor(IDblockRedstoneFullSubtractor)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonefullsubtractor").func_111022_d("mcicraft:redstonegate_fullsubtractor").func_71849_a(MCICraft.tabMCICraft);
		}

		if (IDblockRedstoneInputSplitter > 0) {
			blockRedstoneInputSplitter = (new BlockRedstoneInputSplitter(IDblockRedstoneInputSplitter)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstoneinputspliter").func_111022_d("mcicraft:redstonegate_inputspliter").func_71849_a(MCICraft.tabMCICraft);
		}

		// Because the default ID is 0, this block is skipped unless the configuration supplies a
		// positive ID.
		if (IDblockRedstoneBinaryToPulse > 0) {
			blockRedstoneBinaryToPulse = (new BlockRedstoneBinaryToPulse(IDblockRedstoneBinaryToPulse)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonebinarytopulse").func_111022_d("mcicraft:redstonegate_binarytopulse").func_71849_a(MCICraft.tabMCICraft);
		}

		// Builds one wire per colour index. Each wire gets its own ID from the array, with the
		// index passed to the constructor and appended to its unlocalized name: colour 11 gives
		// "redstoneColouredDust11". All sixteen share one texture name, and no creative tab is set
		// here.
		for (int i = 0; i < 16; i++) {
			if (IDblockRedstoneColouredWire[i] > 0) {
				blockRedstoneColouredWire[i] = 
						(new BlockRedstoneColouredWire(IDblockRedstoneColouredWire[i], i)).func_71848_c(0.0F).func_71884_a(Block.field_71966_d)
						.func_71864_b("redstoneColouredDust" + i).func_111022_d("mcicraft:redstone_dust");
			}
		}



		// Items are guarded by "> 256" rather than "> 0". The constructor is given the configured
		// ID minus 256, so the default 18000 passes 17744. The guard keeps that argument positive.
		if (IDitemRedstoneCircuitboard > 256) {
			itemRedstoneCircuitboard = (new Item(IDitemRedstoneCircuitboard - 256)).func_77655_b("itemRedstoneCircuitboard").func_111206_d("mcicraft:redstonecircuitboard");
		}

		if (IDitemRedstoneTileEntityChip > 256) {
			itemRedstoneTileEntityChip = (new Item(IDitemRedstoneTileEntityChip - 256)).func_77655_b("itemRedstoneTileEntityChip").func_111206_d("mcicraft:tileentitychip");
		}

		// The coloured dust is an ItemRedstoneColouredDust, not a plain Item. Its chain also
		// passes PotionHelper.field_77932_i and the creative tab. Its unlocalized name,
		// "redstonecoloured", becomes the prefix of the per-colour localization keys added later
		// in preInit.
		if (IDitemRedstoneColouredDust > 256) {
			itemRedstoneColouredDust = (new ItemRedstoneColouredDust(IDitemRedstoneColouredDust - 256))
					.func_77655_b("redstonecoloured").func_77631_c(PotionHelper.field_77932_i).func_111206_d("mcicraft:redstone_dust_coloured").func_77637_a(MCICraft.tabMCICraft);
		}

		// Column and column circuit blocks pass 0.1F where most other blocks here pass 0.0F.
		if (IDblockRedstoneColumn > 0) {
			blockRedstoneColumn = (new BlockRedstoneColumn(IDblockRedstoneColumn)).func_71848_c(0.1F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonecolumn").func_111022_d("mcicraft:redstonecolumn").func_71849_a(MCICraft.tabMCICraft);
		}

		// The two circuit variants take their IDs from slots 0 and 1 and differ only in the
		// boolean argument, name and texture. False is used for the plain circuit and true for the
		// out-only one.
		if (IDblockRedstoneColumnCircuit[0] > 0) {
			blockRedstoneColumnCircuit[0] = (new BlockRedstoneColumnCircuit(IDblockRedstoneColumnCircuit[0], false)).func_71848_c(0.1F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonecolumncircuit").func_111022_d("mcicraft:redstonecolumncircuit").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstoneColumnCircuit[1] > 0) {
			blockRedstoneColumnCircuit[1] = (new BlockRedstoneColumnCircuit(IDblockRedstoneColumnCircuit[1], true)).func_71848_c(0.1F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonecolumncircuit_out").func_111022_d("mcicraft:redstonecolumncircuit_out").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstoneBinaryTransfer > 0) {
			// The binary transfer, 2-bit input, binary encoder and 64 compare blocks are the ones
			// here whose constructors also take Material.field_76265_p.
			blockRedstoneBinaryTransfer = (new BlockRedstoneBinaryTransfer(IDblockRedstoneBinaryTransfer, Material.field_76265_p)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonebinarytransfer").func_111022_d("mcicraft:redstonebinarytransfer").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstone2BitInput > 0) {
			blockRedstone2BitInput = (new BlockRedstone2BitInput(IDblockRedstone2BitInput, Material.field_76265_p)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstone2bitinput").func_111022_d("mcicraft:redstone2bitinput").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstoneClock > 0) {
			blockRedstoneClock = (new BlockRedstoneClock(IDblockRedstoneClock)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstoneclock").func_111022_d("mcicraft:redstonegate_clock").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstoneSignalExtenderAdv > 0) {
			// The name setter is called before the other setters in this and several later chains.
			// The setters still act on the same block, and the final result is stored in the
			// field.
			blockRedstoneSignalExtenderAdv = (new BlockRedstoneSignalExtenderAdv(IDblockRedstoneSignalExtenderAdv))
					.func_71864_b("redstonesignalextenderadv").func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_111022_d("mcicraft:redstonegate_signalextenderadv").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstoneClockAdv > 0) {
			blockRedstoneClockAdv = (new BlockRedstoneClockAdv(IDblockRedstoneClockAdv))
					.func_71864_b("redstoneclockadv").func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_111022_d("mcicraft:redstonegate_clock_adv").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstoneRainSensor > 0) {
			blockRedstoneRainSensor = (new BlockRedstoneRainSensor(IDblockRedstoneRainSensor))
					.func_71864_b("redstonerainsensor").func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_111022_d("mcicraft:rainsensor").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstoneWireless > 0) {
			blockRedstoneWireless = (new BlockRedstoneWireless(IDblockRedstoneWireless))
					.func_71864_b("redstonewireless").func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_111022_d("mcicraft:wireless").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstoneBinaryEncoder > 0) {
			blockRedstoneBinaryEncoder = (new BlockRedstoneBinaryEncoder(IDblockRedstoneBinaryEncoder, Material.field_76265_p)).func_71864_b("binaryencoder").func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_111022_d("mcicraft:redstonebinaryencoder").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstone2BitOutput > 0) {
			blockRedstone2BitOutput = (new BlockRedstone2BitOutput(IDblockRedstone2BitOutput))
					.func_71864_b("2bitoutput").func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_111022_d("mcicraft:redstone2bitoutput").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstone64Compare > 0) {
			blockRedstone64Compare = (new BlockRedstone64Compare(IDblockRedstone64Compare, Material.field_76265_p)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstone64compare").func_111022_d("mcicraft:redstone64compare").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstone64BlockInfo > 0) {
			blockRedstone64BlockInfo = (new BlockRedstone64BlockInfo(IDblockRedstone64BlockInfo)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstone64blockinfo").func_111022_d("mcicraft:redstone64blockinfo").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstone64Wire > 0) {
			blockRedstone64Wire = (new BlockRedstone64Wire(IDblockRedstone64Wire)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstone64wire").func_111022_d("mcicraft:redstone64wire").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstone64Junction > 0) {
			blockRedstone64Junction = (new BlockRedstone64Junction(IDblockRedstone64Junction)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstone64junction").func_111022_d("mcicraft:redstone64junction").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstone64Randomizer > 0) {
			blockRedstone64Randomizer = (new BlockRedstone64Randomizer(IDblockRedstone64Randomizer)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstone64randomizer").func_111022_d("mcicraft:redstone64randomizer").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstoneDelay > 0) {
			blockRedstoneDelay = (new BlockRedstoneDelay(IDblockRedstoneDelay)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonedelay").func_111022_d("mcicraft:redstonedelay").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstone64Countdown > 0) {
			blockRedstone64Countdown = (new BlockRedstone64Countdown(IDblockRedstone64Countdown)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstone64countdown").func_111022_d("mcicraft:redstone64countdown").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstone64Maths > 0) {
			blockRedstone64Maths = (new BlockRedstone64Maths(IDblockRedstone64Maths)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstone64maths").func_111022_d("mcicraft:redstone64maths").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstone64Number > 0) {
			blockRedstone64Number = (new BlockRedstone64Number(IDblockRedstone64Number)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstone64number").func_111022_d("mcicraft:redstone64number").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstone64Switcher > 0) {
			blockRedstone64Switcher = (new BlockRedstone64Switcher(IDblockRedstone64Switcher)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstone64switcher").func_111022_d("mcicraft:redstone64switcher").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstoneColourLEDDisplay > 0) {
			blockRedstoneColourLEDDisplay = (new BlockRedstoneColourLEDDisplay(IDblockRedstoneColourLEDDisplay)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstonecolourleddisplay").func_111022_d("mcicraft:redstonecolourleddisplay").func_71849_a(MCICraft.tabMCICraft);

		}

		if (IDblockRedstone64Time > 0) {
			blockRedstone64Time = (new BlockRedstone64Time(IDblockRedstone64Time)).func_71848_c(0.0F).func_71884_a(Block.field_71967_e)
					.func_71864_b("redstone64time").func_111022_d("mcicraft:redstone64time").func_71849_a(MCICraft.tabMCICraft);

		}

		// Registration runs after every construction attempt, so each call gets the field's final
		// value. A field is still null when its guard skipped it, and how a null block is handled
		// is left to MCICraft.RegisterBlock. The second argument is the display name and the third
		// is the registry name.
		MCICraft.RegisterBlock(blockRedstoneCrossover, "Redstone Crossover", "modder_blockRedstoneCrossover");
		MCICraft.RegisterBlock(blockRedstoneANDGate, "Redstone AND Gate", "modder_blockRedstoneANDGate");
		MCICraft.RegisterBlock(blockRedstoneNANDGate, "Redstone NAND Gate", "modder_blockRedstoneNANDGate");
		MCICraft.RegisterBlock(blockRedstoneXORGate, "Redstone XOR Gate", "modder_blockRedstoneXORGate");
		MCICraft.RegisterBlock(blockRedstoneXNORGate, "Redstone XNOR Gate", "modder_blockRedstoneXNORGate");
		MCICraft.RegisterBlock(blockRedstoneORGate, "Redstone OR Gate", "modder_blockRedstoneORGate");
		MCICraft.RegisterBlock(blockRedstoneNORGate, "Redstone NOR Gate", "modder_blockRedstoneNORGate");
		MCICraft.RegisterBlock(blockRedstoneNOTGate, "Redstone NOT Gate", "modder_blockRedstoneNOTGate");
		MCICraft.RegisterBlock(blockRedstoneRSLatch, "Redstone RS Latch (2 Out)", "modder_blockRedstoneRSLatch");
		MCICraft.RegisterBlock(blockRedstoneRSLatch1Out, "Redstone RS Latch (1 Out)", "modder_blockRedstoneRSLatch1Out");
		MCICraft.RegisterBlock(blockRedstoneToggleLatch, "Redstone Toggle Latch (1 Out)", "modder_blockRedstoneToggleLatch");
		MCICraft.RegisterBlock(blockRedstoneToggleLatch2Output, "Redstone Toggle Latch (2 Out)", "modder_blockRedstoneToggleLatch2Output");
		MCICraft.RegisterBlock(blockRedstoneRandomizer, "Redstone Randomizer", "modder_blockRedstoneRandomizer");
		MCICraft.RegisterBlock(blockRedstoneSignalToPulse, "Redstone Signal to Pulse", "modder_blockRedstoneSignalToPulse");
		MCICraft.RegisterBlock(blockRedstoneSignalExtenderIdle, "Redstone Signal Extender", "modder_blockRedstoneSignalExtender");
		MCICraft.RegisterBlock(blockRedstoneSignalExtenderActive, "Redstone Signal Extender (On)", "modder_blockRedstoneSignalExtenderActive");
		MCICraft.RegisterBlock(blockRedstoneRepeaterZeroDelay, "Zero Delay Redstone Repeater", "modder_blockRedstoneRepeaterZeroDelay");
		MCICraft.RegisterBlock(blockRedstoneNumericLEDDisplay, "Redstone Numeric LED Display", "modder_blockRedstoneNumericLEDDisplay");
		MCICraft.RegisterBlock(blockRedstoneInventoryCounter, "Redstone Inventory Counter", "modder_blockRedstoneInventoryCounter");
		MCICraft.RegisterBlock(blockRedstoneTJunction, "Redstone T Junction", "modder_blockRedstoneTJunction");
		MCICraft.RegisterBlock(blockRedstoneLJunction, "Redstone L Junction", "modder_blockRedstoneLJunction");
		MCICraft.RegisterBlock(blockRedstoneHalfAdder, "Redstone Half Adder", "modder_blockRedstoneHalfAdder");
		MCICraft.RegisterBlock(blockRedstoneOutputSplitter, "Redstone Output Spliter", "modder_blockRedstoneOutputSplitter");
		MCICraft.RegisterBlock(blockRedstoneFullAdder, "Redstone Full Adder", "modder_blockRedstoneFullAdder");
		MCICraft.RegisterBlock(blockRedstoneHalfSubtractor, "Redstone Half Subtractor", "modder_blockRedstoneHalfSubtractor");
		MCICraft.RegisterBlock(blockRedstoneFullSubtractor, "Redstone Full Subtractor", "modder_blockRedstoneFullSubtractor");
		// The input splitter is registered with the display name "Redstone Input Merger" even
		// though its field and key say splitter. Players see the display name, not the field name.
		MCICraft.RegisterBlock(blockRedstoneInputSplitter, "Redstone Input Merger", "modder_blockRedstoneInputSplitter");
		MCICraft.RegisterBlock(blockRedstoneBinaryToPulse, "Redstone Binary to Pulse", "modder_blockRedstoneBinaryToPulse");
		// Visits indices 0 to 15, the same sixteen as the construction loop. Each wire's display
		// name takes its colour from ColouredWireName, and its registry name ends with the index,
		// for example "modder_blockRedstoneColouredWire2".
		for (int i = 0; i <= 15; i++) {
			MCICraft.RegisterBlock(blockRedstoneColouredWire[i],
					"Redstone Coloured Wire (" + ColouredWireName[i] + ")",
					"modder_blockRedstoneColouredWire" + i);
		}
		MCICraft.RegisterBlock(blockRedstoneColumn, "Redstone Column", "modder_blockRedstoneColumn");
		MCICraft.RegisterBlock(blockRedstoneColumnCircuit[0], "Redstone Column Circuit", "column_circuit");
		MCICraft.RegisterBlock(blockRedstoneColumnCircuit[1], "Redstone Column Circuit (Out Only)", "column_circuit_out");
		// The binary transfer block is shown to players as "Redstone Binary Decoder". Its config
		// key in loadConfig uses the decoder name too.
		MCICraft.RegisterBlock(blockRedstoneBinaryTransfer, "Redstone Binary Decoder", "modder_blockRedstoneBinaryTransfer");
		MCICraft.RegisterBlock(blockRedstone2BitInput, "Redstone 2 Bit Input", "modder_blockRedstone2BitInput");

		MCICraft.RegisterBlock(blockRedstoneClock, "Redstone Clock", "modder_blockRedstoneClock");

		MCICraft.RegisterBlock(blockRedstoneSignalExtenderAdv, "Redstone Advanced Signal Extender", "modder_blocksignal_extender_adv");

		MCICraft.RegisterBlock(blockRedstoneClockAdv, "Redstone Advanced Clock", "modder_blockclock_adv");

		MCICraft.RegisterBlock(blockRedstoneRainSensor, "Redstone Rain Sensor", "modder_blockrain_sensor");

		MCICraft.RegisterBlock(blockRedstoneWireless, "Wireless Redstone 64", "modder_blockwireless");

		MCICraft.RegisterBlock(blockRedstoneBinaryEncoder, "Redstone Binary Encoder", "modder_blockbinary_encoder");

		MCICraft.RegisterBlock(blockRedstone2BitOutput, "Redstone 2 Bit Output", "modder_block2bit_output");

		MCICraft.RegisterBlock(blockRedstone64Compare, "R64 Compare", "64compare");
		MCICraft.RegisterBlock(blockRedstone64BlockInfo, "R64 Block Info", "64blockinfo");
		MCICraft.RegisterBlock(blockRedstone64Wire, "R64 Wire", "64wire");
		MCICraft.RegisterBlock(blockRedstone64Junction, "R64 Junction", "64junction");
		MCICraft.RegisterBlock(blockRedstone64Randomizer, "R64 Randomizer", "64randomizer");
		MCICraft.RegisterBlock(blockRedstoneDelay, "Redstone Delay", "redstonedelay");

		MCICraft.RegisterBlock(blockRedstone64Countdown, "R64 Countdown", "64countdown");
		MCICraft.RegisterBlock(blockRedstone64Maths, "R64 Maths", "64maths");
		MCICraft.RegisterBlock(blockRedstone64Number, "R64 Number", "64number");
		MCICraft.RegisterBlock(blockRedstone64Switcher, "R64 Switcher", "64switcher");
		MCICraft.RegisterBlock(blockRedstoneColourLEDDisplay, "R64 Colour LED Display", "colourleddisplay");

		MCICraft.RegisterBlock(blockRedstone64Time, "R64 Time", "64time");

		// Items are registered after all blocks and, like blocks, may be null when their ID guard
		// failed.
		MCICraft.RegisterItem(itemRedstoneCircuitboard, "Redstone Circuit Board", "modder_itemRedstoneCircuitboard");
		MCICraft.RegisterItem(itemRedstoneTileEntityChip, "Redstone TileEntity Chip", "modder_itemRedstoneTileEntityChip");
		MCICraft.RegisterItem(itemRedstoneColouredDust, "Coloured Redstone", "modder_itemRedstoneDustColoured");

		// The null check is needed here because the unlocalized name is read from the item itself.
		// Each key is that name, a dot, ItemDye.field_77860_a[i] and ".name", mapped to "Coloured
		// Redstone (" plus ColouredWireName[i] plus ")". So the same index links the dust damage
		// value to both the dye array and the colour name.
		if (itemRedstoneColouredDust != null) {
			for (int i = 0; i <= 15; i++) {
				LanguageRegistry.instance().addStringLocalization(
						itemRedstoneColouredDust.func_77658_a() + "." + ItemDye.field_77860_a[i] + ".name",
						"Coloured Redstone (" + ColouredWireName[i] + ")");
			}			
		}

		// Tile entity classes are registered whether or not their block was built, since these
		// calls are not guarded by IDs. The string is the save key for each class, so changing it
		// would stop saved tile entities of that type from being matched to their class.
		GameRegistry.registerTileEntity(TileRedstoneNumericLEDDisplay.class, "modder_TileRedstoneNumericLEDDisplay");
		GameRegistry.registerTileEntity(TileRedstoneInventoryCounter.class, "modder_TileRedstoneInventoryCounter");
		GameRegistry.registerTileEntity(TileRedstoneBinaryToPulse.class, "modder_TileRedstoneBinaryToPulse");

		GameRegistry.registerTileEntity(TileRedstoneBinaryTransfer.class, "modder_TileRedstoneBinaryTransfer");

		GameRegistry.registerTileEntity(TileRedstoneSignalExtenderAdv.class, "modder_TileRedstoneSignalExtenderAdv");

		GameRegistry.registerTileEntity(TileRedstoneClockAdv.class, "modder_TileRedstoneClockAdv");

		GameRegistry.registerTileEntity(TileRedstoneRainSensor.class, "modder_TileRedstoneRainSensor");

		GameRegistry.registerTileEntity(TileRedstoneWireless.class, "modder_TileRedstoneWireless");

		GameRegistry.registerTileEntity(TileRedstoneBinaryEncoder.class, "modder_TileRedstoneBinaryEncoder");

		GameRegistry.registerTileEntity(TileRedstone64Compare.class, "modder_TileRedstone64Compare");
		GameRegistry.registerTileEntity(TileRedstone64BlockInfo.class, "modder_TileRedstone64BlockInfo");
		GameRegistry.registerTileEntity(TileRedstone64Wire.class, "modder_TileRedstone64Wire");
		GameRegistry.registerTileEntity(TileRedstone64Junction.class, "modder_TileRedstone64Junction");
		GameRegistry.registerTileEntity(TileRedstone64Randomizer.class, "modder_TileRedstone64Randomizer");
		GameRegistry.registerTileEntity(TileRedstoneDelay.class, "modder_TileRedstoneDelay");

		GameRegistry.registerTileEntity(TileRedstone64Countdown.class, "modder_TileRedstone64Countdown");
		GameRegistry.registerTileEntity(TileRedstone64Maths.class, "modder_TileRedstone64Maths");
		GameRegistry.registerTileEntity(TileRedstone64Number.class, "modder_TileRedstone64Number");
		GameRegistry.registerTileEntity(TileRedstoneColourLEDDisplay.class, "modder_TileRedstoneColourLEDDisplay");

		GameRegistry.registerTileEntity(TileRedstone64Time.class, "modder_TileRedstone64Time");
		GameRegistry.registerTileEntity(TileRedstone64Switcher.class, "modder_TileRedstone64Switcher");

		// Used to process events
		MinecraftForge.EVENT_BUS.register(this);

	}

	/**
	 * FML calls this after preInit, so the block and item fields are already final. Each recipe is
	 * guarded by a null check on its output, so a block disabled through its ID gets no recipe.
	 * Shaped recipes give the rows first, then pairs of a Character and the ItemStack it stands
	 * for.
	 */
	@Mod.EventHandler
	public void load(FMLInitializationEvent event) {
		if (blockRedstoneCrossover != null) {
			// Yields 2 crossovers: circuit boards in the corners, Block.field_72035_aQ on the
			// edges and Item.field_77767_aC in the centre.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneCrossover, 2), new Object[] {
				"cac", "aba", "cac", Character.valueOf('a'), new ItemStack(Block.field_72035_aQ),
				Character.valueOf('b'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('c'), new ItemStack(itemRedstoneCircuitboard)
			});
		}

		if (blockRedstoneANDGate != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneANDGate, 2), new Object[] {
				"cbc", "bab", "ccc",
				Character.valueOf('a'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('b'), new ItemStack(Block.field_72035_aQ),
				Character.valueOf('c'), new ItemStack(itemRedstoneCircuitboard)
			});
		}

		if (blockRedstoneNANDGate != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneNANDGate, 2), new Object[] {
				"cac", "bab", "ccc",
				Character.valueOf('a'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('b'), new ItemStack(Block.field_72035_aQ),
				Character.valueOf('c'), new ItemStack(itemRedstoneCircuitboard)
			});
			// A second NAND recipe stacks a NOT gate above an AND gate and yields one. This
			// mirrors NAND as NOT applied to AND.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneNANDGate), new Object[] {
				"a", "b",
				Character.valueOf('a'), new ItemStack(blockRedstoneNOTGate),
				Character.valueOf('b'), new ItemStack(blockRedstoneANDGate)
			});
		}

		if (blockRedstoneXORGate != null) {
			// XOR can be made from four NAND gates in a diamond, or from five NOR gates in the
			// second pattern. Each gives one XOR gate.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneXORGate), new Object[] {
				" a ", "a a", " a ",
				Character.valueOf('a'), new ItemStack(blockRedstoneNANDGate)
			});
			GameRegistry.addRecipe(new ItemStack(blockRedstoneXORGate), new Object[] {
				" a ", " aa", "aa ",
				Character.valueOf('a'), new ItemStack(blockRedstoneNORGate)
			});
		}

		if (blockRedstoneXNORGate != null) {
			// XNOR has three recipes: four NOR gates, five NAND gates in a plus shape, or a NOT
			// gate stacked on an XOR gate.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneXNORGate), new Object[] {
				" a ", "a a", " a ",
				Character.valueOf('a'), new ItemStack(blockRedstoneNORGate)
			});
			GameRegistry.addRecipe(new ItemStack(blockRedstoneXNORGate), new Object[] {
				" a ", "aaa", " a ",
				Character.valueOf('a'), new ItemStack(blockRedstoneNANDGate)
			});
			GameRegistry.addRecipe(new ItemStack(blockRedstoneXNORGate), new Object[] {
				"a", "b",
				Character.valueOf('a'), new ItemStack(blockRedstoneNOTGate),
				Character.valueOf('b'), new ItemStack(blockRedstoneXORGate)
			});
		}


		if (blockRedstoneORGate != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneORGate, 2), new Object[] {
				"cac", "aaa", "ccc",
				Character.valueOf('a'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('c'), new ItemStack(itemRedstoneCircuitboard)
			});
		}

		if (blockRedstoneNORGate != null) {
			// NOR is crafted only by stacking a NOT gate above an OR gate, so it depends on both
			// of those blocks.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneNORGate), new Object[] {
				"a", "b",
				Character.valueOf('a'), new ItemStack(blockRedstoneNOTGate),
				Character.valueOf('b'), new ItemStack(blockRedstoneORGate)
			});
		}

		if (blockRedstoneNOTGate != null) {
			// The pattern uses only 'b', 'c' and 'd'. The extra 'a' mapping does not appear in any
			// row.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneNOTGate, 2), new Object[] {
				"cbc", "cdc", "ccc",
				Character.valueOf('a'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('b'), new ItemStack(Block.field_72035_aQ),
				Character.valueOf('c'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('d'), new ItemStack(Block.field_71978_w)
			});
		}

		if (itemRedstoneCircuitboard != null) {
			// One Item.field_77767_aC surrounded by eight Block.field_72079_ak yields 16 circuit
			// boards. Most other recipes consume these boards.
			GameRegistry.addRecipe(new ItemStack(itemRedstoneCircuitboard, 16), new Object[] {
				"bbb", "bab", "bbb",
				Character.valueOf('a'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('b'), new ItemStack(Block.field_72079_ak)
			});
		}

		if (blockRedstoneRSLatch1Out != null) {
			// Two recipes give the one-output RS latch: NOR gates on each side of a crossover, or
			// NAND gates on each side of a crossover with NOT gates under them. Each is added in
			// its own null-checked block.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneRSLatch1Out), new Object[] {
				"aba", Character.valueOf('a'), new ItemStack(blockRedstoneNORGate), Character.valueOf('b'), new ItemStack(blockRedstoneCrossover)
			});
		}

		if (blockRedstoneRSLatch1Out != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneRSLatch1Out), new Object[] {
				"aba", "c c", Character.valueOf('a'), new ItemStack(blockRedstoneNANDGate), Character.valueOf('b'), new ItemStack(blockRedstoneCrossover), Character.valueOf('c'), new ItemStack(blockRedstoneNOTGate)
			});
		}

		if (blockRedstoneRSLatch != null) {
			// The two-output RS latch is built from a one-output latch plus two
			// Block.field_72035_aQ, so it relies on the one-output latch being craftable.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneRSLatch), new Object[] {
				"ab", "b ", Character.valueOf('a'), new ItemStack(blockRedstoneRSLatch1Out), Character.valueOf('b'), new ItemStack(Block.field_72035_aQ)
			});
		}

		if (blockRedstoneToggleLatch != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneToggleLatch), new Object[] {
				"aba", "c c",
				Character.valueOf('a'), new ItemStack(blockRedstoneNORGate),
				Character.valueOf('b'), new ItemStack(blockRedstoneCrossover),
				Character.valueOf('c'), new ItemStack(blockRedstoneANDGate)
			});

			// The second toggle latch recipe puts a one-output RS latch above two AND gates. The
			// first recipe uses NOR gates, a crossover and AND gates.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneToggleLatch), new Object[] {
				" a ", "b b",
				Character.valueOf('a'), new ItemStack(blockRedstoneRSLatch1Out),
				Character.valueOf('b'), new ItemStack(blockRedstoneANDGate)
			});
		}

		if (blockRedstoneToggleLatch2Output != null) {
			// The two-output toggle latch comes from a one-output toggle latch beside
			// Block.field_72035_aQ, or from a two-output RS latch above two AND gates.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneToggleLatch2Output), new Object[] {
				"ab",
				Character.valueOf('a'), new ItemStack(blockRedstoneToggleLatch),
				Character.valueOf('b'), new ItemStack(Block.field_72035_aQ)
			});
			GameRegistry.addRecipe(new ItemStack(blockRedstoneToggleLatch2Output), new Object[] {
				" a ", "b b",
				Character.valueOf('a'), new ItemStack(blockRedstoneRSLatch),
				Character.valueOf('b'), new ItemStack(blockRedstoneANDGate)
			});

		}

		if (blockRedstoneRandomizer != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneRandomizer), new Object[] {
				"cac", "cbc", "ccc",
				Character.valueOf('a'), new ItemStack(Block.field_72035_aQ),
				Character.valueOf('b'), new ItemStack(Item.field_77752_aS),
				Character.valueOf('c'), new ItemStack(itemRedstoneCircuitboard)
			});
		}

		if (blockRedstoneRepeaterZeroDelay != null) {
			// Two NOT gates stacked vertically yield one zero-delay repeater.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneRepeaterZeroDelay), new Object[] {
				"a", "a",
				Character.valueOf('a'), new ItemStack(blockRedstoneNOTGate)
			});
		}

		// This recipe outputs Item.field_77742_bb, which is not one of this mod's objects. Its
		// guard checks that field instead of a mod block, and its ingredients are a zero-delay
		// repeater above Block.field_72035_aQ.
		if (Item.field_77742_bb != null) {
			GameRegistry.addRecipe(new ItemStack(Item.field_77742_bb), new Object[] {
				"a",
				"b",
				Character.valueOf('a'), new ItemStack(blockRedstoneRepeaterZeroDelay),
				Character.valueOf('b'), new ItemStack(Block.field_72035_aQ)
			});
		}

		// The extender recipe has circuit boards around Block.field_72035_aQ, Block.field_72043_aJ
		// and three Item.field_77767_aC in a column. It outputs only the idle variant, and no
		// recipe here outputs the active one.
		if (blockRedstoneSignalExtenderIdle != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneSignalExtenderIdle), new Object[] {
				"aba", "cda", "ada",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(Block.field_72035_aQ),
				Character.valueOf('c'), new ItemStack(Block.field_72043_aJ),
				Character.valueOf('d'), new ItemStack(Item.field_77767_aC)
			});
		}

		if (blockRedstoneSignalToPulse != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneSignalToPulse), new Object[] {
				"aba", "cac", "ada",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(Block.field_72035_aQ),
				Character.valueOf('c'), new ItemStack(blockRedstoneRSLatch),
				Character.valueOf('d'), new ItemStack(Item.field_77767_aC)
			});
		}

		// The T and L junctions both yield 4. They differ only in the middle row: "bbb" gives a T
		// junction and "abb" gives an L junction.
		if (blockRedstoneTJunction != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneTJunction, 4), new Object[] {
				"aaa", "bbb", "aba",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(Item.field_77767_aC)
			});
		}

		if (blockRedstoneLJunction != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneLJunction, 4), new Object[] {
				"aaa", "abb", "aba",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(Item.field_77767_aC)
			});
		}

		if (itemRedstoneTileEntityChip != null) {
			GameRegistry.addRecipe(new ItemStack(itemRedstoneTileEntityChip, 4), new Object[] {
				"aaa", "bbb", "aaa",
				Character.valueOf('a'), new ItemStack(Item.field_77717_p),
				Character.valueOf('b'), new ItemStack(Item.field_77767_aC)
			});
		}

		if (blockRedstoneNumericLEDDisplay != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneNumericLEDDisplay), new Object[] {
				"cac", "aba", "cac",
				Character.valueOf('a'), new ItemStack(Item.field_77751_aT),
				Character.valueOf('b'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('c'), new ItemStack(itemRedstoneCircuitboard)
			});
		}

		if (blockRedstoneInventoryCounter != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneInventoryCounter), new Object[] {
				"cac", "cbc", "cdc",
				Character.valueOf('a'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('b'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('c'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('d'), new ItemStack(Block.field_72077_au)
			});
		}

		if (blockRedstoneOutputSplitter != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneOutputSplitter), new Object[] {
				"cbc", "cab", "cac",
				Character.valueOf('a'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('b'), new ItemStack(Block.field_72035_aQ),
				Character.valueOf('c'), new ItemStack(itemRedstoneCircuitboard)
			});
		}

		if (blockRedstoneInputSplitter != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneInputSplitter), new Object[] {
				"cac", "caa", "cbc",
				Character.valueOf('a'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('b'), new ItemStack(Block.field_72035_aQ),
				Character.valueOf('c'), new ItemStack(itemRedstoneCircuitboard)
			});
		}

		//HALF ADDER
		if (blockRedstoneHalfAdder != null) {
			// A half adder is an XOR and an AND gate side by side with a gap between them. The
			// full adder adds an OR gate and uses two XOR and two AND gates.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneHalfAdder), new Object[] {
				"a b", Character.valueOf('a'), new ItemStack(blockRedstoneXORGate),
				Character.valueOf('b'), new ItemStack(blockRedstoneANDGate)
			});
		}

		if (blockRedstoneFullAdder != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneFullAdder), new Object[] {
				"  c", "abb", "a  ", Character.valueOf('a'), new ItemStack(blockRedstoneXORGate),
				Character.valueOf('b'), new ItemStack(blockRedstoneANDGate),
				Character.valueOf('c'), new ItemStack(blockRedstoneORGate)
			});
		}

		//HALF SUBTRACTOR
		if (blockRedstoneHalfSubtractor != null) {
			// Subtractors reuse the adder ingredients plus NOT gates: one NOT gate for the half
			// subtractor and two for the full one.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneHalfSubtractor), new Object[] {
				"a b", "  c", Character.valueOf('a'), new ItemStack(blockRedstoneXORGate),
				Character.valueOf('b'), new ItemStack(blockRedstoneANDGate),
				Character.valueOf('c'), new ItemStack(blockRedstoneNOTGate)
			});
		}

		if (blockRedstoneFullSubtractor != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneFullSubtractor), new Object[] {
				"  c", "abb", "add",
				Character.valueOf('a'), new ItemStack(blockRedstoneXORGate),
				Character.valueOf('b'), new ItemStack(blockRedstoneANDGate),
				Character.valueOf('c'), new ItemStack(blockRedstoneORGate),
				Character.valueOf('d'), new ItemStack(blockRedstoneNOTGate)
			});
		}

		if (blockRedstoneBinaryToPulse != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneBinaryToPulse), new Object[] {
				"ada", "cbc", "aca", 
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('c'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('d'), new ItemStack(Block.field_72035_aQ)				
			});
		}

		if (itemRedstoneColouredDust != null) {
			for (int i = 0; i <= 15; i++) {
				// Makes one recipe per colour index. Eight Item.field_77767_aC around one
				// Item.field_77756_aW with damage i give eight coloured dust with damage i. For
				// example, i = 14 uses damage 14 on both sides, and that dust is localized as
				// "Coloured Redstone (Orange)".
				GameRegistry.addRecipe(new ItemStack(itemRedstoneColouredDust, 8, i), new Object[] {
					"aaa",
					"aba",
					"aaa",
					Character.valueOf('a'), new ItemStack(Item.field_77767_aC),
					Character.valueOf('b'), new ItemStack(Item.field_77756_aW, 1, i)
				});
			}			
		}

		if (blockRedstoneColumn != null) {
			// Eight Block.field_71981_t around one Block.field_94341_cq yield 8 columns. Columns
			// are an ingredient of the column circuit, binary transfer and 64 wire recipes.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneColumn, 8), new Object[] {
				"aaa", "aba", "aaa",
				Character.valueOf('a'), new ItemStack(Block.field_71981_t),
				Character.valueOf('b'), new ItemStack(Block.field_94341_cq)
			});
		}

		if (blockRedstoneColumnCircuit[0] != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneColumnCircuit[0]), new Object[] {
				"aca",
				"aba",
				"aaa",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(blockRedstoneColumn),
				Character.valueOf('c'), new ItemStack(Item.field_77767_aC)
			});

			if (blockRedstoneColumnCircuit[1] != null) {
				// These two one-slot recipes turn each column circuit variant into the other. They
				// are added only when both slots were built, which is why they sit inside the slot
				// 0 check.
				GameRegistry.addRecipe(new ItemStack(blockRedstoneColumnCircuit[1]), new Object[] {
					"a",
					Character.valueOf('a'), new ItemStack(blockRedstoneColumnCircuit[0])
				});
				GameRegistry.addRecipe(new ItemStack(blockRedstoneColumnCircuit[0]), new Object[] {
					"a",
					Character.valueOf('a'), new ItemStack(blockRedstoneColumnCircuit[1])
				});
			}
		}

		if (blockRedstoneBinaryTransfer != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneBinaryTransfer), new Object[] {
				"cac", "aba", "cdc",
				Character.valueOf('a'), new ItemStack(blockRedstoneColumn),
				Character.valueOf('b'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('c'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('d'), new ItemStack(Item.field_77767_aC)
			});
		}

		if (blockRedstone2BitInput != null) {
			// Yields 4 two-bit inputs and uses a zero-delay repeater as the bottom-centre
			// ingredient.
			GameRegistry.addRecipe(new ItemStack(blockRedstone2BitInput, 4), new Object[] {
				"bab", "aaa", "bcb",
				Character.valueOf('a'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('b'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('c'), new ItemStack(blockRedstoneRepeaterZeroDelay)
			});
		}

		if (blockRedstoneClock != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneClock, 4), new Object[] {
				"aa", "bb", "cd",
				Character.valueOf('a'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('b'), new ItemStack(Item.field_77742_bb),
				Character.valueOf('c'), new ItemStack(Block.field_72035_aQ),
				Character.valueOf('d'), new ItemStack(Block.field_71978_w)
			});
		}

		if (blockRedstoneSignalExtenderAdv != null) {
			// Each advanced block is its basic block with a tile entity chip placed above it. The
			// advanced extender comes from the idle extender and the advanced clock from the basic
			// clock.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneSignalExtenderAdv, 1), new Object[] {
				"a", "b",
				Character.valueOf('a'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('b'), new ItemStack(blockRedstoneSignalExtenderIdle)
			});
		}

		if (blockRedstoneClockAdv != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneClockAdv, 1), new Object[] {
				"a", "b",
				Character.valueOf('a'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('b'), new ItemStack(blockRedstoneClock)
			});
		}

		if (blockRedstoneRainSensor != null) {
			// The rain sensor and wireless recipes use the same ingredients and each yield 2. They
			// differ only in the bottom row: "cac" for the rain sensor and "aca" for wireless.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneRainSensor, 2), new Object[] {
				"ada", "aba", "cac",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('c'), new ItemStack(Item.field_77703_o),
				Character.valueOf('d'), new ItemStack(Item.field_77767_aC)
			});
		}

		if (blockRedstoneWireless != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneWireless, 2), new Object[] {
				"ada", "aba", "aca",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('c'), new ItemStack(Item.field_77703_o),
				Character.valueOf('d'), new ItemStack(Item.field_77767_aC)
			});
		}

		//Redstone Delay
		if (blockRedstoneDelay != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstoneDelay, 4), new Object[] {
				"abb",
				"bbb",
				"bba",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(Item.field_77767_aC)
			});
		}

		if (blockRedstoneColourLEDDisplay != null) {
			// The dye slot uses damage 32767 rather than a colour index, and the centre is a
			// numeric LED display. The recipe yields 4 colour LED displays.
			GameRegistry.addRecipe(new ItemStack(blockRedstoneColourLEDDisplay, 4), new Object[] {
				"aaa",
				"aba",
				"aaa",
				Character.valueOf('a'), new ItemStack(Item.field_77756_aW, 1, 32767),
				Character.valueOf('b'), new ItemStack(blockRedstoneNumericLEDDisplay)
			});
		}

		if (blockRedstone64Randomizer != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstone64Randomizer, 1), new Object[] {
				"aba",
				"aca",
				"dea",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(blockRedstone64Wire),
				Character.valueOf('c'), new ItemStack(blockRedstoneRandomizer),
				Character.valueOf('d'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('e'), new ItemStack(Item.field_77767_aC)
			});
		}

		if (blockRedstone64Wire != null) {
			// Three columns stacked vertically yield 9 R64 wires. The remaining R64 recipes,
			// including the randomizer added just above, use these wires, so the wire's ID must be
			// enabled for them to be usable.
			GameRegistry.addRecipe(new ItemStack(blockRedstone64Wire, 9), new Object[] {
				"a",
				"a",
				"a",
				Character.valueOf('a'), new ItemStack(blockRedstoneColumn)
			});
		}

		if (blockRedstone64Junction != null) {
			// Two R64 wires side by side yield one R64 junction, which the R64 compare recipe
			// needs.
			GameRegistry.addRecipe(new ItemStack(blockRedstone64Junction, 1), new Object[] {
				"aa",
				Character.valueOf('a'), new ItemStack(blockRedstone64Wire)
			});
		}

		if (blockRedstone64Switcher != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstone64Switcher, 1), new Object[] {
				"aba",
				"dcb",
				"aba",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(blockRedstone64Wire),
				Character.valueOf('c'), new ItemStack(blockRedstoneToggleLatch2Output),
				Character.valueOf('d'), new ItemStack(Item.field_77767_aC)
			});
		}

		if (blockRedstone64Maths != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstone64Maths, 4), new Object[] {
				"aba",
				"bcb",
				"ada",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(blockRedstone64Wire),
				Character.valueOf('c'), new ItemStack(blockRedstoneBinaryTransfer),
				Character.valueOf('d'), new ItemStack(blockRedstoneBinaryEncoder)
			});
		}

		if (blockRedstone64BlockInfo != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstone64BlockInfo, 4), new Object[] {
				"aba",
				"aba",
				"cda",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(blockRedstone64Wire),
				Character.valueOf('c'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('d'), new ItemStack(Item.field_77767_aC)
			});
		}

		if (blockRedstone64Compare != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstone64Compare, 4), new Object[] {
				"aba",
				"aea",
				"cda",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(blockRedstone64Wire),
				Character.valueOf('c'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('d'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('e'), new ItemStack(blockRedstone64Junction)
			});
		}

		if (blockRedstone64Countdown != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstone64Countdown, 1), new Object[] {
				"aba",
				"cdc",
				"aca",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(blockRedstone64Wire),
				Character.valueOf('c'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('d'), new ItemStack(blockRedstoneClockAdv)
			});
		}

		if (blockRedstone64Time != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstone64Time, 1), new Object[] {
				"aba",
				"aea",
				"cda",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(blockRedstone64Wire),
				Character.valueOf('c'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('d'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('e'), new ItemStack(Item.field_77752_aS)
			});
		}

		// R64 time and R64 number share the compare layout and differ only in the centre
		// ingredient: Item.field_77752_aS for time, a binary transfer block for number.
		if (blockRedstone64Number != null) {
			GameRegistry.addRecipe(new ItemStack(blockRedstone64Number, 4), new Object[] {
				"aba",
				"aea",
				"cda",
				Character.valueOf('a'), new ItemStack(itemRedstoneCircuitboard),
				Character.valueOf('b'), new ItemStack(blockRedstone64Wire),
				Character.valueOf('c'), new ItemStack(itemRedstoneTileEntityChip),
				Character.valueOf('d'), new ItemStack(Item.field_77767_aC),
				Character.valueOf('e'), new ItemStack(blockRedstoneBinaryTransfer)
			});
		}

		// Runs after all recipes are added. The GUIHandler is constructed here, but the instance
		// is not kept in any field.
		new GUIHandler();
		// Calls the proxy FML chose for this side, so the render setup it performs depends on
		// whether the client or common proxy was injected.
		proxy.registerRenderers();
	}

	/**
	 * Empty; nothing is deferred to post-initialization.
	 */
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
	}

	/**
	 * Each lookup passes the compile-time default and stores the result back in the same field.
	 * The string key, not the field name, selects the config entry, so renaming a key would make
	 * existing config files fall back to the default for that entry.
	 */
	public void loadConfig(FMLPreInitializationEvent evt) {
		IDblockRedstoneCrossover = MCICraft.GetConfigPropertyIDBlock("blockRedstoneCrossover", IDblockRedstoneCrossover);
		IDblockRedstoneANDGate = MCICraft.GetConfigPropertyIDBlock("blockRedstoneANDGate", IDblockRedstoneANDGate);
		IDblockRedstoneNANDGate = MCICraft.GetConfigPropertyIDBlock("blockRedstoneNANDGate", IDblockRedstoneNANDGate);
		IDblockRedstoneXORGate = MCICraft.GetConfigPropertyIDBlock("blockRedstoneXORGate", IDblockRedstoneXORGate);
		IDblockRedstoneXNORGate = MCICraft.GetConfigPropertyIDBlock("blockRedstoneXNORGate", IDblockRedstoneXNORGate);
		IDblockRedstoneORGate = MCICraft.GetConfigPropertyIDBlock("blockRedstoneORGate", IDblockRedstoneORGate);
		IDblockRedstoneNORGate = MCICraft.GetConfigPropertyIDBlock("blockRedstoneNORGate", IDblockRedstoneNORGate);
		IDblockRedstoneNOTGate = MCICraft.GetConfigPropertyIDBlock("blockRedstoneNOTGate", IDblockRedstoneNOTGate);
		IDblockRedstoneRSLatch = MCICraft.GetConfigPropertyIDBlock("blockRedstoneRSLatch", IDblockRedstoneRSLatch);
		IDblockRedstoneRSLatch1Out = MCICraft.GetConfigPropertyIDBlock("blockRedstoneRSLatch1Out", IDblockRedstoneRSLatch1Out);
		IDblockRedstoneToggleLatch = MCICraft.GetConfigPropertyIDBlock("blockRedstoneToggleLatch", IDblockRedstoneToggleLatch);
		IDblockRedstoneToggleLatch2Output = MCICraft.GetConfigPropertyIDBlock("blockRedstoneToggleLatch2Output", IDblockRedstoneToggleLatch2Output);
		IDblockRedstoneRandomizer = MCICraft.GetConfigPropertyIDBlock("blockRedstoneRandomizer", IDblockRedstoneRandomizer);
		IDblockRedstoneSignalToPulse = MCICraft.GetConfigPropertyIDBlock("blockRedstoneSignalToPulse", IDblockRedstoneSignalToPulse);
		// The idle extender is read under the key "blockRedstoneSignalExtender", without the
		// "Idle" suffix of its field.
		IDblockRedstoneSignalExtenderIdle = MCICraft.GetConfigPropertyIDBlock("blockRedstoneSignalExtender", IDblockRedstoneSignalExtenderIdle);
		IDblockRedstoneSignalExtenderActive = MCICraft.GetConfigPropertyIDBlock("blockRedstoneSignalExtenderActive", IDblockRedstoneSignalExtenderActive);
		IDblockRedstoneRepeaterZeroDelay = MCICraft.GetConfigPropertyIDBlock("blockRedstoneRepeaterZeroDelay", IDblockRedstoneRepeaterZeroDelay);
		IDblockRedstoneNumericLEDDisplay = MCICraft.GetConfigPropertyIDBlock("blockRedstoneNumericLEDDisplay", IDblockRedstoneNumericLEDDisplay);
		IDblockRedstoneInventoryCounter = MCICraft.GetConfigPropertyIDBlock("blockRedstoneInventoryCounter", IDblockRedstoneInventoryCounter);
		IDblockRedstoneTJunction = MCICraft.GetConfigPropertyIDBlock("blockRedstoneTJunction", IDblockRedstoneTJunction);
		IDblockRedstoneLJunction = MCICraft.GetConfigPropertyIDBlock("blockRedstoneLJunction", IDblockRedstoneLJunction);
		IDblockRedstoneHalfAdder = MCICraft.GetConfigPropertyIDBlock("blockRedstoneHalfAdder", IDblockRedstoneHalfAdder);
		IDblockRedstoneOutputSplitter = MCICraft.GetConfigPropertyIDBlock("blockRedstoneOutputSplitter", IDblockRedstoneOutputSplitter);
		IDblockRedstoneFullAdder = MCICraft.GetConfigPropertyIDBlock("blockRedstoneFullAdder", IDblockRedstoneFullAdder);
		IDblockRedstoneHalfSubtractor = MCICraft.GetConfigPropertyIDBlock("blockRedstoneHalfSubtractor", IDblockRedstoneHalfSubtractor);
		IDblockRedstoneFullSubtractor = MCICraft.GetConfigPropertyIDBlock("blockRedstoneFullSubtractor", IDblockRedstoneFullSubtractor);
		IDblockRedstoneInputSplitter = MCICraft.GetConfigPropertyIDBlock("blockRedstoneInputSplitter", IDblockRedstoneInputSplitter);
		IDblockRedstoneBinaryToPulse = MCICraft.GetConfigPropertyIDBlock("blockRedstoneBinaryToPulse", IDblockRedstoneBinaryToPulse);
		for (int i = 0; i < 16; i++) {
			// The default for each wire is computed here, not in the field initializer. For
			// example, i = 5 gives 3000+29+5 = 3034, and the config may then replace it.
			IDblockRedstoneColouredWire[i] = IDStart + 29 + i;
			IDblockRedstoneColouredWire[i] = MCICraft.GetConfigPropertyIDBlock("blockRedstoneColouredWire" + i,
					IDblockRedstoneColouredWire[i]);
		}
		IDblockRedstoneColumn = MCICraft.GetConfigPropertyIDBlock("blockRedstoneColumn", IDblockRedstoneColumn);
		// The defaults are assigned first and then passed to the lookups, giving 3046 for the
		// plain circuit and 3028 for the out-only one.
		IDblockRedstoneColumnCircuit[0] = IDStart + 46;
		IDblockRedstoneColumnCircuit[1] = IDStart + 28;
		IDblockRedstoneColumnCircuit[0] = MCICraft.GetConfigPropertyIDBlock("blockRedstoneColumnCircuit",
				IDblockRedstoneColumnCircuit[0]);
		IDblockRedstoneColumnCircuit[1] = MCICraft.GetConfigPropertyIDBlock("blockRedstoneColumnCircuit_Out",
				IDblockRedstoneColumnCircuit[1]);
		// This block's key is "blockRedstoneBinaryDecoder", although the field and class use
		// BinaryTransfer.
		IDblockRedstoneBinaryTransfer = MCICraft.GetConfigPropertyIDBlock("blockRedstoneBinaryDecoder",
				IDblockRedstoneBinaryTransfer);
		IDblockRedstone2BitInput = MCICraft.GetConfigPropertyIDBlock("blockRedstone2BitInput", IDblockRedstone2BitInput);
		IDblockRedstoneClock = MCICraft.GetConfigPropertyIDBlock("blockRedstoneClock", IDblockRedstoneClock);

		IDblockRedstoneSignalExtenderAdv = MCICraft.GetConfigPropertyIDBlock("blockRedstoneSignalExtenderAdv", IDblockRedstoneSignalExtenderAdv);

		IDblockRedstoneClockAdv = MCICraft.GetConfigPropertyIDBlock("blockRedstoneClockAdv", IDblockRedstoneClockAdv);

		IDblockRedstoneRainSensor = MCICraft.GetConfigPropertyIDBlock("blockRedstoneRainSensor", IDblockRedstoneRainSensor);

		IDblockRedstoneWireless = MCICraft.GetConfigPropertyIDBlock("blockRedstoneWireless", IDblockRedstoneWireless);

		IDblockRedstoneBinaryEncoder = MCICraft.GetConfigPropertyIDBlock("blockRedstoneBinaryEncoder", IDblockRedstoneBinaryEncoder);

		IDblockRedstone2BitOutput = MCICraft.GetConfigPropertyIDBlock("blockRedstone2BitOutput", IDblockRedstone2BitOutput);

		IDblockRedstone64Compare = MCICraft.GetConfigPropertyIDBlock("blockRedstone64Compare", IDblockRedstone64Compare);
		IDblockRedstone64BlockInfo = MCICraft.GetConfigPropertyIDBlock("blockRedstone64BlockInfo", IDblockRedstone64BlockInfo);
		IDblockRedstone64Wire = MCICraft.GetConfigPropertyIDBlock("blockRedstone64Wire", IDblockRedstone64Wire);
		IDblockRedstone64Junction = MCICraft.GetConfigPropertyIDBlock("blockRedstone64Junction", IDblockRedstone64Junction);
		IDblockRedstone64Randomizer = MCICraft.GetConfigPropertyIDBlock("blockRedstone64Randomizer", IDblockRedstone64Randomizer);
		IDblockRedstoneDelay = MCICraft.GetConfigPropertyIDBlock("blockRedstoneDelay", IDblockRedstoneDelay);

		IDblockRedstone64Countdown = MCICraft.GetConfigPropertyIDBlock("blockRedstone64Countdown", IDblockRedstone64Countdown);
		IDblockRedstone64Maths = MCICraft.GetConfigPropertyIDBlock("blockRedstone64Maths", IDblockRedstone64Maths);
		IDblockRedstone64Number = MCICraft.GetConfigPropertyIDBlock("blockRedstone64Number", IDblockRedstone64Number);
		IDblockRedstone64Switcher = MCICraft.GetConfigPropertyIDBlock("blockRedstone64Switcher", IDblockRedstone64Switcher);
		IDblockRedstoneColourLEDDisplay = MCICraft.GetConfigPropertyIDBlock("blockRedstoneColourLEDDisplay", IDblockRedstoneColourLEDDisplay);
		IDblockRedstone64Time = MCICraft.GetConfigPropertyIDBlock("blockRedstone64Time", IDblockRedstone64Time);

		// Item IDs use a separate lookup, GetConfigPropertyIDItem. The value it returns must
		// exceed 256 for preInit to build the item.
		IDitemRedstoneCircuitboard = MCICraft.GetConfigPropertyIDItem("itemRedstoneCircuitboard", IDitemRedstoneCircuitboard);
		IDitemRedstoneTileEntityChip = MCICraft.GetConfigPropertyIDItem("itemRedstoneTileEntityChip", IDitemRedstoneTileEntityChip);
		IDitemRedstoneColouredDust = MCICraft.GetConfigPropertyIDItem("itemRedstoneColouredDust", IDitemRedstoneColouredDust);

		// Unlike the ID lookups, this reads a named section and key and attaches a description
		// that includes the current default.
		maxRedstonePasses = MCICraft.GetConfigPropertyAdv("MCICraft_Redstone", "maxRedstonePasses", maxRedstonePasses, "The maximum amount of times per tick that a redstone update can be passed (Default: "+maxRedstonePasses+")");

		// The value is narrowed to short and then clamped to 2 to 100. A configured 1 becomes 2, a
		// configured 150 becomes 100, and 20 stays 20.
		minClockTicks = (short)MCICraft.GetConfigPropertyAdv("MCICraft_Redstone", "minClockTicks", minClockTicks, "The minimum interval of the Advanced Redstone Clock. Can not be lower than 2 or higher than 100 (Default: "+minClockTicks+")");
		minClockTicks = (short)Math.min(100,Math.max(2,minClockTicks));

		// Clamped to 200 to 24000 after the short cast. A configured 30000 becomes 24000, and 50
		// becomes 200.
		maxClockTicks = (short)MCICraft.GetConfigPropertyAdv("MCICraft_Redstone", "maxClockTicks", maxClockTicks, "The maximum interval of the Advanced Redstone Clock. Can not be lower than 200 or higher than 24000 (Default: "+maxClockTicks+")");
		maxClockTicks = (short)Math.min(24000,Math.max(200,maxClockTicks));

		// MCIAPI.maxHops is a static field of the API class, so this write changes the hop limit
		// seen by any code that reads it. It is forced to at least 1: a configured 0 or -3 becomes
		// 1.
		MCIAPI.maxHops = MCICraft.GetConfigPropertyAdv("R64", "maxHops", MCIAPI.maxHops, "The maximum hops a R64 signal can travel in one tick (Default: "+MCIAPI.maxHops+")");
		MCIAPI.maxHops = Math.max(1,MCIAPI.maxHops);
	}

	//Interfaces
	public static IRedstoneUpdate getIRedstoneUpdate(World world, int x, int y, int z) {
		// Reads the block ID at the given position. Only an ID in the range 1 to
		// Block.field_71973_m.length-1 is used as an index, so 0, negative IDs and IDs past the
		// end of the array all return null.
		int id = world.func_72798_a(x, y, z);
		if(id > 0 && id < Block.field_71973_m.length) {
			// Returns the block's singleton instance cast to the interface, so every position
			// holding that block ID shares one IRedstoneUpdate object. The position must therefore
			// be passed again on each SendUpdate call.
			if(Block.field_71973_m[id] instanceof IRedstoneUpdate)
				return (IRedstoneUpdate) Block.field_71973_m[id];
		}
		// A null result means the position holds no block, or a block that does not implement
		// IRedstoneUpdate. The Notify helpers treat that as the signal to fall back to an ordinary
		// neighbour notification.
		return null;
	}

	/**
	 * Boolean form of the direction-based notifier. BlockBaseRedstone.BoolToPower turns the flag
	 * into a power value, then this delegates to the int overload, which converts the direction.
	 */
	public static boolean NotifyIRedstoneUpdate(World world, int x, int y, int z, boolean value, int dir, int blockID, int left) {

		return NotifyIRedstoneUpdate(world, x, y, z, BlockBaseRedstone.BoolToPower(value), dir, blockID, left);
	}

	/**
	 * Boolean form of the facing-based notifier. It converts the flag with
	 * BlockBaseRedstone.BoolToPower and delegates to the int facing version, where the work is
	 * done.
	 */
	public static boolean NotifyIRedstoneUpdate_Facing(World world, int x, int y, int z, boolean value, int facing, int blockID, int left) {
		return NotifyIRedstoneUpdate_Facing(world, x, y, z, BlockBaseRedstone.BoolToPower(value), facing, blockID, left);
	}

	/**
	 * Converts a direction index to a facing index through Direction.field_71582_c[dir], so
	 * callers that work in directions share the facing-based logic. dir must be a valid index into
	 * that array.
	 */
	public static boolean NotifyIRedstoneUpdate(World world, int x, int y, int z, int value, int dir, int blockID, int left) {

		return NotifyIRedstoneUpdate_Facing(world, x, y, z, value, Direction.field_71582_c[dir], blockID, left);
	}

	/**
	 * Returns true only when the neighbour at the given facing implements IRedstoneUpdate and at
	 * least one pass is left, in which case that block's SendUpdate receives the value and the
	 * left count unchanged. In every other case the neighbour gets an ordinary notification and
	 * the result is false.
	 */
	public static boolean NotifyIRedstoneUpdate_Facing(World world, int x, int y, int z, int value, int facing, int blockID, int left) {
		// On the client world this returns false at once, with neither SendUpdate nor a neighbour
		// notification, so the updates happen only on the server.
		if(world.field_72995_K) return false;
		// The three Facing arrays give the x, y and z offsets added to the origin to reach the
		// neighbour. For example, an entry of 0, 1, 0 targets the block directly above.
		IRedstoneUpdate IRU = getIRedstoneUpdate(world, x + Facing.field_71586_b[facing], y + Facing.field_71587_c[facing], z + Facing.field_71585_d[facing]);
		// The neighbour is told which side the update came from through
		// Facing.field_71588_a[facing]. Decrementing left is left to SendUpdate, and with left at
		// 0 the neighbour is handled by the fallback branch, not by SendUpdate.
		if(IRU != null && left >= 1) {
			IRU.SendUpdate(world, x + Facing.field_71586_b[facing], y + Facing.field_71587_c[facing], z + Facing.field_71585_d[facing], value, Facing.field_71588_a[facing], left);
			return true;
		} else {
			//No IRedstoneUpdate block at the given facing (or no passes left), so notify the neighbour normally
			world.func_72821_m(x+ Facing.field_71586_b[facing], y + Facing.field_71587_c[facing], z + Facing.field_71585_d[facing], blockID);
			// Reports false after the fallback, even though a neighbour notification was sent, so
			// callers can tell the neighbour was not handled through IRedstoneUpdate.
			return false;
		}
	}

}
