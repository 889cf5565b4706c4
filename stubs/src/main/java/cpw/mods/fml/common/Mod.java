// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a mod's main class; the loader finds, creates and starts it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod
{
    String modid();
    String name() default "";
    String version() default "";
    boolean useMetadata() default false;
    /** Entries such as "required-after:modid" or "after:modid", split by ';'. */
    String dependencies() default "";

    /** A static field that the loader fills with the instance of the mod named (or of its own mod). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Instance
    {
        String value() default "";
    }

    /** A method the loader calls with the pre-init, init or post-init event its parameter names. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface EventHandler
    {
    }
}
