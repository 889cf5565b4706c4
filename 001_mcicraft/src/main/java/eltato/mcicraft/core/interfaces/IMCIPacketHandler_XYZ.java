package eltato.mcicraft.core.interfaces;

import net.minecraft.world.World;

/**
 * A block that takes the coordinates of an mcic_XYZ packet sent for its position.
 */
public interface IMCIPacketHandler_XYZ
{
	/**
	 * x, y, z name this block, and dx, dy, dz are the coordinates the packet carries.
	 */
	public void HandlePacket_XYZ(World world, int x, int y, int z, int dx, int dy, int dz);
}
