/*
 * Keeps the powered flag of a TileRedstone64Time in step with the redstone at the block's back,
 * and the tile does the sending. Unlike the other R64 sources here, no metadata bit records the
 * input and there is no edge test.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

/**
 * While redstone powers its back, TileRedstone64Time sends the time of day out of its front.
 */
public class BlockRedstone64Time extends BlockBaseAdvRedstone implements IRenderInterface, IMCIRedstone64Out {

	public BlockRedstone64Time(int id) {
		super(id, Material.field_76265_p);
	}

	@Override
	public TileEntity func_72274_a(World world) {
		return new TileRedstone64Time();
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		// Without a TileRedstone64Time at the position nothing is stored.
		TileEntity te = world.func_72796_p(xCoord, yCoord, zCoord);
		// Each call overwrites powered with the current input, on and off alike, so the flag
		// follows the wire rather than its edges.
		if (te instanceof TileRedstone64Time)
			((TileRedstone64Time)te).powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[world.func_72805_g(xCoord, yCoord, zCoord) & 3]);
	}

	@Override
	public int func_71857_b() {
		return MCICraft.IDModelRedstone;
	}

	@Override
	public int subRenderID() {
		return 1;
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_78669_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		BlockBaseRedstone64.renderR64Connector(renderBase, (md & 3), true);
		return true;
	}
}
