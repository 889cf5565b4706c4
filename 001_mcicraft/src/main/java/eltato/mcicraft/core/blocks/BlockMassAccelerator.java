/*
 * Implements a block that pushes entities in its neighbouring cells along the axis given by its
 * metadata facing, driven by a block update that keeps rescheduling itself. Placement stores a
 * facing from determineOrientation, and being added to the world schedules the first update. Each
 * update, random tick or entity collision calls moveEntities, which scans up to four neighbouring
 * cells and schedules the next update after the configured number of ticks. In each scanned cell,
 * doList adds velocity toward a configured maximum through getNewVel or getNewVelNeg and clears
 * fall distance.
 */
package eltato.mcicraft.core.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

public class BlockMassAccelerator extends Block
{
	
	public BlockMassAccelerator(int id)
	{
		super(id, Material.field_76246_e);
		// Random ticks also reach the update handler, so they call moveEntities and schedule
		// further updates as well.
		this.func_71907_b(true);
	}

    /**
     * Uses the same facing rule as the other oriented blocks. A placer within two blocks
     * horizontally who is clearly above or below gives 1 or 0; otherwise the yaw quarter turn
     * gives 2, 5, 3 or 4.
     */
    public static int determineOrientation(World world, int x, int y, int z, EntityLivingBase entity)
    {
        if (MathHelper.func_76135_e((float)entity.field_70165_t - (x + 0.0F)) < 2.0F && MathHelper.func_76135_e((float)entity.field_70161_v - (z + 0.0F)) < 2.0F)
        {
            double eyeY = entity.field_70163_u + 1.82D - entity.field_70129_M;

            if (eyeY - y > 2.0D)
            {
                return 1;
            }

            if (y - eyeY > 0.0D)
            {
                return 0;
            }
        }

        int quadrant = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        return quadrant == 0 ? 2 : (quadrant == 1 ? 5 : (quadrant == 2 ? 3 : (quadrant == 3 ? 4 : 0)));
    }

