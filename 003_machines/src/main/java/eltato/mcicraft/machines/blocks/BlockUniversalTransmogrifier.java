/*
 * Cardboard-textured block that places a TileUniversalTransmogrifier through BlockBaseInventory.
 * The bottom face gets its own icon and the other five share one.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.machines.MCICraft_Machines;

public class BlockUniversalTransmogrifier extends BlockBaseInventory {
	public Icon[] blockTexture = new Icon[2];

	public BlockUniversalTransmogrifier(int id) {
		super(id, Material.field_76247_b, 3, MCICraft_Machines.instance);
	}

	@Override
	public TileEntity func_72274_a(World world) {
		return new TileUniversalTransmogrifier();
	}
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister) {
		this.blockTexture[0] = iconRegister.func_94245_a("mcicraft:cardboard");
		this.blockTexture[1] = iconRegister.func_94245_a("mcicraft:cardboard_bottom");
	}

	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta) {
		if (side == 0)
			return blockTexture[1];

		return blockTexture[0];

	}
	/**
	 * Always returns false and never calls the base class handler, so unlike BlockReactor, clicks
	 * on this block are not passed on to BlockBaseInventory.
	 */
	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}
}
