package eltato.mcicraft.redstone;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

import eltato.mcicraft.core.TestHost;

/**
 * The game started through TestHost on a stone floor. Blocks stand at height Y and the player
 * places them facing south, so seen from him front is +z, back -z, left +x and right -x.
 */
public class Bench
{
	public static final int Y = 64;
	public static World world;

	public static void start() throws Exception
	{
		start(Files.createTempDirectory("mcicraft-config").toFile());
	}

	/** Starts with the config file the directory holds. */
	public static void start(File configDir) throws Exception
	{
		TestHost.start(configDir);
		world = TestHost.world;
		for (int x = -12; x <= 12; x++)
			for (int z = -12; z <= 12; z++)
				world.func_94575_c(x, Y - 1, z, Block.field_71981_t.field_71990_ca);
	}

	public static File config(String text) throws Exception
	{
		File dir = Files.createTempDirectory("mcicraft-config").toFile();
		Files.write(new File(dir, "mcicraft.cfg").toPath(), text.getBytes("UTF-8"));
		return dir;
	}

	public static void place(Block block, int x, int z)
	{
		TestHost.place(block, x, Y, z, 0);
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

	public static GuiScreen screen()
	{
		return TestHost.screen();
	}

	/** The player types the text into the focused field of the open screen. */
	public static void type(String text)
	{
		for (char c : text.toCharArray())
			screen().typeKey(c, 0);
	}
}
