/*
 * Client proxy: takes the render ids before any block renderer is registered.
 */
package eltato.mcicraft.core.client;

import cpw.mods.fml.client.registry.RenderingRegistry;

import eltato.mcicraft.core.CommonProxy;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.client.render.RenderMole;

/**
 * Client proxy: takes the render ids of every part and registers the core's renderers.
 */
public class ClientProxy extends CommonProxy
{
	@Override
	public void registerRenderers()
	{
		// The ids are taken before the handlers are registered, because RenderBase reports
		// MCICraft.IDModelBaseRender as its id. The remaining fields are filled here for other
		// renderers to read.
		MCICraft.IDModelMole = RenderingRegistry.getNextAvailableRenderId();
		MCICraft.IDModelRedstone = RenderingRegistry.getNextAvailableRenderId();
		MCICraft.IDModelRedstone3D = RenderingRegistry.getNextAvailableRenderId();
		MCICraft.IDModelAdvRedstoneBlock = RenderingRegistry.getNextAvailableRenderId();
		MCICraft.IDModelBaseRender = RenderingRegistry.getNextAvailableRenderId();

		RenderingRegistry.registerBlockHandler(new RenderMole());
		RenderingRegistry.registerBlockHandler(new RenderBase());
	}
}
