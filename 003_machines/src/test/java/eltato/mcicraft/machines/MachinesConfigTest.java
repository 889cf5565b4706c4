/*
 * Starts the host from a config file written to a temporary directory, then checks that block ids,
 * disabled blocks and machine settings come from it. The file gives id 0 to the first two power
 * storage tiers and to the heavy water bucket item, moves the solar panel and the reactor to 3000
 * and 3001, and changes PowerFormat, MaxPowerTransfer, the tier 3 capacity, HeavyWaterPerFuel and
 * MaxPlutoniumPerUranium. Each test reads the state this class's start set up.
 */
package eltato.mcicraft.machines;

import static eltato.mcicraft.core.TestHost.hold;
import static eltato.mcicraft.core.TestHost.place;
import static eltato.mcicraft.core.TestHost.player;
import static eltato.mcicraft.core.TestHost.rightClick;
import static eltato.mcicraft.core.TestHost.screen;
import static eltato.mcicraft.core.TestHost.world;
import static eltato.mcicraft.machines.PowerTest.recipeFor;
import static eltato.mcicraft.machines.PowerTest.rf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.TestHost;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;

/** Block ids and settings come from the config file. */
public class MachinesConfigTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		File dir = Files.createTempDirectory("mcicraft-config").toFile();
		FileWriter out = new FileWriter(new File(dir, "mcicraft.cfg"));
		// An id of 0 turns a block or item off; PowerFormat 1 makes screens show MJ, which the
		// last test checks.
		out.write("block {\n I:powerstorage=0\n I:powerstorage2=0\n I:solarpanel=3000\n I:reactor=3001\n}\nitem {\n I:itemBucketHeavyWater=0\n}\nmcicraft_machines {\n I:PowerFormat=1\n I:MaxPowerTransfer=5\n"
				+ " D:MaxPowerStorageStoredEnergy3=500.0\n I:HeavyWaterPerFuel=7\n I:MaxPlutoniumPerUranium=500\n}\n");
		out.close();
		TestHost.start(dir);
	}

	@Test
	public void idsAndSettingsComeFromTheConfigFile()
	{
		// Tier 2 is gone and id 2511 holds no block, while the solar panel sits at its configured
		// 3000.
		assertNull(MCICraft_Machines.blockpowerstorage[1]);
		assertNull(Block.field_71973_m[2511]);
		assertTrue(Block.field_71973_m[3000] == MCICraft_Machines.blocksolarpanel);
		// With tier 2 disabled, tier 3 has no recipe
		assertNull(recipeFor(MCICraft_Machines.blockpowerstorage[2]));
		// With tier 1 disabled, the machines made from it are there without a recipe
		assertNull(MCICraft_Machines.blockpowerstorage[0]);
		assertNull(recipeFor(MCICraft_Machines.blockElectronicFurnace));
		assertNull(recipeFor(MCICraft_Machines.blockTidalGenerator));
		assertNull(recipeFor(MCICraft_Machines.blockThermoElectricGenerator));
		// Tier 3's capacity is the entry at index 2: 500 MJ.
		assertEquals(500F, MCICraft.MaxPowerStorageStoredEnergy[2], 0);
		assertEquals(5, MCICraft.MaxPowerTransfer);
		assertTrue(Block.field_71973_m[3001] == MCICraft_Machines.blockReactor);
		assertEquals(7, MCICraft.HeavyWaterPerFuel);
		// Kept within 1..100
		assertEquals(100, MCICraft_Machines.MaxPlutoniumPerUranium);
	}

	@Test
	public void withoutItsBucketItemHeavyWaterStaysUnderAnEmptyBucket()
	{
		// With the bucket item at id 0, the click with an empty bucket fails and the heavy water
		// block stays in place.
		int id = MCICraft_Machines.blockHeavyWater.field_71990_ca;
		world.func_94575_c(10, 64, 0, id);
		hold(new ItemStack(Item.field_77788_aw));
		assertFalse(player.rightClickBlock(10, 64, 0, 1));
		assertEquals(id, world.func_72798_a(10, 64, 0));
	}

	@Test
	public void transferIsLimitedAndScreensShowMJ()
	{
		// Tier 3 holds only 500 MJ, so of 100000 RF offered it keeps 5000 RF; after 20 ticks at 5
		// MJ the furnace has 100 MJ, 1000 RF.
		place(MCICraft_Machines.blockpowerstorage[2], 0, 64, 0, 0);
		place(MCICraft_Machines.blockElectronicFurnace, 1, 64, 0, 0);
		world.tick();
		((IEnergyHandler) world.func_72796_p(0, 64, 0)).receiveEnergy(ForgeDirection.UP, 100000, false);
		assertEquals(5000, rf(0, 64, 0));
		world.tick(20);
		// MaxPowerTransfer 5: 5 MJ, 50 RF, each tick
		assertEquals(1000, rf(1, 64, 0));

		rightClick(0, 64, 0);
		world.tick();
		GUIContainerBase gui = (GUIContainerBase) screen();
		// The mouse over the energy bar
		gui.func_73863_a((gui.field_73880_f - 176) / 2 + 155, (gui.field_73881_g - 109) / 2 + 50, 0);
		// The pattern accepts anything from 400.0 to 499.9 MJ of 500.0, so the exact drain over
		// the last ticks does not matter; on failure the message shows the tooltip.
		assertTrue(gui.GetToolTip(), gui.GetToolTip().matches("MJ:4\\d\\d\\.\\d/500\\.0"));
	}
}
