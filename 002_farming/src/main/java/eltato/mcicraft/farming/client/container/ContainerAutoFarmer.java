package eltato.mcicraft.farming.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * The Auto Farmer's screen: its 54 slots in six rows of nine, then the player's inventory.
 */
public class ContainerAutoFarmer extends ContainerBase
{
	public ContainerAutoFarmer(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(entity);
		IInventory inv = (IInventory) entity;
		// Slot index col + row * 9 runs 0..53 row by row, 18 pixels apart, so the last row sits at
		// y 108, above the player's inventory at 140.
		for (int row = 0; row < 6; row++)
			for (int col = 0; col < 9; col++)
				func_75146_a(new Slot(inv, col + row * 9, 8 + col * 18, 18 + row * 18));
		addPlayerInventory(invPlayer, 8, 140);
	}
}
