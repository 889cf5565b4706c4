package eltato.mcicraft.core;

import java.io.File;
import java.nio.file.Files;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The host's part for tests: starts the mods once per test JVM on the client side, with a world and
 * a player, and lets the player place and right-click blocks.
 */
public class TestHost
{
	public static World world;
	public static EntityPlayer player;
	public static File configDir;

	/** Starts the mods with a new, empty config directory. */
	public static void start() throws Exception
	{
		start(Files.createTempDirectory("mcicraft-config").toFile());
	}

	public static void start(File configDir) throws Exception
	{
		// Later calls keep the first world and config directory, and any directory they are given
		// is ignored.
		if (world != null)
			return;
		TestHost.configDir = configDir;
		Loader.instance().loadMods(Side.CLIENT, configDir);
		world = new World();
		player = new EntityPlayer(world, "Tester");
		world.func_72838_d(player);
		player.func_70107_b(0.5D, 64D, 0.5D);
		// The client's player and world are the test ones, so screens open on them.
		Minecraft.func_71410_x().field_71439_g = player;
		Minecraft.func_71410_x().field_71441_e = world;
	}

	/** Puts the stack in the player's hand. */
	public static void hold(ItemStack stack)
	{
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
	}

	/**
	 * The player stands three blocks from x, y, z looking at it along yaw (0 south, 90 west, 180
	 * north, 270 east) and places the block there from his hand.
	 */
	public static void place(Block block, int x, int y, int z, float yaw)
	{
		double rad = Math.toRadians(yaw);
		player.field_70177_z = yaw;
		// Example: yaw 0 puts the player at z - 2.5, north of the block, facing south.
		player.func_70107_b(x + 0.5D + 3 * Math.sin(rad), y, z + 0.5D - 3 * Math.cos(rad));
		hold(new ItemStack(block));
		// Clicks the top (side 1) of the block below, so something must already be under x, y, z.
		player.rightClickBlock(x, y - 1, z, 1);
	}

	/** The player right-clicks the top of the block with an empty hand, standing next to it. */
	public static boolean rightClick(int x, int y, int z)
	{
		hold(null);
		// Standing on top keeps the player within reach of the block.
		player.func_70107_b(x + 0.5D, y + 1, z + 0.5D);
		return player.rightClickBlock(x, y, z, 1);
	}

	/** Fills the box between two corners with a block id, as the world's terrain. */
	public static void fill(int id, int x1, int y1, int z1, int x2, int y2, int z2)
	{
		for (int x = x1; x <= x2; x++)
			for (int y = y1; y <= y2; y++)
				for (int z = z1; z <= z2; z++)
					world.func_72832_d(x, y, z, id, 0, 2);
	}

	/** The screen open on the client. */
	public static GuiScreen screen()
	{
		return Minecraft.func_71410_x().field_71462_r;
	}
}
