/*
 * Applies one of the sixteen EnumMaths operations to two stored 64-bit inputs and sends the result
 * toward the side given by the low two metadata bits. Inputs arrive through sendValue: left true
 * fills valueA and false fills valueB. A change normally recalculates at once, but with
 * needsRedstone set it only stores. Past MCIAPI.maxHops it defers through needsSend to the next
 * update where field_72995_K is false. HandlePacket picks the operation or toggles needsRedstone,
 * and GUI slots 14 and 15 carry those two fields.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Direction;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileRedstone64Maths extends TileBase implements ITileGUI
{
    /**
     * The ordinal is what operation stores and what HandlePacket receives, so reordering the
     * constants changes the meaning of saved blocks and of the checks for 6 (ABS) and 15 (NOT).
     */
    public static enum EnumMaths
    {
        ADD, SUBTRACT, DIVIDE, MULTIPLY, MOD, XOR, ABS, SHR, SHR3, SHL,
        AND, OR, MAX, MIN, POWER, NOT;

        /**
         * Display symbols in the same order as the constants; index i labels ordinal i.
         */
        public static String names[] = {
            "+", "-", "/", "*", "%", "XOR", "ABS", ">>", ">>>", "<<",
            "&", "|", "MAX", "MIN", "POW", "~"
        };

        private EnumMaths()
        {
        }

    }


    public TileRedstone64Maths()
    {
        needsSend = false;
        valueA = 0L;
        valueB = 0L;
        operation = 0;
        needsRedstone = false;
    }

    public void func_70307_a(NBTTagCompound nbttagcompound)
    {
        super.func_70307_a(nbttagcompound);
        needsSend = nbttagcompound.func_74767_n("needsSend");
        valueA = nbttagcompound.func_74763_f("valueA");
        valueB = nbttagcompound.func_74763_f("valueB");
        operation = nbttagcompound.func_74771_c("operation");
        needsRedstone = nbttagcompound.func_74767_n("needsRedstone");
    }

    public void func_70310_b(NBTTagCompound nbttagcompound)
    {
        super.func_70310_b(nbttagcompound);
        nbttagcompound.func_74757_a("needsSend", needsSend);
        nbttagcompound.func_74772_a("valueA", valueA);
        nbttagcompound.func_74772_a("valueB", valueB);
        nbttagcompound.func_74774_a("operation", operation);
        nbttagcompound.func_74757_a("needsRedstone", needsRedstone);
    }

    public void func_70316_g()
    {
        if (!needsSend)
        {
            return;
        }
        if (field_70331_k == null || field_70331_k.field_72995_K)
        {
            return;
        } else
        {
            needsSend = false;
            calcuate();
            return;
        }
    }

    public void sendValue(long value, byte hop, boolean left)
    {
        // An unchanged input is ignored, so nothing is recalculated or sent.
        if (left && value == valueA || !left && value == valueB)
        {
            return;
        }
        if (left)
        {
            valueA = value;
        } else
        {
            valueB = value;
        }
        // With needsRedstone set the new input is only stored; this method starts no calculation.
        if (needsRedstone)
        {
            return;
        }
        // Past MCIAPI.maxHops the work is deferred: func_70316_g later recalculates with hop 0.
        if (hop > MCIAPI.maxHops)
        {
            needsSend = true;
            return;
        } else
        {
            calcuate(hop);
            return;
        }
    }

    boolean isOdd(long x)
    {
        return x % 2L != 0L;
    }

    boolean isEven(long x)
    {
        return x % 2L == 0L;
    }

    /**
     * Exponentiation by squaring: pow(3, 5) = 3 * pow(9, 2) = 3 * pow(81, 1) = 243. Products wrap
     * as Java long multiplication does, and calcuate passes Math.abs of the exponent.
     */
    long pow(long base, int exp)
    {
        if (exp == 0)
        {
            return 1L;
        }
        if (exp == 1)
        {
            return base;
        }
        if (isEven(exp))
        {
            return pow(base * base, exp / 2);
        } else
        {
            return base * pow(base * base, exp / 2);
        }
    }

    protected void calcuate()
    {
        calcuate((byte)0);
    }

    protected void calcuate(byte hop)
    {
        long value = 0L;
        // operation indexes values() directly, so it must stay within 0 to 15; HandlePacket only
        // stores values in that range.
        switch (EnumMaths.values()[operation])
        {
        case ADD:
            value = valueA + valueB;
            break;

        case SUBTRACT:
            value = valueA - valueB;
            break;

        // Division and remainder by zero yield 0 instead of throwing ArithmeticException.
        case DIVIDE:
            if (valueB == 0L)
            {
                value = 0L;
            } else
            {
                value = valueA / valueB;
            }
            break;

        case MULTIPLY:
            value = valueA * valueB;
            break;

        case MOD:
            if (valueB == 0L)
            {
                value = 0L;
            } else
            {
                value = valueA % valueB;
            }
            break;

        case XOR:
            value = valueA ^ valueB;
            break;

        // ABS and NOT read only valueA. Math.abs(Long.MIN_VALUE) returns Long.MIN_VALUE.
        case ABS:
            value = Math.abs(valueA);
            break;

        case SHL:
            // Counts below 1 leave valueA unchanged. Larger counts are cast to int, and a long
            // shift uses only the low six bits of the count, so 65 acts as 1; the same holds for
            // SHR and SHR3.
            if (valueB < 1L)
            {
                value = valueA;
            } else
            {
                value = valueA << (int)valueB;
            }
            break;

        case SHR:
            if (valueB < 1L)
            {
                value = valueA;
            } else
            {
                value = valueA >> (int)valueB;
            }
            break;

        case SHR3:
            if (valueB < 1L)
            {
                value = valueA;
            } else
            {
                value = valueA >>> (int)valueB;
            }
            break;

        case AND:
            value = valueA & valueB;
            break;

        case OR:
            value = valueA | valueB;
            break;

        case MAX:
            value = Math.max(valueA, valueB);
            break;

        case MIN:
            value = Math.min(valueA, valueB);
            break;

        case POWER:
            // The exponent is valueB narrowed to int, then made positive: valueB -3 gives
            // pow(valueA, 3).
            value = pow(valueA, Math.abs((int)valueB));
            break;

        case NOT:
            value = ~valueA;
            break;
        }
        // Sends on every call, even when the result is unchanged, toward field_71580_e of the low
        // two metadata bits and with the incoming hop count.
        MCIAPI.sendR64toBlock(field_70331_k, this, MCIAPI.DirToForgeDir(Direction.field_71580_e[field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n) & 3]), value, hop);
    }

    public void sendGUIUpdate(Container container, ICrafting iCrafting)
    {
        iCrafting.func_71112_a(container, 0, MCICraft.splitIntA(field_70329_l));
        iCrafting.func_71112_a(container, 1, MCICraft.splitIntB(field_70329_l));
        iCrafting.func_71112_a(container, 2, MCICraft.splitIntA(field_70330_m));
        iCrafting.func_71112_a(container, 3, MCICraft.splitIntB(field_70330_m));
        iCrafting.func_71112_a(container, 4, MCICraft.splitIntA(field_70327_n));
        iCrafting.func_71112_a(container, 5, MCICraft.splitIntB(field_70327_n));
        // Slots 6-9 carry valueA and slots 10-13 carry valueB, as four parts each.
        int part = MCICraft.splitLongA(valueA);
        iCrafting.func_71112_a(container, 6, MCICraft.splitIntA(part));
        iCrafting.func_71112_a(container, 7, MCICraft.splitIntB(part));
        part = MCICraft.splitLongB(valueA);
        iCrafting.func_71112_a(container, 8, MCICraft.splitIntA(part));
        iCrafting.func_71112_a(container, 9, MCICraft.splitIntB(part));
        part = MCICraft.splitLongA(valueB);
        iCrafting.func_71112_a(container, 10, MCICraft.splitIntA(part));
        iCrafting.func_71112_a(container, 11, MCICraft.splitIntB(part));
        part = MCICraft.splitLongB(valueB);
        iCrafting.func_71112_a(container, 12, MCICraft.splitIntA(part));
        iCrafting.func_71112_a(container, 13, MCICraft.splitIntB(part));
        iCrafting.func_71112_a(container, 14, operation);
        iCrafting.func_71112_a(container, 15, MCICraft.BoolToInt(needsRedstone));
    }

    public boolean isGUIUseableByPlayer(EntityPlayer entityplayer)
    {
        return MCICraft.isUseableByPlayer(entityplayer, field_70329_l, field_70330_m, field_70327_n);
    }

    public void HandlePacket(short value)
    {
        // The value one past the last ordinal, 16, toggles needsRedstone instead of choosing an
        // operation, and it does not recalculate.
        if (value == EnumMaths.values().length)
        {
            needsRedstone = !needsRedstone;
            return;
        }
        if (value == operation)
        {
            return;
        }
        if (value < 0 || value >= EnumMaths.values().length)
        {
            return;
        } else
        {
            int md = field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n);
            // Single-input operations (ABS and NOT) are flagged with bit 4 of the metadata
            if ((md & 4) != 0 != (value == 6 || value == 15))
            {
                // md & 0xb keeps bits 0, 1 and 3 and clears bit 2 before setting it again: md 5
                // switching to ADD becomes 1, and md 1 switching to NOT becomes 5.
                field_70331_k.func_72921_c(field_70329_l, field_70330_m, field_70327_n, (md & 0xb) + ((value == 6 || value == 15) ? 4 : 0), 3);
            }
            operation = (byte)value;
            // Recalculates with hop 0 and sends at once, even when needsRedstone is set.
            calcuate();
            return;
        }
    }

    protected boolean needsSend;
    protected long valueA;
    protected long valueB;
    protected byte operation;
    protected boolean needsRedstone;
}
