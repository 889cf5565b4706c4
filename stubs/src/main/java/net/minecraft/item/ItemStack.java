// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

/** A count of one item with a damage value and an optional tag. */
public final class ItemStack
{
    public int field_77993_c;
    public int field_77994_a;
    private int itemDamage;
    private NBTTagCompound tag;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int size) { this(block.field_71990_ca, size, 0); }
    public ItemStack(Block block, int size, int damage) { this(block.field_71990_ca, size, damage); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int size) { this(item.field_77779_bT, size, 0); }
    public ItemStack(Item item, int size, int damage) { this(item.field_77779_bT, size, damage); }

    public ItemStack(int id, int size, int damage)
    {
        field_77993_c = id;
        field_77994_a = size;
        itemDamage = Math.max(damage, 0);
    }

    public Item func_77973_b() { return Item.field_77698_e[field_77993_c]; }
    public int func_77960_j() { return itemDamage; }
    public void func_77964_b(int damage) { itemDamage = Math.max(damage, 0); }
    public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }
    public boolean func_77942_o() { return tag != null; }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

    public ItemStack func_77979_a(int count)
    {
        ItemStack split = new ItemStack(field_77993_c, count, itemDamage);
        if (tag != null)
            split.tag = (NBTTagCompound) tag.func_74737_b();
        field_77994_a -= count;
        return split;
    }

    public ItemStack func_77946_l()
    {
        ItemStack copy = new ItemStack(field_77993_c, field_77994_a, itemDamage);
        if (tag != null)
            copy.tag = (NBTTagCompound) tag.func_74737_b();
        return copy;
    }

    public static ItemStack func_77944_b(ItemStack stack)
    {
        return stack == null ? null : stack.func_77946_l();
    }

    public NBTTagCompound func_77955_b(NBTTagCompound data)
    {
        data.func_74777_a("id", (short) field_77993_c);
        data.func_74774_a("Count", (byte) field_77994_a);
        data.func_74777_a("Damage", (short) itemDamage);
        if (tag != null)
            data.func_74766_a("tag", tag);
        return data;
    }

    public static ItemStack func_77949_a(NBTTagCompound data)
    {
        ItemStack stack = new ItemStack(data.func_74765_d("id"), data.func_74771_c("Count"), data.func_74765_d("Damage"));
        if (data.func_74764_b("tag"))
            stack.tag = data.func_74775_l("tag");
        return stack.func_77973_b() != null ? stack : null;
    }

    public String toString()
    {
        // The stack prints as count x item id @ damage here, while the host prints the item's
        // unlocalized name in place of the id.
        return field_77994_a + "x" + field_77993_c + "@" + itemDamage;
    }
}
