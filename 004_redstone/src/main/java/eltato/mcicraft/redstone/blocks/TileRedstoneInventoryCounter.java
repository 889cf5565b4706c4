/*
 * Counts the items in the inventory next to the block once every 20 world ticks on the server and
 * outputs the total. setCount acts only when the count changes. setOutput tries an R64 send first
 * and otherwise notifies neighbouring blocks so redstone readers update. r64send records whether
 * the last send reached a receiver and is saved with count.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBaseBorder;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class TileRedstoneInventoryCounter extends TileBaseBorder
{

	public int count = 0;

	/**
	 * True when the last count went out over R64; false means neighbours were notified instead.
	 */
	public boolean r64send = false;

	public void setOutput()
	{
		int md = this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m, this.field_70327_n);

		// The output side comes from Direction.field_71580_e of the facing, while the inventory is
		// read through MCICraft.directiontoForgeDirection of the same facing.
		int dir = Direction.field_71580_e[md & 3];

		this.r64send = MCIAPI.sendR64toBlock(this.field_70331_k, this, MCIAPI.DirToForgeDir(dir), this.count);

		if (this.r64send == false)
		{
			this.field_70331_k.func_72898_h(this.field_70329_l, this.field_70330_m, this.field_70327_n, MCICraft_Redstone.IDblockRedstoneInventoryCounter);
		}
	}

	public void setCount(int value)
	{
		if (value == this.count)
		{
			return;
		}
		
		this.count = value;

		this.setOutput();
	}
	
	public int getInventoryCount(IInventory inv)
	{
		int total = 0;
		
		for (int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack = inv.func_70301_a(i);
			// Skips empty slots, sizes below 1 and stacks above their max size; for example,
			// stacks of 64, 0 and 10 give 74.
			if (stack == null || stack.field_77994_a < 1 || stack.field_77994_a > stack.func_77976_d())
			{
				continue;
			}
			total += stack.field_77994_a;
		}
		
		return total;
	}

	@Override
	public void func_70316_g()
	{

		super.func_70316_g();

		if (this.field_70331_k == null || this.field_70331_k.field_72995_K == true)
		{
			return;
		}
		
		// Counting runs only when total world time is a multiple of 20.
		if (this.field_70331_k.func_82737_E() % 20 != 0)
		{
			return;
		}

		int md = this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m, this.field_70327_n);

		int dir = md & 3;

		TileEntity tile = this.getborderTile(ForgeDirection.getOrientation(MCICraft.directiontoForgeDirection[dir]));

		// A missing tile also fails the instanceof test, so the count drops to 0.
		if (tile instanceof IInventory == false)
		{
			this.setCount(0);
		} else
		{
			this.setCount(this.getInventoryCount((IInventory) tile));
		}

	}

	@Override
	public void func_70307_a(NBTTagCompound data)
	{
		super.func_70307_a(data);
		this.count = data.func_74762_e("count");
		this.r64send = data.func_74767_n("r64send");

	}

	@Override
	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b(data);
		data.func_74768_a("count", this.count);
		data.func_74757_a("r64send", this.r64send);
	}

}
