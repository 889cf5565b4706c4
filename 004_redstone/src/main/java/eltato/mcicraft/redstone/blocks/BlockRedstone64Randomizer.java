/*
 * Turns a rising redstone edge at the back into one random R64 value from
 * TileRedstone64Randomizer. checkPower compares the input with bit 8 and writes the new bit. On a
 * rise it asks the tile to send, handing over the facing so the tile picks the output side itself.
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
 * Sends a random R64 value out of its front on each redstone signal rising at its back. Metadata
 * bit 8 holds the last redstone input.
 */
public class BlockRedstone64Randomizer extends BlockBaseAdvRedstone implements IRenderInterface, IMCIRedstone64Out {

	public BlockRedstone64Randomizer(int id) {
		super(id, Material.field_76265_p);
	}

	@Override
	public TileEntity func_72274_a(World world) {
		return new TileRedstone64Randomizer();
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		// The input is read through the Direction.field_71580_e entry for the facing.
		boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[md & 3]);
		// Equal states mean no edge, so a signal that stays on sends only once.
		if (powered == ((md & 8) != 0))
			return;
		world.func_72921_c(xCoord, yCoord, zCoord, (md & 7) + (powered ? 8 : 0), 2);
		TileEntity te = world.func_72796_p(xCoord, yCoord, zCoord);
		// md was read before the write, but md & 3 drops bit 8, so the facing passed on is the
		// same either way.
		if (powered && te instanceof TileRedstone64Randomizer)
			((TileRedstone64Randomizer)te).sendValue(md & 3);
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
