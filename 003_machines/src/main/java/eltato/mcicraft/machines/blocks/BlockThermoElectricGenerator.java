/*
 * Block that places a TileThermoElectricGenerator and draws the thermaltop icon on its top and
 * bottom faces and thermalside on the four others.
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

public class BlockThermoElectricGenerator extends BlockContainer {
	/**
	 * Index 0 holds the top/bottom icon and index 1 the side icon; func_94332_a fills both.
	 */
	public Icon[] textures = new Icon[2];

	public BlockThermoElectricGenerator(int id) {
		super(id, Material.field_76243_f);
	}

	@Override
	public TileEntity func_72274_a(World world) {
		return new TileThermoElectricGenerator();
	}
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister) {
		textures[0] = iconRegister.func_94245_a("mcicraft:thermaltop");
		textures[1] = iconRegister.func_94245_a("mcicraft:thermalside");
	}
	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta) {
		if (side==0||side==1) return textures[0]; 
		return textures[1];
	}
}
