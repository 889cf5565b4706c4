// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.common.event;

/** One of the loader's start phases. */
public class FMLPostInitializationEvent
{
}
