/*
 * Restricts a slot to two kinds of stack: one with a fixed identifier, and one whose identifier is
 * read from MCICraft when the slot is built.
 */
package eltato.mcicraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;

public class FuelSlot extends Slot
{
	public FuelSlot(IInventory inventory, int slotIndex, int x, int y) {
		super(inventory, slotIndex, x, y);
		Item TEC=MCICraft.getTECapacitor();
		// If MCICraft returns null, TECID stays 0, so the second test only matches stacks whose
		// identifier is 0.
		if(TEC != null)
		{
			TECID=TEC.field_77779_bT;
		}
	}
	// Accepts coal or the TE capacitor
	@Override
    public boolean func_75214_a(ItemStack itemstack)
    {
        return itemstack.field_77993_c==Item.field_77705_m.field_77779_bT || itemstack.field_77993_c == TECID;
    }
	// PROTECTED

	protected int TECID=0;

}
