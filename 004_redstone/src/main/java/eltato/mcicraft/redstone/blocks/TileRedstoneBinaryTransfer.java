/*
 * Reads a 64-bit value from a BlockRedstone2BitInput in front and broadcasts it to all six sides
 * once setUpdate has been called. On the next server tick checkValue refreshes value. Each
 * adjacent valid TileRedstoneNumericLEDDisplay then receives it by direct call, and every other
 * side gets it through MCIAPI.sendR64toBlock.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBaseBorder;

public class TileRedstoneBinaryTransfer extends TileBaseBorder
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
		
		// The value is re-read just before broadcasting, so it matches the input block at this
		// tick rather than when setUpdate was called.
		this.checkValue();
		
		for (int s = 0; s < 6; ++s)
		{
			TileEntity tile = this.getborderTile(ForgeDirection.getOrientation(s));
			
			// Displays take the value by direct call and skip the R64 send, so they are not sent
			// it twice.
			if (tile!= null && !tile.func_70320_p() && tile instanceof TileRedstoneNumericLEDDisplay)
			{
				((TileRedstoneNumericLEDDisplay)tile).setValue(this.value);
				continue;
			}			

			MCIAPI.sendR64toBlock(this.field_70331_k, this, ForgeDirection.getOrientation(s), this.value);
		}
		this.needsUpdate = false;
	}

	protected void checkValue()
	{
		// Unlike the encoder, the raw facing bits index the offset tables without remapping.
		int md = this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m, this.field_70327_n) & 3;


		Block block = MCICraft.getBlock(this.field_70331_k, this.field_70329_l + Direction.field_71583_a[md], this.field_70330_m, this.field_70327_n + Direction.field_71581_b[md]);
		if (block == null || !(block instanceof BlockRedstone2BitInput))
		{
			// With no input block in front, the broadcast value is 0.
			this.value = 0;
			return;
		}

		this.value = ((BlockRedstone2BitInput)block).getValue(0, this.field_70331_k, this.field_70329_l + Direction.field_71583_a[md], this.field_70330_m, this.field_70327_n + Direction.field_71581_b[md], md, 1);
	}
	
	public void setUpdate()
	{
		this.needsUpdate = true;
	}	
}
