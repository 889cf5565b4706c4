// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.block;

/** A block's step sound; sound is not rebuilt. */
public class StepSound
{
    public final String field_72661_a;

    public StepSound(String name)
    {
        field_72661_a = name;
    }
}
