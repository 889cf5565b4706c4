/*
 * Base renderer for redstone blocks. doRender reads the metadata, draws the standard block, and
 * sets brightness and a white colour. It then calls the renderExtra hook for subclass geometry and
 * lays the top texture as a quad at 1/8 block height. The quad is turned by the metadata's low two
 * bits, except on crossover blocks. The torch helpers place torches the same way as
 * RenderRedstone's.
 */
package eltato.mcicraft.redstone.client.render;

import net.minecraft.util.Icon;

import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class RenderRedstoneBlock extends RenderBase {

	public RenderRedstoneBlock() {
		super();
	}

	@Override
	public boolean shouldRender3DInInventory() {
		return false;
	}

	@Override
	public int getRenderId() {
		// No render id of its own; RenderAdvRedstoneBlock returns one.
		return -1;
	}

	/**
	 * The torch sits at the origin plus the offset, lowered 0.2, with data passed as the last
	 * argument.
	 */
	public void renderTorch(double xOff, double yOff, double zOff, int data) {
		renderer.func_78623_a(
				block,
				x + xOff,
				y + yOff - 0.2D,
				z + zOff,
				0, // no tilt
				0D,
				data); // func_78623_a renderTorchAtAngle
	}

	public void renderDirectionalTorch(int dir, int data) {
		switch (dir) {
		case 0:
			renderTorch(0.0D, 0.0D, -0.375D, data);
			break;
		case 1:
			renderTorch(0.375D, 0.0D, 0.0D, data);
			break;
		case 2:
			renderTorch(0.0D, 0.0D, 0.375D, data);
			break;
		case 3:
			renderTorch(-0.375D, 0.0D, 0.0D, data);
			break;
		}
	}

	// Extra rendering for subclasses
	public void renderExtra(int data) {

	}

	/**
	 * Full-block top quad 0.125 up; dir 0-3 turns the texture a quarter turn per step, and other
	 * values draw nothing.
	 */
	public void renderTop(int dir, double u0, double u1, double v0, double v1) {
		switch (dir) {
		case 0:
			tes.func_78374_a(x, y + 0.125, z, u0, v0);
			tes.func_78374_a(x, y + 0.125, z + 1, u0, v1);
			tes.func_78374_a(x + 1, y + 0.125, z + 1, u1, v1);
			tes.func_78374_a(x + 1, y + 0.125, z, u1, v0);
			break;
		case 1:
			tes.func_78374_a(x + 1, y + 0.125, z, u0, v0);
			tes.func_78374_a(x, y + 0.125, z, u0, v1);
			tes.func_78374_a(x, y + 0.125, z + 1, u1, v1);
			tes.func_78374_a(x + 1, y + 0.125, z + 1, u1, v0);
			break;
		case 2:
			tes.func_78374_a(x + 1, y + 0.125, z + 1, u0, v0);
			tes.func_78374_a(x + 1, y + 0.125, z, u0, v1);
			tes.func_78374_a(x, y + 0.125, z, u1, v1);
			tes.func_78374_a(x, y + 0.125, z + 1, u1, v0);
			break;
		case 3:
			tes.func_78374_a(x, y + 0.125, z + 1, u0, v0);
			tes.func_78374_a(x + 1, y + 0.125, z + 1, u0, v1);
			tes.func_78374_a(x + 1, y + 0.125, z, u1, v1);
			tes.func_78374_a(x, y + 0.125, z, u1, v0);
			break;
		}
	}

	@Override
	public void doRender() {
		// The low two bits pick the top texture's rotation, and the whole value goes to
		// renderExtra and the icon lookup.
		int md = renderer.field_78669_a.func_72805_g(x, y, z); // getBlockMetadata
		renderer.func_78570_q(block, x, y, z); // renderStandardBlock

		tes.func_78380_c(block.func_71874_e(renderer.field_78669_a, x, y, z));
		tes.func_78386_a(1.0F, 1.0F, 1.0F);

		// Runs after brightness and colour are set, so subclass geometry such as
		// RenderAdvRedstoneBlock's plate uses them, and before the top quad.
		renderExtra(md);

		Icon icon = renderer.func_94165_a(block, 1, md);
		double u0 = icon.func_94209_e();
		double u1 = icon.func_94212_f();
		double v0 = icon.func_94206_g();
		double v1 = icon.func_94210_h();
		// Crossover blocks always use rotation 0.
		if (block.field_71990_ca != MCICraft_Redstone.IDblockRedstoneCrossover) {
			renderTop(md & 3, u0, u1, v0, v1);
		} else {
			renderTop(0, u0, u1, v0, v1);
		}
	}
}
