// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.common.network;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

/** Takes the packets of a mod's channels. */
public interface IPacketHandler
{
    void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player);
}
