/*
 * Outputs full power on one side while its tile entity has a positive count and r64send is clear.
 * Strong power delegates to the weak-power method, so both return the same value. The facing is
 * the low two metadata bits.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;

public class BlockRedstoneInventoryCounter extends BlockBaseAdvRedstone
{

	public BlockRedstoneInventoryCounter(int id)
	{
		super(id, Material.field_76265_p);
		subRenderID = -1;
	}
	
	public TileEntity func_72274_a(World world)
	{
		return new TileRedstoneInventoryCounter();
	}
	
	@Override
	public int func_71855_c(IBlockAccess blockAccess, int x, int y, int z, int side)
	{
		return func_71865_a(blockAccess, x, y, z, side);
	}
	

	@Override
	public int func_71865_a(IBlockAccess blockAccess, int x, int y, int z, int side)
	{
		
		// Direction.field_71579_d converts the queried side to a direction before it is compared
		// with the facing; with no tile entity the result is 0.
		int dir = Direction.field_71579_d[side];
		int md = (blockAccess.func_72805_g(x, y, z) & 3);
		TileEntity tile = blockAccess.func_72796_p(x, y, z);
		
		if(tile == null)
		{
			return 0;
		}
		
		if(dir == md)
			return ((TileRedstoneInventoryCounter)tile).count > 0 && !((TileRedstoneInventoryCounter)tile).r64send ? 15 : 0;
		else
			return 0;
		
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		int md = (world.func_72805_g(x, y, z) & 3);
		
		// Compares the raw side with the facing bits, without the conversion used above.
		return side == md;
	}
	
	@Override
	public int func_71857_b() {
		return MCICraft.IDModelRedstone;
	}
	
	@Override
	public int subRenderID()
	{
		return 1;
	}
	
}
