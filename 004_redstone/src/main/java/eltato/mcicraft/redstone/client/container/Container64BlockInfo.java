package eltato.mcicraft.redstone.client.container;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * GUI id 3: bars 0-5 the position, bar 6 the chosen info and bars 7-12 the position of the block
 * read. The screen looks that block and its info names up itself.
 */
public class Container64BlockInfo extends ContainerBase
{
	public short id = 0;
	public int Bx;
	public int By;
	public int Bz;
	public Block block = null;
	public List blockStrings = null;

	protected int[] bars = new int[13];

	public Container64BlockInfo(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(entity);
	}

	@Override
	public void func_75137_b(int id, int value)
	{
		// Ids outside the thirteen bars are ignored, not thrown on.
		if (id < 0 || id >= bars.length)
			return;
		// Each half is stored before joining, so a coordinate is right once both of its halves
		// have arrived, in either order.
		bars[id] = value;
		switch (id)
		{
		case 0: case 1: xCoord = joinInt(bars[0], bars[1]); break;
		case 2: case 3: yCoord = joinInt(bars[2], bars[3]); break;
		case 4: case 5: zCoord = joinInt(bars[4], bars[5]); break;
		// Bar 6 is a single bar, cast to short.
		case 6: this.id = (short) value; break;
		case 7: case 8: Bx = joinInt(bars[7], bars[8]); break;
		case 9: case 10: By = joinInt(bars[9], bars[10]); break;
		case 11: case 12: Bz = joinInt(bars[11], bars[12]); break;
		}
	}
}
