/*
 * Renders circuit-board style redstone blocks. doBaseRender picks the style from the block's
 * IRenderInterface id: 0 gives a plain standard block, 1 goes to doRenderCircuit. doRenderCircuit
 * draws the standard block, then a top texture quad turned by the metadata facing, then torches
 * laid out by the block's own subRenderID field. The metadata packs a facing in bits 0-1 and a
 * state value 0-3 in bits 2-3, and each torch layout reads them differently.
 */
package eltato.mcicraft.redstone.client.render;

import net.minecraft.block.Block;
import net.minecraft.util.Direction;
import net.minecraft.util.Icon;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

public class RenderRedstone extends RenderBase {

	/**
	 * Sizes in block units, one texture pixel being 1/16; side and off place the signal extender's
	 * torch.
	 */
	public static final double pixel = 1d / 16d;
	public static final double pixel2 = 2d / 16d;

	public static final double side = 5d / 16d;
	public static final double off = 3d / 16d;

	public RenderRedstone() {
		super();
	}

	@Override
	public boolean shouldRender3DInInventory() {
		return false;
	}

	@Override
	public int getRenderId() {
		return MCICraft.IDModelRedstone;
	}

	@Override
	public void doBaseRender() {
		int id = 0;
		if (block instanceof IRenderInterface)
			id = ((IRenderInterface) block).subRenderID();
		// Read once here and passed to doRenderCircuit as data, where bits 0-1 give the facing and
		// bits 2-3 the state.
		int md = renderer.field_78669_a.func_72805_g(x, y, z); // getBlockMetadata
		switch (id) {
		case 0:
			renderStandardBlock_Safe(block, x, y, z);
			break;
		case 1:
			doRenderCircuit(md);
			break;
		// Any other sub-render id draws nothing.
		default:
			break;
		}
	}

	/**
	 * The torch sits at the block origin plus the offset, lowered by 0.2; data goes through as the
	 * call's last argument, and callers pass 0 or 1 from the metadata state.
	 */
	public void renderTorch(double xOff, double yOff, double zOff, int data) {
		renderer.func_78623_a(block, x + xOff, y + yOff - 0.2D, z + zOff, 0, // no
																				// tilt
				0D, data); // func_78623_a renderTorchAtAngle
	}

	/**
	 * Places a torch 0.375 from the origin along -z, +x, +z or -x for dir 0 to 3; other values
	 * draw no torch.
	 */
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

	/**
	 * Only bit 2 sets the torch flag: data 6 gives facing 2 and flag 1.
	 */
	public void doRenderCircuit_Basic(int data) {
		renderDirectionalTorch(data & 3,
				((((data & 12) >> 2) & 1) == 1) ? 1 : 0);
	}

	public void doRenderCircuit_2Output(int data) {
		// 2 output Front torches
		if (block.field_71990_ca == MCICraft_Redstone.IDblockRedstoneToggleLatch2Output) {
			int torchon = ((((data & 12) >> 2) & 1) == 1) ? 1 : 0; // Toggle
																	// state
			renderDirectionalTorch(data & 3, torchon);
			renderDirectionalTorch(Direction.field_71577_f[data & 3],
					(torchon == 1 ? 0 : 1));
		} else {
			// Other blocks flag each torch from its own bit: d = 1 flags only the front torch, d =
			// 3 flags both.
			int d = (data & 12) >> 2;
			renderDirectionalTorch(data & 3, ((d & 1) > 0) ? 1 : 0);
			renderDirectionalTorch(Direction.field_71577_f[data & 3],
					((d & 2) > 0) ? 1 : 0);
		}
	}

	/**
	 * State 1 flags the first torch and state 2 the second; 0 or 3 flag neither.
	 */
	public void doRenderCircuit_InOut2(int data) {
		renderDirectionalTorch(data & 3, ((data & 12) >> 2) == 1 ? 1 : 0);
		renderDirectionalTorch(Direction.field_71580_e[data & 3],
				((data & 12) >> 2) == 2 ? 1 : 0);
	}

	public void doRenderCircuit_SignalExtender(int data) {
		// renderSignalExtender
		renderDirectionalTorch(data & 3, 0);// Render a blank side
		// The torches is rendered here.
		double pos = pixel2 * ((data & 12) >> 2);
		switch (data & 3) {
		case 0:
			renderTorch(-side, 0.0D, off - pos, 1);
			break;

		case 1:
			renderTorch(-(off - pos), 0.0D, -side, 1);
			break;

		case 2:
			renderTorch(side, 0.0D, -(off - pos), 1);
			break;
		case 3:
			renderTorch(off - pos, 0.0D, side, 1);
			break;
		}

	}

	/**
	 * Draws the top texture as one full-block quad 0.125 up; each dir starts the same four corners
	 * one corner further round, turning the texture a quarter turn per step, and other values draw
	 * nothing.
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

	public void doRenderCircuit(int data) {
		// 1. Do subRender for torches etc?
		int id = -1;
		// id stays -1 for other block classes, so no torches are added.
		if (block instanceof BlockBaseRedstone)
			id = ((BlockBaseRedstone) block).subRenderID;
		else if (block instanceof BlockBaseAdvRedstone)
			id = ((BlockBaseAdvRedstone) block).subRenderID;
		// 2. Render Circuit Board/Base

		renderStandardBlock_Safe(block, x, y, z);
		// Brightness and white colour are set after the standard block, so the top quad below is
		// emitted with them.
		tes.func_78380_c(block.func_71874_e(renderer.field_78669_a, x, y, z));
		tes.func_78386_a(1.0F, 1.0F, 1.0F);
		Icon icon = renderer.func_94165_a(block, 1, data);
		double u0 = icon.func_94209_e();
		double u1 = icon.func_94212_f();
		double v0 = icon.func_94206_g();
		double v1 = icon.func_94210_h();
		// Crossover blocks keep the unrotated top texture whatever their metadata.
		if (block.field_71990_ca != MCICraft_Redstone.IDblockRedstoneCrossover) {
			renderTop(data & 3, u0, u1, v0, v1);
		} else {
			renderTop(0, u0, u1, v0, v1);
		}

		switch (id) {
		case 0:
			doRenderCircuit_Basic(data);
			break;
		case 1:
			doRenderCircuit_2Output(data);
			break;
		case 2:
			doRenderCircuit_InOut2(data);
			break;
		case 3:
			doRenderCircuit_SignalExtender(data);
			break;
		}
	}

	/**
	 * Returns the standard render call's result, using the given block and coordinates rather than
	 * the fields.
	 */
	public boolean renderStandardBlock_Safe(Block block, int x, int y, int z) {
		return renderer.func_78570_q(block, x, y, z); // renderStandardBlock
	}
}
