package eltato.mcicraft.core.interfaces;

import eltato.mcicraft.core.client.base.render.RenderBase;

/**
 * A block that draws its own inventory item; doInvRender returns true when the standard item
 * should still be drawn.
 */
public interface IRenderInventoryInterface
{
	/**
	 * renderBase is the RenderBase drawing the item, and false skips the standard item.
	 */
	public boolean doInvRender(RenderBase renderBase);
}
