// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** An ore block. */
public class BlockOre extends Block
{
    public BlockOre(int id)
    {
        super(id, Material.field_76246_e);
    }
}
