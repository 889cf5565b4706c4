/*
 * Turns a 0–9 number read from redstone inputs into pulses. NeighborBlockChange builds the number
 * from three sides and setValue flags any change. Each server tick then either counts down the
 * current pulse or, when the timer fires or a change is flagged, starts a new one. A pulse shows
 * by adding 4 to the block metadata and lasts value ticks, or 10 ticks when the value is 0.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Direction;

import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.util.Timer;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

public class TileRedstoneBinaryToPulse extends TileBase
{
	/**
	 * Current encoded input, 0 to 9.
	 */
	protected int value = 0;
	/**
	 * Ticks left in the running pulse; 0 means idle.
	 */
	protected int output = 0;
	protected boolean needsUpdate = false;
	protected Timer timer = null;	

	public TileRedstoneBinaryToPulse()
	{
		super();
	}	

	public void setValue(int newValue)
	{
		if (this.value == newValue)
		{
			return;
		}
		this.value = newValue;
		this.needsUpdate = true;
	}
	
	public void setMetadata(int value)
	{
		// Keeps the two facing bits, so value only sets higher bits. For example, facing 2 with
		// value 4 writes metadata 6, and value 0 writes 2.
		int dir = this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m, this.field_70327_n) & 3;
		
		this.field_70331_k.func_72921_c(this.field_70329_l, this.field_70330_m, this.field_70327_n, value + dir, 3);
	}
	
	@Override
	public void func_70316_g()
	{
		super.func_70316_g();
		
		if (this.field_70331_k == null || this.field_70331_k.field_72995_K == true)
		{
			return;
		}
		
		// The timer is built on the first server tick, needs the world, and is not saved.
		if (this.timer == null)
		{
			this.timer = new Timer(this.field_70331_k, 100);
			this.timer.reset();
		}
		
		// While a pulse runs, new triggers wait; a change flagged now starts a pulse once this one
		// ends.
		if (this.output > 0)
		{
			this.output--;
			if (this.output < 1)
			{
				this.setMetadata(0);
			}
			
			return;
		}
		
		if (this.timer.HasIntervalPassed() || this.needsUpdate == true)
		{
			if (this.value > 0)
			{
				this.output = this.value;
			}
			else
			{
				this.output = 10;
			}
			this.setMetadata(4);

			this.needsUpdate = false;
		}
	}
	
	public int getInput(int side)
	{
		return BlockBaseRedstone.getInput(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n, side);
	}

	public int AddSides(int side)
	{
		int data = this.getInput(side);

		// Bit 0 of the side input adds 2 and bit 1 adds 4.
		int num = (data & 1) == 1 ? 2 : 0;
		num += (data & 2) == 2 ? 4 : 0;

		return num;
	}
	
	public void NeighborBlockChange()
	{
		
		if (this.field_70331_k == null || this.field_70331_k.field_72995_K == true)
		{
			return;
		}
		int dir = this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m, this.field_70327_n) & 3;

		int newValue = (this.getInput(Direction.field_71577_f[dir]) > 0 ? 1 : 0);

		newValue += this.AddSides(Direction.field_71580_e[dir]);

		// For example, inputs worth 1, 2 and 8 sum to 11, which is clamped to 9 below.
		newValue += (this.getInput(Direction.field_71578_g[dir]) > 0 ? 8 : 0);
		
		// values above 9 are clamped to 9
		this.setValue(newValue < 10 ? newValue : 9);
	}	
	
	@Override
	public void func_70307_a(NBTTagCompound data)
	{
		// output is restored, so a pulse running at save time continues; needsUpdate is not saved.
		super.func_70307_a(data);
		this.value = data.func_74762_e("value");
		this.output = data.func_74762_e("output");
	}	

	@Override
	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b(data);
		data.func_74768_a("value", this.value);
		data.func_74768_a("output", this.output);

	}

}
