// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** A block whose low two metadata bits hold a direction. */
public abstract class BlockDirectional extends Block
{
    protected BlockDirectional(int id, Material material)
    {
        super(id, material);
    }

    public static int func_72217_d(int meta)
    {
        return meta & 3;
    }
}
