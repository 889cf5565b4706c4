package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Direction;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.base.blocks.TileBase;

/**
 * Passes an R64 value on out of the front of its switcher, or toward Direction.field_71578_g of
 * its facing while the latch (metadata bit 4) is set. Past MCIAPI.maxHops the value waits for the
 * next tick and goes on from hop 0.
 */
public class TileRedstone64Switcher extends TileBase
{
    protected long value = 0;

    protected boolean needsSend = false;

    @Override
    public void func_70307_a(NBTTagCompound data)
    {
        super.func_70307_a(data);
        this.value = data.func_74763_f("value");
        // needsSend is saved with the value, so a value held back past maxHops is still sent after
        // a reload.
        this.needsSend = data.func_74767_n("ns");
    }

    @Override
    public void func_70310_b(NBTTagCompound data)
    {
        super.func_70310_b(data);
        data.func_74772_a("value", this.value);
        data.func_74757_a("ns", this.needsSend);
    }

    @Override
    public void func_70316_g()
    {
        // Held values go out only on the server, and only once the world is set.
        if (!this.needsSend || this.field_70331_k == null || this.field_70331_k.field_72995_K)
        {
            return;
        }
        // The flag is cleared before sending, so a send that comes back here past maxHops sets a
        // new hold instead of having it wiped.
        this.needsSend = false;
        this.doSend(this.value, (byte) 0);
    }

    public void sendValue(long value, byte hop)
    {
        // Only one value can wait: a second one over the limit before the next tick replaces the
        // first.
        if (hop > MCIAPI.maxHops)
        {
            this.value = value;
            this.needsSend = true;
        }
        else
        {
            this.doSend(value, hop);
        }
    }

    public void doSend(long value, byte hop)
    {
        int md = this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m, this.field_70327_n);
        // The latch is read at send time, so a flip applies to the next value sent, including a
        // held one.
        int out = (md & 4) != 0 ? Direction.field_71578_g[md & 3] : Direction.field_71580_e[md & 3];
        MCIAPI.sendR64toBlock(this.field_70331_k, this, MCIAPI.DirToForgeDir(out), value, hop);
    }
}
