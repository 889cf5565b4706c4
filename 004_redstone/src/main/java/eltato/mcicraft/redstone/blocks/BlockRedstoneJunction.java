/*
 * A flat junction that latches onto the first of its input sides found powering it and repeats
 * that signal to its other sides. Metadata keeps the facing in its low two bits and the latched
 * logical side in bits 4 and 8: 1 is the facing, 2 the left, and 3 the right in mode 0 only.
 * checkPower rescans the world on changes, and SendUpdate handles pushes from chained
 * IRedstoneUpdate blocks. Both write the latch only when its on/off state flips, then notify the
 * other sides.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;

public class BlockRedstoneJunction extends BlockBaseRedstone implements IRenderInterface, IRedstoneUpdate
{
	/**
	 * Outside mode 0 the right side maps to -1; mode 1 also rejects connections on the left.
	 */
	protected int mode = 0;

	public BlockRedstoneJunction(int id, int mode) 
	{
		super(id);
		this.mode = mode;
		func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		subRenderID = -1;
	}
	
	/**
	 * checkPower sets these before it calls isProvidingPower, which reads them.
	 */
	protected int x;
	protected int y;
	protected int z;
	
	public boolean isProvidingPower(World world, int side)
	{
		return side == -1 ? false : hasInput(world, x, y, z, Direction.field_71580_e[side]);
	}
	
	/*
	 * Side:
	 * 0 - None
	 * 1 - Facing side
	 * 2 - Left side
	 * 3 - Right side (mode 0 only)
	 */
	
	public int applyDirToSide(int side, int md)
	{
		switch (side)
		{
		case 0:
			return -1;
		case 1:
			return md & 3;
		case 2:
			return Direction.field_71578_g[md & 3];
		case 3:
			if(mode == 0)
				return Direction.field_71577_f[md & 3];
		default:
			return -1;
		}
	}
	
	public void notifyOtherSides(World world, int x, int y, int z, int md, int side, int left)
	{
		// Notifies each existing side except the latched one, passing whether anything is latched;
		// with no latch, all sides are notified.
		for (int i = 0; i < 3; i++) {
			int s = applyDirToSide(i + 1, md);
			if(s != -1 && s != applyDirToSide(side, md))
				MCICraft_Redstone.NotifyIRedstoneUpdate(world, x, y, z, side > 0, s, field_71990_ca, left);
		}
		
	}
	
	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord)
	{
		if(world.field_72995_K)
			return;
		
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
	
		int on = (md & 12) >> 2;
		x = xCoord;
		y = yCoord;
		z = zCoord;
		
		
		// Drops a latch whose source stopped powering, so the scan below can take another powered
		// side in the same call.
		if(on > 0 && !isProvidingPower(world, applyDirToSide(on, md)))
		{
			on = 0;
			world.func_72921_c(xCoord, yCoord, zCoord, md & 3, 0);
			notifyOtherSides(world, xCoord, yCoord, zCoord, md, on, MCICraft_Redstone.maxRedstonePasses);
		}
		
		int curron = 0;
		
		// The first powered side wins, checked in the order facing, left, right.
		for (int i = 0; i < 3; i++) {
			if(isProvidingPower(world, applyDirToSide(i + 1, md)))
			{
				curron = i + 1;
				break;
			}
		}
		
		
		// Switching between two powered sides is not written; only an on/off change is.
		if((curron > 0) != (on > 0))
		{
			world.func_72921_c(xCoord, yCoord, zCoord, (md & 3) + (curron << 2), 0);
			notifyOtherSides(world, xCoord, yCoord, zCoord, md & 3, curron, MCICraft_Redstone.maxRedstonePasses);
		}
		
		
	}
	
	public boolean notValidDir(int side, int md)
	{
		if(mode == 1)
		{
			if(Direction.field_71578_g[md & 3] == side)
				return true;
		}
		
		return (md & 3) == side;
		
	}
	
	
	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side)
	{
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
	
		int data = (md & 12) >> 2;
		
		// Gives 15 while latched, except toward the side that maps back onto the source and on
		// sides that notValidDir rejects.
		if(data != 0 && Direction.field_71580_e[side] != applyDirToSide(data, md) && !notValidDir(side, md))
		{
			return 15;
		}
		
		return 0;
	}
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		int md = world.func_72805_g(x, y, z);
		
		return side != -1 && !notValidDir(side, md);
	}
	
	
	

	@Override
	public void func_71861_g(World world, int x, int y, int z) 
	{
		SafeCheckPower(world, x, y, z);
	}

	@Override
	public void func_71863_a(World world, int x, int y, int z, int neighborId)
	{
		SafeCheckPower_Neighbor(world, x, y, z);
	}

	public boolean doRender(RenderBase renderBase) {
		return true;
	}
	
	@Override
	public int subRenderID()
	{
		return 1;
	}
	

	public boolean mci_shouldSideBeRendered(int side)
	{
		return false;
	}

	@Override
	public void SendUpdate(World world, int x, int y, int z, int value, int facing, int left)
	{	
		int dir = Direction.field_71579_d[facing];
		if(dir == -1)
			return;
		
		int md = world.func_72805_g(x, y, z);
		int on = (md & 12) >> 2;
		// Each hop uses up one pass.
		left--;
		
		// While latched, only the latched direction is heard, and only a zero value from it
		// releases the latch; while unlatched, zero values are ignored.
		if(on > 0)
		{
			if(applyDirToSide(on, md) != dir)
				return;
			if(value == 0)
			{
				on = 0;
				world.func_72921_c(x, y, z, md & 3, 0);
				notifyOtherSides(world, x, y, z, md, on, left);
				return;
			}
			
		}else if(value == 0)
			return;
		
		int curron = 0;
		// Latches the logical side the push came from; an unlatched, nonzero push from the left
		// gives curron 2 and metadata of facing + 8.
		for (int i = 0; i < 3; i++) 
		{
			if(applyDirToSide(i + 1, md) == dir)
			{
				curron = i + 1;
				break;
			}
		}
		
		if((curron > 0) != (on > 0))
		{
			world.func_72921_c(x, y, z, (md & 3) + (curron << 2), 0);
			notifyOtherSides(world, x, y, z, md & 3, curron, left);
		}
		
	}
	
}
