// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** A block with a tile entity. */
public abstract class BlockContainer extends Block implements ITileEntityProvider
{
    /**
     * Lacks Minecraft's breakBlock that removes the tile entity.
     */
    protected BlockContainer(int id, Material material)
    {
        super(id, material);
    }
}
