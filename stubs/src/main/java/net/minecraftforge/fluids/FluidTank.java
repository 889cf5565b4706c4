// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.fluids;

/** A fluid held up to a capacity. */
public class FluidTank
{
    protected FluidStack fluid;
    protected int capacity;

    public FluidTank(Fluid fluid, int amount, int capacity)
    {
        this.fluid = new FluidStack(fluid, amount);
        this.capacity = capacity;
    }

    public FluidTankInfo getInfo()
    {
        return new FluidTankInfo(fluid, capacity);
    }
}
