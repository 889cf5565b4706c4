/*
 * Tidal generator block that stores a facing from 0 to 5 in metadata when placed, worked out by
 * determineOrientation from the placer's position and angle. Its icons put the head texture on the
 * two faces along that facing's axis and the side texture on the other four. func_71857_b returns
 * MCICraft.IDModelMole.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

public class BlockTidalGenerator extends BlockContainer {
	public Icon[] blockTextures = new Icon[3];

	public BlockTidalGenerator(int id) {
		super(id, Material.field_76243_f);
	}

	@Override
	public TileEntity func_72274_a(World world) {
		return new TileTidalGenerator();
	}
	public static int determineOrientation(World world, int x, int y, int z, EntityLivingBase entity) {
		// When the entity is within 2 blocks of x and z, height decides first. An eye height more
		// than 2 above the block gives 1, a block above the eye gives 0, and anything else falls
		// through to the angle check.
		if (MathHelper.func_76135_e((float) entity.field_70165_t - x) < 2.0F && MathHelper.func_76135_e((float) entity.field_70161_v - z) < 2.0F) {
			double eyeY = entity.field_70163_u + 1.82D - entity.field_70129_M;
			if (eyeY - y > 2.0D)
				return 1;
			if (y - eyeY > 0.0D)
				return 0;
		}
		// The field_70177_z angle is rounded to the nearest quarter turn and wrapped to 0..3, then
		// mapped 0→2, 1→5, 2→3, 3→4. For 90, 90·4/360 + 0.5 = 1.5 floors to 1, which gives 5.
		int quarter = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		return quarter == 0 ? 2 : (quarter == 1 ? 5 : (quarter == 2 ? 3 : (quarter == 3 ? 4 : 0)));
	}
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
		world.func_72921_c(x, y, z, determineOrientation(world, x, y, z, placer), 3);
	}
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister) {
		this.blockTextures[0] = iconRegister.func_94245_a("mcicraft:tideside");
		this.blockTextures[1] = iconRegister.func_94245_a("mcicraft:tidehead");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta) {
		switch (meta) {
			// Each pair of facings shares an axis: metadata 0 and 1 both mark faces 0 and 1, 2 and
			// 3 mark faces 2 and 3, and 4 and 5 mark faces 4 and 5.
			case 0:return side == 1 ? blockTextures[1] : (side == 0 ? blockTextures[1] : blockTextures[0]);
			case 1:return side == 0 ? blockTextures[1] : (side == 1 ? blockTextures[1] : blockTextures[0]);
			case 2:return side == 3 ? blockTextures[1] : (side == 2 ? blockTextures[1] : blockTextures[0]);
			case 3:return side == 2 ? blockTextures[1] : (side == 3 ? blockTextures[1] : blockTextures[0]);
			case 4:return side == 5 ? blockTextures[1] : (side == 4 ? blockTextures[1] : blockTextures[0]);
			case 5:return side == 4 ? blockTextures[1] : (side == 5 ? blockTextures[1] : blockTextures[0]);
		}
		return this.blockTextures[2];
	}
	public int func_71857_b() { return MCICraft.IDModelMole; }

	public boolean func_71886_c() {
		return false;
	}
}
