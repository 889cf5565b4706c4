/*
 * Restricts an inventory slot to a single kind of stack. Each constructor hands the slot position
 * to Slot and records one identifier, taken from the block or item, which the acceptance check
 * compares with the stack's identifier.
 */
package eltato.mcicraft.core.inventory;

import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CustomSlot extends Slot
{
	public CustomSlot(Block block, IInventory inventory, int slotIndex, int x, int y) {
		super(inventory, slotIndex, x, y);
		itemID=block.field_71990_ca;
	}
	
	public CustomSlot(Item item, IInventory inventory, int slotIndex, int x, int y) {
			super(inventory, slotIndex, x, y);
			itemID=item.field_77779_bT;
	}
	
	// Only accepts stacks of the block or item given at construction
	@Override
    public boolean func_75214_a(ItemStack itemstack)
    {
        return itemstack.field_77993_c==itemID;
    }
	// PROTECTED

	protected int itemID=0;
}
