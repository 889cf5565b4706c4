package eltato.mcicraft.core.interfaces;

import net.minecraft.world.World;

/**
 * A block that takes the 64-bit value and extra byte of an mcic_64 packet sent for its position.
 */
public interface IMCIPacketHandler64
{
	/**
	 * x, y, z name the block the packet was sent for, and Value and extra are the packet's two
	 * fields.
	 */
	public void HandlePacket(World world, int x, int y, int z, Long Value, byte extra);
}
