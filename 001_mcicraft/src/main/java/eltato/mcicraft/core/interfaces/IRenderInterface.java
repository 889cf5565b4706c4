package eltato.mcicraft.core.interfaces;

import eltato.mcicraft.core.client.base.render.RenderBase;

/**
 * A block drawn by RenderBase. doRender returns true when the base render should still be drawn.
 */
public interface IRenderInterface
{
	/**
	 * renderBase is the RenderBase drawing this block at the time.
	 */
	public boolean doRender(RenderBase renderBase);

	public int subRenderID();

	public boolean mci_shouldSideBeRendered(int side);
}
