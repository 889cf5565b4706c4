// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** A recipe of a fixed shape: width by height stacks, row by row, null where the grid is empty. */
public class ShapedRecipes implements IRecipe
{
    public final int field_77576_b;
    public final int field_77577_c;
    public final ItemStack[] field_77574_d;
    private final ItemStack output;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output)
    {
        field_77576_b = width;
        field_77577_c = height;
        field_77574_d = items;
        this.output = output;
    }

    public ItemStack func_77571_b() { return output; }

    /** Reads the shape rows and the character keys that follow them. */
    public static ShapedRecipes parse(ItemStack output, Object... recipe)
    {
        int index = 0;
        int width = 0;
        StringBuilder shape = new StringBuilder();
        // Rows must come as separate strings here; Minecraft's addRecipe also takes them as one
        // String array.
        while (recipe[index] instanceof String)
        {
            String row = (String) recipe[index++];
            width = row.length();
            shape.append(row);
        }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; index < recipe.length; index += 2)
        {
            Object value = recipe[index + 1];
            ItemStack stack = value instanceof Item ? new ItemStack((Item) value)
                    : value instanceof Block ? new ItemStack((Block) value) : (ItemStack) value;
            keys.put((Character) recipe[index], stack);
        }
        ItemStack[] items = new ItemStack[shape.length()];
        for (int i = 0; i < items.length; i++)
            items[i] = keys.containsKey(shape.charAt(i)) ? keys.get(shape.charAt(i)).func_77946_l() : null;
        return new ShapedRecipes(width, shape.length() / Math.max(width, 1), items, output);
    }
}
