// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** The slots of an open screen; on the server it sends progress values to those who watch it. */
public abstract class Container
{
    public List field_75151_b = new ArrayList();
    protected List field_75149_d = new ArrayList();

    protected Slot func_75146_a(Slot slot)
    {
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index)
    {
        return (Slot) field_75151_b.get(index);
    }

    public void func_75132_a(ICrafting crafting)
    {
        field_75149_d.add(crafting);
        func_75142_b();
    }

    /**
     * Empty here; the game's version sends changed slot stacks to each watcher.
     */
    public void func_75142_b() { }
    public void func_75137_b(int id, int value) { }
    public void func_75134_a(EntityPlayer player) { }
    public abstract boolean func_75145_c(EntityPlayer player);
}
