/*
 * Tile entity that runs the overridable initialize() hook once, on the first tick on which
 * func_70320_p() returns false. hasInited records that the hook has run.
 */
package eltato.mcicraft.core.base.blocks;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileBase extends TileEntity{
	private boolean hasInited = false;
	public TileBase()
	{

	}
	public World getWorld()
	{
		return field_70331_k;
	}
	@Override
	public void func_70316_g()//onTick
	{
		super.func_70316_g();
		if (!hasInited && !this.func_70320_p())
		{
			initialize();
			hasInited = true;
		}
	}
	
	public void initialize()
	{
		
	}
}
