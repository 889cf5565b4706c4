// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

/** What each item smelts into; cobblestone to stone and sand to glass are there from the start. */
public class FurnaceRecipes
{
    private static final FurnaceRecipes instance = new FurnaceRecipes();
    private final Map<Integer, ItemStack> results = new HashMap<Integer, ItemStack>();

    private FurnaceRecipes()
    {
        func_77600_a(Block.field_71978_w.field_71990_ca, new ItemStack(Block.field_71981_t), 0.1F);
        func_77600_a(Block.field_71939_E.field_71990_ca, new ItemStack(Block.field_71946_M), 0.1F);
    }

    public static FurnaceRecipes func_77602_a()
    {
        return instance;
    }

    public void func_77600_a(int id, ItemStack result, float experience)
    {
        // The experience is dropped here; Minecraft keeps it for each input id.
        results.put(id, result);
    }

    /** The result for a stack, or null when it does not smelt. */
    public ItemStack getSmeltingResult(ItemStack stack)
    {
        return stack == null ? null : results.get(stack.field_77993_c);
    }
}
