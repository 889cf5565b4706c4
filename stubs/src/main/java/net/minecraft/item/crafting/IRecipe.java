// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

/** A crafting recipe. */
public interface IRecipe
{
    ItemStack func_77571_b();
}
