/*
 * Container block with the same placement facing as BlockBaseDirection. At placement the placer's
 * angle becomes a 0–3 value written to the world. getDirection with coordinates reads that block's
 * value and keeps only its low two bits.
 */
package eltato.mcicraft.core.base.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockContainerBaseDirection  extends BlockContainer{

	public BlockContainerBaseDirection(int id, Material material) {
		super(id,material);
	}
	
    public int getDirection(int dir)
    {
        // Only the low two bits count, so a stored 6 (binary 110) reads as 2.
        return dir & 3;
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
    	return getDirection(blockAccess.func_72805_g(xCoord, yCoord, zCoord));
    }
    
	@Override
	public TileEntity func_72274_a(World world) {
		return null;
	}
}
