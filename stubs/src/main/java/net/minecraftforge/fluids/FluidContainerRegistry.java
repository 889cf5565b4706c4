// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/** The items that hold a fluid (a bucket of it), each with the empty item it came from. */
public class FluidContainerRegistry
{
    public static final int BUCKET_VOLUME = 1000;

    private static final List<Object[]> containers = new ArrayList<Object[]>();

    /** A full container holding a bucket's volume of the fluid. */
    public static boolean registerFluidContainer(Fluid fluid, ItemStack filled, ItemStack empty)
    {
        // Always true, whereas Forge refuses a filled item that is registered already.
        containers.add(new Object[] { new FluidStack(fluid, BUCKET_VOLUME), filled.func_77946_l(), empty.func_77946_l() });
        return true;
    }
}
