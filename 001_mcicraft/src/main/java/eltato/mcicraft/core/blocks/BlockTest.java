/*
 * Implements a block whose scheduled update runs every 20 ticks on the server. Each update prints
 * its per-block extra chunk data, stores that value plus one and schedules the next update. Being
 * added to the world schedules the first one.
 */
package eltato.mcicraft.core.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIChunkDataBlock;

public class BlockTest extends Block implements IMCIChunkDataBlock
{

	public BlockTest(int id, Material material)
	{
		super(id, material);
	}
	
	@Override
	public void func_71847_b(World world, int x, int y, int z, Random random)
	{
		if (world.field_72995_K) return;
		
		MCICraft.Print("Test: " + MCICraft.getExtData(world, x, y, z));
		// The byte cast wraps, so a stored 127 becomes -128.
		MCICraft.setExtData(world, x, y, z, (byte)(MCICraft.getExtData(world, x, y, z) + 1));
		
		// Without this reschedule the counting would stop after one update.
		world.func_72836_a(x, y, z, this.field_71990_ca, 20);
	}
	
	@Override
    public void func_71861_g(World world, int x, int y, int z)
    {
		if (world.field_72995_K) return;

        world.func_72836_a(x, y, z, this.field_71990_ca, 20);
    }

}
