/*
 * Implements a 64-bit redstone wire block with two arms, one toward the facing stored in metadata
 * and one toward a second direction stored in its tile entity. Placing the block stores the
 * opposite of the side the placer faces, and right-clicking it steps the tile's dir2 counter
 * through five states. Incoming values are checked against the metadata facing and then handed to
 * the tile with their hop count. Rendering, block bounds and the collision box are all built from
 * that same pair of directions, and the bounds and box fall back to a full cube when either
 * direction is UNKNOWN.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64Wire extends BlockBaseRedstone64 implements IMCIRedstone64In, IMCIRedstone64Out {

	/**
	 * Static and shared by every instance; slot 0 stays null until icon registration fills it.
	 */
	public static Icon[] textures = new Icon[1];
	
	public BlockRedstone64Wire(int id) {
		super(id, Material.field_76265_p);
		// Starting bounds are a thin layer from 0.25 to 0.45 in height; func_71902_a later
		// replaces them with the box around the actual arms.
		this.func_71905_a(0.0F, 0.25F, 0.0F, 1.0F, 0.45F, 1.0F);
	}
	@Override
	public TileEntity func_72274_a(World world) {
		// Each placed wire gets its own tile, which holds the dir2 counter and forwards received
		// values.
		return new TileRedstone64Wire();
	}
	
	@Override
	public void func_94332_a(IconRegister iconRegister){
		super.func_94332_a(iconRegister);
		// Registered after super so the base class icons are still loaded; the bluestone icon is
		// also the end cap of the primary arm in doRender.
		textures[0] = iconRegister.func_94245_a("mcicraft:bluestone");
	}	
	
	@Override
	public Icon func_71858_a(int side, int meta)
	{
		if (side == 0){
			return textures[0];	
		}
		return super.func_71858_a(side, meta);
	}
	
	
	/**
	 * Returns a side index 0-5. An entity standing within 2 blocks horizontally gets 1 if its eyes
	 * are more than 2 above the block, or 0 if the block is above its eyes; otherwise the result
	 * comes from its yaw quadrant.
	 */
	public static int determineOrientation(World world, int x, int y, int z, EntityLivingBase entity){
		if (MathHelper.func_76135_e((float)entity.field_70165_t - (float)x) < 2.0F && MathHelper.func_76135_e((float)entity.field_70161_v - (float)z) < 2.0F)
        {
            // Eye height is the feet position plus 1.82, minus the entity's y offset.
            double eyeY = entity.field_70163_u + 1.82D - entity.field_70129_M;

            if (eyeY - y > 2.0F)
            {
                return 1;
            }

            if (y - eyeY > 0.0F)
            {
                return 0;
            }
        }
		
		// For example, yaw 90 gives 90*4/360 + 0.5 = 1.5, whose floor is 1, so the result is 5;
		// the & 3 keeps negative yaws in 0..3.
		int yawQuadrant = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		return yawQuadrant == 0 ? 2 : (yawQuadrant == 1 ? 5 : (yawQuadrant == 2 ? 3 : (yawQuadrant == 3 ? 4 : 0)));
	}

	
	/**
	 * Maps each side index to its opposite: 0↔1, 2↔3 and 4↔5.
	 */
	public static final int[] op = new int[] {1,0,3,2,5,4};
	
	@Override
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
		// Metadata holds the opposite of the side found by determineOrientation. A placer at yaw
		// 90 gives 5, which is stored as 4. Flags 0x3 notify neighbours and send the change to
		// clients.
		world.func_72921_c(x, y, z, op[determineOrientation(world, x, y, z, placer)], 0x3);
    }
	
	
	/**
	 * For each axis row, lists the four side indices that lie across it; row 0 leaves out 0 and 1,
	 * row 1 leaves out 2 and 3, and row 2 leaves out 4 and 5.
	 */
	public static final int[][] d2 = new int[][] {{2,3,4,5},{0,1,4,5},{0,1,2,3}};
	
	@Override
	public boolean doRender(RenderBase renderBase)
	{
		Icon col_end = renderBase.renderer.func_94165_a(MCICraft_Redstone.blockRedstoneColumn, 0, 0);
		Icon bluestone = textures[0];
		Icon stone = renderBase.renderer.func_94165_a(Block.field_71981_t, 1, 0);
		Icon col = stone;

		int md = renderBase.renderer.field_78669_a.func_72805_g(renderBase.x,renderBase.y,renderBase.z);
		ForgeDirection dir = MCIAPI.FacingToForgeDir(EnumFacing.func_82600_a(md));
		
		ForgeDirection dir2;
		TileEntity te = renderBase.renderer.field_78669_a.func_72796_p(renderBase.x, renderBase.y, renderBase.z);
		// Without a wire tile, dir2 becomes UNKNOWN, which matches no case below, so only the
		// primary arm is drawn.
		if (te instanceof TileRedstone64Wire){
			dir2 = ((TileRedstone64Wire)te).getDir(md,dir);
		} else {
			dir2 = ForgeDirection.UNKNOWN;
		}
		
		
		
		
		// The primary arm along the metadata facing gets the bluestone end cap.
		switch (dir){
			case DOWN:
				renderConnectorDOWN(renderBase,col,bluestone,stone);
				renderConnectorBandDOWN(renderBase,bluestone);
				break;
			case UP:
				renderConnectorUP(renderBase,col,bluestone,stone);
				renderConnectorBandUP(renderBase,bluestone);
				break;
			case NORTH:
				renderConnectorNORTH(renderBase,col,bluestone,stone);
				renderConnectorBandNORTH(renderBase,bluestone);
				break;
			case SOUTH:
				renderConnectorSOUTH(renderBase,col,bluestone,stone);
				renderConnectorBandSOUTH(renderBase,bluestone);
				break;
			case WEST:
				renderConnectorWEST(renderBase,col,bluestone,stone);
				renderConnectorBandWEST(renderBase,bluestone);
				break;
			case EAST:
				renderConnectorEAST(renderBase,col,bluestone,stone);
				renderConnectorBandEAST(renderBase,bluestone);
				break;
		}
		
		// The second arm gets the column end icon instead, so the two arms can be told apart.
		switch (dir2){
			case DOWN:
				renderConnectorDOWN(renderBase,col,col_end,stone);
				renderConnectorBandDOWN(renderBase,col_end);
				break;
			case UP:
				renderConnectorUP(renderBase,col,col_end,stone);
				renderConnectorBandUP(renderBase,col_end);
				break;
			case NORTH:
				renderConnectorNORTH(renderBase,col,col_end,stone);
				renderConnectorBandNORTH(renderBase,col_end);
				break;
			case SOUTH:
				renderConnectorSOUTH(renderBase,col,col_end,stone);
				renderConnectorBandSOUTH(renderBase,col_end);
				break;
			case WEST:
				renderConnectorWEST(renderBase,col,col_end,stone);
				renderConnectorBandWEST(renderBase,col_end);
				break;
			case EAST:
				renderConnectorEAST(renderBase,col,col_end,stone);
				renderConnectorBandEAST(renderBase,col_end);
				break;
		}
		
		
		
		// The stone core is drawn last over the 0.25-0.75 square, at the same height as the arms.
		renderBase.renderer.func_83020_a(0.25, 0.25, 0.25, 0.75, 0.45F, 0.75);
		renderBase.renderBlock(renderBase.x, renderBase.y, renderBase.z, Block.field_71981_t, 0, false);
		return false;
	}
	
	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
		ItemStack stack = (player != null)?player.func_71045_bC():null;
		if (stack != null && stack.field_77994_a > 0 && stack.func_77973_b() != null){
			// If the player holds a wire or junction, the method returns false without touching
			// dir2, so the click is not consumed here.
			if (stack.func_77973_b().field_77779_bT == MCICraft_Redstone.IDblockRedstone64Wire || stack.func_77973_b().field_77779_bT == MCICraft_Redstone.IDblockRedstone64Junction){
				return false;
			}
		}
		
		TileEntity te = world.func_72796_p(x, y, z);
		if (te instanceof TileRedstone64Wire){
			((TileRedstone64Wire)te).dir2 = (byte)(((TileRedstone64Wire)te).dir2 + 1);
			if (((TileRedstone64Wire)te).dir2 > 4) ((TileRedstone64Wire)te).dir2 = 0;
			// Marks the block for update so the changed second arm is redrawn.
			world.func_72845_h(x, y, z);
		}
		// Returns true even if no wire tile is present.
		return true;
    }

	
	/**
	 * Returns true, meaning reject, unless dir equals the opposite of the metadata facing. A wire
	 * facing NORTH accepts only dir == SOUTH.
	 */
	public boolean invalidR64Dir(int md,ForgeDirection dir){
		return ForgeDirection.getOrientation(ForgeDirection.OPPOSITES[MCIAPI.FacingToForgeDir(EnumFacing.func_82600_a(md)).ordinal()]) != dir;
	}
	
	@Override
	public void recieveR64Value(World world, int x, int y, int z,long value, ForgeDirection dir, byte hop){
		// A rejected value is dropped without being passed on.
		if (invalidR64Dir(world.func_72805_g(x, y, z),dir)) return;
		TileEntity te = world.func_72796_p(x, y, z);
		if (te != null && te instanceof TileRedstone64Wire){
			((TileRedstone64Wire)te).sendValue(value, hop);
		} 
	}
	

	/**
	 * One row per ForgeDirection ordinal (DOWN, UP, NORTH, SOUTH, WEST, EAST), each giving minX,
	 * minY, minZ, maxX, maxY, maxZ of the arm running from the core to that face.
	 */
	public static final float[][] bounds = new float[][] {
		{0.25F,0.0F,0.25F,0.75F,0.25F,0.75F},
		{0.25F,0.45F,0.25F,0.75F,1F,0.75F},
		{0.25F,0.25F,0.0F,0.75F,0.45F,0.25F},
		{0.25F,0.25F,0.75F,0.75F,0.45F,1F},
		{0,0.25F,0.25F,0.25F,0.45F,0.75F},
		{0.75F,0.25F,0.25F,1F,0.45F,0.75F}
	};
	/**
	 * Same tile lookup as in doRender, but it works through IBlockAccess so that both the bounds
	 * and collision code can use it.
	 */
	public ForgeDirection getDir2(IBlockAccess world, int x, int y, int z,int md,ForgeDirection dir){
		TileEntity te = world.func_72796_p(x, y, z);
		if (te instanceof TileRedstone64Wire){
			return ((TileRedstone64Wire)te).getDir(md,dir);
		} else {
			return ForgeDirection.UNKNOWN;
		}
	}
	
	
	@Override
	public void func_71902_a(IBlockAccess world, int x, int y, int z){
		int md = world.func_72805_g(x, y, z);
		ForgeDirection dir = MCIAPI.FacingToForgeDir(EnumFacing.func_82600_a(md));
		ForgeDirection dir2 = getDir2(world,x,y,z,md,dir);
		// The bounds are the union of the two arm boxes. NORTH plus EAST gives (0.25, 0.25, 0) to
		// (1, 0.45, 0.75).
		if (dir != ForgeDirection.UNKNOWN && dir2 != ForgeDirection.UNKNOWN){
			this.func_71905_a(
			Math.min(bounds[dir.ordinal()][0], bounds[dir2.ordinal()][0]),
			Math.min(bounds[dir.ordinal()][1], bounds[dir2.ordinal()][1]),
			Math.min(bounds[dir.ordinal()][2], bounds[dir2.ordinal()][2]),
			Math.max(bounds[dir.ordinal()][3], bounds[dir2.ordinal()][3]),
			Math.max(bounds[dir.ordinal()][4], bounds[dir2.ordinal()][4]),
			Math.max(bounds[dir.ordinal()][5], bounds[dir2.ordinal()][5])
			);
		} else {
			// If either direction is UNKNOWN, the bounds become the full cube.
			this.func_71905_a(0,0,0,1,1,1);
		}
    }
	
	public AxisAlignedBB func_71911_a_(World world, int x, int y, int z)
    {
		int md = world.func_72805_g(x, y, z);
		ForgeDirection dir = MCIAPI.FacingToForgeDir(EnumFacing.func_82600_a(md));
		ForgeDirection dir2 = getDir2(world,x,y,z,md,dir);
		if (dir != ForgeDirection.UNKNOWN && dir2 != ForgeDirection.UNKNOWN){
			// Same union as func_71902_a, moved by the block's world coordinates.
			return AxisAlignedBB.func_72330_a(Math.min(bounds[dir.ordinal()][0], bounds[dir2.ordinal()][0])+x,
			Math.min(bounds[dir.ordinal()][1], bounds[dir2.ordinal()][1])+y,
			Math.min(bounds[dir.ordinal()][2], bounds[dir2.ordinal()][2])+z,
			Math.max(bounds[dir.ordinal()][3], bounds[dir2.ordinal()][3])+x,
			Math.max(bounds[dir.ordinal()][4], bounds[dir2.ordinal()][4])+y,
			Math.max(bounds[dir.ordinal()][5], bounds[dir2.ordinal()][5])+z
			);
		} else {
			return AxisAlignedBB.func_72330_a(0D+x, 0D+y, 0D+z,1D+x, 1D+y, 1D+z);
		}
    }

    public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
    {
        // The selection box is always the collision box.
        return this.func_71911_a_(world, x, y, z);
    }

    @Override
	public int func_71857_b(){
		// Uses the same shared model ID as the binary encoder.
		return MCICraft.IDModelRedstone;
	}
}
