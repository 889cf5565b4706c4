// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.Icon;

/** A fluid by name, with the block that stands for it in the world. */
public class Fluid
{
    protected final String fluidName;
    protected int blockID = -1;
    protected Icon stillIcon;

    public Fluid(String name)
    {
        fluidName = name.toLowerCase();
    }

    public String getName() { return fluidName; }
    public int getBlockID() { return blockID; }
    public int getID() { return FluidRegistry.getFluidID(fluidName); }

    public Fluid setBlockID(int id)
    {
        blockID = id;
        return this;
    }

    public Fluid setBlockID(Block block)
    {
        return setBlockID(block.field_71990_ca);
    }

    public Fluid setIcons(Icon still, Icon flowing)
    {
        // The flowing icon is dropped here; Forge's Fluid keeps it.
        stillIcon = still;
        return this;
    }

    public Icon getStillIcon() { return stillIcon; }
}
