// Replacement of the BuildCraft power API for running the mods here; not the API itself.
package buildcraft.api.power;

import net.minecraftforge.common.ForgeDirection;

/** A machine that gives BuildCraft power out of some of its sides. */
public interface IPowerEmitter
{
    boolean canEmitPowerFrom(ForgeDirection side);
}
