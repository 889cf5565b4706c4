// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.common.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A mod's network part: the channels it listens on and the handler for their packets. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NetworkMod
{
    boolean clientSideRequired() default false;
    boolean serverSideRequired() default false;
    String[] channels() default {};
    Class<? extends IPacketHandler> packetHandler() default IPacketHandler.class;
}
