// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

/** Hands out render ids and keeps the block renderer of each. */
public class RenderingRegistry
{
    private static int nextRenderId = 40;
    private static final Map<Integer, ISimpleBlockRenderingHandler> handlers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

    public static int getNextAvailableRenderId()
    {
        return nextRenderId++;
    }

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler)
    {
        handlers.put(handler.getRenderId(), handler);
    }

    public static ISimpleBlockRenderingHandler getBlockHandler(int renderId)
    {
        return handlers.get(renderId);
    }
}
