// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/** The block of a fluid; it does not flow in the stand-in. */
public class BlockFluidClassic extends Block
{
    protected final String fluidName;

    public BlockFluidClassic(int id, Fluid fluid, Material material)
    {
        super(id, material);
        fluidName = fluid.getName();
    }

    public boolean func_71926_d() { return false; }
    public boolean func_71886_c() { return false; }
}
