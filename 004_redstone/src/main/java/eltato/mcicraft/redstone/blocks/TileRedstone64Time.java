/*
 * While powered is set, sends func_72820_D() % 24000 toward field_71580_e of the low two metadata
 * bits. It does so only on updates where func_82737_E() is a multiple of 10 and field_72995_K is
 * false. powered is public, saved under "powered", and changed in this class only at construction
 * and load.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Direction;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.base.blocks.TileBase;

public class TileRedstone64Time extends TileBase
{

    public TileRedstone64Time()
    {
        powered = false;
    }

    public void func_70307_a(NBTTagCompound nbttagcompound)
    {
        super.func_70307_a(nbttagcompound);
        powered = nbttagcompound.func_74767_n("powered");
    }

    public void func_70310_b(NBTTagCompound nbttagcompound)
    {
        super.func_70310_b(nbttagcompound);
        nbttagcompound.func_74757_a("powered", powered);
    }

    public void func_70316_g()
    {
        if (field_70331_k == null || field_70331_k.field_72995_K)
        {
            return;
        }
        if (powered && field_70331_k.func_82737_E() % 10L == 0L)
        {
            // For a non-negative func_72820_D() the sent value lies in 0 to 23999.
            MCIAPI.sendR64toBlock(field_70331_k, this, MCIAPI.DirToForgeDir(Direction.field_71580_e[field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n) & 3]), field_70331_k.func_72820_D() % 24000L);
            return;
        } else
        {
            return;
        }
    }

    public boolean powered;
}
