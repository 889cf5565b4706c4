// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.creativetab;

/** A tab of the creative inventory. */
public class CreativeTabs
{
    /**
     * The label is ignored and nothing is kept; the game adds the tab to the creative inventory.
     */
    public CreativeTabs(String label)
    {
    }
}
