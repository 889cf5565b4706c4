package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.redstone.blocks.TileRedstone64Countdown;

/**
 * GUI id 0, shared by the advanced clock, the redstone delay, the advanced signal extender and the
 * R64 countdown. Bar 0 is the value and bars 1-6 the position. The clock and the delay send their
 * range as bars 7 and 8; the extender sends none, so the range of its short delay stays. The
 * countdown counts in ticks shown as seconds: bar 7 is its lowest start, bars 8-11 its highest, and
 * its start comes in bars 0 and 12-14.
 */
public class ContainerAdvExtender extends ContainerBase
{
	public long currticks = 0;
	public int minTicks = 0;
	/**
	 * This stays Short.MAX_VALUE unless bar 8 arrives, which gives the extender its range.
	 */
	public long maxTicks = Short.MAX_VALUE;
	public boolean showSecs;

	// Bars as received; the split values are joined from them
	protected int[] bars = new int[15];

	public ContainerAdvExtender(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(entity);
		// Fixed when the container is built: only the countdown reads the split long fields.
		showSecs = entity instanceof TileRedstone64Countdown;
	}

	@Override
	public void func_75137_b(int id, int value)
	{
		if (id < 0 || id >= bars.length)
			return;
		bars[id] = value;
		switch (id)
		{
		case 1: case 2: xCoord = joinInt(bars[1], bars[2]); break;
		case 3: case 4: yCoord = joinInt(bars[3], bars[4]); break;
		case 5: case 6: zCoord = joinInt(bars[5], bars[6]); break;
		case 7: minTicks = value; break;
		// For the countdown, bar 8 is only the first part of its highest start and is joined below
		// instead.
		case 8: if (!showSecs) maxTicks = value; break;
		}
		// Both are rejoined on every bar, so the countdown values settle once bars 0 and 8-14 have
		// all arrived.
		if (showSecs)
		{
			currticks = joinLong(joinInt(bars[0], bars[12]), joinInt(bars[13], bars[14]));
			maxTicks = joinLong(joinInt(bars[8], bars[9]), joinInt(bars[10], bars[11]));
		}
		else
			currticks = bars[0];
	}
}
