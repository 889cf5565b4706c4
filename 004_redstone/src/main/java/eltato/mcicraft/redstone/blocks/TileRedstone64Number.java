/*
 * Stores one 64-bit number, set through HandlePacket and read through value(). It sends nothing
 * itself, and its per-tick method is empty. The number is written to the tag under "value" and
 * shown in the GUI in slots 6-9. Slots 0-5 before it carry field_70329_l, field_70330_m and
 * field_70327_n.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileRedstone64Number extends TileBase implements ITileGUI
{

    public TileRedstone64Number()
    {
        value = 0L;
    }

    public void func_70307_a(NBTTagCompound nbttagcompound)
    {
        super.func_70307_a(nbttagcompound);
        value = nbttagcompound.func_74763_f("value");
    }

    public void func_70310_b(NBTTagCompound nbttagcompound)
    {
        super.func_70310_b(nbttagcompound);
        nbttagcompound.func_74772_a("value", value);
    }

    public void func_70316_g()
    {
    }

    public void sendGUIUpdate(Container container, ICrafting iCrafting)
    {
        iCrafting.func_71112_a(container, 0, MCICraft.splitIntA(field_70329_l));
        iCrafting.func_71112_a(container, 1, MCICraft.splitIntB(field_70329_l));
        iCrafting.func_71112_a(container, 2, MCICraft.splitIntA(field_70330_m));
        iCrafting.func_71112_a(container, 3, MCICraft.splitIntB(field_70330_m));
        iCrafting.func_71112_a(container, 4, MCICraft.splitIntA(field_70327_n));
        iCrafting.func_71112_a(container, 5, MCICraft.splitIntB(field_70327_n));
        // splitLongA and splitLongB give two ints, each split again by splitIntA and splitIntB, so
        // the long travels as four slot values in this order.
        int part = MCICraft.splitLongA(value);
        iCrafting.func_71112_a(container, 6, MCICraft.splitIntA(part));
        iCrafting.func_71112_a(container, 7, MCICraft.splitIntB(part));
        part = MCICraft.splitLongB(value);
        iCrafting.func_71112_a(container, 8, MCICraft.splitIntA(part));
        iCrafting.func_71112_a(container, 9, MCICraft.splitIntB(part));
    }

    public boolean isGUIUseableByPlayer(EntityPlayer entityplayer)
    {
        return MCICraft.isUseableByPlayer(entityplayer, field_70329_l, field_70330_m, field_70327_n);
    }

    /**
     * Only stores the number: unlike the other tiles here, a change triggers no send and no
     * metadata write.
     */
    public void HandlePacket(long value)
    {
        if (this.value == value)
        {
            return;
        } else
        {
            this.value = value;
            return;
        }
    }

    /**
     * Returns the stored number without changing any state.
     */
    public long value()
    {
        return value;
    }

    protected long value;
}
