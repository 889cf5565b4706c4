// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * An animal that breeds: an adult (growing age 0) fed its breeding item, wheat unless a kind says
 * otherwise, falls in love. Finding a partner is not rebuilt.
 */
public abstract class EntityAnimal extends EntityLivingBase
{
    /** Below 0 while a child. */
    protected int growingAge;
    private boolean inLove;

    public EntityAnimal(World world)
    {
        super(world);
        field_70130_N = 0.9F;
        field_70131_O = 1.3F;
    }

    public boolean func_70877_b(ItemStack stack)
    {
        return stack != null && stack.field_77993_c == Item.field_77685_T.field_77779_bT;
    }

    public int func_70874_b() { return growingAge; }
    public boolean func_70880_s() { return inLove; }
    /**
     * This never wears off here; in the game, love counts down and ends.
     */
    public void func_110196_bT() { inLove = true; }
}