    @Override
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        world.func_72921_c(x, y, z, determineOrientation(world, x, y, z, placer), 3);
    }

    public static EnumFacing getFacing(int meta)
    {
        return EnumFacing.func_82600_a(meta & 7);
    }
	
	//Get bounds
	protected AxisAlignedBB getAABB(int x, int y, int z)
	{
        // Builds a one-block box covering exactly the cell at x, y, z, used to find the entities
        // in that cell.
        return AxisAlignedBB.func_72332_a().func_72299_a(x, y, z, x+1, y+1, z+1);
	}
	
	//Calculate a limited increase of motion based on a maximium
	public double getNewVel(double d, double max, double inc)
	{
		// A negative velocity gets the full increment, because it is moving against the push.
		// Otherwise the added amount shrinks as d nears max. With max 1.0 and inc 0.2: d 0.9 gives
		// 0.1, d 1.5 gives 0 (never negative), and d -0.3 gives 0.2.
		if (d < 0) return inc;
		return Math.min(Math.max(max - d,0),(inc));
	}
	
	//Calculate a limited decrease of motion based on a maximium
	public double getNewVelNeg(double d,double max, double inc)
	{
		// This mirrors getNewVel for the negative direction. A zero or positive velocity gets the
		// full -inc, while a negative one gets only enough to bring its magnitude up to max. With
		// max 1.0 and inc 0.2: d -0.9 gives -0.1 and d 0.5 gives -0.2.
		if (d < 0) return -Math.min(Math.max(max-Math.abs(d),0),(inc));
		return -inc;
	}
	
	//Change movement of entities in a specified direction
	public void doList(EnumFacing ef, World world, int x, int y, int z)
	{
		// Skips the scan for a cell that is not air when the second world check also holds.
		if (!world.func_72799_c(x, y, z) && world.func_72887_b(x, y, z, false)) return;
		// A null exclusion entity means every entity in the cell is returned.
		List list = world.func_72839_b((Entity)null, this.getAABB(x, y, z));

		if (list != null && !list.isEmpty())
        {
            Iterator iterator = list.iterator();
            while (iterator.hasNext())
            {
            	Entity e = (Entity)iterator.next();
            	
            	// Sneaking entities are skipped and keep their velocity and fall distance.
            	if (e.func_70093_af()) continue;

            	// UP and DOWN change only Y velocity, UP pushing negative and DOWN positive. The
            	// horizontal facings push along X or Z: WEST negative X, EAST positive X, NORTH
            	// positive Z and SOUTH negative Z. Each also adds an upward lift limited by the
            	// HorizontalLift settings.
            	switch (ef)
            	{
            		case UP:
            			e.func_70024_g(0,getNewVelNeg(e.field_70181_x,MCICraft.setting_Accelerator_MaxMotion_UpDown,MCICraft.setting_Accelerator_IncMotion_UpDown),0); 
            			break;
            		case DOWN:
            			e.func_70024_g(0,getNewVel(e.field_70181_x,MCICraft.setting_Accelerator_MaxMotion_UpDown,MCICraft.setting_Accelerator_IncMotion_UpDown),0);
            			break;
            		case WEST:
            			e.func_70024_g(getNewVelNeg(e.field_70159_w,MCICraft.setting_Accelerator_MaxMotion,MCICraft.setting_Accelerator_IncMotion),getNewVel(e.field_70181_x,MCICraft.setting_Accelerator_MaxMotion_HorizontalLift,MCICraft.setting_Accelerator_IncMotion_HorizontalLift),0);
            			break;
            		case EAST:
            			e.func_70024_g(getNewVel(e.field_70159_w,MCICraft.setting_Accelerator_MaxMotion,MCICraft.setting_Accelerator_IncMotion),getNewVel(e.field_70181_x,MCICraft.setting_Accelerator_MaxMotion_HorizontalLift,MCICraft.setting_Accelerator_IncMotion_HorizontalLift),0);
            			break;
            		case NORTH:
            			e.func_70024_g(0,getNewVel(e.field_70181_x,MCICraft.setting_Accelerator_MaxMotion_HorizontalLift,MCICraft.setting_Accelerator_IncMotion_HorizontalLift),getNewVel(e.field_70179_y,MCICraft.setting_Accelerator_MaxMotion,MCICraft.setting_Accelerator_IncMotion));
            			break;
            		case SOUTH:
            			e.func_70024_g(0,getNewVel(e.field_70181_x,MCICraft.setting_Accelerator_MaxMotion_HorizontalLift,MCICraft.setting_Accelerator_IncMotion_HorizontalLift),getNewVelNeg(e.field_70179_y,MCICraft.setting_Accelerator_MaxMotion,MCICraft.setting_Accelerator_IncMotion));
            			break;
            	}
            	
            	//Reset fall distance to avoid fall damage, mark the velocity as changed
            	e.field_70143_R = 0;
            	e.field_70133_I = true;
            }
        }
	}
	
	//Do all the areas surrounding the block.
	public void moveEntities(World world, int x, int y, int z)
	{
		// The facing comes from the low three bits of this block's metadata.
		EnumFacing ef = getFacing(world.func_72805_g(x, y, z));
		//Above & below
		if (ef != EnumFacing.UP && ef != EnumFacing.DOWN) {
			doList(ef,world, x,y+1,z);
			doList(ef,world, x,y-1,z);
		}
		//Front & Back
		if (ef != EnumFacing.NORTH && ef != EnumFacing.SOUTH) {
			doList(ef,world, x,y,z+1); 
			doList(ef,world, x,y,z-1);
		}
		//Left & Right
		if (ef != EnumFacing.EAST && ef != EnumFacing.WEST) {
			doList(ef,world, x+1,y,z);
			doList(ef,world, x-1,y,z);
		}
		
		//Update has to be activated again by the block it's self for the process to continue.
		world.func_72836_a(x, y, z, this.field_71990_ca, MCICraft.setting_Accelerator_UpdateEveryXTicks);

	}

	//Block Events
	@Override
    public void func_71869_a(World world, int x, int y, int z, Entity entity)
	{
		// A collision scans all four neighbouring cells; the colliding entity itself is not used.
		if (world.field_72995_K) return;
		
		moveEntities(world,x,y,z);
	}
	
	@Override
	public void func_71847_b(World world, int x, int y, int z, Random random)
	{
		// Runs on the server only, like the collision handler.
		if (world.field_72995_K) return;
		
		moveEntities(world,x,y,z);
	}
	
	@Override
    public void func_71861_g(World world, int x, int y, int z)
    {
		if (world.field_72995_K) return;

		//Start the update event as soon as the block is placed.
        world.func_72836_a(x, y, z, this.field_71990_ca, 0);
    }
	
	//Model & Render
	public Icon[] blockTextures = new Icon[3];
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_94332_a(IconRegister iconRegister)
    {
		// Slot 0 is the side, 1 the top and 2 the bottom, matching the indices used by the icon
		// lookup.
		blockTextures[0] = iconRegister.func_94245_a("mcicraft:massaccelerator_side");
		blockTextures[1] = iconRegister.func_94245_a("mcicraft:massaccelerator_top");
		blockTextures[2] = iconRegister.func_94245_a("mcicraft:massaccelerator_bottom");
    }

	@SideOnly(Side.CLIENT)
	@Override
	public Icon func_71858_a(int side, int meta)
	{
		// The top texture goes on the face opposite the facing and the bottom on the facing face.
		// Meta 2 puts the top on side 3.
		switch (meta) {
		case 0: return (side == 1)?blockTextures[1]: ((side == 0) ? blockTextures[2] : blockTextures[0]);
		case 1:	return (side == 0)?blockTextures[1]: ((side == 1) ? blockTextures[2] : blockTextures[0]);
		case 2:	return (side == 3)?blockTextures[1]: ((side == 2) ? blockTextures[2] : blockTextures[0]);
		case 3:	return (side == 2)?blockTextures[1]: ((side == 3) ? blockTextures[2] : blockTextures[0]);
		case 4:	return (side == 5)?blockTextures[1]: ((side == 4) ? blockTextures[2] : blockTextures[0]);
		case 5:	return (side == 4)?blockTextures[1]: ((side == 5) ? blockTextures[2] : blockTextures[0]);
		}
		// Unknown metadata shows the bottom texture everywhere.
		return blockTextures[2];
	}

	@Override
	public int func_71857_b()
	{
		return MCICraft.IDModelMole;
	}

    @Override
    public boolean func_71886_c()
    {
    	// Unlike the item collector and the mole block, this block returns true here.
    	return true;
    }
}
