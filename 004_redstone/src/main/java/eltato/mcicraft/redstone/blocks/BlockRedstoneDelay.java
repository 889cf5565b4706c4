/*
 * A redstone delay whose output turns on a set number of ticks after its input, for a pulse about
 * as long as the input was held. Metadata keeps the facing in its low bits, bit 4 as the output
 * and bit 8 as a pending-tick flag. The tile entity keeps the delay and two world-time stamps.
 * checkPower reacts to changes by stamping times and scheduling a tick, and checkPower2 switches
 * the output on that tick. HandlePacket sets the delay from the GUI that opens on right-click.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

public class BlockRedstoneDelay extends BlockBaseAdvRedstone implements IMCIPacketHandler
{
	public BlockRedstoneDelay(int id)
	{
		super(id, Material.field_76265_p);
		subRenderID = 0;
	}
	
	public TileEntity func_72274_a(World world)
	{
		return new TileRedstoneDelay();
	}
	
	
	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord)
	{
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		
		int side = getDirection(md);
		boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
		
		// While a tick is pending, input changes do not reschedule anything; the only thing
		// recorded is the time the input first drops while the output is still off.
		if((md & 8) != 0) // Scheduled
		{
			if(!powered && !isOn(md)) // Input dropped before the output turned on
			{
				TileEntity te = world.func_72796_p(xCoord, yCoord, zCoord);
				if(te == null || !(te instanceof TileRedstoneDelay))
					return;
				
				// Equal stamps mean no drop has been recorded since the input rose, so only the
				// first drop is kept.
				if(((TileRedstoneDelay)te).offtime != ((TileRedstoneDelay)te).ontime)
					return;

				((TileRedstoneDelay)te).offtime = world.func_82737_E();
				
			}
			return;
		}
		
		if(isOn(md) == powered)
			return;
		
		if(powered)
		{
			TileEntity te = world.func_72796_p(xCoord, yCoord, zCoord);
			if(te == null || !(te instanceof TileRedstoneDelay))
				return;
			
			((TileRedstoneDelay)te).ontime = world.func_82737_E();
			((TileRedstoneDelay)te).offtime = ((TileRedstoneDelay)te).ontime;		
			// Both stamps get the same value so checkPower2 can tell whether the input dropped
			// during the wait; getDelay gives a wait of 0 ticks if the tile entity is missing.
			scheduleUpdate(world, xCoord, yCoord, zCoord, getDelay(world, xCoord, yCoord, zCoord));
		}
		else
		{
			scheduleUpdate(world, xCoord, yCoord, zCoord, 1);
		}
		
		// Keeps the facing and output bits and sets the pending flag, so later calls take the
		// branch above until checkPower2 clears it.
		world.func_72921_c(xCoord, yCoord, zCoord, (md & 7) + 8, 1);
		
	}
	
	/**
	 * Runs from the scheduled tick and does nothing unless the pending flag is set.
	 */
	public void checkPower2(World world, int xCoord, int yCoord, int zCoord)
	{
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		if((md & 8) == 0)
			return;
		int side = getDirection(md);
		
		boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
		
		if(!isOn(md)) // Make power on if it is off.
		{
			TileEntity te = world.func_72796_p(xCoord, yCoord, zCoord);
			if(te == null || !(te instanceof TileRedstoneDelay))
				return;
			
			// If the input was held through the whole delay, the output turns on and the pending
			// flag is cleared. Otherwise the output turns on but stays pending, with a turn-off
			// tick after the held time capped by the delay. Example: delay 20, input on at time
			// 100 and off at 105; the output turns on 20 ticks later and goes off min(5, 20) = 5
			// ticks after that, unless the input is back.
			if(((TileRedstoneDelay)te).ontime == ((TileRedstoneDelay)te).offtime)
				world.func_72921_c(xCoord, yCoord, zCoord, (md & 3) + 4, 3);
			else
			{
				world.func_72921_c(xCoord, yCoord, zCoord, (md & 3) + 12, 3);
				scheduleUpdate(world, xCoord, yCoord, zCoord, (int) Math.abs(Math.min(((TileRedstoneDelay)te).offtime - ((TileRedstoneDelay)te).ontime, ((TileRedstoneDelay)te).delay)));
			}
		}
		else // Turns the output off, unless the input is on again.
			world.func_72921_c(xCoord, yCoord, zCoord, (md & 3) + (powered ? 4 : 0), 3);
			
		
	}
	
	public boolean isOn(int md)
	{
		return (md & 4) != 0;
	}
	
	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side)
	{
		
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		
		// Emits power only on the facing side, from BoolToPower of the output bit.
		return side == getDirection(blockAccess.func_72805_g(xCoord, yCoord, zCoord)) ? BoolToPower(isOn(md)) : 0; 
		
	}
	
	@Override
	public void func_71861_g(World world, int x, int y, int z)
	{
		checkPower(world, x, y, z);
	}
	
	@Override
	public void func_71863_a(World world, int x, int y, int z, int neighborId)
	{
		checkPower(world, x, y, z);
	}
	
	@Override
	public void func_71847_b(World world, int x, int y, int z, Random random)
	{
		checkPower2(world, x, y, z);
	}

	@Override
	public void func_71898_d(World world, int x, int y, int z, int meta)
	{
		
		int md = world.func_72805_g(x, y, z);
		
		// When the output is on, all six adjacent positions are notified with this block's id
		// before the superclass runs.
		if(isOn(md))
		{
			world.func_72898_h(x + 1, y, z, field_71990_ca);
			world.func_72898_h(x - 1, y, z, field_71990_ca);
			world.func_72898_h(x, y, z + 1, field_71990_ca);
			world.func_72898_h(x, y, z - 1, field_71990_ca);
			world.func_72898_h(x, y - 1, z, field_71990_ca);
			world.func_72898_h(x, y + 1, z, field_71990_ca);
		}
		
		super.func_71898_d(world, x, y, z, meta);
		
	}

	@SideOnly(Side.CLIENT)
	 @Override
	 public Icon func_71858_a(int side, int meta)
	 {
		
	  return super.func_71858_a(side, meta);
	 }

	@Override
	public int func_71857_b() {
		return MCICraft.IDModelRedstone;
	}
	
	/**
	 * Stores the received short as the delay in ticks; it is first used the next time the input
	 * rises.
	 */
	public void HandlePacket(World world, int x, int y, int z, short Value) {
		
		TileEntity tile = world.func_72796_p(x, y, z);
		
		if(tile != null && tile instanceof TileRedstoneDelay)
		{
			((TileRedstoneDelay)tile).delay = Value;
		}
		
	}
	

	public short getDelay(World world, int x, int y, int z) {
		
		TileEntity tile = world.func_72796_p(x, y, z);
		
		if(tile != null && tile instanceof TileRedstoneDelay)
		{
			return ((TileRedstoneDelay)tile).delay;
		}
		
		return 0;
	}


	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		
		// GUI 0 opens only where field_72995_K is false, but the click is reported as handled on
		// both sides.
		if(!world.field_72995_K)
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
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		int md = world.func_72805_g(x, y, z);
		
		// Connects on the facing and on the input side mapped through Direction.field_71580_e, but
		// never for side -1.
		return side != -1 && (side == getDirection(md) || side == Direction.field_71580_e[getDirection(md)]);
	}
	
	
	
}
