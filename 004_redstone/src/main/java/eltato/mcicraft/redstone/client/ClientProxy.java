/*
 * Adds the three block render handlers to the registry on top of the server proxy, whose
 * registerRenderers does nothing.
 */
package eltato.mcicraft.redstone.client;

import cpw.mods.fml.client.registry.RenderingRegistry;

import eltato.mcicraft.redstone.CommonProxy;
import eltato.mcicraft.redstone.client.render.RenderAdvRedstoneBlock;
import eltato.mcicraft.redstone.client.render.RenderRedstone;
import eltato.mcicraft.redstone.client.render.RenderRedstone3D;

/**
 * Client proxy: registers the circuit renderers under the render ids the core took.
 */
public class ClientProxy extends CommonProxy
{
	/**
	 * Replaces the empty server method, so the renderers are registered only through this class.
	 */
	@Override
	public void registerRenderers()
	{
		RenderingRegistry.registerBlockHandler(new RenderRedstone());
		RenderingRegistry.registerBlockHandler(new RenderRedstone3D());
		RenderingRegistry.registerBlockHandler(new RenderAdvRedstoneBlock());
	}
}
