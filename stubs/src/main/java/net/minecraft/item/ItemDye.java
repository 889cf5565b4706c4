// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.item;

/** Dye powder; its damage value is the colour. */
public class ItemDye extends Item
{
    public static final String[] field_77860_a = { "black", "red", "green", "brown", "blue", "purple", "cyan", "silver", "gray", "pink", "lime", "yellow", "lightBlue", "magenta", "orange", "white" };

    public ItemDye(int id)
    {
        super(id);
    }
}
