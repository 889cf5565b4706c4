// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.oredict;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;

/**
 * A shaped recipe, as GameRegistry.addRecipe reads it. A Boolean first (the mirrored flag) is
 * skipped; the recipe's own entries follow it, or come as one array after it: {true, new Object[]{"ab", ...}}.
 */
public class ShapedOreRecipe extends ShapedRecipes
{
    public ShapedOreRecipe(Block result, Object... recipe)
    {
        this(new ItemStack(result), recipe);
    }

    private ShapedOreRecipe(ItemStack result, Object[] recipe)
    {
        this(result, ShapedRecipes.parse(result, entries(recipe)));
    }

    private ShapedOreRecipe(ItemStack result, ShapedRecipes shape)
    {
        super(shape.field_77576_b, shape.field_77577_c, shape.field_77574_d, result);
    }

    private static Object[] entries(Object[] recipe)
    {
        // The mirrored flag is dropped, whereas Forge keeps it to match mirrored layouts.
        if (!(recipe[0] instanceof Boolean))
            return recipe;
        if (recipe[1] instanceof Object[])
            return (Object[]) recipe[1];
        Object[] rest = new Object[recipe.length - 1];
        System.arraycopy(recipe, 1, rest, 0, rest.length);
        return rest;
    }
}
