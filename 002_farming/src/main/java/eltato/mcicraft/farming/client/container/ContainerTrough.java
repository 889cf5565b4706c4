/*
 * Builds the Trough's screen from a tile entity that must be an IInventory: one slot over its
 * inventory slot 0, followed by the player's inventory from the shared base container.
 */
package eltato.mcicraft.farming.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * The Trough's screen: the feed slot 0, then the player's inventory.
 */
public class ContainerTrough extends ContainerBase
{
	public ContainerTrough(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(entity);
		// The cast fails for a tile entity that is not an IInventory.
		func_75146_a(new Slot((IInventory) entity, 0, 80, 35));
		addPlayerInventory(invPlayer, 8, 83);
	}
}
