/*
 * Fluid block whose look depends on the face: top and bottom faces show a still icon and all other
 * faces show a flow icon. Both icons are registered under names built from the fluid's name.
 * func_94332_a must run before func_71858_a, or func_71858_a returns null icons.
 */
package eltato.mcicraft.core.base.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.util.Icon;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

public class BlockBaseFluid extends BlockFluidClassic{
    Icon still;
    Icon flow;

	public BlockBaseFluid(int id, Fluid fluid, Material material)
    {
        super(id, fluid, material);
        
    }
	@Override
	public void func_94332_a(IconRegister iconRegister)
    {
        still = iconRegister.func_94245_a("mcicraft:"+this.fluidName + "_still");
        flow  = iconRegister.func_94245_a("mcicraft:"+this.fluidName + "_flow");
    }

	@Override
    public Icon func_71858_a(int side, int meta)
    {
        // Sides 0 and 1 get the still icon; every other side gets the flow icon.
        return (side == 0 || side == 1) ? still : flow;
    }
}
