// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.network.packet;

import net.minecraft.nbt.NBTTagCompound;

/** A tile entity's data sent to the client. */
public class Packet132TileEntityData extends Packet
{
    public int field_73334_a;
    public int field_73332_b;
    public int field_73333_c;
    public int field_73330_d;
    public NBTTagCompound field_73331_e;

    public Packet132TileEntityData(int x, int y, int z, int action, NBTTagCompound data)
    {
        field_73334_a = x;
        field_73332_b = y;
        field_73333_c = z;
        field_73330_d = action;
        field_73331_e = data;
    }
}
