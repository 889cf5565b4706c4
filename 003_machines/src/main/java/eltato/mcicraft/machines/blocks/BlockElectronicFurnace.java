/*
 * Block for the electronic furnace, built in an active and an idle form chosen by the constructor
 * flag; only the active form gets a light value and spawns smoke and flame particles. Each placed
 * block gets a new TileElectronicFurnace. Top and bottom share one texture while the four sides
 * use another.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.machines.MCICraft_Machines;

public class BlockElectronicFurnace extends BlockBaseInventory{
	
	Icon blockTexture_side;
	Icon blockTexture_top;
	boolean isActive=false;
	/**
	 * Static, so a single value is shared by the active and idle blocks alike and returned by
	 * keepInventory().
	 */
	public static boolean keepInventory=false;
	public BlockElectronicFurnace(int id, boolean isActive) 
	{
		super(id, Material.field_76246_e, 2,MCICraft_Machines.instance);
		this.isActive=isActive;
		if (isActive)
		{
			this.func_71900_a(0.875F);
		}
	}

	@Override
	public TileEntity func_72274_a(World world) {
		return new TileElectronicFurnace();
	}

	@Override
	public boolean func_71903_a(World world, int x, int y, int z,
			EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Returns false with a pipe or lever in hand so the click does not open the machine.
		if (MCICraft_Machines.playerHasPipeorLeverInHand(player))
		{
			return false;
		}
		return super.func_71903_a(world, x, y, z, player, side, hitX, hitY, hitZ);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister)
	{
		blockTexture_side=iconRegister.func_94245_a("mcicraft:electronicfurnaceside");
		blockTexture_top=iconRegister.func_94245_a("mcicraft:blockside");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side,int meta)
	{
		if(side == 0 || side == 1) {
			return blockTexture_top;
		}
		else {
			return blockTexture_side;
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_71862_a(World world, int x, int y, int z, Random random)
	{
		if (isActive)
        {
			float particleX=x+0.5F;
			// Height runs from y+0.3 to y+0.675, since 6/16 of a random float in [0,1) is added.
			float particleY=y+0.3F+random.nextFloat() * 6.0F / 16.0F;
			float particleZ=z+0.5F;
			// 0.52 from the centre puts the particles 0.02 outside each face, and spread moves
			// them up to 0.3 along it; one spread and one height serve all four faces.
			float offset=0.52F;
			float spread=random.nextFloat() * 0.6F - 0.3F;
			world.func_72869_a("smoke", particleX-offset, particleY,particleZ+spread, 0.0D, 0.0D, 0.0D);
			world.func_72869_a("flame", particleX-offset, particleY,particleZ+spread, 0.0D, 0.0D, 0.0D);

			world.func_72869_a("smoke", particleX+offset, particleY,particleZ+spread, 0.0D, 0.0D, 0.0D);
			world.func_72869_a("flame", particleX+offset, particleY,particleZ+spread, 0.0D, 0.0D, 0.0D);
			
			world.func_72869_a("smoke", particleX+spread, particleY, particleZ-offset, 0.0D, 0.0D, 0.0D);
			world.func_72869_a("flame", particleX+spread, particleY, particleZ-offset, 0.0D, 0.0D, 0.0D);

			world.func_72869_a("smoke", particleX+spread, particleY, particleZ+offset, 0.0D, 0.0D, 0.0D);
			world.func_72869_a("flame", particleX+spread, particleY, particleZ+offset, 0.0D, 0.0D, 0.0D);
        }
	}

	@Override
	public boolean keepInventory() {
		return keepInventory;
	}
	
}
