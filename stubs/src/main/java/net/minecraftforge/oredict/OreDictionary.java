// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

/** Names shared by the same material from different mods ("oreCopper"), each with a number. */
public class OreDictionary
{
    /** The damage value of an entry that names every damage value of its item. */
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    private static final List<String> names = new ArrayList<String>();
    private static final Map<Integer, ArrayList<ItemStack>> ores = new HashMap<Integer, ArrayList<ItemStack>>();

    public static int getOreID(String name)
    {
        if (!names.contains(name))
        {
            names.add(name);
            ores.put(names.indexOf(name), new ArrayList<ItemStack>());
        }
        return names.indexOf(name);
    }

    /** The number of the first name the stack is registered under, or -1. */
    public static int getOreID(ItemStack stack)
    {
        if (stack == null)
            return -1;
        for (int id = 0; id < names.size(); id++)
            for (ItemStack ore : ores.get(id))
                if (ore.field_77993_c == stack.field_77993_c && ore.func_77960_j() == stack.func_77960_j())
                    return id;
        return -1;
    }

    public static ArrayList<ItemStack> getOres(String name)
    {
        return ores.get(getOreID(name));
    }

    /** The stacks registered under the name of that number, or null for no such number. */
    public static ArrayList<ItemStack> getOres(int id)
    {
        // Forge stores and returns an empty list instead of null.
        return ores.get(id);
    }

    public static void registerOre(String name, ItemStack ore)
    {
        ores.get(getOreID(name)).add(ore.func_77946_l());
    }
}
