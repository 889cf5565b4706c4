/*
 * Checks, in a running test world, how heavy water is made, moved and burned: the bucket, the
 * convertor feeding a reactor, the reactor's burn cycle, the fluid separator, the transmogrifier
 * and the recipes of these machines. Each test builds at its own x range (0, 20, 40, 60, 80),
 * which keeps the blocks of tests sharing one world apart. The water, heavyWater and tickTo
 * helpers are static because FluidRulesTest imports them. A test that changes one of MCICraft's
 * static settings puts it back in a finally block, since later tests read the same fields.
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;
import net.minecraftforge.oredict.OreDictionary;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.TestHost;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.blocks.TileFluidSeperator;
import eltato.mcicraft.machines.blocks.TileHeavyWaterConvertor;
import eltato.mcicraft.machines.blocks.TileReactor;
import eltato.mcicraft.machines.client.container.ContainerHeavyWaterConvertor;
import eltato.mcicraft.machines.client.container.ContainerReactor;

/** Heavy water and the machines that make and burn it; the separator and the transmogrifier. */
public class FluidMachinesTest
{
	/**
	 * Built in start and known to the reactor only through its registration under oreUranium.
	 */
	static Item uranium;

	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
		// Another mod's uranium ore
		uranium = new Item(5000);
		OreDictionary.registerOre("oreUranium", new ItemStack(uranium));
	}

	static FluidStack water(int amount)
	{
		return new FluidStack(FluidRegistry.WATER, amount);
	}

	static FluidStack heavyWater(int amount)
	{
		return new FluidStack(MCICraft_Machines.fluidHeavyWater, amount);
	}

	/** Ticks until the world's tick count is at this place of its 20-tick second. */
	static void tickTo(int phase)
	{
		// Returns at once if the count is already at the phase; otherwise it runs at most 19
		// ticks. Example: at count 47, phase 7, tickTo(10) runs three ticks.
		while (world.func_82737_E() % 20 != phase)
			world.tick();
	}

	@Test
	public void anEmptyBucketTakesUpHeavyWater()
	{
		// The fluid must be registered as heavywater, be the very object the mod holds, and have
		// the mod's heavy water block as its block.
		Fluid fluid = FluidRegistry.getFluid("heavywater");
		assertSame(MCICraft_Machines.fluidHeavyWater, fluid);
		assertEquals(MCICraft_Machines.blockHeavyWater.field_71990_ca, fluid.getBlockID());

		// With the fluid's block at 0,64,0, the click with the empty bucket must succeed, leave id
		// 0 there and put the heavy water bucket in the player's hand.
		world.func_94575_c(0, 64, 0, fluid.getBlockID());
		hold(new ItemStack(Item.field_77788_aw));
		assertTrue(player.rightClickBlock(0, 64, 0, 1));
		assertEquals(0, world.func_72798_a(0, 64, 0));
		assertEquals(MCICraft_Machines.bucketHeavyWater.field_77779_bT, player.func_71045_bC().field_77993_c);
	}

	@Test
	public void convertorTurnsWaterIntoHeavyWaterForTheReactorBeside()
	{
		place(MCICraft_Machines.blockheavywaterconvertor, 20, 64, 0, 0);
		place(MCICraft_Machines.blockReactor, 21, 64, 0, 0);
		IFluidHandler convertor = (IFluidHandler) world.func_72796_p(20, 64, 0);
		// The convertor takes all 1000 mB; the 1000 RF after it is 100 MJ, plenty for 21 ticks at
		// one MJ per mB, the rate the convertor test in FluidRulesTest shows with 50 RF giving 5
		// mB.
		assertEquals(1000, convertor.fill(ForgeDirection.UP, water(1000), true));
		((IEnergyHandler) convertor).receiveEnergy(ForgeDirection.UP, 1000, false);
		assertTrue(rightClick(20, 64, 0));
		ContainerHeavyWaterConvertor gui = (ContainerHeavyWaterConvertor) ((GUIContainerBase) screen()).Container;
		// After 21 ticks the reactor east of it holds 21 mB, one per tick. The container lags a
		// tick: 1000 - 20 = 980 mB of water and 100 - 20 = 80 MJ, shown as 800 because energy
		// comes in tenths; its own heavy water reads 0 because every mB went on to the reactor.
		world.tick(21);
		assertEquals(21, ((TileReactor) world.func_72796_p(21, 64, 0)).HeavyWaterStack.amount);
		// The screen shows the state of the tick before: 20 mB and 20 MJ used
		assertEquals(980, gui.storedWater);
		assertEquals(800, gui.storedenergy);
		assertEquals(0, gui.storedHeavyWater);
	}

	@Test
	public void reactorBurnsUraniumWithWaterAndHeavyWaterWhilePowered()
	{
		// With 2 fuel per uranium, one uranium lasts two burns and the whole cycle fits in 40
		// ticks. The finally block restores 600, the value FluidRulesTest expects.
		MCICraft.FuelPerUranium = 2;
		try
		{
			place(MCICraft_Machines.blockReactor, 40, 64, 0, 0);
			place(MCICraft_Machines.blockpowerstorage[0], 41, 64, 0, 0);
			TileReactor reactor = (TileReactor) world.func_72796_p(40, 64, 0);
			reactor.func_70299_a(0, new ItemStack(uranium, 2));
			reactor.fill(ForgeDirection.UP, water(1000), true);
			reactor.fill(ForgeDirection.UP, heavyWater(100), true);
			assertTrue(rightClick(40, 64, 0));
			ContainerReactor gui = (ContainerReactor) ((GUIContainerBase) screen()).Container;
			// Aligns the start to phase 10 of the 20-tick second, so each run of 20 or 40 ticks
			// crosses the same once-a-second points wherever earlier tests left the clock.
			tickTo(10);
			// Without a redstone signal nothing is used: both uranium stay and the water still
			// reads 1000.
			world.tick(40);
			assertEquals(2, reactor.func_70301_a(0).field_77994_a);
			assertEquals(1000, gui.storedWater);
			assertFalse(gui.isPowered);

			// The block set at z + 1 supplies the redstone signal the following checks rely on.
			world.func_94575_c(40, 64, 1, Block.field_94341_cq.field_71990_ca);
			world.tick(40);
			// Two seconds: one uranium gave two fuel, each burned into MJPerFuel with plutonium
			assertEquals(1, reactor.func_70301_a(0).field_77994_a);
			assertEquals(2, reactor.func_70301_a(1).field_77994_a);
			assertEquals(MCICraft.itemPlutonium.field_77779_bT, reactor.func_70301_a(1).field_77993_c);
			// Each fuel takes 100 mB of water and 10 mB of heavy water, so two burns take 1000 to
			// 800 and 100 to 80. The 1000 RF total is 100 MJ, 50 MJ per fuel, shared between the
			// reactor and the storage at x 41, which must hold at least half.
			assertEquals(800, gui.storedWater);
			assertEquals(80, gui.storedHeavyWater);
			assertEquals(0, gui.storedFuel);
			assertTrue(gui.isPowered);
			assertTrue(gui.isMakingPower);
			assertEquals(1000, rf(40, 64, 0) + rf(41, 64, 0));
			assertTrue(rf(41, 64, 0) >= 500);

			// With the signal gone, 40 more ticks burn nothing: the water stays at 800 and
			// isMakingPower drops.
			world.func_94571_i(40, 64, 1);
			world.tick(40);
			assertEquals(800, reactor.WaterStack.amount);
			assertFalse(gui.isMakingPower);

			// Less than 50 MJ is not sent
			NBTTagCompound data = new NBTTagCompound();
			// Round-trips the tile through NBT with storedenergy set to 20 MJ; 20 ticks later all
			// 200 RF remain in the reactor.
			reactor.func_70310_b(data);
			data.func_74776_a("storedenergy", 20);
			reactor.func_70307_a(data);
			world.tick(20);
			assertEquals(200, rf(40, 64, 0));
		}
		finally
		{
			MCICraft.FuelPerUranium = 600;
		}
	}

	@Test
	public void separatorSendsEachFluidOutOfTheFacesThatShowIt()
	{
		// The separator at 60,64,0 has a convertor to the east, a convertor above and a reactor at
		// z - 1, each of which can take water.
		place(MCICraft_Machines.blockfluidseperator, 60, 64, 0, 0);
		place(MCICraft_Machines.blockheavywaterconvertor, 61, 64, 0, 0);
		place(MCICraft_Machines.blockheavywaterconvertor, 60, 65, 0, 0);
		place(MCICraft_Machines.blockReactor, 60, 64, -1, 0);
		TileFluidSeperator separator = (TileFluidSeperator) world.func_72796_p(60, 64, 0);
		// Both fluids are accepted from the west and kept in separate tanks, read back through
		// getTank.
		assertEquals(500, separator.fill(ForgeDirection.WEST, water(500), true));
		assertEquals(300, separator.fill(ForgeDirection.WEST, new FluidStack(FluidRegistry.LAVA, 300), true));
		// After one tick the east convertor holds all 500 mB, the convertor above and the reactor
		// none, and the 300 mB of lava stay because no neighbour takes lava.
		world.tick();
		assertEquals(500, ((TileHeavyWaterConvertor) world.func_72796_p(61, 64, 0)).WaterStack.amount);
		assertEquals(0, ((TileHeavyWaterConvertor) world.func_72796_p(60, 65, 0)).WaterStack.amount);
		assertEquals(0, ((TileReactor) world.func_72796_p(60, 64, -1)).WaterStack.amount);
		assertEquals(0, separator.getTank(FluidRegistry.WATER).amount);
		assertEquals(300, separator.getTank(FluidRegistry.LAVA).amount);
	}

	@Test
	public void transmogrifierTurnsAnItemIntoTheFirstOfItsOreName()
	{
		// copper is registered first under ingotCopper, so it is the item ingotCopper stacks turn
		// into; otherCopper is registered with damage 3.
		Item copper = new Item(5001), otherCopper = new Item(5002);
		OreDictionary.registerOre("ingotCopper", new ItemStack(copper));
		OreDictionary.registerOre("ingotCopper", new ItemStack(otherCopper, 1, 3));
		place(MCICraft_Machines.blockUniversalTransmogrifier, 80, 64, 0, 0);
		IInventory box = (IInventory) world.func_72796_p(80, 64, 0);
		// Setting slot 4 converts at once, with no tick: the stack keeps its size of 7 but becomes
		// copper with damage 0.
		box.func_70299_a(4, new ItemStack(otherCopper, 7, 3));
		assertEquals(copper.field_77779_bT, box.func_70301_a(4).field_77993_c);
		assertEquals(7, box.func_70301_a(4).field_77994_a);
		assertEquals(0, box.func_70301_a(4).func_77960_j());
		// It has no screen: a right-click opens nothing
		Minecraft.func_71410_x().func_71373_a(null);
		assertFalse(rightClick(80, 64, 0));
		assertNull(screen());
	}

	@Test
	public void theFluidMachinesHaveTheirRecipes()
	{
		assertTrue(recipeFor(MCICraft_Machines.blockheavywaterconvertor) != null);
		assertTrue(recipeFor(MCICraft_Machines.blockReactor) != null);
		ShapedRecipes separator = recipeFor(MCICraft_Machines.blockfluidseperator);
		// The separator recipe is 3 wide, so index 4 is the grid's middle and index 8 its bottom
		// right.
		assertEquals(3, separator.field_77576_b);
		assertEquals(Block.field_71946_M.field_71990_ca, separator.field_77574_d[4].field_77993_c);
		assertEquals(Block.field_71988_x.field_71990_ca, separator.field_77574_d[8].field_77993_c);
		ShapedRecipes box = recipeFor(MCICraft_Machines.blockUniversalTransmogrifier);
		// The transmogrifier's grid is empty at indexes 4 and 7, and index 6 holds the same block
		// as the separator's corner.
		assertNull(box.field_77574_d[4]);
		assertNull(box.field_77574_d[7]);
		assertEquals(Block.field_71988_x.field_71990_ca, box.field_77574_d[6].field_77993_c);
	}
}
