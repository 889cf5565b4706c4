/*
 * Block that places a TileReactor and hands its interactions to BlockBaseInventory. Clicks go to
 * the base class handler unless the player holds a pipe or lever. The top and bottom faces share
 * one icon and the four sides another. Each call of func_71863_a makes the tile entity recheck its
 * redstone power.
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

public class BlockReactor extends BlockBaseInventory {
	Icon blockTexture;
	Icon blockTexture_side;

	public BlockReactor(int id) {
		super(id, Material.field_76243_f, 1, MCICraft_Machines.instance);
	}

	public TileEntity func_72274_a(World world) {
		return new TileReactor();
	}

	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Returning false without calling the base class skips its click handling for these held
		// items.
		if (MCICraft_Machines.playerHasPipeorLeverInHand(player))
			return false;
		else
			return super.func_71903_a(world, x, y, z, player, side, hitX, hitY, hitZ);
	}
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister) {
		this.blockTexture = iconRegister.func_94245_a("mcicraft:blockside");
		this.blockTexture_side = iconRegister.func_94245_a("mcicraft:reactorside");
	}
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta) {
		if (side == 0 || side == 1)
			return blockTexture;

		return blockTexture_side;
	}
	public void func_71863_a(World world, int x, int y, int z, int neighborId) {
		// Nothing happens when no tile entity is found at the position.
		TileReactor te = (TileReactor)world.func_72796_p(x, y, z);
		if (te != null)
			te.checkRedstonePower();
	}
}
