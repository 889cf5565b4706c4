// Replacement of the BuildCraft power API for running the mods here; not the API itself.
package buildcraft.api.power;

import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

/** A machine that takes BuildCraft power through its PowerHandler. */
public interface IPowerReceptor
{
    PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side);

    /** The handler holds the activation energy: the machine takes what it uses. */
    void doWork(PowerHandler workProvider);

    World getWorld();
}
