/*
 * Passes a 64-bit value into a neighbouring BlockRedstone2BitOutput. setValue stores the value
 * only when it arrives from the side matching the block's facing. The next server tick then pushes
 * it into the block in front via checkValue. Both value and the pending flag are saved, so a
 * pending push survives a reload.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Direction;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;

public class TileRedstoneBinaryEncoder extends TileBase
{
	protected boolean needsUpdate = false;
	
	protected long value = 0;
	
	
	@Override
	public void func_70307_a(NBTTagCompound data)
	{
		super.func_70307_a(data);
		this.value = data.func_74763_f("value");
		this.needsUpdate = data.func_74767_n("needsUpdate");
	}	

	@Override
	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b(data);
		data.func_74772_a("value", this.value);
		data.func_74757_a("needsUpdate", this.needsUpdate);

	}

	@Override
	public void func_70316_g()
	{
		super.func_70316_g();
		
		if (this.field_70331_k.field_72995_K == true)
		{
			return;
		}

		if (this.needsUpdate == false)
		{
			return;
		}
		
		this.checkValue();
		
		this.needsUpdate = false;
	}

	protected void checkValue()
	{
		// The low two metadata bits are the facing, mapped through Direction.field_71580_e. The
		// neighbour is then found with the x and z offset tables, so only horizontal neighbours
		// are reached.
		int md = Direction.field_71580_e[this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m, this.field_70327_n) & 3];


		Block block = MCICraft.getBlock(this.field_70331_k, this.field_70329_l + Direction.field_71583_a[md], this.field_70330_m, this.field_70327_n + Direction.field_71581_b[md]);
		// Anything other than a BlockRedstone2BitOutput in front leaves the value undelivered, and
		// the caller still clears the flag.
		if (block == null || !(block instanceof BlockRedstone2BitOutput))
		{
			return;
		}

		((BlockRedstone2BitOutput)block).setValue(this.value, 0, this.field_70331_k, this.field_70329_l + Direction.field_71583_a[md], this.field_70330_m, this.field_70327_n + Direction.field_71581_b[md], md, 1);
	}
	
	public void setUpdate()
	{
		this.needsUpdate = true;
	}
	
	public void setValue(long value, ForgeDirection dir)
	{
		// The update is flagged before the side check, so a value from the wrong side still
		// re-sends the stored value next tick.
		this.setUpdate();
		
		int md = Direction.field_71580_e[this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m, this.field_70327_n) & 3];
		if (MCIAPI.DirToForgeDir(md) != dir)
		{
			return;
		}		
		this.value = value;
	}

}
