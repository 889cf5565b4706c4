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
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.v2.IMCIBlockInfo;
import eltato.mcicraft.core.TestHost;

/**
 * The R64 tests' bench: a stone floor under y Y, redstone blocks to power sides, screens typed into,
 * and a block of another mod that takes R64 values and gives block info.
 */
public class R64Host
{
	public static final int Y = 10;
	public static World world;

	public static void start() throws Exception
	{
		start("");
	}

	/** Starts the mods with these lines in the R64 part of the config. */
	public static void start(String r64Config) throws Exception
	{
		File dir = Files.createTempDirectory("mcicraft-config").toFile();
		Files.write(new File(dir, "mcicraft.cfg").toPath(), ("R64 {\n" + r64Config + "}\n").getBytes("UTF-8"));
		TestHost.start(dir);
		world = TestHost.world;
		for (int x = -12; x <= 12; x++)
			for (int z = -12; z <= 12; z++)
				world.func_72832_d(x, Y - 1, z, Block.field_71981_t.field_71990_ca, 0, 2);
		if (probe == null)
			probe = new Probe();
	}

	/** The player places the block at x, Y, z looking along yaw (0 south +z, 90 west, 180 north, 270 east). */
	public static void place(Block block, int x, int z, float yaw)
	{
		TestHost.place(block, x, Y, z, yaw);
	}

	public static void power(int x, int z)
	{
		world.func_94575_c(x, Y, z, Block.field_94341_cq.field_71990_ca);
		world.tick();
	}

	public static void unpower(int x, int z)
	{
		world.func_94571_i(x, Y, z);
		world.tick();
	}

	/** True while a neighbour of x, Y, z gives it redstone power. */
	public static boolean powered(int x, int z)
	{
		return world.func_72864_z(x, Y, z);
	}

	public static int meta(int x, int z)
	{
		return world.func_72805_g(x, Y, z);
	}

	/** The player right-clicks the block and gets its screen, synced once. */
	public static GuiScreen open(int x, int z)
	{
		TestHost.rightClick(x, Y, z);
		world.tick();
		return TestHost.screen();
	}

	public static void type(GuiScreen screen, String text)
	{
		for (char c : text.toCharArray())
			screen.typeKey(c, 0);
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
		type(screen, "" + value);
		screen.clickButton(1);
		close();
	}

	public static Probe probe;

	public static void probe(int x, int z)
	{
		world.func_94575_c(x, Y, z, probe.field_71990_ca);
	}

	/** The values the probe at x, Y, z got, in order. */
	public static List<Long> got(int x, int z)
	{
		List<Long> values = Probe.got.get(Arrays.asList(x, Y, z));
		return values == null ? new ArrayList<Long>() : values;
	}

	public static Long last(int x, int z)
	{
		List<Long> values = got(x, z);
		return values.isEmpty() ? null : values.get(values.size() - 1);
	}

	/** Another mod's block: it keeps the R64 values it gets, and tells its weight and height as block info. */
	public static class Probe extends Block implements IMCIRedstone64In, IMCIBlockInfo
	{
		public static final Map<List<Integer>, List<Long>> got = new HashMap<List<Integer>, List<Long>>();
		public static final List<Byte> hops = new ArrayList<Byte>();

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
			hops.add(hop);
		}

		/** Weight is 1000 plus the metadata, height 2000 plus it. */
		public long getMCIInfo(short info, World world, int x, int y, int z)
		{
			return (info + 1) * 1000 + world.func_72805_g(x, y, z);
		}

		public List getMCIInfoStrings()
		{
			return Arrays.asList("Weight", "Height");
		}
	}
}
