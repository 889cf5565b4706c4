// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;

/** The fluids by name; water and lava are there from the start. */
public class FluidRegistry
{
    private static final Map<String, Fluid> fluids = new LinkedHashMap<String, Fluid>();

    public static final Fluid WATER = new Fluid("water").setBlockID(Block.field_71943_B);
    public static final Fluid LAVA = new Fluid("lava").setBlockID(Block.field_71938_D);

    static
    {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    /** False when a fluid of that name is registered already. */
    public static boolean registerFluid(Fluid fluid)
    {
        if (fluids.containsKey(fluid.getName()))
            return false;
        fluids.put(fluid.getName(), fluid);
        return true;
    }

    public static Fluid getFluid(String name)
    {
        return fluids.get(name);
    }

    /** Fluids are numbered from 1 in the order they were registered; -1 for a name not registered. */
    public static int getFluidID(String name)
    {
        int index = new ArrayList<String>(fluids.keySet()).indexOf(name);
        return index < 0 ? -1 : index + 1;
    }

    public static Fluid getFluid(int id)
    {
        return id < 1 || id > fluids.size() ? null : new ArrayList<Fluid>(fluids.values()).get(id - 1);
    }

    /** The fluid a block stands for: still and flowing water and lava, else the fluid whose block it is. */
    public static Fluid lookupFluidForBlock(Block block)
    {
        if (block == Block.field_71942_A || block == Block.field_71943_B)
            return WATER;
        if (block == Block.field_71944_C || block == Block.field_71938_D)
            return LAVA;
        for (Fluid fluid : fluids.values())
            if (fluid.getBlockID() == block.field_71990_ca)
                return fluid;
        return null;
    }
}
