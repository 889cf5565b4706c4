// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.entity.player;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import cpw.mods.fml.common.network.Player;

/**
 * A player standing in the world. It right-clicks blocks as the game does, watches the container
 * it has open and hands that container's progress values on to the screen shown on the client,
 * each cut to a short as the game's packet carries it.
 */
public class EntityPlayer extends EntityLivingBase implements ICrafting, Player
{
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71070_bA;
    public final String username;

    public EntityPlayer(World world, String name)
    {
        super(world);
        username = name;
    }

    public ItemStack func_71045_bC() { return field_71071_by.func_70448_g(); }

    /** Right-click on a face of a block: the block may take it, else the held item is used on it. */
    public boolean rightClickBlock(int x, int y, int z, int side)
    {
        Block block = Block.field_71973_m[field_70170_p.func_72798_a(x, y, z)];
        // Sneaking skips the block even with an empty hand, which the game does not do. The hit
        // offsets are always 0.5.
        if (!func_70093_af() && block != null && block.func_71903_a(field_70170_p, x, y, z, this, side, 0.5F, 0.5F, 0.5F))
            return true;
        ItemStack held = func_71045_bC();
        if (held == null)
            return false;
        boolean used = held.func_77973_b().func_77648_a(held, this, field_70170_p, x, y, z, side, 0.5F, 0.5F, 0.5F);
        if (held.field_77994_a <= 0 && func_71045_bC() == held)
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
        return used;
    }

    /** Called each tick: the open container sends what changed. */
    public void func_70071_h_()
    {
        if (field_71070_bA != null)
            field_71070_bA.func_75142_b();
    }

    public void func_71112_a(Container container, int id, int value)
    {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        if (container == field_71070_bA && screen instanceof GuiContainer)
            ((GuiContainer) screen).field_74193_d.func_75137_b(id, (short) value);
    }

    public void func_71053_j()
    {
        if (field_71070_bA != null)
            field_71070_bA.func_75134_a(this);
        field_71070_bA = null;
        Minecraft.func_71410_x().func_71373_a(null);
    }
}
