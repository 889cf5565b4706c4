// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.packet.Packet250CustomPayload;

/** The packet handler of each channel and the GUI handler of each mod. */
public class NetworkRegistry
{
    private static final NetworkRegistry instance = new NetworkRegistry();

    private final Map<String, IPacketHandler> channels = new HashMap<String, IPacketHandler>();
    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

    public static NetworkRegistry instance()
    {
        return instance;
    }

    public void registerChannel(IPacketHandler handler, String channel)
    {
        channels.put(channel, handler);
    }

    /** The registered channels and the handler of each. */
    public Map<String, IPacketHandler> getChannels()
    {
        return java.util.Collections.unmodifiableMap(channels);
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler)
    {
        guiHandlers.put(mod, handler);
    }

    public IGuiHandler getGuiHandler(Object mod)
    {
        return guiHandlers.get(mod);
    }

    /** A packet reaches the server: the handler of its channel takes it with the player who sent it. */
    void receivePacket(Packet250CustomPayload packet, EntityPlayer player)
    {
        IPacketHandler handler = channels.get(packet.field_73630_a);
        // The manager is always null here; FML passes the connection it came on.
        if (handler != null)
            handler.onPacketData(null, packet, player);
    }
}
