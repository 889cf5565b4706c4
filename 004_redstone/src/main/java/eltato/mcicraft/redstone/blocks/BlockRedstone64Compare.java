package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;

/**
 * Creates no tile and ignores incoming 64-bit values.
 */
public class BlockRedstone64Compare extends BlockBaseAdvRedstone implements IRenderInterface, IMCIRedstone64In, IMCIRedstone64Out {

	public BlockRedstone64Compare(int id, Material mat) {
		super(id, mat);
	}

	@Override
	public TileEntity func_72274_a(World world) {
		return null;
	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value,
			ForgeDirection dir, byte hop) {
		
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		return false;
	}

	@Override
	public int subRenderID() {
		return 0;
	}

	@Override
	public boolean mci_shouldSideBeRendered(int side) {
		return false;
	}

}
