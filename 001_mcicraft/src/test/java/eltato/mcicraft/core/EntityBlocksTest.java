/*
 * Spawns stone item entities in the shared world and checks two blocks that change their motion.
 * The slowdown block holds each motion axis and clears the fall distance in one tick. The mass
 * accelerator adds motion along +z and lift in steps, every fifth tick, up to the configured
 * maxima. It does so only for entities beside it, not for ones ahead, sneaking or inside the stone
 * below.
 */
package eltato.mcicraft.core;

import static eltato.mcicraft.core.TestHost.fill;
import static eltato.mcicraft.core.TestHost.place;
import static eltato.mcicraft.core.TestHost.world;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;

public class EntityBlocksTest
{
	static final int Y = 20;

	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
	}

	/**
	 * Adds the entity to the world so that world ticks update it against the blocks.
	 */
	static EntityItem spawn(double x, double y, double z)
	{
		EntityItem entity = new EntityItem(world, x, y, z, new ItemStack(Block.field_71981_t));
		world.func_72838_d(entity);
		return entity;
	}

	@Test
	public void slowdownBlockHoldsEachMotionAxisAndResetsTheFall()
	{
		fill(Block.field_71981_t.field_71990_ca, 0, Y - 1, 0, 0, Y - 1, 0);
		place(MCICraft.blockSlowdownBlock, 0, Y, 0, 0);
		EntityItem entity = spawn(0.5D, Y + 0.3D, 0.5D);
		entity.field_70159_w = 1.0D;
		entity.field_70181_x = -2.0D;
		entity.field_70179_y = 0.1D;
		entity.field_70143_R = 5F;
		world.tick();

		// Motion of 1.0 and -2.0 ends at 0.25 and -0.25, while 0.1 stays as it was, and a fall
		// distance of 5 drops to 0.
		assertEquals(0.25D, entity.field_70159_w, 1e-9);
		assertEquals(-0.25D, entity.field_70181_x, 1e-9);
		assertEquals(0.1D, entity.field_70179_y, 1e-9);
		assertEquals(0F, entity.field_70143_R, 0F);
	}

	@Test
	public void massAcceleratorPushesEntitiesBesideItAgainstItsFacing()
	{
		fill(Block.field_71981_t.field_71990_ca, 9, Y - 1, 0, 11, Y - 1, 0);
		place(MCICraft.blockMassAccelerator, 10, Y, 0, 0);
		// place with yaw 0 puts the player north of the block, and the accelerator then gets
		// metadata 2.
		assertEquals(2, world.func_72805_g(10, Y, 0));
		// Only beside, east of the block at its height, gets pushed. ahead is north of it,
		// sneaking is west of it after func_70095_a(true), and inStone is in the stone below.
		EntityItem beside = spawn(11.5D, Y + 0.3D, 0.5D);
		EntityItem ahead = spawn(10.5D, Y + 0.3D, -0.5D);
		EntityItem sneaking = spawn(9.5D, Y + 0.3D, 0.5D);
		sneaking.func_70095_a(true);
		EntityItem inStone = spawn(10.5D, Y - 0.7D, 0.5D);
		world.tick();
		// One tick gives 0.2 along z and 0.1 up; four more change nothing, and the fifth adds
		// another 0.2.
		assertEquals(0.2D, beside.field_70179_y, 1e-9);
		assertEquals(0.1D, beside.field_70181_x, 1e-9);
		world.tick(4);
		assertEquals(0.2D, beside.field_70179_y, 1e-9);
		world.tick();
		assertEquals(0.4D, beside.field_70179_y, 1e-9);
		world.tick(60);

		// After 60 more ticks z motion and lift sit at their configured maxima, and x motion is
		// untouched.
		assertEquals(MCICraft.setting_Accelerator_MaxMotion, beside.field_70179_y, 1e-9);
		assertEquals(MCICraft.setting_Accelerator_MaxMotion_HorizontalLift, beside.field_70181_x, 1e-9);
		assertEquals(0D, beside.field_70159_w, 0D);
		assertEquals(0D, ahead.field_70179_y, 0D);
		assertEquals(0D, sneaking.field_70179_y, 0D);
		assertEquals(0D, inStone.field_70179_y, 0D);
	}
}
