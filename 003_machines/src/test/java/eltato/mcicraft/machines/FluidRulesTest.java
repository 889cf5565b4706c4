/*
 * Pins down the edge rules of the heavy water machines: the reactor burns only whole portions of
 * each fluid and skips fuel whose energy would not fit, tanks accept only their own fluid up to
 * 32000 mB, the convertor needs energy, and the bucket ignores flowing heavy water and other
 * blocks. The reactor helper builds a powered reactor and runs its first second, using water,
 * heavyWater and tickTo from FluidMachinesTest. One test changes the shared MJPerFuel and restores
 * it to 50 in finally.
 */
package eltato.mcicraft.machines;

import static eltato.mcicraft.core.TestHost.hold;
import static eltato.mcicraft.core.TestHost.place;
import static eltato.mcicraft.core.TestHost.player;
import static eltato.mcicraft.core.TestHost.world;
import static eltato.mcicraft.machines.FluidMachinesTest.heavyWater;
import static eltato.mcicraft.machines.FluidMachinesTest.tickTo;
import static eltato.mcicraft.machines.FluidMachinesTest.water;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.TestHost;
import eltato.mcicraft.machines.blocks.TileHeavyWaterConvertor;
import eltato.mcicraft.machines.blocks.TileReactor;

/** The rules the heavy water jobs rest on. */
public class FluidRulesTest
{
	static Item uranium;

	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
		uranium = new Item(5000);
		OreDictionary.registerOre("oreUranium", new ItemStack(uranium));
	}

	/** A redstone-powered reactor at x with one uranium and the given water and heavy water. */
	static TileReactor reactor(int x, int water, int heavyWater)
	{
		// Places the reactor with its redstone signal at z 1, loads one uranium and both fluids,
		// aligns to phase 10 and runs one 20-tick second, so the uranium has become fuel before
		// the caller checks.
		place(MCICraft_Machines.blockReactor, x, 64, 0, 0);
		world.func_94575_c(x, 64, 1, Block.field_94341_cq.field_71990_ca);
		TileReactor reactor = (TileReactor) world.func_72796_p(x, 64, 0);
		reactor.func_70299_a(0, new ItemStack(uranium));
		reactor.fill(ForgeDirection.UP, water(water), true);
		reactor.fill(ForgeDirection.UP, heavyWater(heavyWater), true);
		tickTo(10);
		world.tick(20);
		return reactor;
	}

	@Test
	public void reactorBurnsOnlyAWholePortionOfEachFluid()
	{
		// 99 mB of water is one short of a portion: the uranium became 600 fuel, the default
		// FuelPerUranium, and the water is untouched.
		TileReactor reactor = reactor(0, 99, 100);
		// The uranium became fuel, but without 100 mB of water none of it burns
		assertEquals(600, reactor.storedfuel);
		assertEquals(99, reactor.WaterStack.amount);
		// Once there are 100 mB, the next second burns one fuel: 600 to 599, water 100 to 0 and
		// heavy water 100 to 90.
		reactor.fill(ForgeDirection.UP, water(1), true);
		world.tick(20);
		assertEquals(599, reactor.storedfuel);
		assertEquals(0, reactor.WaterStack.amount);
		assertEquals(90, reactor.HeavyWaterStack.amount);
	}

	@Test
	public void reactorBurnsNoFuelWhoseEnergyWouldPassItsCapacity()
	{
		// At 5000 MJ per fuel one burn brings the reactor to 50000 RF; a second burn would add
		// 5000 MJ more, so after 40 further ticks the fuel is still 599.
		MCICraft.MJPerFuel = 5000;
		try
		{
			TileReactor reactor = reactor(10, 1000, 1000);
			world.tick(40);
			assertEquals(599, reactor.storedfuel);
			assertEquals(50000, reactor.getEnergyStored(ForgeDirection.UP));
		}
		finally
		{
			MCICraft.MJPerFuel = 50;
		}
	}

	@Test
	public void tanksTakeOnlyTheirFluidUpTo32000()
	{
		place(MCICraft_Machines.blockReactor, 20, 64, 0, 0);
		TileReactor reactor = (TileReactor) world.func_72796_p(20, 64, 0);
		// Lava is refused outright; a simulated fill of 40000 reports 32000 but, with doFill
		// false, stores nothing.
		assertEquals(0, reactor.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 10), true));
		assertEquals(32000, reactor.fill(ForgeDirection.UP, heavyWater(40000), false));
		assertEquals(0, reactor.HeavyWaterStack.amount);
		place(MCICraft_Machines.blockheavywaterconvertor, 30, 64, 0, 0);
		TileHeavyWaterConvertor convertor = (TileHeavyWaterConvertor) world.func_72796_p(30, 64, 0);
		// The convertor takes only water: heavy water is refused, water fills to 32000, and one
		// more mB is then refused.
		assertEquals(0, convertor.fill(ForgeDirection.UP, heavyWater(10), true));
		assertEquals(32000, convertor.fill(ForgeDirection.UP, water(40000), true));
		assertEquals(0, convertor.fill(ForgeDirection.UP, water(1), true));
	}

	@Test
	public void convertorMakesNothingWithoutEnergyAndKeepsWhatNoneTakes()
	{
		place(MCICraft_Machines.blockheavywaterconvertor, 40, 64, 0, 0);
		TileHeavyWaterConvertor convertor = (TileHeavyWaterConvertor) world.func_72796_p(40, 64, 0);
		convertor.fill(ForgeDirection.UP, water(100), true);
		// Ten ticks without energy make nothing; 50 RF, which is 5 MJ, then makes 5 mB at one MJ
		// each, leaving 95 mB of water, and with no neighbour the 5 mB stay in the convertor.
		world.tick(10);
		assertEquals(0, convertor.HeavyWaterStack.amount);
		convertor.receiveEnergy(ForgeDirection.UP, 50, false);
		world.tick(10);
		assertEquals(5, convertor.HeavyWaterStack.amount);
		assertEquals(95, convertor.WaterStack.amount);
	}

	@Test
	public void anEmptyBucketLeavesFlowingHeavyWater()
	{
		// The click on this heavy water block fails: the block stays and the bucket stays empty.
		world.func_72832_d(60, 64, 0, MCICraft_Machines.blockHeavyWater.field_71990_ca, 1, 2);
		hold(new ItemStack(Item.field_77788_aw));
		assertFalse(player.rightClickBlock(60, 64, 0, 1));
		assertEquals(MCICraft_Machines.blockHeavyWater.field_71990_ca, world.func_72798_a(60, 64, 0));
		assertEquals(Item.field_77788_aw.field_77779_bT, player.func_71045_bC().field_77993_c);
	}

	@Test
	public void anEmptyBucketLeavesOtherBlocksAlone()
	{
		// Any other block gets the same result: the click fails and neither the block nor the
		// bucket changes.
		world.func_94575_c(50, 64, 0, Block.field_71981_t.field_71990_ca);
		hold(new ItemStack(Item.field_77788_aw));
		assertFalse(player.rightClickBlock(50, 64, 0, 1));
		assertEquals(Block.field_71981_t.field_71990_ca, world.func_72798_a(50, 64, 0));
		assertEquals(Item.field_77788_aw.field_77779_bT, player.func_71045_bC().field_77993_c);
	}
}
