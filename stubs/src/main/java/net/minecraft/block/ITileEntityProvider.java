// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** A block that makes a tile entity for each place it is set. */
public interface ITileEntityProvider
{
    TileEntity func_72274_a(World world);
}
