/*
 * Base block renderer. renderWorldBlock and renderInventoryBlock copy the renderer, block and
 * position into fields, and the face helpers draw from those fields. In the world, a block
 * implementing IRenderInterface runs its own doRender first, and its result decides whether the
 * standard render follows. In the inventory, doInvRender can stop the draw; otherwise all six
 * faces are drawn at the origin. The Bright variants set a fixed brightness and the oR, oG, oB
 * colour before each face.
 */
package eltato.mcicraft.core.client.base.render;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.core.interfaces.IRenderInventoryInterface;

/**
 * Block renderer base. The block being drawn and its position are kept in fields while it draws;
 * a block that implements IRenderInterface draws itself first and decides whether the base render
 * follows.
 */
public class RenderBase implements ISimpleBlockRenderingHandler
{
	/**
	 * These are set on every call and read by the face helpers, so they only hold the block
	 * currently being drawn.
	 */
	public RenderBlocks renderer;
	public Block block;
	public int x;
	public int y;
	public int z;
	/**
	 * Re-read on every call rather than relied on from construction.
	 */
	public Tessellator tes = Tessellator.field_78398_a;
	// Colour used by the bright face helpers
	public float oR = 1.0F;
	public float oG = 1.0F;
	public float oB = 1.0F;
	public boolean isDirectional = false;

	public static final int fullBright = 0xF000F0;

	@Override
	public int getRenderId()
	{
		return MCICraft.IDModelBaseRender;
	}

	@Override
	public boolean shouldRender3DInInventory()
	{
		return true;
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		this.renderer = renderer;
		this.block = block;
		this.x = x;
		this.y = y;
		this.z = z;
		this.tes = Tessellator.field_78398_a;
		doRender();
		// Always reports that something was drawn, even when the block's own render skipped the
		// base one.
		return true;
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer)
	{
		this.renderer = renderer;
		this.block = block;
		// The inventory draw sits at the origin, not at a world position.
		this.x = 0;
		this.y = 0;
		this.z = 0;
		this.tes = Tessellator.field_78398_a;
		if (block instanceof IRenderInventoryInterface && !((IRenderInventoryInterface) block).doInvRender(this))
			return;
		// Unlike the world render, the inventory draw starts and finishes the tessellator itself
		// around the six faces.
		tes.func_78382_b();
		renderBlock(0, 0, 0, block, metadata, false);
		tes.func_78381_a();
	}

	public void doRender()
	{
		// A block without IRenderInterface always gets the base render.
		if (!(block instanceof IRenderInterface) || ((IRenderInterface) block).doRender(this))
			doBaseRender();
	}

	public void doBaseRender()
	{
		renderer.func_78570_q(block, x, y, z);
	}

	public void renderDOWN(double x, double y, double z, Icon icon)
	{
		renderer.func_78613_a(block, x, y, z, icon);
	}

	public void renderUP(double x, double y, double z, Icon icon)
	{
		renderer.func_78617_b(block, x, y, z, icon);
	}

	public void renderNORTH(double x, double y, double z, Icon icon)
	{
		renderer.func_78611_c(block, x, y, z, icon);
	}

	public void renderSOUTH(double x, double y, double z, Icon icon)
	{
		renderer.func_78622_d(block, x, y, z, icon);
	}

	public void renderWEST(double x, double y, double z, Icon icon)
	{
		renderer.func_78573_e(block, x, y, z, icon);
	}

	public void renderEAST(double x, double y, double z, Icon icon)
	{
		renderer.func_78605_f(block, x, y, z, icon);
	}

	// Bright faces ignore the world light and take the colour oR, oG, oB
	protected Icon setBright(Block block, int side, int md)
	{
		// Brightness and colour are set before the icon is returned, so they are in place when the
		// calling face helper draws with it.
		tes.func_78380_c(fullBright);
		tes.func_78386_a(oR, oG, oB);
		return renderer.func_94165_a(block, side, md);
	}

	public void renderDOWNBright(IBlockAccess world, int x, int y, int z, Block block, int md)
	{
		renderer.func_78613_a(block, x, y, z, setBright(block, 0, md));
	}

	public void renderUPBright(IBlockAccess world, int x, int y, int z, Block block, int md)
	{
		renderer.func_78617_b(block, x, y, z, setBright(block, 1, md));
	}

	public void renderNORTHBright(IBlockAccess world, int x, int y, int z, Block block, int md)
	{
		renderer.func_78611_c(block, x, y, z, setBright(block, 2, md));
	}

	public void renderSOUTHBright(IBlockAccess world, int x, int y, int z, Block block, int md)
	{
		renderer.func_78622_d(block, x, y, z, setBright(block, 3, md));
	}

	public void renderWESTBright(IBlockAccess world, int x, int y, int z, Block block, int md)
	{
		renderer.func_78573_e(block, x, y, z, setBright(block, 4, md));
	}

	public void renderEASTBright(IBlockAccess world, int x, int y, int z, Block block, int md)
	{
		renderer.func_78605_f(block, x, y, z, setBright(block, 5, md));
	}

	/**
	 * Draws one face (side 0..5) of the current bounds with the given icon.
	 */
	public void renderBox(int x, int y, int z, Icon icon, int side)
	{
		// Sides outside 0..5 draw nothing.
		switch (side)
		{
		case 0: renderDOWN(x, y, z, icon); break;
		case 1: renderUP(x, y, z, icon); break;
		case 2: renderNORTH(x, y, z, icon); break;
		case 3: renderSOUTH(x, y, z, icon); break;
		case 4: renderWEST(x, y, z, icon); break;
		case 5: renderEAST(x, y, z, icon); break;
		}
	}

	/**
	 * Draws the four side faces with another block's icons for the given metadata.
	 */
	public void renderSides(int x, int y, int z, Block block, int md)
	{
		// Only sides 2 to 5 are drawn; the faces of cases 0 and 1 are left out.
		for (int side = 2; side < 6; side++)
			renderBox(x, y, z, renderer.func_94165_a(block, side, md), side);
	}

	/**
	 * Draws all six faces with another block's icons for the given metadata, bright or lit by the
	 * world.
	 */
	public void renderBlock(int x, int y, int z, Block block, int md, boolean bright)
	{
		for (int side = 0; side < 6; side++)
			renderBox(x, y, z, bright ? setBright(block, side, md) : renderer.func_94165_a(block, side, md), side);
	}
}
