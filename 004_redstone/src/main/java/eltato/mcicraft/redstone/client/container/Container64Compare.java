package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * GUI id 2: bars 0-5 the position, 6-9 the value received, 10-13 the value compared to, and bar 14
 * the compare mode in its low byte (the output state above it).
 */
public class Container64Compare extends ContainerBase
{
	public long value = 0;
	public long comparevalue = 0;
	public int comparemode = 0;

	protected int[] bars = new int[15];

	public Container64Compare(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(entity);
	}

	@Override
	public void func_75137_b(int id, int value)
	{
		// Ids outside the fifteen bars are ignored.
		if (id < 0 || id >= bars.length)
			return;
		bars[id] = value;
		switch (id)
		{
		case 0: case 1: xCoord = joinInt(bars[0], bars[1]); break;
		case 2: case 3: yCoord = joinInt(bars[2], bars[3]); break;
		case 4: case 5: zCoord = joinInt(bars[4], bars[5]); break;
		// A long spans four bars and is rejoined on each one, so it is right only once all four
		// have arrived.
		case 6: case 7: case 8: case 9: this.value = joinLong(joinInt(bars[6], bars[7]), joinInt(bars[8], bars[9])); break;
		case 10: case 11: case 12: case 13: comparevalue = joinLong(joinInt(bars[10], bars[11]), joinInt(bars[12], bars[13])); break;
		// Only the low byte is the mode; the output state above it is dropped here.
		case 14: comparemode = value & 0xFF; break;
		}
	}
}
