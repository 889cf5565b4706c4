package eltato.mcicraft.redstone;

/**
 * Server proxy: nothing is drawn, so there is nothing to register.
 */
public class CommonProxy
{
	/**
	 * Empty because the server draws nothing; ClientProxy overrides it to register the renderers.
	 */
	public void registerRenderers()
	{
	}
}
