/*
 * Draws a raised plate on top of a redstone block through the renderExtra hook, which
 * RenderRedstoneBlock.doRender calls before it lays the top texture. The plate's top uses the
 * centre 8x8 pixels of the block's top icon. Its four sides reuse a one-pixel strip from the same
 * crop. The tile entity at the position is stored in tile, and AdvRendering is called last, so
 * subclasses can add more.
 */
package eltato.mcicraft.redstone.client.render;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;

import eltato.mcicraft.core.MCICraft;

public class RenderAdvRedstoneBlock extends RenderRedstoneBlock {
	/**
	 * Refreshed from the world at the current block position on every renderExtra call, so
	 * AdvRendering can read it.
	 */
	protected TileEntity tile;

	public RenderAdvRedstoneBlock() {
		isDirectional = true;
	}

	@Override
	public int getRenderId() {
		return MCICraft.IDModelAdvRedstoneBlock;
	}

	/**
	 * Hook called last in renderExtra with the metadata, after the plate is drawn; empty here.
	 */
	public void AdvRendering(int data) {

	}

	/**
	 * Emits one horizontal quad 0.125 above the given y, spanning xSize by zSize from (x, z); this
	 * overloads, not overrides, the parent's directional renderTop.
	 */
	public void renderTop(double x, double y, double z, double xSize,
			double zSize, double u0, double u1, double v0, double v1) {
		tes.func_78374_a(x, y + 0.125, z, u0, v0);
		tes.func_78374_a(x, y + 0.125, z + zSize, u0, v1);
		tes.func_78374_a(x + xSize, y + 0.125, z + zSize, u1, v1);
		tes.func_78374_a(x + xSize, y + 0.125, z, u1, v0);
	}

	@Override
	public void renderExtra(int data) {
		tile = renderer.field_78669_a.func_72796_p(x, y, z); // getTileEntity

		// Centre 8x8 pixel part of the top texture
		Icon icon = renderer.func_94165_a(block, 1, data);
		double u0 = icon.func_94209_e();
		double u1 = icon.func_94212_f();
		double v0 = icon.func_94206_g();
		double v1 = icon.func_94210_h();
		// One texture pixel in u and v: an icon spanning u 0.5 to 0.75 gives p1 = 0.015625, so u0
		// becomes 0.5625 and u1 0.6875, pixels 4 to 12.
		double p1 = (u1 - u0) / 16;
		double p2 = (v1 - v0) / 16;
		u0 += p1 * 4;
		u1 = u0 + p1 * 8;
		v0 += p2 * 4;
		v1 = v0 + p2 * 8;
		// The plate covers x+0.25 to x+0.75 and z+0.25 to z+0.75; with renderTop's own 0.125
		// added, its top sits at y+0.225.
		renderTop(x + 0.25, y + 0.1, z + 0.25, 0.5, 0.5, u0, u1, v0, v1);

		// Sides use a single pixel row of the texture
		v1 = v0 + p2 * 1;

		// Side 1
		tes.func_78374_a(x + 0.25, y + 0.1, z + 0.25, u0, v0);
		tes.func_78374_a(x + 0.25, y + 0.1, z + 0.25 + 0.5, u0, v1);
		tes.func_78374_a(x + 0.25, y + 0.1 + 0.125, z + 0.25 + 0.5, u1, v1);
		tes.func_78374_a(x + 0.25, y + 0.1 + 0.125, z + 0.25, u1, v0);

		// Side 2
		tes.func_78374_a(x + 1 - 0.25, y + 0.1 + 0.125, z + 0.25, u1, v0);
		tes.func_78374_a(x + 1 - 0.25, y + 0.1 + 0.125, z + 0.25 + 0.5, u1, v1);
		tes.func_78374_a(x + 1 - 0.25, y + 0.1, z + 0.25 + 0.5, u0, v1);
		tes.func_78374_a(x + 1 - 0.25, y + 0.1, z + 0.25, u0, v0);

		// Side 3
		tes.func_78374_a(x + 0.25, y + 0.1, z + 0.25, u0, v0);
		tes.func_78374_a(x + 0.25, y + 0.1 + 0.125, z + 0.25, u0, v1);
		tes.func_78374_a(x + 0.25 + 0.5, y + 0.1 + 0.125, z + 0.25, u1, v1);
		tes.func_78374_a(x + 0.25 + 0.5, y + 0.1, z + 0.25, u1, v0);

		// Side 4
		tes.func_78374_a(x + 0.25 + 0.5, y + 0.1, z + 1 - 0.25, u1, v0);
		tes.func_78374_a(x + 0.25 + 0.5, y + 0.1 + 0.125, z + 1 - 0.25, u1, v1);
		tes.func_78374_a(x + 0.25, y + 0.1 + 0.125, z + 1 - 0.25, u0, v1);
		tes.func_78374_a(x + 0.25, y + 0.1, z + 1 - 0.25, u0, v0);

		AdvRendering(data);
	}

}
