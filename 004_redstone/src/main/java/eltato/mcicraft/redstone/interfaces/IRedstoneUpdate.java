package eltato.mcicraft.redstone.interfaces;

import net.minecraft.world.World;

/**
 * A block that takes a redstone change straight from its neighbour (MCICraft_Redstone.
 * NotifyIRedstoneUpdate_Facing) instead of waiting for a neighbour update. facing is the side of
 * this block the value came in by; left is how many more passes the change may make.
 */
public interface IRedstoneUpdate
{
	/**
	 * When passing a change on, hand over fewer than left passes, so a loop of these blocks ends.
	 */
	public void SendUpdate(World world, int x, int y, int z, int value, int facing, int left);
}
