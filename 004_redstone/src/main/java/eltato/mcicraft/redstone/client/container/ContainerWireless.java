/*
 * Rebuilds a wireless block's state from bar updates, storing each bar and then rejoining the
 * coordinate it is part of.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * GUI id 1: bar 0 tells whether the block is the input end, bars 1-6 its position and bars 7-12
 * the position it is linked to.
 */
public class ContainerWireless extends ContainerBase
{
	public boolean isInput = true;
	public int TxCoord;
	public int TyCoord;
	public int TzCoord;

	protected int[] bars = new int[13];

	public ContainerWireless(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(entity);
	}

	@Override
	public void func_75137_b(int id, int value)
	{
		if (id < 0 || id >= bars.length)
			return;
		bars[id] = value;
		switch (id)
		{
		// Bar 0 holds the flag here, so the position starts at bar 1 rather than at bar 0 as in
		// the R64 containers.
		case 0: isInput = MCICraft.IntToBool(value); break;
		case 1: case 2: xCoord = joinInt(bars[1], bars[2]); break;
		case 3: case 4: yCoord = joinInt(bars[3], bars[4]); break;
		case 5: case 6: zCoord = joinInt(bars[5], bars[6]); break;
		// The linked position is joined the same way from bars 7-12, one pair per axis.
		case 7: case 8: TxCoord = joinInt(bars[7], bars[8]); break;
		case 9: case 10: TyCoord = joinInt(bars[9], bars[10]); break;
		case 11: case 12: TzCoord = joinInt(bars[11], bars[12]); break;
		}
	}
}
