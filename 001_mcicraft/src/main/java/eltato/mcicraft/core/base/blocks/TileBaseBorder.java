/*
 * Tile entity that owns a BorderTiles helper. getborderTile asks the helper for a direction's tile
 * using this tile's world and field_70329_l, field_70330_m and field_70327_n. On both invalidation
 * and chunk unload it calls the helper's invalidate after the superclass.
 */
package eltato.mcicraft.core.base.blocks;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.util.BorderTiles;

public class TileBaseBorder extends TileBase {
	protected BorderTiles borderTiles = new BorderTiles();
	
	public TileBaseBorder() {
		super();
	}
	
	public TileEntity getborderTile(ForgeDirection Dir)
	{
		return borderTiles.getTile(Dir, this.field_70331_k, field_70329_l, field_70330_m, field_70327_n);
	}

	@Override
	public void func_70313_j() //invalidate
	{
		super.func_70313_j();
		borderTiles.invalidate();
	}
	@Override
	public void func_70312_q() //onChunkUnload
	{
		super.func_70312_q();
		borderTiles.invalidate();
	}
}
