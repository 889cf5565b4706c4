package eltato.mcicraft.redstone.items;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;

/**
 * Coloured redstone dust; its damage is the colour in dye order. Used on a block it lays the wire of
 * its colour, as redstone dust lays redstone wire.
 */
public class ItemRedstoneColouredDust extends Item
{
	public ItemRedstoneColouredDust(int id)
	{
		super(id);
	}

	// The dye name of its colour follows the item's name, e.g. item.redstonecoloured.red.
	@Override
	public String func_77667_c(ItemStack stack)
	{
		// & 15 keeps any damage inside the sixteen dye names.
		return super.func_77658_a() + "." + ItemDye.field_77860_a[stack.func_77960_j() & 15];
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// The wire goes into the block beside the clicked face, not into the clicked block.
		x += Facing.field_71586_b[side];
		y += Facing.field_71587_c[side];
		z += Facing.field_71585_d[side];
		Block wire = MCICraft_Redstone.blockRedstoneColouredWire[stack.func_77960_j() & 15];
		// An empty stack, a colour with no wire block, or a spot the wire cannot take fails with
		// nothing changed.
		if (stack.field_77994_a == 0 || wire == null || !wire.func_71930_b(world, x, y, z))
			return false;
		world.func_94575_c(x, y, z, wire.field_71990_ca);
		// The stack shrinks only after the wire is set.
		stack.field_77994_a--;
		return true;
	}
}
