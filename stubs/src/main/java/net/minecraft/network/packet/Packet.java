// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.network.packet;

/** A network packet. */
public abstract class Packet
{
}
