package eltato.mcicraft.machines;

/**
 * Server proxy: nothing is drawn, so there is nothing to register.
 */
public class CommonProxy {
	/**
	 * Callers may run this on either side; the client proxy inherits this empty body.
	 */
	public void registerRenderers() {
	}
}
