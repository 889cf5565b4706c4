/*
 * Block with an inventory tile. A right-click opens the screen numbered guiId through FML using
 * the stored mod object. Breaking the block spills every slot of an IInventory tile before the
 * parent break logic runs, unless keepInventory() returns true.
 */
package eltato.mcicraft.core.base.blocks;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

/**
 * A block whose tile holds an inventory: a right-click opens GUI guiId of modInstance, and breaking
 * it drops the inventory unless keepInventory() says the tile is being carried over.
 */
public class BlockBaseInventory extends BlockContainer
{
	protected int guiId;
	protected Object modInstance;

	public BlockBaseInventory(int id, Material material, int guiId, Object modInstance)
	{
		super(id, material);
		this.guiId = guiId;
		this.modInstance = modInstance;
	}

	@Override
	public TileEntity func_72274_a(World world)
	{
		// This base returns no tile, so the drop loop finds nothing to spill.
		return null;
	}

	public boolean keepInventory()
	{
		return false;
	}

	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// The screen is opened only when field_72995_K is false, but true is returned on both
		// sides.
		if (!world.field_72995_K)
			FMLNetworkHandler.openGui(player, modInstance, guiId, world, x, y, z);
		return true;
	}

	@Override
	public void func_71852_a(World world, int x, int y, int z, int id, int meta)
	{
		TileEntity tile = world.func_72796_p(x, y, z);
		if (!keepInventory() && tile instanceof IInventory)
		{
			IInventory inv = (IInventory) tile;
			for (int i = 0; i < inv.func_70302_i_(); i++)
			{
				MCICraft.dropItemStack(world, x, y, z, inv.func_70301_a(i));
				// Each slot is emptied once its stack is spawned, so the tile keeps no copy of
				// items that are now in the world.
				inv.func_70299_a(i, null);
			}
		}
		super.func_71852_a(world, x, y, z, id, meta);
	}
}
