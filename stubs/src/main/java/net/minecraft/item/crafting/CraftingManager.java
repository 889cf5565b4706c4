// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

/** The list of every crafting recipe. */
public class CraftingManager
{
    private static final CraftingManager instance = new CraftingManager();
    /**
     * Starts empty; Minecraft's manager fills itself with the vanilla recipes when it is made.
     */
    private final List recipes = new ArrayList();

    public static CraftingManager func_77594_a()
    {
        return instance;
    }

    public List func_77592_b()
    {
        return recipes;
    }
}
