/*
 * Defines a trough block that is 0.75 high and 0.7 deep along one edge of its cell, drawn by a
 * custom renderer. When the block is placed, the placer's yaw becomes a direction stored in
 * metadata. The low two metadata bits choose the render bounds, the collision box and the
 * selection box, all of which line up for the same facing. doRender reads the fill level from
 * TileTrough to draw the food surface. It first stores the bound widths in xsize and zsize, then
 * calls renderSide once per loop step, and renderSide reads those widths. doInvRender draws the
 * item form with one fixed facing.
 */
package eltato.mcicraft.farming.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Facing;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.core.interfaces.IRenderInventoryInterface;
import eltato.mcicraft.farming.MCICraft_Farming;

public class BlockTrough extends BlockBaseInventory implements IRenderInterface, IRenderInventoryInterface
{
	/**
	 * Icon indices are 0 base, 1 top, 2 side and 3 food. Both func_71858_a and the render code ask
	 * for them by these numbers.
	 */
	Icon[] blockTextures = new Icon[4];
	/**
	 * Set by doRender just before its renderSide calls. The fields are shared by every trough
	 * drawn through this block object, so renderSide is only valid after doRender has set them.
	 */
	double xsize;
	double zsize;

	public BlockTrough(int id)
	{
		super(id, Material.field_76243_f, 0, MCICraft_Farming.instance);
	}

	@Override
	//add a tile entity
	public TileEntity func_72274_a(World world)
	{
		return new TileTrough();
	}

