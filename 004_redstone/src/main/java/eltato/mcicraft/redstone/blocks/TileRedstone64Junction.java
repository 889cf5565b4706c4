/*
 * Forwards an incoming 64-bit value to one or three outputs chosen by the block metadata. Values
 * arriving with a hop count above MCIAPI.maxHops are stored with needsSend set. They go out on the
 * next update where field_72995_K is false, with the hop count restarted at 0. value and needsSend
 * are both written to the tag, so a pending send is kept across save and load.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Direction;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.base.blocks.TileBase;

public class TileRedstone64Junction extends TileBase
{

    public TileRedstone64Junction()
    {
        value = 0L;
        needsSend = false;
    }

    public void func_70307_a(NBTTagCompound nbttagcompound)
    {
        super.func_70307_a(nbttagcompound);
        needsSend = nbttagcompound.func_74767_n("ns");
        value = nbttagcompound.func_74763_f("v");
    }

    public void func_70310_b(NBTTagCompound nbttagcompound)
    {
        super.func_70310_b(nbttagcompound);
        nbttagcompound.func_74757_a("ns", needsSend);
        nbttagcompound.func_74772_a("v", value);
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
            // Hop 0 starts a fresh chain from this junction.
            doSend(value, (byte)0);
            return;
        }
    }

    public void sendValue(long value, byte hop)
    {
        if (hop > MCIAPI.maxHops)
        {
            this.value = value;
            needsSend = true;
            return;
        } else
        {
            doSend(value, hop);
            return;
        }
    }

    public void doSend(long value, byte hops)
    {
        int md = field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n);
        int dir = md & 3;
        // With bits 2 and 3 clear it sends toward the low-two-bit direction and toward
        // field_71578_g and field_71577_f of it. Otherwise it sends only toward field_71580_e of
        // it. So md 1 sends three ways and md 5 one way.
        if ((md & 12) == 0)
        {
            MCIAPI.sendR64toBlock(field_70331_k, this, MCIAPI.DirToForgeDir(dir), value, hops);
            MCIAPI.sendR64toBlock(field_70331_k, this, MCIAPI.DirToForgeDir(Direction.field_71578_g[dir]), value, hops);
            MCIAPI.sendR64toBlock(field_70331_k, this, MCIAPI.DirToForgeDir(Direction.field_71577_f[dir]), value, hops);
        } else
        {
            MCIAPI.sendR64toBlock(field_70331_k, this, MCIAPI.DirToForgeDir(Direction.field_71580_e[dir]), value, hops);
        }
    }

    protected long value;
    protected boolean needsSend;
}
