/*
 * Packs two inputs into one output level. The input on the facing side sets metadata bit 4 and the
 * one on the field_71577_f side sets bit 8. getPower emits (md & 12) >> 2, but only on the
 * field_71580_e side.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneInputSplitter extends BlockBaseRedstoneGate
{
	
	public BlockRedstoneInputSplitter(int id)
	{
		super(id);
		subRenderID = -1;
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side)
	{
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		
		if(side != Direction.field_71580_e[func_72217_d(md)])
			return 0;
		else
			return (md & 12) >> 2;
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord)
	{
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		// Left unshifted so it compares directly with currpower, which uses the same weights 4 and
		// 8; both inputs on gives 12 and output level 3.
		int power = md & 12;
		int dir = func_72217_d(md);
		
		int currpower = hasInput(world, xCoord, yCoord, zCoord, dir) ? 4 : 0;
		currpower += hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[dir]) ? 8 : 0;
		
		if(currpower != power)
		{
			setBlockMetadataWithoutNotify(world, xCoord, yCoord, zCoord, currpower + dir);
		}
	}
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		int md = world.func_72805_g(x, y, z);
		
		// Refuses the field_71578_g side and side -1.
		return side != -1 && side != Direction.field_71578_g[func_72217_d(md)];
	}
	
}
