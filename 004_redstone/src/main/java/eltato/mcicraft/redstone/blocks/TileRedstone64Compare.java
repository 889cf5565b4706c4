/*
 * Holds a 64-bit input in value and a configured comparevalue and comparemode, and mirrors the
 * comparison result in bit 2 of the block metadata. The input arrives through sendValue, the
 * compare value through HandlePacket64 with extra 0, and the mode through HandlePacket. Each path
 * stores only a changed value and then calls doComparison, which writes metadata only when the
 * result flips or on its first run. initalized is never written to the tag, so it starts false on
 * every new instance and the first comparison after that rewrites the metadata.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileRedstone64Compare extends TileBase implements ITileGUI
{

    public TileRedstone64Compare()
    {
        value = 0L;
        comparevalue = 0L;
        comparemode = 0;
        on = false;
        initalized = false; // Ensures the first comparison always updates the metadata
    }

    public void func_70307_a(NBTTagCompound nbttagcompound)
    {
        super.func_70307_a(nbttagcompound);
        value = nbttagcompound.func_74763_f("value");
        comparevalue = nbttagcompound.func_74763_f("comparevalue");
        comparemode = nbttagcompound.func_74771_c("comparemode");
        on = nbttagcompound.func_74767_n("on");
    }

    public void func_70310_b(NBTTagCompound nbttagcompound)
    {
        super.func_70310_b(nbttagcompound);
        nbttagcompound.func_74772_a("value", value);
        nbttagcompound.func_74772_a("comparevalue", comparevalue);
        nbttagcompound.func_74774_a("comparemode", comparemode);
        nbttagcompound.func_74757_a("on", on);
    }

    public void setMeta(boolean value)
    {
        int md = field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n);
        int mode = value ? 1 : 0;
        // Keeps the low two bits, sets bit 2 from value and clears bit 3; e.g. md 5 with true
        // gives 1 + 4 = 5 and skips the write, md 5 with false gives 1 and writes, md 9 with true
        // gives 5 and writes.
        if ((md & 3) + (mode << 2) != md)
        {
            field_70331_k.func_72921_c(field_70329_l, field_70330_m, field_70327_n, (md & 3) + (mode << 2), 3);
        }
    }

    /**
     * Maps comparemode 0 to 5 onto ==, >, >=, <, <= and != of value against comparevalue in signed
     * long order, so value -1 against 1 in mode 1 is false; any other mode yields false.
     */
    public Boolean comparison()
    {
        switch (comparemode)
        {
        case 0:
            return value == comparevalue;

        case 1:
            return value > comparevalue;

        case 2:
            return value >= comparevalue;

        case 3:
            return value < comparevalue;

        case 4:
            return value <= comparevalue;

        case 5:
            return value != comparevalue;
        }
        return false;
    }

    public void doComparison()
    {
        boolean newon = comparison();
        // Skips the metadata write only when the result is unchanged and a write has already
        // happened on this instance.
        if (newon == on && initalized)
        {
            return;
        } else
        {
            on = newon;
            setMeta(on);
            initalized = true;
            return;
        }
    }

    public void sendValue(long value, byte hop)
    {
        // An identical input returns at once, so resending the same number neither compares nor
        // touches metadata.
        if (this.value == value)
        {
            return;
        } else
        {
            this.value = value;
            doComparison();
            return;
        }
    }

    public void sendGUIUpdate(Container container, ICrafting iCrafting)
    {
        // Slots 0-5 carry field_70329_l, field_70330_m and field_70327_n as two parts each; slots
        // 6-9 carry value and 10-13 carry comparevalue as four parts each, from splitLongA then
        // splitLongB, each split again by splitIntA and splitIntB.
        iCrafting.func_71112_a(container, 0, MCICraft.splitIntA(field_70329_l));
        iCrafting.func_71112_a(container, 1, MCICraft.splitIntB(field_70329_l));
        iCrafting.func_71112_a(container, 2, MCICraft.splitIntA(field_70330_m));
        iCrafting.func_71112_a(container, 3, MCICraft.splitIntB(field_70330_m));
        iCrafting.func_71112_a(container, 4, MCICraft.splitIntA(field_70327_n));
        iCrafting.func_71112_a(container, 5, MCICraft.splitIntB(field_70327_n));
        int part = MCICraft.splitLongA(value);
        iCrafting.func_71112_a(container, 6, MCICraft.splitIntA(part));
        iCrafting.func_71112_a(container, 7, MCICraft.splitIntB(part));
        part = MCICraft.splitLongB(value);
        iCrafting.func_71112_a(container, 8, MCICraft.splitIntA(part));
        iCrafting.func_71112_a(container, 9, MCICraft.splitIntB(part));
        part = MCICraft.splitLongA(comparevalue);
        iCrafting.func_71112_a(container, 10, MCICraft.splitIntA(part));
        iCrafting.func_71112_a(container, 11, MCICraft.splitIntB(part));
        part = MCICraft.splitLongB(comparevalue);
        iCrafting.func_71112_a(container, 12, MCICraft.splitIntA(part));
        iCrafting.func_71112_a(container, 13, MCICraft.splitIntB(part));
        // Slot 14 packs comparemode in the low byte and BoolToInt(on) at bit 8; mode 3 with
        // BoolToInt(on) of 1 sends 3 + 256 = 259.
        iCrafting.func_71112_a(container, 14, comparemode + (MCICraft.BoolToInt(on) << 8));
    }

    public boolean isGUIUseableByPlayer(EntityPlayer entityplayer)
    {
        return MCICraft.isUseableByPlayer(entityplayer, field_70329_l, field_70330_m, field_70327_n);
    }

    public void HandlePacket64(Long value, byte extra)
    {
        // Only extra 0 sets comparevalue; every other extra value is ignored without a comparison.
        switch (extra)
        {
        default:
            break;

        case 0:
            if (comparevalue == value.longValue())
            {
                break;
            }
            comparevalue = value.longValue();
            doComparison();
            break;
        }
    }

    public void HandlePacket(short value)
    {
        // The short is narrowed to a byte before both the check and the store, so only its low 8
        // bits count: 260 is stored as 4. Modes outside 0 to 5 are stored as given and make
        // comparison return false.
        if (comparemode == (byte)value)
        {
            return;
        } else
        {
            comparemode = (byte)value;
            doComparison();
            return;
        }
    }

    protected long value;
    protected long comparevalue;
    protected byte comparemode;
    protected boolean on;
    /**
     * Not saved to the tag; while false, doComparison writes the metadata even if the result
     * matches on.
     */
    protected boolean initalized;
}
