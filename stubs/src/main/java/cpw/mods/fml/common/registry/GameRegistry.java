// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.tileentity.TileEntity;

/** Registers blocks, items, tile entities and recipes. */
public class GameRegistry
{
    private static final Map<String, Item> items = new HashMap<String, Item>();

    /** Registers a block under a name and gives it its item. */
    public static void registerBlock(Block block, String name)
    {
        if (Item.field_77698_e[block.field_71990_ca] == null)
            new ItemBlock(block.field_71990_ca - 256);
        items.put(name, Item.field_77698_e[block.field_71990_ca]);
    }

    public static void registerItem(Item item, String name)
    {
        items.put(name, item);
    }

    /** The item registered under a name, or null. */
    public static Item findItem(String modId, String name)
    {
        // modId is ignored here; FML looks names up per mod.
        return items.get(name);
    }

    public static void registerTileEntity(Class<? extends TileEntity> type, String id)
    {
        TileEntity.func_70306_a(type, id);
    }

    /** A shaped recipe: pattern rows, then pairs of a character and the block, item or stack it stands for. */
    public static IRecipe addRecipe(ItemStack output, Object... recipe)
    {
        IRecipe shaped = ShapedRecipes.parse(output, recipe);
        CraftingManager.func_77594_a().func_77592_b().add(shaped);
        return shaped;
    }

    public static void addRecipe(IRecipe recipe)
    {
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
    }
}
