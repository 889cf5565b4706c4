// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.item;

import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/** Seeds of a crop: planted, they become its crop block. */
public class ItemSeeds extends Item implements IPlantable
{
    private final int cropId;

    public ItemSeeds(int id, int cropId)
    {
        super(id);
        this.cropId = cropId;
    }

    /**
     * Always Crop here; Minecraft gives Nether for nether wart.
     */
    public EnumPlantType getPlantType(World world, int x, int y, int z) { return EnumPlantType.Crop; }
    public int getPlantID(World world, int x, int y, int z) { return cropId; }
}
