/*
 * Server-side timer for BlockRedstoneClockAdv. While ison is set and nextupdate holds a target
 * world time, the tick handler waits until that time, clears it and calls the block's checkPower.
 * checkPower can schedule the next firing through the static SetUpdate. The static helpers look up
 * the tile at a position and do nothing when another tile type is there. sendGUIUpdate feeds the
 * interval, position and tick limits to an open GUI.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class TileRedstoneClockAdv extends TileBase implements ITileGUI
{
	
	/**
	 * Clock period shown in the GUI; defaults to 20.
	 */
	public short interval = 20;

	/**
	 * Absolute world time of the next firing; 0 means nothing is scheduled.
	 */
	protected long nextupdate = 0;
	
	public boolean ison = false;
	
	@Override
	public void func_70307_a(NBTTagCompound data)
	{
		super.func_70307_a(data);
		this.interval = data.func_74765_d("interval");
		this.nextupdate = data.func_74763_f("nextupdate");
		this.ison = data.func_74767_n("ison");
	}	

	@Override
	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b(data);
		data.func_74777_a("interval", this.interval);
		data.func_74772_a("nextupdate", this.nextupdate);
		data.func_74757_a("ison", this.ison);
	}
	
	public void sendGUIUpdate(Container container, ICrafting iCrafting)
	{

        // Slot 0 holds the interval. Slots 1 to 6 hold each coordinate as two parts from splitIntA
        // and splitIntB. Slots 7 and 8 hold the allowed tick range.
        iCrafting.func_71112_a(container, 0, this.interval);
        iCrafting.func_71112_a(container, 1, MCICraft.splitIntA(this.field_70329_l));
        iCrafting.func_71112_a(container, 2, MCICraft.splitIntB(this.field_70329_l));
        iCrafting.func_71112_a(container, 3, MCICraft.splitIntA(this.field_70330_m));
        iCrafting.func_71112_a(container, 4, MCICraft.splitIntB(this.field_70330_m));
        iCrafting.func_71112_a(container, 5, MCICraft.splitIntA(this.field_70327_n));
        iCrafting.func_71112_a(container, 6, MCICraft.splitIntB(this.field_70327_n));
        
        iCrafting.func_71112_a(container, 7, MCICraft_Redstone.minClockTicks);
        iCrafting.func_71112_a(container, 8, MCICraft_Redstone.maxClockTicks);
	}
	
	public boolean isGUIUseableByPlayer(EntityPlayer player)
	{
		return MCICraft.isUseableByPlayer(player, this.field_70329_l, this.field_70330_m, this.field_70327_n);
	}

	@Override
	public void func_70316_g()
	{
		
		if (this.field_70331_k == null || this.field_70331_k.field_72995_K == true)
		{
			return;
		}
		
		if (this.ison == false)
		{
			return;
		}
		
		// Returns both when nothing is scheduled and when the time is not yet reached. For
		// example, nextupdate 1020 fires on the first tick at world time 1020 or later.
		if (this.field_70331_k.func_82737_E() < this.nextupdate || this.nextupdate == 0)
		{
			return;
		}
		
		// Cleared before checkPower, so a reschedule made inside checkPower is kept rather than
		// wiped.
		this.nextupdate = 0;
		
		Block block = MCICraft.getBlock(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n);
		// The tile fires only when its own position still holds a BlockRedstoneClockAdv.
		if (block == null || !(block instanceof BlockRedstoneClockAdv))
		{
			return;
		}

		((BlockRedstoneClockAdv)block).checkPower(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n);
	}

	public static boolean WaitForUpdate(World world, int x, int y, int z)
	{
		TileEntity te = world.func_72796_p(x, y, z);
		if (te != null && te instanceof TileRedstoneClockAdv)
		{
			// True while a firing is pending.
			return ((TileRedstoneClockAdv)te).nextupdate != 0;
		}		
		
		return false;		
	}

	public static void SetUpdate(World world, int x, int y, int z, long value)
	{
		TileEntity te = world.func_72796_p(x, y, z);
		if (te != null && te instanceof TileRedstoneClockAdv)
		{
			((TileRedstoneClockAdv)te).SetUpdate(value);
		}		
	}

	protected void SetUpdate(long value)
	{
		// Turns a relative delay into an absolute time; world time 1000 with value 20 gives 1020.
		this.nextupdate = this.field_70331_k.func_82737_E() + value;
	}
	
	public static void SetIsOn(World world, int x, int y, int z, boolean value)
	{
		TileEntity te = world.func_72796_p(x, y, z);
		if (te != null && te instanceof TileRedstoneClockAdv)
		{
			((TileRedstoneClockAdv)te).SetIsOn(value);
		}		
	}

	protected void SetIsOn(boolean value)
	{
		// Turning the clock off keeps nextupdate, so a pending firing happens as soon as it is
		// switched back on if that time has passed.
		this.ison = value;
	}	
}
