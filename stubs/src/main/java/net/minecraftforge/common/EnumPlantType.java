// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.common;

/** The kind of a plant; only the one the mods ask for, a crop on farmland, is here. */
public enum EnumPlantType
{
    Crop
}
