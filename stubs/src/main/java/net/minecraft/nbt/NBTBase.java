// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.nbt;

/** A named-binary-tag value; the stand-in keeps tags in memory. */
public abstract class NBTBase
{
    public abstract NBTBase func_74737_b();
}
