/*
 * Caches the tile entities next to a block, one per ForgeDirection index 0 to 5, building the
 * array on the first lookup or after invalidate(). Each TileData reuses its tile while the
 * validity check passes, and otherwise asks the world again only when its Timer allows.
 */
package eltato.mcicraft.core.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BorderTiles
{
		public class TileData
		{
			public TileData(World w,int X,int Y,int Z)
			{
				x=X;y=Y;z=Z;world=w;
				timer=new Timer(world);
				getTile();
			}
			public boolean isValid()
			{
				return tile!=null && !tile.func_70320_p();
			}
			public TileEntity validate()
			{
				return tile!=null && !tile.func_70320_p() ? tile:null;
			}
			// Re-queries the world for the tile entity only once the timer interval has passed
			public TileEntity getTile()
			{
				if(isValid())
				{
					return tile;
				}
				if(timer.HasIntervalPassed())
				{
					// Both world checks must pass before the tile is fetched; otherwise the cached
					// reference is cleared.
					if(world.func_72899_e(x,y,z) && world.func_72927_d(x,y,z))
					{
						tile = world.func_72796_p(x,y,z);
					}
					else
					{
						tile=null;
					}
				}
				return validate();
			}
				
			public TileEntity tile=null;
			public int x,y,z;
			public Timer timer;
			public World world;
		}
		
	public void validate(World w,int x,int y,int z)
	{
		for (int c=0;c<6;c++)
		{
			ForgeDirection Dir = ForgeDirection.getOrientation(c);
			Tiles[c] = new TileData(w,x+Dir.offsetX,y+Dir.offsetY,z+Dir.offsetZ);
		}
		valid=true;
	}
	public void invalidate()
	{
		valid=false;
	}
	public TileEntity getTile(ForgeDirection Dir,World w,int x,int y,int z)
	{
		// The position arguments are only used when the array is rebuilt; while valid, they are
		// ignored until invalidate() is called.
		if(!valid)
		{
			validate(w,x,y,z);
		}
		return Tiles[Dir.ordinal()].getTile();
	}
	protected TileData Tiles[]= new TileData[6];
	protected boolean valid=false;
}
