// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.util;

/** The name of a resource: a domain and a path. */
public class ResourceLocation
{
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path)
    {
        this.domain = domain;
        this.path = path;
    }

    public ResourceLocation(String path)
    {
        // A "domain:path" string stays whole here; Minecraft splits the domain off at the colon.
        this("minecraft", path);
    }

    public String toString()
    {
        return domain + ":" + path;
    }
}
