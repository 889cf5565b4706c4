// Replacement of the CoFH energy (RF) API for running the mods here; not the API itself.
package cofh.api.energy;

import net.minecraftforge.common.ForgeDirection;

/**
 * A tile that stores RF and trades it through its sides. receiveEnergy and extractEnergy return
 * the RF moved, or that would be moved when simulate is true.
 */
public interface IEnergyHandler
{
    int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate);

    int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate);

    boolean canInterface(ForgeDirection from);

    int getEnergyStored(ForgeDirection from);

    int getMaxEnergyStored(ForgeDirection from);
}
