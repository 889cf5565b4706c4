// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.fluids;

/** An amount (mB) of one fluid, known by its number. */
public class FluidStack
{
    public int fluidID;
    public int amount;

    public FluidStack(Fluid fluid, int amount)
    {
        this.fluidID = fluid.getID();
        this.amount = amount;
    }

    public Fluid getFluid()
    {
        return FluidRegistry.getFluid(fluidID);
    }

    /** The same fluid, whatever the amounts. */
    public boolean isFluidEqual(FluidStack other)
    {
        // Forge also compares NBT tags; this stub doesn't.
        return other != null && other.fluidID == fluidID;
    }
}
