/*
 * Makes a clock gate with an adjustable period that lives in a TileRedstoneClockAdv tile.
 * checkPower uses the tile's timing (WaitForUpdate/SetUpdate) rather than scheduled delays. It
 * flips phase bit 4 and sets bit 8 for the input. HandlePacket stores a new interval sent by the
 * GUI, which is opened on right-click, and restarts the timing. getPower fires on the facing side
 * only while the input is powered and the phase bit is clear.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

public class BlockRedstoneClockAdv extends BlockBaseAdvRedstone implements IMCIPacketHandler
{
	public BlockRedstoneClockAdv(int id)
	{
		super(id, Material.field_76265_p);
		this.subRenderID = -1;
	}

	public TileEntity createTileEntity(World world, int metadata)
	{
		return new TileRedstoneClockAdv();
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord)
	{
		// While the tile reports that its next update is not due, the metadata is left unchanged.
		if (TileRedstoneClockAdv.WaitForUpdate(world, xCoord, yCoord, zCoord))
			return;
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = getDirection(md);
		boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
		int newdata = powered ? 8 : 0;
		if (powered)
		{
			// With interval 20, entering the phase waits 19 with the output off. The next check
			// clears the phase and waits 1 with the output on, giving a period of 20.
			if ((md & 4) != 4)
			{
				TileRedstoneClockAdv.SetUpdate(world, xCoord, yCoord, zCoord, getInterval(world, xCoord, yCoord, zCoord) - 1);
				newdata += 4;

			} else
			{
				TileRedstoneClockAdv.SetUpdate(world, xCoord, yCoord, zCoord, 1L);

			}
		}
		// The tile's on state is told only when the input differs from the stored bit 8.
		if(((md & 8) > 0) != powered)
		{
			TileRedstoneClockAdv.SetIsOn(world, xCoord, yCoord, zCoord, powered);
		}
		if (newdata + side != md)
			world.func_72921_c(xCoord, yCoord, zCoord, newdata + side, 1);

	}
	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side)
	{
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		int data = (md & 12) >> 2;
		// data bit 0 is the phase and bit 1 is the input. The output is on only for input set with
		// phase clear, which is md bits 8 and not 4.
		return side == getDirection(md) ? BoolToPower((data & 1) == 0 && (data & 2) > 0) : 0;
	}
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		int md = world.func_72805_g(x, y, z);
		return side != -1 && (side == getDirection(md) || side == Direction.field_71580_e[getDirection(md)]);
	}
	/**
	 * Stores the new interval and sets nextupdate to 0, so the next check does not wait for the
	 * old timing. The block then schedules itself.
	 */
	public void HandlePacket(World world, int x, int y, int z, short value)
	{

		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile == null || !(tile instanceof TileRedstoneClockAdv))
			return;
		((TileRedstoneClockAdv) tile).interval = value;
		((TileRedstoneClockAdv) tile).nextupdate = 0L;
		scheduleUpdate(world, x, y, z);
	}
	public short getInterval(World world, int x, int y, int z)
	{

		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile == null || !(tile instanceof TileRedstoneClockAdv))
			return 0;
		return ((TileRedstoneClockAdv) tile).interval;
	}
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// The GUI is opened only on the server. The method returns true on both sides, so the
		// click is used up there.
		if (!world.field_72995_K)
		{
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 0, world, x, y, z);
		}
		return true;
	}
	@Override
	public int subRenderID()
	{
		return 1;
	}
	@Override
	public int func_71857_b()
	{
		return MCICraft.IDModelRedstone;
	}

}
