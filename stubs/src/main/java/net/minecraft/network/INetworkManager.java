// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.network;

/** A network connection; the sides share one JVM here, so it carries nothing. */
public interface INetworkManager
{
}
