// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member that exists on one side only. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly
{
    Side value();
}
