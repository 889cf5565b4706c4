package eltato.mcicraft.core.interfaces;

import net.minecraft.world.World;

/**
 * A block that takes the short value of an mcic_general packet sent for its position.
 */
public interface IMCIPacketHandler
{
	/**
	 * x, y, z name the block the packet was sent for, and Value is its short.
	 */
	public void HandlePacket(World world, int x, int y, int z, short Value);
}
