package eltato.mcicraft.redstone;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.Facing;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.v2.IMCIBlockInfo;
import eltato.mcicraft.core.TestHost;

/**
 * The redstone tests' bench: the game started through TestHost on a stone floor under y Y, redstone
 * blocks to power sides, screens typed into, and a block of another mod that takes R64 values and
 * gives block info. Placed looking south (yaw 0), a block has, seen from the player, its front at
 * +z, back -z, left +x and right -x.
 */
public class Bench
{
	/**
	 * Blocks go at Y and the stone floor lies at Y - 1.
	 */
	public static final int Y = 64;
	public static World world;
	public static Probe probe;

	/**
	 * The fresh directory holds no config file, so every setting keeps its default.
	 */
	public static void start() throws Exception
	{
		start(Files.createTempDirectory("mcicraft-config").toFile());
	}

	/** Starts with the config file the directory holds. */
	public static void start(File configDir) throws Exception
	{
		TestHost.start(configDir);
		world = TestHost.world;
		// The floor is 25 by 25, from -12 to 12; tests keep their blocks within it so each one
		// stands on stone.
		for (int x = -12; x <= 12; x++)
			for (int z = -12; z <= 12; z++)
				world.func_94575_c(x, Y - 1, z, Block.field_71981_t.field_71990_ca);
		// The probe takes block id 4000.
		probe = new Probe();
	}

	/**
	 * Each call makes a new directory, so one test class's config never reaches another.
	 */
	public static File config(String text) throws Exception
	{
		File dir = Files.createTempDirectory("mcicraft-config").toFile();
		Files.write(new File(dir, "mcicraft.cfg").toPath(), text.getBytes("UTF-8"));
		return dir;
	}

	/** The player places the block at x, Y, z looking along yaw (0 south +z, 90 west, 180 north, 270 east). */
	public static void place(Block block, int x, int z, float yaw)
	{
		TestHost.place(block, x, Y, z, yaw);
	}

	/** A block of redstone put beside a block powers it; taking it away unpowers it. */
	public static void power(int x, int z, boolean on)
	{
		if (on)
			world.func_94575_c(x, Y, z, Block.field_94341_cq.field_71990_ca);
		else
			world.func_94571_i(x, Y, z);
	}

	/** The strongest power that reaches the place from the blocks around it. */
	public static int in(int x, int y, int z)
	{
		// Gives 0 when nothing around gives power; levels run from 0 to 15.
		int power = 0;
		for (int side = 0; side < 6; side++)
			power = Math.max(power, world.func_72878_l(x + Facing.field_71586_b[side], y + Facing.field_71587_c[side], z + Facing.field_71585_d[side], side));
		return power;
	}

	public static int in(int x, int z)
	{
		return in(x, Y, z);
	}

	public static boolean on(int x, int z)
	{
		return in(x, z) > 0;
	}

	public static int md(int x, int z)
	{
		return world.func_72805_g(x, Y, z);
	}

	public static int id(int x, int z)
	{
		return world.func_72798_a(x, Y, z);
	}

	public static void tick(int n)
	{
		world.tick(n);
	}

	/** The player right-clicks the block and gets its screen, synced once. */
	public static GuiScreen open(int x, int z)
	{
		TestHost.rightClick(x, Y, z);
		world.tick();
		return TestHost.screen();
	}

	/** The player types the text into the focused field of the open screen. */
	public static void type(String text)
	{
		for (char c : text.toCharArray())
			TestHost.screen().typeKey(c, 0);
	}

	public static void close()
	{
		TestHost.player.func_71053_j();
	}

	/** Places an R64 number block and sets its value through its screen: it sends the value out of its front. */
	public static void number(int x, int z, float yaw, long value)
	{
		place(MCICraft_Redstone.blockRedstone64Number, x, z, yaw);
		setNumber(x, z, value);
	}

	public static void setNumber(int x, int z, long value)
	{
		GuiScreen screen = open(x, z);
		type("" + value);
		// Button 1 takes the typed value.
		screen.clickButton(1);
		close();
	}

	public static void probe(int x, int z)
	{
		world.func_94575_c(x, Y, z, probe.field_71990_ca);
	}

	/** The values the probe at x, Y, z got, in order. */
	public static List<Long> got(int x, int z)
	{
		// Lists compare by their elements, so a fresh list of the same x, Y, z finds the stored
		// values.
		List<Long> values = Probe.got.get(Arrays.asList(x, Y, z));
		// Never null: a place that got nothing gives a new empty list.
		return values == null ? new ArrayList<Long>() : values;
	}

	public static Long last(int x, int z)
	{
		List<Long> values = got(x, z);
		// Gives null when the probe got nothing.
		return values.isEmpty() ? null : values.get(values.size() - 1);
	}

	/** Another mod's block: it keeps the R64 values it gets, and tells its weight and height as block info. */
	public static class Probe extends Block implements IMCIRedstone64In, IMCIBlockInfo
	{
		/**
		 * Static and never cleared by the bench, so values add up across every test of the run.
		 */
		public static final Map<List<Integer>, List<Long>> got = new HashMap<List<Integer>, List<Long>>();

		Probe()
		{
			super(4000, Material.field_76246_e);
		}

		public void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop)
		{
			List<Integer> at = Arrays.asList(x, y, z);
			if (!got.containsKey(at))
				got.put(at, new ArrayList<Long>());
			got.get(at).add(value);
		}

		/** Weight is 1000 plus the metadata, height 2000 plus it. */
		public long getMCIInfo(short info, World world, int x, int y, int z)
		{
			// Info 0 is the weight and info 1 the height; with metadata 5, info 1 gives 2 * 1000 +
			// 5 = 2005.
			return (info + 1) * 1000 + world.func_72805_g(x, y, z);
		}

		public List getMCIInfoStrings()
		{
			// The list index is the info number that getMCIInfo takes.
			return Arrays.asList("Weight", "Height");
		}
	}
}
