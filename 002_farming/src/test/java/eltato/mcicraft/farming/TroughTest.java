/*
 * Tests the Trough in the test host: it places a trough, puts wheat in its slot, spawns animals at
 * y 64 and runs world time to its feeding ticks, which fall on multiples of 40. The helpers here
 * spawn bare anonymous EntityAnimal subclasses and count how many return true from func_70880_s.
 * trough and the animal helpers are also used by FarmingConfigTest.
 */
package eltato.mcicraft.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import eltato.mcicraft.core.TestHost;
import eltato.mcicraft.farming.blocks.TileTrough;
import eltato.mcicraft.farming.client.gui.GUIContainerTrough;

public class TroughTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
	}

	static <T extends EntityAnimal> T spawn(T animal, double x, double z)
	{
		animal.func_70107_b(x, 64, z);
		TestHost.world.func_72838_d(animal);
		return animal;
	}

	static EntityAnimal animal(double x, double z)
	{
		return spawn(new EntityAnimal(TestHost.world) {}, x, z);
	}

	/**
	 * Counts the given animals for which func_70880_s returns true; an empty argument list gives
	 * 0.
	 */
	static int inLove(EntityAnimal... animals)
	{
		int count = 0;
		for (EntityAnimal animal : animals)
			if (animal.func_70880_s())
				count++;
		return count;
	}

	/** A trough placed at x, 64, 0 by a player looking south: it faces north, its area lies north. */
	static TileTrough trough(int x, int wheat)
	{
		TestHost.place(MCICraft_Farming.blockTrough, x, 64, 0, 0);
		TileTrough trough = (TileTrough) TestHost.world.func_72796_p(x, 64, 0);
		// The wheat is put straight into slot 0, with no screen involved.
		trough.func_70299_a(0, new ItemStack(Item.field_77685_T, wheat));
		return trough;
	}

	@Test
	public void feedsReadyAnimalsInPairsWithTheWheatInItsSlot()
	{
		World world = TestHost.world;
		TestHost.place(MCICraft_Farming.blockTrough, 0, 64, 0, 0);
		TestHost.rightClick(0, 64, 0);
		assertTrue(TestHost.screen() instanceof GUIContainerTrough);
		// With the Trough's screen open, the player's container slot 0 is the Trough's feed slot.
		TestHost.player.field_71070_bA.func_75139_a(0).func_75215_d(new ItemStack(Item.field_77685_T, 3));
		EntityAnimal[] animals = new EntityAnimal[5];
		for (int i = 0; i < animals.length; i++)
			animals[i] = animal(i - 1.5D, -4.5D);

		// Stops one tick short of the next multiple of 40, so no animal has been fed yet.
		world.tick((int) (39 - world.func_82737_E() % 40));
		assertEquals(0, inLove(animals));
		world.tick(1);
		// Five ready, three wheat: one pair is fed
		TileTrough trough = (TileTrough) world.func_72796_p(0, 64, 0);
		assertEquals(2, inLove(animals));
		assertEquals(1, trough.func_70301_a(0).field_77994_a);
		// With one wheat left, full reads 1/64.
		assertEquals(1F / 64, trough.full, 0F);
		// One wheat feeds no pair
		world.tick(40);
		assertEquals(2, inLove(animals));

		// Saving and unloading chunk 0, 0 makes the next lookup load a new tile entity, so the
		// checks below test the saved state.
		world.saveAllChunks();
		world.unloadChunk(0, 0);
		TileTrough loaded = (TileTrough) world.func_72796_p(0, 64, 0);
		assertNotSame(trough, loaded);
		assertEquals(1F / 64, loaded.full, 0F);
		assertEquals(1, loaded.func_70301_a(0).field_77994_a);
	}

	@Test
	public void feedsOnlyAdultsInItsAreaThatTakeWheatAndAreNotInLove()
	{
		TileTrough trough = trough(100, 10);
		EntityAnimal a = animal(99.5D, -2.5D);
		EntityAnimal b = animal(101.5D, -8.5D);
		EntityAnimal child = spawn(new EntityAnimal(TestHost.world) {{ growingAge = -24000; }}, 100.5D, -5.5D);
		EntityAnimal chicken = spawn(new EntityAnimal(TestHost.world)
		{
			// Refusing every stack, this animal stands for one that does not take wheat.
			public boolean func_70877_b(ItemStack stack) { return false; }
		}, 102.5D, -5.5D);
		EntityAnimal loving = animal(98.5D, -5.5D);
		loving.func_110196_bT();
		// behind at z 2.5, beyond at z -11.5 and aside at x 106.5 lie outside the area and must
		// not be fed.
		EntityAnimal behind = animal(100.5D, 2.5D);
		EntityAnimal beyond = animal(100.5D, -11.5D);
		EntityAnimal aside = animal(106.5D, -5.5D);

		TestHost.world.tick(40);
		assertEquals(2, inLove(a, b));
		assertEquals(0, inLove(child, chicken, behind, beyond, aside));
		// Ten wheat less two for the one pair fed leaves 8.
		assertEquals(8, trough.func_70301_a(0).field_77994_a);
	}
}
