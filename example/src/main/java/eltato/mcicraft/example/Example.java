/*
 * Runs the host side of the mods as a plain program. It loads every mod for the client side, using
 * the config folder given as the first argument or run/config. It then puts a player into a new
 * world, hands both to the Minecraft instance and runs 40 ticks. Last, it prints what the mods
 * registered: mods and their GUI handlers, blocks, items, tile entities and network channels,
 * followed by the world time.
 */
package eltato.mcicraft.example;

import java.io.File;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Does the host's part: loads the mods on the client side, gives them a world with a player,
 * ticks it a little and prints what was loaded and registered.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		// With no argument, run/config is used, and the loader creates the folder if it is
		// missing.
		Loader.instance().loadMods(Side.CLIENT, new File(args.length > 0 ? args[0] : "run/config"));

		World world = new World();
		EntityPlayer player = new EntityPlayer(world, "Player");
		world.func_72838_d(player);
		// The Minecraft instance gets the player and the world before any tick runs, so code that
		// reaches for them during the ticks finds them set.
		Minecraft.func_71410_x().field_71439_g = player;
		Minecraft.func_71410_x().field_71441_e = world;
		world.tick(40);

		for (Map.Entry<String, Object> mod : Loader.instance().getMods().entrySet())
		{
			// A mod without a GUI handler gets null here and is printed without one.
			Object handler = NetworkRegistry.instance().getGuiHandler(mod.getValue());
			System.out.println("Mod " + mod.getKey() + ": " + mod.getValue().getClass().getName()
					+ (handler != null ? ", GUI handler " + handler.getClass().getName() : ""));
		}
		// Only blocks with ids of 256 and up, and items of 4096 and up, are printed. Each is shown
		// with its id, its name key and the text LanguageRegistry gives for that key plus ".name".
		for (Block block : Block.field_71973_m)
			if (block != null && block.field_71990_ca >= 256)
				System.out.println("Block " + block.field_71990_ca + " " + block.func_71917_a() + ": "
						+ LanguageRegistry.instance().getStringLocalization(block.func_71917_a() + ".name"));
		for (Item item : Item.field_77698_e)
			if (item != null && item.field_77779_bT >= 4096)
				System.out.println("Item " + item.field_77779_bT + " " + item.func_77658_a() + ": "
						+ LanguageRegistry.instance().getStringLocalization(item.func_77658_a() + ".name"));
		for (Map.Entry<String, Class<? extends TileEntity>> tile : TileEntity.getMappings().entrySet())
			System.out.println("Tile entity " + tile.getKey() + ": " + tile.getValue().getName());
		for (String channel : NetworkRegistry.instance().getChannels().keySet())
			System.out.println("Channel " + channel + ": " + NetworkRegistry.instance().getChannels().get(channel).getClass().getName());
		System.out.println("World time after the ticks: " + world.func_82737_E());
	}
}
