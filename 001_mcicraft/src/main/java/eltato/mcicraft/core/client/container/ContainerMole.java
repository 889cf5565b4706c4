/*
 * Container of the Mole on both sides. It lays out the tile's slots and the player's inventory,
 * and rebuilds the Mole's state from numbered bars as they arrive. Wide values (the fuel and the
 * three coordinates) come as two bars each and are joined from the latest pair.
 */
package eltato.mcicraft.core.client.container;

import net.minecraft.block.Block;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.inventory.CustomSlot;
import eltato.mcicraft.core.inventory.FuelSlot;

/**
 * The Mole's screen: output slots 0-26, fuel 27-28, logs 29-34, rails 35-38 and torches 39-40,
 * then the player's inventory. Its values come as the bars TileMole.sendGUIUpdate sends.
 */
public class ContainerMole extends ContainerBase
{
	public int fuel = 0;
	public boolean isOn = false;
	public boolean stopWhenFull = false;
	public boolean stopAtLava = false;
	// Distance as an index: 0 = 60, 1 = 120, 2 = 240
	public int distance = 0;
	public int progress = 0;
	// Only the client screen changes this
	public boolean showOptions = false;

	// Bars as received; the split values are joined from two of them
	protected int[] bars = new int[13];

	public ContainerMole(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(entity);
		IInventory inv = (IInventory) entity;

		// Output slots are 3 rows of 9, 18 pixels apart, starting at 8, 72.
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				func_75146_a(new Slot(inv, col + row * 9, 8 + col * 18, 72 + row * 18));
		func_75146_a(new FuelSlot(inv, 27, 8, 20));
		func_75146_a(new FuelSlot(inv, 28, 8, 46));
		for (int i = 0; i < 6; i++)
			func_75146_a(new CustomSlot(Block.field_71951_J, inv, 29 + i, 62 + i * 18, 24));
		for (int i = 0; i < 4; i++)
			func_75146_a(new CustomSlot(Block.field_72056_aG, inv, 35 + i, 62 + i * 18, 46));
		for (int i = 0; i < 2; i++)
			func_75146_a(new CustomSlot(Block.field_72069_aq, inv, 39 + i, 134 + i * 18, 46));

		addPlayerInventory(invPlayer, 8, 140);
	}

	@Override
	public void func_75137_b(int id, int value)
	{
		// Ids outside 0..12 are ignored.
		if (id < 0 || id >= bars.length)
			return;
		bars[id] = value;
		switch (id)
		{
		// Either half triggers a rebuild. For example, fuel 70000 arrives as bar 0 = 4464 and bar
		// 1 = 1.
		case 0: case 1: fuel = joinInt(bars[0], bars[1]); break;
		case 2: isOn = MCICraft.IntToBool(value); break;
		// The coordinates received overwrite the ones ContainerBase took from the tile.
		case 3: case 4: xCoord = joinInt(bars[3], bars[4]); break;
		case 5: case 6: yCoord = joinInt(bars[5], bars[6]); break;
		case 7: case 8: zCoord = joinInt(bars[7], bars[8]); break;
		case 9: stopWhenFull = MCICraft.IntToBool(value); break;
		case 10: stopAtLava = MCICraft.IntToBool(value); break;
		case 11: distance = value; break;
		case 12: progress = value; break;
		}
	}
}
