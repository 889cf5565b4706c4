package eltato.mcicraft.api.interfaces.v2;

import java.util.List;

import net.minecraft.world.World;

/**
 * For other mods: a block that gives numbered pieces of info to the R64 block info reader.
 * getMCIInfoStrings names each piece, in the order of its number.
 */
public interface IMCIBlockInfo
{
	/**
	 * info is a piece's number, its index in getMCIInfoStrings.
	 */
	public long getMCIInfo(short info, World world, int x, int y, int z);

	public List getMCIInfoStrings();
}
