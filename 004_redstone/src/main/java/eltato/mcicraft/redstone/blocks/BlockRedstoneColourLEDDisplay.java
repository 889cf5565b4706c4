/*
 * Makes a block that shows one colour, reusing BlockRedstoneNumericLEDDisplay with a single
 * "led_colours" icon. Its own tile stores the facing set at placement and the 64-bit value pushed
 * through recieveR64Value. doRender reads that facing and the block's metadata, tints every face
 * with the coloured-wire colour for 15 minus the metadata, draws all six faces bright, then resets
 * the renderer state and tint it changed.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.client.base.render.RenderBase;

public class BlockRedstoneColourLEDDisplay extends BlockRedstoneNumericLEDDisplay
{

	public BlockRedstoneColourLEDDisplay(int id)
	{
		super(id);
	}
	/**
	 * Maps any positive input to 1 and zero or negative input to 0.
	 */
	protected int BV(int b)
	{
		return b > 0 ? 1 : 0;
	}
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister)
	{
		textures[0] = iconRegister.func_94245_a("mcicraft:led_colours");
	}
	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta)
	{
		// The same icon is used for every side and every metadata value.
		return textures[0];
	}

	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileRedstoneColourLEDDisplay();
	}
	@Override
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// The facing is kept in the tile as a byte, not in the metadata.
		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile == null || !(tile instanceof TileRedstoneColourLEDDisplay))
			return;
		((TileRedstoneColourLEDDisplay) tile).setDirection((byte) getDirectionFromEntity(placer));
	}
	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop)
	{
		// A value that reaches a missing or non-matching tile is dropped.
		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile == null || !(tile instanceof TileRedstoneColourLEDDisplay))
			return;
		((TileRedstoneColourLEDDisplay) tile).setValue(value);
	}

	@Override
	public boolean doRender(RenderBase renderBase)
	{
		RenderBlocks renderer = renderBase.renderer;
		renderer.field_78661_f = true;

		int direction;
		// With no matching tile, direction 0 is used, and for 0 the switch below sets neither
		// field.
		TileEntity tile = renderer.field_78669_a.func_72796_p(renderBase.x, renderBase.y, renderBase.z);
		if (tile == null || !(tile instanceof TileRedstoneColourLEDDisplay))
			direction = 0;
		else
			direction = ((TileRedstoneColourLEDDisplay) tile).getDirection();
		// Facings 1–3 set the pair field_78681_k/field_78675_l to (1,2), (3,3) or (2,1), and both
		// are zeroed again after drawing.
		switch (direction)
		{
		case 1:
			renderer.field_78681_k = 1;
			renderer.field_78675_l = 2;
			break;
		case 2:
			renderer.field_78681_k = 3;
			renderer.field_78675_l = 3;
			break;

		case 3:
			renderer.field_78681_k = 2;
			renderer.field_78675_l = 1;
			break;
		}

		int md = renderer.field_78669_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);

		// The colour index runs backwards from the metadata. For example, md 0 uses wire colour 15
		// and md 15 uses colour 0, and each channel is scaled from 0–255 to 0–1.
		renderBase.oR = BlockRedstoneColouredWire.WireColorR[15 - md] / 255F;
		renderBase.oG = BlockRedstoneColouredWire.WireColorG[15 - md] / 255F;
		renderBase.oB = BlockRedstoneColouredWire.WireColorB[15 - md] / 255F;
		renderBase.renderUPBright(renderer.field_78669_a, renderBase.x, renderBase.y, renderBase.z, this, 0);
		renderBase.renderDOWNBright(renderer.field_78669_a, renderBase.x, renderBase.y, renderBase.z, this, 0);
		// field_78666_e is true only while the north and east faces are drawn.
		renderer.field_78666_e = true;
		renderBase.renderNORTHBright(renderer.field_78669_a, renderBase.x, renderBase.y, renderBase.z, this, 0);
		renderer.field_78666_e = false;
		renderBase.renderSOUTHBright(renderer.field_78669_a, renderBase.x, renderBase.y, renderBase.z, this, 0);
		renderer.field_78666_e = true;
		renderBase.renderEASTBright(renderer.field_78669_a, renderBase.x, renderBase.y, renderBase.z, this, 0);
		renderer.field_78666_e = false;
		renderBase.renderWESTBright(renderer.field_78669_a, renderBase.x, renderBase.y, renderBase.z, this, 0);

		// The renderer fields and the tint are reset, so the next block drawn with this renderer
		// and renderBase starts from the defaults.
		renderer.field_78681_k = 0;
		renderer.field_78675_l = 0;
		renderer.field_78661_f = false;

		renderBase.oR = 1.0F;
		renderBase.oG = 1.0F;
		renderBase.oB = 1.0F;

		return false;
	}

}
