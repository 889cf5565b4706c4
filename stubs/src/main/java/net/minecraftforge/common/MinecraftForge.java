// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

/** Forge's event bus. */
public class MinecraftForge
{
    public static final EventBus EVENT_BUS = new EventBus();
}
