/*
 * Solar panel block whose metadata, as written by updateLightLevel, holds a light-derived value
 * from 0 to 15. updateLightLevel also copies that value into the TileSolarPanel's energy field.
 * The top face has its own icon and every other face uses the side icon.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

public class BlockSolarPanel extends BlockContainer {

	Icon blockTexture;
	Icon blockTexture_Top;

	public BlockSolarPanel(int id) {
		super(id, Material.field_76246_e);
	}

	@Override
	public TileEntity func_72274_a(World world) {
		return new TileSolarPanel();
	}

	public void updateLightLevel(World world, int x, int y, int z) {
		// When the provider's field_76576_e is set, the recompute is skipped but the tile's energy
		// is still refreshed from the existing metadata.
		if (!world.field_73011_w.field_76576_e) {
			int oldLight = world.func_72805_g(x, y, z);
			int newLight = world.func_72972_b(EnumSkyBlock.Sky, x, y + 1, z) - world.field_73008_k;

			float angle = world.func_72929_e(1.0F);
			// The sun angle is pulled 20% of the way toward 0 or 2π, whichever side it is on, and
			// then the light is scaled by its cosine. At π/2 the angle becomes 0.4π and cos ≈
			// 0.309, so sky light 15 with field_73008_k at 0 gives round(4.64) = 5.
			if (angle < (float) Math.PI)
				angle += (0.0F - angle) * 0.2F;
			else
				angle += (((float) Math.PI * 2F) - angle) * 0.2F;

			newLight = Math.round((newLight) * MathHelper.func_76134_b(angle));
			if (newLight < 0)
				newLight = 0;
			if (newLight > 15)
				newLight = 15;

			if (oldLight != newLight)
				world.func_72921_c(x, y, z, newLight, 3);
		}
		TileSolarPanel te = ((TileSolarPanel) world.func_72796_p(x, y, z));
		te.energy = world.func_72805_g(x, y, z);
	}
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister) {
		this.blockTexture = iconRegister.func_94245_a("mcicraft:solarpanelside");
		this.blockTexture_Top = iconRegister.func_94245_a("mcicraft:solarpanel");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta) {
		return side == 1 ? blockTexture_Top : blockTexture;
	}
}
