// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.fluids;

/** What a tank shows of itself: its fluid and its capacity. */
public final class FluidTankInfo
{
    public final FluidStack fluid;
    public final int capacity;

    public FluidTankInfo(FluidStack fluid, int capacity)
    {
        this.fluid = fluid;
        this.capacity = capacity;
    }
}
