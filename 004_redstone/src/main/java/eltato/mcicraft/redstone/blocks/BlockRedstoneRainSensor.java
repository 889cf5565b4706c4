/*
 * A sensor block backed by a TileRedstoneRainSensor tile entity and drawn by the
 * MCICraft.IDModelRedstone renderer with sub-render 1. It outputs and connects only on the
 * getDirection side and is powered while metadata bit 2 is set.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;

public class BlockRedstoneRainSensor extends BlockBaseAdvRedstone {
	public BlockRedstoneRainSensor(int id) {
		super(id, Material.field_76265_p);
	}

	public TileEntity createTileEntity(World world, int metadata) {
		return new TileRedstoneRainSensor();
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		int data = (md & 0xC) >> 2;
		// data & 1 is metadata bit 2: metadata 5 gives data 1, so the getDirection(5) side is
		// powered; metadata 1 gives data 0 and no power.
		return (side == getDirection(md)) ? BoolToPower((data & 0x1) > 0) : 0;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int md = world.func_72805_g(x, y, z);
		return (side != -1) && (side == getDirection(md));
	}

	@Override
	public int func_71857_b() {
		return MCICraft.IDModelRedstone;
	}

	@Override
	public int subRenderID() {
		return 1;
	}
}
