// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.item;

/** A bucket holding the block id it was made with (0 for the empty bucket). */
public class ItemBucket extends Item
{
    public ItemBucket(int id, int fluidBlockId)
    {
        super(id);
        field_77777_bU = 1;
    }
}
