/*
 * Implements a non-opaque block without a collision box. On the server it caps each velocity
 * component of entities inside it at a magnitude of 0.25 and clears their fall distance.
 */
package eltato.mcicraft.core.blocks;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

public class BlockSlowdownBlock extends Block 
{
	public BlockSlowdownBlock(int blockID) 
	{
		super(blockID,MCICraft.nonSolid);
	}
	
    public int func_71856_s_()
    {
        return 1;
    }

    @Override
    public boolean func_71926_d()
    {
    	return false;
    }
    
    @Override
    public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
    {
        // With no collision box, entities move into the block and trigger the collision handler
        // below.
        return null;
    }
    
	public double slowMotion(double current, double max_value)
	{
		// Clamps the magnitude while keeping the sign. With max 0.25, 0.1 stays 0.1 and -0.6
		// becomes -0.25.
		if (Math.abs(current) <= max_value) return current;
		return Math.copySign(max_value,current);
	}
	
	@Override
    public void func_71869_a(World world, int x, int y, int z, Entity entity)
	{
		// Runs on the server only.
		if (world.field_72995_K) return;

		// The 0.25f limit is widened to double before it is compared.
		entity.field_70159_w = slowMotion(entity.field_70159_w,0.25f);
		entity.field_70181_x = slowMotion(entity.field_70181_x,0.25f);
		entity.field_70179_y = slowMotion(entity.field_70179_y,0.25f);

		//Reset fall distance to avoid fall damage, mark the velocity as changed
	    entity.field_70143_R = 0;
	    entity.field_70133_I = true;
	}
	
}
