// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** An item type, kept in itemsList under its id (256 + the id given to its constructor). */
public class Item
{
    public static final Item[] field_77698_e = new Item[32000];

    public static final Item field_77705_m = new Item(7);
    public static final Item field_77703_o = new Item(9);
    public static final Item field_77717_p = new Item(10);
    public static final Item field_77688_Q = new Item(37);
    public static final Item field_77685_T = new Item(40);
    public static final Item field_77788_aw = new ItemBucket(69, 0);
    public static final Item field_77767_aC = new Item(75);
    public static final Item field_77752_aS = new Item(91);
    public static final Item field_77751_aT = new Item(92);
    public static final Item field_77756_aW = new ItemDye(95);
    public static final Item field_77742_bb = new Item(100);

    static
    {
        for (int id = 0; id < 256; id++)
            if (Block.field_71973_m[id] != null && field_77698_e[id] == null)
                new ItemBlock(id - 256);
    }

    public final int field_77779_bT;
    protected int field_77777_bU = 64;
    private Item containerItem;
    private String unlocalizedName = "";
    protected String field_111218_cA;

    /**
     * A taken id is overwritten silently in this stub; Minecraft also reports the conflict.
     */
    public Item(int id)
    {
        field_77779_bT = 256 + id;
        field_77698_e[field_77779_bT] = this;
    }

    public Item func_77655_b(String name) { unlocalizedName = name; return this; }
    public String func_77658_a() { return "item." + unlocalizedName; }
    public String func_77667_c(ItemStack stack) { return func_77658_a(); }
    /**
     * The tab is ignored here, unlike Minecraft, which keeps it.
     */
    public Item func_77637_a(CreativeTabs tab) { return this; }
    public Item func_77642_a(Item item) { containerItem = item; return this; }
    public Item func_111206_d(String name) { field_111218_cA = name; return this; }
    /**
     * The effect is ignored here, unlike Minecraft, which stores it.
     */
    public Item func_77631_c(String effect) { return this; }
    public int getItemStackLimit(ItemStack stack) { return field_77777_bU; }

    /** Used on a block face by a player; true when it did something. */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz)
    {
        return false;
    }
}
