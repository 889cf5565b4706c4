// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.audio;

/** Sound is not rebuilt: playing does nothing. */
public class SoundManager
{
    public void func_77366_a(String name, float volume, float pitch) { }
}
