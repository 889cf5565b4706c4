// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.common;

import net.minecraft.world.World;

/** Something that can be planted: what kind of plant it is and the block it becomes. */
public interface IPlantable
{
    EnumPlantType getPlantType(World world, int x, int y, int z);

    int getPlantID(World world, int x, int y, int z);
}
