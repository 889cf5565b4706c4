package eltato.mcicraft.farming.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.farming.MCICraft_Farming;

/**
 * Block that faces the placer. The low two metadata bits store the facing, and the textures are
 * chosen from them.
 */
public class BlockAutoFarmer extends BlockBaseInventory
{
	Icon[] blockTextures = new Icon[4];

	public BlockAutoFarmer(int id)
	{
		super(id, Material.field_76243_f, 1, MCICraft_Farming.instance);
	}

	//add a tile entity
	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileAutoFarmer();
	}

	public int getDirectionFromEntity(EntityLivingBase entity)
	{
		// Yaw is turned into a quarter-turn index (0..3) by rounding yaw/90, then rotated by two
		// so the block faces back toward the player. For example, yaw 0 gives 0, then (0+2)%4 = 2.
		return ((MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3) + 2) % 4;
	}

	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// Flag 3 makes the block update and also notifies clients.
		world.func_72921_c(x, y, z, this.getDirectionFromEntity(placer), 3);
	}

	//textures
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister)
	{
		blockTextures[0] = iconRegister.func_94245_a("mcicraft:autofarmerbase");
		blockTextures[1] = iconRegister.func_94245_a("mcicraft:autofarmertop");
		blockTextures[2] = iconRegister.func_94245_a("mcicraft:autofarmerback");
		blockTextures[3] = iconRegister.func_94245_a("mcicraft:autofarmerfront");
	}

	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta)
	{
		if (side == 0)
		{
			return blockTextures[0];
		}
		else if (side == 1)
		{
			return blockTextures[1];
		}
		// Sides 0 and 1 (bottom and top) have already returned above, so only the four horizontal
		// sides reach this switch. Each facing (a Direction: 0 south, 1 west, 2 north, 3 east) puts
		// the front texture on that side, the back texture on the side opposite it, and the base
		// texture on the remaining two.
		switch (meta & 3)
		{
			case 0:
				return (side == 3 ? blockTextures[3] : (side == 2 ? blockTextures[2] : blockTextures[0]));
			case 1:
				return (side == 4 ? blockTextures[3] : (side == 5 ? blockTextures[2] : blockTextures[0]));
			case 2:
				return (side == 2 ? blockTextures[3] : (side == 3 ? blockTextures[2] : blockTextures[0]));
			case 3:
				return (side == 5 ? blockTextures[3] : (side == 4 ? blockTextures[2] : blockTextures[0]));
			default:
				return blockTextures[0];
		}
	}

	@Override
	public boolean func_71886_c()
	{
		// The block is not opaque, so neighbouring faces are still drawn.
		return false;
	}
}
