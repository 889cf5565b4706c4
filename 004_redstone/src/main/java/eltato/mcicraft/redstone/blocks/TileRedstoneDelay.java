/*
 * Holds a delay setting and two world-time fields for a redstone delay block, saves all three in
 * NBT and exposes the delay and position to a GUI. Its tick handler does nothing.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileRedstoneDelay extends TileBase implements ITileGUI
{

	/**
	 * Delay setting, defaulting to 20.
	 */
	public short delay = 20;

	/**
	 * Saved and restored with the tile, but not read or written by its own methods.
	 */
	public long ontime = 0;

	public long offtime = 0;

	public TileRedstoneDelay()
	{
		super();
	}

	@Override
	public void func_70307_a(NBTTagCompound data)
	{
		super.func_70307_a(data);
		this.delay = data.func_74765_d("delay");
		this.ontime = data.func_74763_f("ontime");
		this.offtime = data.func_74763_f("offtime");
	}

	@Override
	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b(data);
		data.func_74777_a("delay", this.delay);
		data.func_74772_a("ontime", this.ontime);
		data.func_74772_a("offtime", this.offtime);
	}

	@Override
	public void func_70316_g()
	{

	}

	public void sendGUIUpdate(Container container, ICrafting iCrafting)
	{

		iCrafting.func_71112_a(container, 0, this.delay);

		// Slot pairs (i*2-1, i*2) give slots 1-2 for x, 3-4 for y, 5-6 for z and 7-8 for the
		// limits, the same layout the advanced clock uses.
		int i = 1;
		iCrafting.func_71112_a(container, i * 2 - 1, MCICraft.splitIntA(this.field_70329_l));
		iCrafting.func_71112_a(container, i * 2, MCICraft.splitIntB(this.field_70329_l));
		i++;
		iCrafting.func_71112_a(container, i * 2 - 1, MCICraft.splitIntA(this.field_70330_m));
		iCrafting.func_71112_a(container, i * 2, MCICraft.splitIntB(this.field_70330_m));
		i++;
		iCrafting.func_71112_a(container, i * 2 - 1, MCICraft.splitIntA(this.field_70327_n));
		iCrafting.func_71112_a(container, i * 2, MCICraft.splitIntB(this.field_70327_n));
		i++;
		// A fixed range of 1 to 200 goes in the slots where the clock sends its configurable min
		// and max.
		iCrafting.func_71112_a(container, i * 2 - 1, 1);
		iCrafting.func_71112_a(container, i * 2, 200);
	}

	public boolean isGUIUseableByPlayer(EntityPlayer player)
	{
		// Access is decided only by the player's relation to this block position, checked in
		// MCICraft.isUseableByPlayer.
		return MCICraft.isUseableByPlayer(player, this.field_70329_l, this.field_70330_m, this.field_70327_n);
	}

}
