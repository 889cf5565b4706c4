/*
 * Container block that creates a TileFluidSeperator for each placement and shows three textures:
 * the lava one on top and bottom, the oil one on sides 2 and 3, and the water one on sides 4 and
 * 5.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockFluidSeperator extends BlockContainer {
	Icon blockTexture;
	Icon blockTexture_oil;
	Icon blockTexture_water;
	public BlockFluidSeperator(int id) {
		super(id, Material.field_76246_e);
	}

	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileFluidSeperator();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister)
	{
		blockTexture=iconRegister.func_94245_a("mcicraft:fluidseperator_lava");
		blockTexture_oil=iconRegister.func_94245_a("mcicraft:fluidseperator_oil");
		blockTexture_water=iconRegister.func_94245_a("mcicraft:fluidseperator_water");

	}

	@SideOnly(Side.CLIENT)
	
	public Icon func_71858_a(int side,int meta)
	{
		if(side == 0 || side == 1) {
			return blockTexture;
		}
		else if(side == 2 || side == 3) {
			return blockTexture_oil;
		}
		else if(side == 4 || side == 5) {
			return blockTexture_water;
		}
		else {
			// Any side outside 0 to 5 falls back to the top texture.
			return blockTexture;
		}
	}
}
