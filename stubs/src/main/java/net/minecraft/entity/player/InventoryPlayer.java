// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** The player's 36 slots; slot currentItem (0..8) is the one held. */
public class InventoryPlayer implements IInventory
{
    public final ItemStack[] field_70462_a = new ItemStack[36];
    public int field_70461_c;
    public final EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player)
    {
        field_70458_d = player;
    }

    public ItemStack func_70448_g() { return field_70462_a[field_70461_c]; }

    /**
     * Counts only the 36 main slots here; Minecraft also counts the four armour slots.
     */
    public int func_70302_i_() { return field_70462_a.length; }
    public ItemStack func_70301_a(int slot) { return field_70462_a[slot]; }
    public void func_70299_a(int slot, ItemStack stack) { field_70462_a[slot] = stack; }

    public ItemStack func_70298_a(int slot, int count)
    {
        ItemStack stack = field_70462_a[slot];
        if (stack == null)
            return null;
        if (stack.field_77994_a <= count)
        {
            field_70462_a[slot] = null;
            return stack;
        }
        return stack.func_77979_a(count);
    }

    /**
     * Always null here, leaving the slot as it is; Minecraft empties the slot and returns its
     * stack.
     */
    public ItemStack func_70304_b(int slot) { return null; }
    public String func_70303_b() { return "container.inventory"; }
    public boolean func_94042_c() { return false; }
    public int func_70297_j_() { return 64; }
    public void func_70296_d() { }
    public boolean func_70300_a(EntityPlayer player) { return true; }
    public void func_70295_k_() { }
    public void func_70305_f() { }
    public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
