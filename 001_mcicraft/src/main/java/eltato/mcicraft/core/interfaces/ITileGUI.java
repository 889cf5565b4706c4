package eltato.mcicraft.core.interfaces;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;

/**
 * A tile shown in a ContainerBase screen: it sends its values as progress bars.
 */
public interface ITileGUI
{
	/**
	 * Called once for each listener of the container, so each one gets the values.
	 */
	public void sendGUIUpdate(Container container, ICrafting iCrafting);

	/**
	 * Decides whether this player may keep using the tile's screen.
	 */
	public boolean isGUIUseableByPlayer(EntityPlayer player);
}
