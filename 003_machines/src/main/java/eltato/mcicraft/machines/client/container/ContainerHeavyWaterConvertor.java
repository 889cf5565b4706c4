package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * The heavy water convertor's screen has no slots. Its values come as the bars
 * TileHeavyWaterConvertor sends, each split in two: energy in tenths, heavy water, water.
 */
public class ContainerHeavyWaterConvertor extends ContainerBase {
	public int storedenergy = 0;
	public int storedHeavyWater = 0;
	public int storedWater = 0;

	protected int[] bars = new int[6];

	public ContainerHeavyWaterConvertor(InventoryPlayer invPlayer, TileEntity entity) {
		super(entity);
	}

	@Override
	public void func_75137_b(int id, int value) {
		// Ids outside 0..5 are dropped.
		if (id < 0 || id >= bars.length)
			return;
		bars[id] = value;
		// All three values are rejoined on every update, so a value may mix a new half with an old
		// one until its pair arrives.
		storedenergy = joinInt(bars[0], bars[1]);
		storedHeavyWater = joinInt(bars[2], bars[3]);
		storedWater = joinInt(bars[4], bars[5]);
	}
}
