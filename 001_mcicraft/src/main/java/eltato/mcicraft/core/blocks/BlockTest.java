package eltato.mcicraft.core.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIChunkDataBlock;

public class BlockTest extends Block implements IMCIChunkDataBlock
{

	public BlockTest(int par1, Material par2Material)
	{
		super(par1, par2Material);
	}
	
	@Override
	public void func_71847_b(World par1World, int par2, int par3, int par4, Random par5Random)
	{
		if (par1World.field_72995_K) return;
		
		MCICraft.Print("Test: " + MCICraft.getExtData(par1World, par2, par3, par4));
		MCICraft.setExtData(par1World, par2, par3, par4, (byte)(MCICraft.getExtData(par1World, par2, par3, par4) + 1));
		
		par1World.func_72836_a(par2, par3, par4, this.field_71990_ca, 20);
	}
	
	@Override
    public void func_71861_g(World par1World, int par2, int par3, int par4)
    {
		if (par1World.field_72995_K) return;

        par1World.func_72836_a(par2, par3, par4, this.field_71990_ca, 20);
    }

}
