// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.common.event;

import java.io.File;

/** Pre-init: the mod reads its config here. */
public class FMLPreInitializationEvent
{
    private final File configDir;
    private final String modId;

    public FMLPreInitializationEvent(File configDir, String modId)
    {
        this.configDir = configDir;
        this.modId = modId;
    }

    public File getSuggestedConfigurationFile() { return new File(configDir, modId + ".cfg"); }
}
