/*
 * Contract for blocks that accept a 64-bit value with its position, direction and hop count.
 */
package eltato.mcicraft.api.interfaces;

import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public interface IMCIRedstone64In
{

    public void recieveR64Value(World worldObj, int x, int y, int z,
                                long value, ForgeDirection dir, byte hop);
}
