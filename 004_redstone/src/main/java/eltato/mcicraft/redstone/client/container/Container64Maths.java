/*
 * Rebuilds the maths block's state from bar updates. Each update stores its bar first and then
 * rejoins every bar of that value. A value is therefore whole once all its bars have come, and
 * until then old and new pieces are mixed.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * GUI id 4: bars 0-5 the position, 6-9 input A, 10-13 input B, 14 the operator and 15 whether it
 * waits for redstone.
 */
public class Container64Maths extends ContainerBase
{
	public long valueA = 0;
	public long valueB = 0;
	public int operator = 0;
	public boolean needsRedstone = false;

	protected int[] bars = new int[16];

	public Container64Maths(InventoryPlayer invPlayer, TileEntity entity)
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
		case 0: case 1: xCoord = joinInt(bars[0], bars[1]); break;
		case 2: case 3: yCoord = joinInt(bars[2], bars[3]); break;
		case 4: case 5: zCoord = joinInt(bars[4], bars[5]); break;
		// Bars 6 and 7 join into the first int and bars 8 and 9 into the second, which joinLong
		// then combines.
		case 6: case 7: case 8: case 9: valueA = joinLong(joinInt(bars[6], bars[7]), joinInt(bars[8], bars[9])); break;
		case 10: case 11: case 12: case 13: valueB = joinLong(joinInt(bars[10], bars[11]), joinInt(bars[12], bars[13])); break;
		// The operator is taken whole, not masked to its low byte as the compare mode is.
		case 14: operator = value; break;
		case 15: needsRedstone = MCICraft.IntToBool(value); break;
		}
	}
}
