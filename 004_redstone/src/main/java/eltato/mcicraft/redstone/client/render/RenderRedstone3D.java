/*
 * Draws circuits the same way as RenderRedstone under its own render id, but asks for a 3D
 * inventory render.
 */
package eltato.mcicraft.redstone.client.render;

import eltato.mcicraft.core.MCICraft;

public class RenderRedstone3D extends RenderRedstone {

	public RenderRedstone3D() {
		super();
	}

	@Override
	public boolean shouldRender3DInInventory() {
		return true;
	}

	@Override
	public int getRenderId() {
		return MCICraft.IDModelRedstone3D;
	}

}
