// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.common.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

/** Sends packets; the sides share one JVM, so a packet to the server is handed over at once. */
public class PacketDispatcher
{
    public static void sendPacketToServer(Packet packet)
    {
        // Other packets are dropped here; FML sends them.
        if (packet instanceof Packet250CustomPayload)
            NetworkRegistry.instance().receivePacket((Packet250CustomPayload) packet, Minecraft.func_71410_x().field_71439_g);
    }
}
