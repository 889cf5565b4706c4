/*
 * Container block that creates a TileHeavyWaterConvertor, textured plain on top and bottom with
 * the convertor face on its four sides, and opens GUI 3 of the machines mod when right-clicked.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import eltato.mcicraft.machines.MCICraft_Machines;

public class BlockHeavyWaterConvertor extends BlockContainer {
	Icon blockTexture;
	Icon blockTexture_side;
	public BlockHeavyWaterConvertor(int id) {
		super(id, Material.field_76246_e);
	}

	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileHeavyWaterConvertor();
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister) {
		blockTexture=iconRegister.func_94245_a("mcicraft:blockside");
		blockTexture_side=iconRegister.func_94245_a("mcicraft:heavywaterconvertor");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side,int meta)
	{
		if(side == 0 || side == 1) {
			return blockTexture;
		}
		else {
			return blockTexture_side;
		}
	}
	
	@Override
	public boolean func_71903_a(World world, int x, int y, int z,
			EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// The GUI is only opened on the server, but true is returned on both sides. Unlike the
		// furnace and storage blocks there is no pipe or lever check, so every right-click is used
		// here.
		if (!world.field_72995_K) 
		{		
			FMLNetworkHandler.openGui(player, MCICraft_Machines.instance, 3,
					world, x, y, z);
		}
		return true;
	}
}
