// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.entity.player.FillBucketEvent;

/** A bucket holding the block id it was made with (0 for the empty bucket). */
public class ItemBucket extends Item
{
    private final int fluidBlockId;

    public ItemBucket(int id, int fluidBlockId)
    {
        super(id);
        field_77777_bU = 1;
        this.fluidBlockId = fluidBlockId;
    }

    /**
     * The empty bucket used on a block (fluids included) posts FillBucketEvent; when a handler
     * allows it, one empty bucket becomes the filled bucket the handler gives.
     */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz)
    {
        if (fluidBlockId != 0)
            return false;
        FillBucketEvent event = new FillBucketEvent(world, new MovingObjectPosition(x, y, z, side));
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() != Event.Result.ALLOW || event.result == null)
            return false;
        ItemStack[] inventory = player.field_71071_by.field_70462_a;
        // When no slot is free, the filled bucket is lost here; the game drops it instead.
        if (--stack.field_77994_a <= 0)
            inventory[player.field_71071_by.field_70461_c] = event.result;
        else
            for (int slot = 0; slot < inventory.length; slot++)
                if (inventory[slot] == null)
                {
                    inventory[slot] = event.result;
                    break;
                }
        return true;
    }
}
