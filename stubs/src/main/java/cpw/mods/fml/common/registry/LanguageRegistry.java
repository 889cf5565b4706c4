// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/** The displayed names of blocks, items and other keys. */
public class LanguageRegistry
{
    private static final LanguageRegistry instance = new LanguageRegistry();
    private final Map<String, String> names = new HashMap<String, String>();

    public static LanguageRegistry instance()
    {
        return instance;
    }

    public void addStringLocalization(String key, String value)
    {
        names.put(key, value);
    }

    public static void addName(Object thing, String name)
    {
        // Other objects are ignored here; FML also names item stacks.
        if (thing instanceof Block)
            instance.names.put(((Block) thing).func_71917_a() + ".name", name);
        else if (thing instanceof Item)
            instance.names.put(((Item) thing).func_77658_a() + ".name", name);
    }

    public String getStringLocalization(String key)
    {
        String name = names.get(key);
        return name == null ? "" : name;
    }
}
