// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.block;

import java.util.ArrayList;

import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A crop: its metadata is its growth, 7 when ripe. It drops its seed, and its produce when ripe. */
public class BlockCrops extends Block
{
    private final int seedId;
    private final int produceId;

    public BlockCrops(int id, int seedId, int produceId)
    {
        super(id, Material.field_76265_p);
        isNormalCube = false;
        this.seedId = seedId;
        this.produceId = produceId;
    }

    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune)
    {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        // Always one seed here; Minecraft rolls several when ripe.
        if (meta >= 7)
            drops.add(new ItemStack(produceId, 1, 0));
        drops.add(new ItemStack(seedId, 1, 0));
        return drops;
    }
}
