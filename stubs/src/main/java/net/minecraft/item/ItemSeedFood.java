// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.item;

import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/** A food that is its own seed (a carrot, a potato): planted, it becomes its crop block. */
public class ItemSeedFood extends Item implements IPlantable
{
    private final int cropId;

    public ItemSeedFood(int id, int cropId)
    {
        super(id);
        this.cropId = cropId;
    }

    public EnumPlantType getPlantType(World world, int x, int y, int z) { return EnumPlantType.Crop; }
    public int getPlantID(World world, int x, int y, int z) { return cropId; }
}
