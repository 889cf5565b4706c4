// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.event.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import net.minecraftforge.event.Event;

/**
 * Posted when a player uses an empty bucket on a block. A handler that sets the result to ALLOW
 * hands the player the filled bucket it puts in result.
 */
public class FillBucketEvent extends Event
{
    public final World world;
    public final MovingObjectPosition target;
    public ItemStack result;

    public FillBucketEvent(World world, MovingObjectPosition target)
    {
        this.world = world;
        this.target = target;
    }
}
