/*
 * Places a block that takes 64-bit values at 0, Y, 0 and stone at 0, Y, 1, then checks both the
 * older and the v2 MCIAPI against them. A send that reaches the receiver hands on the value and
 * direction with the hop raised. A send to any other block returns false and leaves the last value
 * alone. Block and direction lookups must agree with the host's Direction and EnumFacing tables.
 * Both tests share the receiver, which start sets up once.
 */
package eltato.mcicraft.core;

import static eltato.mcicraft.core.TestHost.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.MCIAPI;
import eltato.mcicraft.api.interfaces.IMCIRedstone64In;

public class ApiTest
{
	static final int Y = 20;

	/** Another mod's block that takes 64-bit values and keeps the last one. */
	static class Receiver extends Block implements IMCIRedstone64In
	{
		/**
		 * The last value, direction and hop handed in; the tests read these to see what the API
		 * delivered.
		 */
		long value;
		ForgeDirection dir;
		byte hop;

		Receiver(int id)
		{
			super(id, Material.field_76246_e);
		}

		public void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop)
		{
			this.value = value;
			this.dir = dir;
			this.hop = hop;
		}
	}

	static Receiver receiver;

	@BeforeClass
	public static void start() throws Exception
	{
		TestHost.start();
		receiver = new Receiver(3900);
		world.func_94575_c(0, Y, 0, receiver.field_71990_ca);
		// Stone gives a neighbour that does not take values.
		world.func_94575_c(0, Y, 1, Block.field_71981_t.field_71990_ca);
	}

	@Test
	public void sendR64toBlockHandsTheValueOnWithTheHopRaised()
	{
		assertTrue(MCIAPI.sendR64toBlock(world, 0, Y, 0, 1L << 40, ForgeDirection.EAST, (byte) 3));
		assertEquals(1L << 40, receiver.value);
		assertSame(ForgeDirection.EAST, receiver.dir);
		// A hop of 3 sent arrives as 4.
		assertEquals(4, receiver.hop);

		// The v2 call takes a tile as the sender; the tile named west, sending EAST, reaches the
		// receiver at 0, Y, 0.
		TileEntity west = new TileEntity();
		west.field_70329_l = -1;
		west.field_70330_m = Y;
		assertTrue(eltato.mcicraft.api.v2.MCIAPI.sendR64toBlock(world, west, ForgeDirection.EAST, -5L));
		assertEquals(-5L, receiver.value);
		// With no hop argument the receiver sees a hop of 1.
		assertEquals(1, receiver.hop);

		// None of these three targets is the receiver: the space above it, the block the tile
		// faces when sending SOUTH, and the stone. So each send returns false, and the value stays
		// -5.
		assertFalse(MCIAPI.sendR64toBlock(world, 0, Y + 1, 0, 7L, ForgeDirection.UP));
		assertFalse(eltato.mcicraft.api.v2.MCIAPI.sendR64toBlock(world, west, ForgeDirection.SOUTH, 7L));
		assertFalse(eltato.mcicraft.api.v2.MCIAPI.sendR64toBlock(world, 0, Y, 1, 7L, ForgeDirection.UP));
		assertEquals(-5L, receiver.value);
	}

	@Test
	public void blocksAndDirectionsAreLookedUpByTheHostsTables()
	{
		assertSame(receiver, MCIAPI.getBlock(world, 0, Y, 0));
		assertNull(eltato.mcicraft.api.v2.MCIAPI.getBlock(world, 0, Y + 1, 0));
		// Direction 0 is south (+z), 1 west (-x)
		assertTrue(MCIAPI.isR64In(world, 0, Y, -1, 0));
		assertTrue(eltato.mcicraft.api.v2.MCIAPI.isR64In(world, 1, Y, 0, 1));
		assertFalse(MCIAPI.isR64In(world, 0, Y, -1, 2));
		assertFalse(MCIAPI.isR64Out(world, 0, Y, -1, 0));
		// For each of the four horizontal directions the ForgeDirection offsets must equal
		// Direction's tables; 4 gives UNKNOWN.
		for (int dir = 0; dir < 4; dir++)
		{
			assertEquals(Direction.field_71583_a[dir], MCIAPI.DirToForgeDir(dir).offsetX);
			assertEquals(Direction.field_71581_b[dir], MCIAPI.DirToForgeDir(dir).offsetZ);
		}
		assertSame(ForgeDirection.UNKNOWN, eltato.mcicraft.api.v2.MCIAPI.DirToForgeDir(4));
		// Every EnumFacing maps to the ForgeDirection with the same x, y and z offsets.
		for (EnumFacing facing : EnumFacing.values())
		{
			ForgeDirection dir = eltato.mcicraft.api.v2.MCIAPI.FacingToForgeDir(facing);
			assertEquals(facing.func_82601_c(), dir.offsetX);
			assertEquals(facing.func_96559_d(), dir.offsetY);
			assertEquals(facing.func_82599_e(), dir.offsetZ);
		}
	}
}
