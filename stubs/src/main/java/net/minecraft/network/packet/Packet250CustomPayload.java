// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.network.packet;

/** A packet of bytes on a named channel. */
public class Packet250CustomPayload extends Packet
{
    public String field_73630_a;
    public int field_73628_b;
    public byte[] field_73629_c;
}
