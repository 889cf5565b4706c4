/*
 * Checks what loading the mods on the client side registers: the mod instance and client proxy,
 * block ids 2000 to 2004 with their classes, two tile names, the GUI handler, four packet channels
 * and two render ids. A second test finds the default values in the config file written by the
 * first start. Both rely on the host having been started with an empty config directory, since
 * TestHost.start runs only once per JVM.
 */
package eltato.mcicraft.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.blocks.BlockItemCollector;
import eltato.mcicraft.core.blocks.BlockMassAccelerator;
import eltato.mcicraft.core.blocks.BlockMole;
import eltato.mcicraft.core.blocks.BlockSlowdownBlock;
import eltato.mcicraft.core.blocks.BlockTest;
import eltato.mcicraft.core.blocks.TileItemCollector;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.client.gui.GUIHandler;
import eltato.mcicraft.core.client.render.RenderMole;

public class LoaderTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
	}

	@Test
	public void loadsTheCoreModWithWhatItRegisters()
	{
		assertSame(MCICraft.instance, Loader.instance().getMods().get("mcicraft"));
		// The proxy is the client one because TestHost loads the mods with Side.CLIENT.
		assertTrue(MCICraft.proxy instanceof eltato.mcicraft.core.client.ClientProxy);

		assertTrue(Block.field_71973_m[2000] instanceof BlockMole);
		assertTrue(Block.field_71973_m[2001] instanceof BlockItemCollector);
		assertTrue(Block.field_71973_m[2002] instanceof BlockSlowdownBlock);
		assertTrue(Block.field_71973_m[2003] instanceof BlockMassAccelerator);
		assertTrue(Block.field_71973_m[2004] instanceof BlockTest);
		// TileEntity.getMappings maps these registered names back to the tile classes.
		assertSame(TileMole.class, TileEntity.getMappings().get("eltato_TileMole"));
		assertSame(TileItemCollector.class, TileEntity.getMappings().get("eltato_TileItemCollector"));

		assertTrue(NetworkRegistry.instance().getGuiHandler(MCICraft.instance) instanceof GUIHandler);
		// Each of the four channels maps to a PacketHandler.
		for (String channel : new String[] { "mcic_Mole", "mcic_general", "mcic_XYZ", "mcic_64" })
			assertTrue(NetworkRegistry.instance().getChannels().get(channel) instanceof PacketHandler);

		// The two render ids differ: the Mole's id leads to RenderMole, and the handler under the
		// base id reports that same id back.
		assertNotEquals(MCICraft.IDModelMole, MCICraft.IDModelBaseRender);
		assertTrue(RenderingRegistry.getBlockHandler(MCICraft.IDModelMole) instanceof RenderMole);
		assertEquals(MCICraft.IDModelBaseRender, RenderingRegistry.getBlockHandler(MCICraft.IDModelBaseRender).getRenderId());
	}

	@Test
	public void theFirstStartWritesTheDefaultsToTheConfigFile() throws Exception
	{
		// The file is read as UTF-8 from the directory the host started with, and each expected
		// line is also the failure message.
		String cfg = new String(Files.readAllBytes(new File(TestHost.configDir, "mcicraft.cfg").toPath()), "UTF-8");
		for (String line : new String[] { "I:blockMole=2000", "I:blockTest=2004", "I:itemPlutonium=17000", "I:moleCoalPerSection=1",
				"D:Accelerator_MaxMotion=1.5", "I:Accelerator_UpdateEveryXTicks=5" })
			assertTrue(line, cfg.contains(line));
	}
}
