/*
 * Gives a redstone block a TileRedstoneBinaryToPulse tile entity and forwards every neighbour
 * change to that tile. The low two metadata bits hold the output facing, and bits 2–3 hold the
 * state. The block gives power only on the side that maps to that facing, and it is full when bits
 * 2–3 are nonzero. Drawing goes through the shared redstone model ID with sub-render 1.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;

public class BlockRedstoneBinaryToPulse extends BlockBaseAdvRedstone implements IRenderInterface
{
	public BlockRedstoneBinaryToPulse(int id)
	{
		super(id, Material.field_76265_p);
	}

	public TileEntity func_72274_a(World world)
	{
		return new TileRedstoneBinaryToPulse();
	}

	@Override
	public int func_71855_c(IBlockAccess blockAccess, int x, int y, int z, int side)
	{
		// Returns exactly what func_71865_a returns, so both power queries always agree.
		return func_71865_a(blockAccess, x, y, z, side);
	}

	@Override
	public int func_71865_a(IBlockAccess blockAccess, int x, int y, int z, int side)
	{
		int md = blockAccess.func_72805_g(x, y, z);
		// The queried side is mapped through Direction.field_71579_d and compared with the facing
		// in bits 0–1. Example: md 6 gives facing 2 and state 1, so the matching side is powered
		// and every other side gets 0.
		if (Direction.field_71579_d[side] != (md & 3))
			return 0;

		return BoolToPower((md & 12) >> 2 > 0);
	}
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		// Accepts a wire on every side except the one that field_71580_e maps from the facing.
		return side != Direction.field_71580_e[world.func_72805_g(x, y, z) & 3];
	}
	@Override
	public void func_71863_a(World world, int x, int y, int z, int neighborId)
	{
		// If the block was dropped, stop here so the tile of a block that is gone is never
		// touched.
		if (MCICraft.dropIfCantStay(world, x, y, z, this))
			return;

		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile == null || !(tile instanceof TileRedstoneBinaryToPulse))
			return;
		((TileRedstoneBinaryToPulse) tile).NeighborBlockChange();
	}
	@Override
	public int func_71857_b()
	{
		return MCICraft.IDModelRedstone;
	}
	@Override
	public boolean doRender(RenderBase renderBase)
	{
		return true;
	}
	@Override
	public int subRenderID()
	{
		return 1;
	}
	@Override
	public boolean mci_shouldSideBeRendered(int side)
	{
		return false;
	}

}
