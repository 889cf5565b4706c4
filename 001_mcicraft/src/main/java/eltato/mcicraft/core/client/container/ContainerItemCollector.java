package eltato.mcicraft.core.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * The Item Collector's screen has no slots; bar 0 carries its range.
 */
public class ContainerItemCollector extends ContainerBase
{
	/**
	 * Stays 0 until the tile's first sync.
	 */
	public int range = 0;

	public ContainerItemCollector(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(entity);
	}

	@Override
	public void func_75137_b(int id, int value)
	{
		// Other bar ids are ignored.
		if (id == 0)
			range = value;
	}
}