	public int getDirectionFromEntity(EntityLivingBase entity)
	{
		// Yaw is turned into quarter turns, rounded, wrapped to 0..3, then shifted by two. For yaw
		// 0: floor(0.5)=0, then (0+2)%4=2. For yaw 90: floor(1.5)=1, giving 3. For yaw -90:
		// floor(-0.5)=-1, and -1&3=3, so (3+2)%4=1.
		return ((MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3) + 2) % 4;
	}

	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// The stored value is the only state that doRender and the two box methods read back, each
		// masked with & 3.
		world.func_72921_c(x, y, z, this.getDirectionFromEntity(placer), 3);
	}

	//textures
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister)
	{
		this.blockTextures[0] = iconRegister.func_94245_a("mcicraft:troughbase");
		this.blockTextures[1] = iconRegister.func_94245_a("mcicraft:troughtop");
		this.blockTextures[2] = iconRegister.func_94245_a("mcicraft:troughside");
		this.blockTextures[3] = iconRegister.func_94245_a("mcicraft:troughfood");
	}

	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta)
	{
		// Sides 0 to 3 index the icon array directly, so side 3 gets the food icon. Sides 4 and 5
		// get the side icon.
		if (side < 4)
		{
			return blockTextures[side];
		}
		return blockTextures[2];
	}

	/**
	 * The side argument is doRender's loop index, not a face number. Cases 0 and 2 draw the bottom
	 * and the top. Cases 1 and 4 draw the west/east or north/south pair shifted by xsize or zsize,
	 * and cases 3 and 5 draw the same pairs unshifted, so each wall is drawn at two offsets.
	 */
	public void renderSide(RenderBase renderBase, double x, double y, double z, int side)
	{
		switch (side)
		{
			case 0:
				renderBase.renderDOWN(x, y, z, renderBase.renderer.func_94165_a(this, 0, 0));
				break;
			case 1:
				renderBase.renderWEST(x + (1.0D * xsize), y, z, renderBase.renderer.func_94165_a(this, 2, 0));
				renderBase.renderEAST(x - (1.0D * xsize), y, z, renderBase.renderer.func_94165_a(this, 2, 0));
				break;
			case 2:
				renderBase.renderUP(x, y, z, renderBase.renderer.func_94165_a(this, 1, 0));
				break;
			case 3:
				renderBase.renderWEST(x, y, z, renderBase.renderer.func_94165_a(this, 2, 0));
				renderBase.renderEAST(x, y, z, renderBase.renderer.func_94165_a(this, 2, 0));
				break;
			case 4:
				renderBase.renderNORTH(x, y, z + (1.0D * zsize), renderBase.renderer.func_94165_a(this, 2, 0));
				renderBase.renderSOUTH(x, y, z - (1.0D * zsize), renderBase.renderer.func_94165_a(this, 2, 0));
				break;
			case 5:
				renderBase.renderNORTH(x, y, z, renderBase.renderer.func_94165_a(this, 2, 0));
				renderBase.renderSOUTH(x, y, z, renderBase.renderer.func_94165_a(this, 2, 0));
				break;
		}
	}

	/**
	 * Maps loop index s to the Facing entry whose offsets pick the neighbour cell for that step's
	 * brightness. For example, s=1 uses entry 4 and s=2 uses entry 1.
	 */
	public static final int[] STF = { 0, 4, 1, 5, 2, 3 };
	/**
	 * Trough depth. The 0.3 and 0.7 edges in the bounds and the box tables are 1-wid and wid.
	 */
	public static final double wid = 0.7;

	@Override
	public boolean doRender(RenderBase renderBase)
	{
		// If the cell holds no TileTrough, full stays 0 and the empty floor is drawn.
		TileEntity tile = renderBase.renderer.field_78669_a.func_72796_p(renderBase.x, renderBase.y, renderBase.z);
		float full = 0.0F;
		if (tile != null && tile instanceof TileTrough)
		{
			full = ((TileTrough)tile).full;
		}

		// Example: metadata 0 gives bounds x 0..1, y 0..0.75, z 0..0.7.
		int md = renderBase.renderer.field_78669_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z) & 3;
		switch (md)
		{
			//north
			case 0:
				renderBase.renderer.func_83020_a(0, 0, 0, 1, 0.75, wid);
				break;
			//East
			case 1:
				renderBase.renderer.func_83020_a(1 - wid, 0, 0, 1, 0.75, 1);
				break;
			//South
			case 2:
				renderBase.renderer.func_83020_a(0, 0, 1 - wid, 1, 0.75, 1);
				break;
			//West
			case 3:
				renderBase.renderer.func_83020_a(0, 0, 0, wid, 0.75, 1);
				break;
		}
		// Both sizes come from the renderer bound fields set just above, and renderSide uses them
		// as wall offsets.
		xsize = Math.abs(renderBase.renderer.field_83026_h - renderBase.renderer.field_83021_g);
		zsize = Math.abs(renderBase.renderer.field_83022_l - renderBase.renderer.field_83025_k);

		// Brightness is set from that step's neighbour before each renderSide call, so each face
		// is lit by the cell selected through STF.
		for (int s = 0; s < 6; s++)
		{
			renderBase.tes.func_78380_c(this.func_71874_e(renderBase.renderer.field_78669_a, renderBase.x + Facing.field_71586_b[STF[s]], renderBase.y + Facing.field_71587_c[STF[s]], renderBase.z + Facing.field_71585_d[STF[s]]));
			this.renderSide(renderBase, renderBase.x, renderBase.y, renderBase.z, s);
		}
		// The food surface sits at y - 0.65 + full*0.55. For example, full 0.5 gives y - 0.375 and
		// full 1 gives y - 0.1. When full is zero or less, the base icon is drawn just above the
		// block floor instead.
		if (full > 0F)
		{
			renderBase.renderUP(renderBase.x, renderBase.y - 0.1 - 0.55 + (full * 0.55), renderBase.z, renderBase.renderer.func_94165_a(this, 3, 0));
		}
		else
		{
			renderBase.renderUP(renderBase.x, renderBase.y - 0.749, renderBase.z, renderBase.renderer.func_94165_a(this, 0, 0));
		}

		renderBase.renderer.func_83018_a(renderBase.block);

		return false;
	}

	/**
	 * Indexed by metadata and matching doRender's bounds. Entry 1 is x 0.3..1 with z 0..1, and
	 * entry 2 is z 0.3..1 with x 0..1.
	 */
	public static final float[] minXBB = new float[] { 0.0F, 0.3F, 0.0F, 0.0F };
	public static final float[] maxXBB = new float[] { 1.0F, 1.0F, 1.0F, 0.7F };

	public static final float[] minZBB = new float[] { 0.0F, 0.0F, 0.3F, 0.0F };
	public static final float[] maxZBB = new float[] { 0.7F, 1.0F, 1.0F, 1.0F };

	@Override
	public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
	{
		// Collision and selection use the same table lookup, so the box you collide with and the
		// outline you see always agree, both 0.75 high.
		int md = world.func_72805_g(x, y, z) & 3;
		return AxisAlignedBB.func_72332_a().func_72299_a((double) x + minXBB[md], y + 0.0D, (double) z + minZBB[md], (double) x + maxXBB[md], y + 0.75D, (double) z + maxZBB[md]);
	}

	@Override
	public AxisAlignedBB func_71911_a_(World world, int x, int y, int z)
	{
		int md = world.func_72805_g(x, y, z) & 3;
		return AxisAlignedBB.func_72332_a().func_72299_a((double) x + minXBB[md], y + 0.0D, (double) z + minZBB[md], (double) x + maxXBB[md], y + 0.75D, (double) z + maxZBB[md]);
	}

	@Override
	public int subRenderID()
	{
		return 0;
	}

	@Override
	public boolean mci_shouldSideBeRendered(int side)
	{
		// Returns true for every side, with no culling by neighbours.
		return true;
	}

	@Override
	public int func_71857_b()
	{
		return MCICraft.IDModelBaseRender;
	}

	@Override
	public boolean func_71886_c()
	{
		return false;
	}

	@Override
	public boolean func_71926_d()
	{
		return false;
	}

	/**
	 * Uses the metadata-1 shape (x 0.3..1) for the item form. Each wall is drawn once in place and
	 * once after a GL shift: 1 along z, or 0.7 (wid) along x. Each shift is undone straight after
	 * its face, so the net translation at return is zero. Any new face added must keep the shifts
	 * paired.
	 */
	@Override
	public boolean doInvRender(RenderBase renderBase)
	{
		//bottom
		renderBase.renderer.func_83020_a(1 - wid, 0, 0, 1, 0.75, 1);
		renderBase.tes.func_78382_b();
		renderBase.tes.func_78375_b(0.0F, -1.0F, 0.0F);
		renderBase.renderer.func_78613_a(renderBase.block, 0.0D, 0.0D, 0.0D, renderBase.renderer.func_94165_a(renderBase.block, 0, 0));
		renderBase.tes.func_78381_a();
		//top
		renderBase.tes.func_78382_b();
		renderBase.tes.func_78375_b(0.0F, 1.0F, 0.0F);
		renderBase.renderer.func_78617_b(renderBase.block, 0.0D, 0.0D, 0.0D, renderBase.renderer.func_94165_a(renderBase.block, 1, 0));
		renderBase.tes.func_78381_a();
		//north
		renderBase.tes.func_78382_b();
		renderBase.tes.func_78375_b(0.0F, 0.0F, -1.0F);
		renderBase.renderer.func_78611_c(renderBase.block, 0.0D, 0.0D, 0.0D, renderBase.renderer.func_94165_a(renderBase.block, 2, 0));
		renderBase.tes.func_78381_a();
		// Moves one block along z so the next north-facing draw lands on the far wall. The step
		// two draws below moves it back.
		GL11.glTranslatef(0, 0, 1);
		//south
		renderBase.tes.func_78382_b();
		renderBase.tes.func_78375_b(0.0F, 0.0F, -1.0F);
		renderBase.renderer.func_78611_c(renderBase.block, 0.0D, 0.0D, 0.0D, renderBase.renderer.func_94165_a(renderBase.block, 2, 0));
		renderBase.tes.func_78381_a();
		GL11.glTranslatef(0, 0, -1);
		//south
		renderBase.tes.func_78382_b();
		renderBase.tes.func_78375_b(0.0F, 0.0F, 1.0F);
		renderBase.renderer.func_78622_d(renderBase.block, 0.0D, 0.0D, 0.0D, renderBase.renderer.func_94165_a(renderBase.block, 2, 0));
		renderBase.tes.func_78381_a();
		GL11.glTranslatef(0, 0, -1);
		//north
		renderBase.tes.func_78382_b();
		renderBase.tes.func_78375_b(0.0F, 0.0F, 1.0F);
		renderBase.renderer.func_78622_d(renderBase.block, 0.0D, 0.0D, 0.0D, renderBase.renderer.func_94165_a(renderBase.block, 2, 0));
		renderBase.tes.func_78381_a();
		GL11.glTranslatef(0, 0, 1);
		//east
		renderBase.tes.func_78382_b();
		renderBase.tes.func_78375_b(-1.0F, 0.0F, 0.0F);
		renderBase.renderer.func_78573_e(renderBase.block, 0.0D, 0.0D, 0.0D, renderBase.renderer.func_94165_a(renderBase.block, 2, 0));
		renderBase.tes.func_78381_a();
		// Shifts by 0.7, the trough width, so the repeated east face lands on the opposite wall.
		GL11.glTranslatef(.7F, 0, 0);
		//west
		renderBase.tes.func_78382_b();
		renderBase.tes.func_78375_b(-1.0F, 0.0F, 0.0F);
		renderBase.renderer.func_78573_e(renderBase.block, 0.0D, 0.0D, 0.0D, renderBase.renderer.func_94165_a(renderBase.block, 2, 0));
		renderBase.tes.func_78381_a();
		GL11.glTranslatef(-.7F, 0, 0);
		//west
		renderBase.tes.func_78382_b();
		renderBase.tes.func_78375_b(1.0F, 0.0F, 0.0F);
		renderBase.renderer.func_78605_f(renderBase.block, 0.0D, 0.0D, 0.0D, renderBase.renderer.func_94165_a(renderBase.block, 2, 0));
		renderBase.tes.func_78381_a();
		//east
		GL11.glTranslatef(-.7F, 0, 0);
		renderBase.tes.func_78382_b();
		renderBase.tes.func_78375_b(1.0F, 0.0F, 0.0F);
		renderBase.renderer.func_78605_f(renderBase.block, 0.0D, 0.0D, 0.0D, renderBase.renderer.func_94165_a(renderBase.block, 2, 0));
		renderBase.tes.func_78381_a();
		GL11.glTranslatef(.7F, 0, 0);
		return false;
	}
}
