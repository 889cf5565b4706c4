/*
 * Block that remembers which way it was placed: on placement the placer's field_70177_z angle
 * becomes a 0–3 facing that is handed to the world at the block's position. getDirection reads the
 * block's value at given coordinates back through func_72805_g and func_72217_d.
 */
package eltato.mcicraft.core.base.blocks;

import net.minecraft.block.BlockDirectional;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockBaseDirection extends BlockDirectional
{

    public BlockBaseDirection(int id, Material material)
    {
        super(id,material);
    }

    public int getDirectionFromEntity(EntityLivingBase entity)
    {
    	// north = 0 , east = 1 , south = 2, west = 3
        return ((MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3) + 2) % 4;
    }

    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        world.func_72921_c(x, y, z, getDirectionFromEntity(placer), 3);
    }
    
    public int getDirection(IBlockAccess blockAccess,int xCoord, int yCoord, int zCoord){
    	return func_72217_d(blockAccess.func_72805_g(xCoord, yCoord, zCoord));
    }
}
