/*
 * The remaining count lives in ticks and the preset in startTicks; func_70316_g counts only when
 * field_72995_K is false, powered is true, reset is false and ticks is above zero. powered and
 * reset are public and are changed in this class only at construction and load. HandlePacket loads
 * a new preset, restarts the count, sends its whole seconds forward and clears the metadata bits
 * above the low two. The tag keys "seconds" and "startSeconds" hold tick counts, and lastTime is
 * not saved, so it is 0 on every new instance.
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
import eltato.mcicraft.redstone.MCICraft_Redstone;

/**
 * Counts down in world ticks from startTicks (20 ticks per whole second) while powered and not
 * reset, sends the remaining seconds forward, and sets metadata bit 2 at zero.
 */
public class TileRedstone64Countdown extends TileBase implements ITileGUI
{

    public TileRedstone64Countdown()
    {
        powered = false;
        reset = true;
        lastTime = 0L;
        ticks = 200L;
        startTicks = 200L;
        lastSeconds = -1L;
    }

    public void func_70307_a(NBTTagCompound nbttagcompound)
    {
        super.func_70307_a(nbttagcompound);
        powered = nbttagcompound.func_74767_n("powered");
        reset = nbttagcompound.func_74767_n("reset");
        ticks = nbttagcompound.func_74763_f("seconds");
        startTicks = nbttagcompound.func_74763_f("startSeconds");
        lastSeconds = nbttagcompound.func_74763_f("lastSeconds");
    }

    public void func_70310_b(NBTTagCompound nbttagcompound)
    {
        super.func_70310_b(nbttagcompound);
        nbttagcompound.func_74757_a("powered", powered);
        nbttagcompound.func_74757_a("reset", reset);
        nbttagcompound.func_74772_a("seconds", ticks);
        nbttagcompound.func_74772_a("startSeconds", startTicks);
        nbttagcompound.func_74772_a("lastSeconds", lastSeconds);
    }

    /**
     * Integer division that rounds up on a positive remainder: myRound(41, 20) is 3, myRound(40,
     * 20) is 2 and myRound(0, 20) is 0. A negative input has a zero or negative Java remainder, so
     * it truncates toward zero: myRound(-41, 20) is -2.
     */
    public static long myRound(long input, int div)
    {
        if (input % div > 0L)
        {
            return input / div + 1L;
        } else
        {
            return input / div;
        }
    }

    public void func_70316_g()
    {
        if (field_70331_k == null || field_70331_k.field_72995_K)
        {
            return;
        }
        if (!powered || reset || ticks == 0L)
        {
            return;
        }
        // lastTime of 0 means there is no reference tick yet, after construction or a new preset,
        // so that update measures zero elapsed ticks.
        if (lastTime == 0L)
        {
            lastTime = field_70331_k.func_82737_E();
        }
        long diff = field_70331_k.func_82737_E() - lastTime;
        lastTime = field_70331_k.func_82737_E();
        // Subtracts the ticks elapsed since the last counting update, then clamps at 0 so the stop
        // check below sees exactly zero.
        ticks -= (int)diff;
        if (ticks < 0L)
        {
            ticks = 0L;
        }
        // A new second is reported when the rounded-up seconds drop below the last sent value, or
        // when nothing has been sent yet (-1). For example, ticks going from 41 to 40 moves 3 to 2
        // and sends 2, while 40 down to 21 stays at 2 and sends nothing.
        boolean newSecond = myRound(ticks, 20) < lastSeconds || lastSeconds == -1L;
        int md = field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n);
        if (newSecond)
        {
            lastSeconds = myRound(ticks, 20);
            // The number goes out toward Direction.field_71580_e indexed by the low two metadata
            // bits.
            MCIAPI.sendR64toBlock(field_70331_k, this, MCIAPI.DirToForgeDir(Direction.field_71580_e[md & 3]), lastSeconds);
        }
        if (ticks == 0L)
        {
            // Sets bit 2 and clears bit 3. Only the update that reaches zero gets here with ticks
            // 0, because later updates return early at the ticks == 0 check.
            field_70331_k.func_72921_c(field_70329_l, field_70330_m, field_70327_n, (md & 3) + 4, 3);
        }
    }

    /**
     * The slot order is not sequential: slot 0 and slot 12 carry the two parts of the low half of
     * startTicks, slots 13-14 the high half. Slot 7 always sends 40.
     */
    public void sendGUIUpdate(Container container, ICrafting iCrafting)
    {
        int startPart = MCICraft.splitLongA(startTicks);
        // maxCountdownTime is also split into four parts, for slots 8-11.
        int maxPart = MCICraft.splitLongA(MCICraft_Redstone.maxCountdownTime);
        iCrafting.func_71112_a(container, 0, MCICraft.splitIntA(startPart));
        iCrafting.func_71112_a(container, 1, MCICraft.splitIntA(field_70329_l));
        iCrafting.func_71112_a(container, 2, MCICraft.splitIntB(field_70329_l));
        iCrafting.func_71112_a(container, 3, MCICraft.splitIntA(field_70330_m));
        iCrafting.func_71112_a(container, 4, MCICraft.splitIntB(field_70330_m));
        iCrafting.func_71112_a(container, 5, MCICraft.splitIntA(field_70327_n));
        iCrafting.func_71112_a(container, 6, MCICraft.splitIntB(field_70327_n));
        iCrafting.func_71112_a(container, 7, 40);
        iCrafting.func_71112_a(container, 8, MCICraft.splitIntA(maxPart));
        iCrafting.func_71112_a(container, 9, MCICraft.splitIntB(maxPart));
        maxPart = MCICraft.splitLongB(MCICraft_Redstone.maxCountdownTime);
        iCrafting.func_71112_a(container, 10, MCICraft.splitIntA(maxPart));
        iCrafting.func_71112_a(container, 11, MCICraft.splitIntB(maxPart));
        iCrafting.func_71112_a(container, 12, MCICraft.splitIntB(startPart));
        startPart = MCICraft.splitLongB(startTicks);
        iCrafting.func_71112_a(container, 13, MCICraft.splitIntA(startPart));
        iCrafting.func_71112_a(container, 14, MCICraft.splitIntB(startPart));
    }

    public boolean isGUIUseableByPlayer(EntityPlayer entityplayer)
    {
        return MCICraft.isUseableByPlayer(entityplayer, field_70329_l, field_70330_m, field_70327_n);
    }

    public void HandlePacket(long value)
    {
        // An unchanged preset is ignored, so resending the same value does not restart a running
        // countdown.
        if (value == startTicks)
        {
            return;
        } else
        {
            startTicks = value;
            // Resets the count fully. lastSeconds -1 makes the next counting update report again,
            // and lastTime 0 keeps the time before this packet from being subtracted.
            ticks = startTicks;
            lastSeconds = -1L;
            lastTime = 0L;
            int md = field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n);
            // Sends ticks / 20, which truncates, unlike myRound in counting. A preset of 210 sends
            // 10 here, but the first counting update then reports myRound(210, 20) = 11.
            MCIAPI.sendR64toBlock(field_70331_k, this, MCIAPI.DirToForgeDir(Direction.field_71580_e[md & 3]), ticks / 20L);
            // Clears bits 2 and 3, removing the zero flag set when an earlier count ran out.
            field_70331_k.func_72921_c(field_70329_l, field_70330_m, field_70327_n, md & 3, 3);
            return;
        }
    }

    public boolean powered;
    public boolean reset;
    protected long lastTime;
    protected long ticks;
    protected long startTicks;
    protected long lastSeconds;
}
