// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.relauncher;

/** The client, which shows screens, or the dedicated server. */
public enum Side
{
    CLIENT, SERVER
}
