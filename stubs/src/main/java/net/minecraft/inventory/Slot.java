// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** One slot of an inventory shown in a container. */
public class Slot
{
    public final IInventory field_75224_c;
    private final int slotIndex;

    public Slot(IInventory inventory, int index, int x, int y)
    {
        field_75224_c = inventory;
        slotIndex = index;
    }

    public boolean func_75214_a(ItemStack stack) { return true; }
    /**
     * The game then marks the inventory changed; this stub does not.
     */
    public void func_75215_d(ItemStack stack) { field_75224_c.func_70299_a(slotIndex, stack); }
}
