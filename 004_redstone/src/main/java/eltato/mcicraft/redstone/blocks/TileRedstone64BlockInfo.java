/*
 * Reads a 64-bit value from an IMCIBlockInfo block at the offset of its facing and passes it on as
 * an R64 signal to the block on the field_71580_e side. On the server, every 40 world ticks,
 * func_70316_g finds and caches the source, queries it with the selector sid, and sends only on a
 * change or on its first run. value and sid are saved to NBT, while the cached block and
 * coordinates are rebuilt after load. sendGUIUpdate publishes both positions and sid.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Direction;

import eltato.mcicraft.api.interfaces.v2.IMCIBlockInfo;
import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileRedstone64BlockInfo extends TileBase implements ITileGUI {

    protected long value = 0;
    public short sid = 0;
    protected boolean initalized = false;
    protected Block theBlock = null;
    protected int Bx = 0, By = 0, Bz = 0;

    @Override
    public void func_70307_a(NBTTagCompound data) {
        super.func_70307_a(data);
        this.value = data.func_74763_f("value"); //Long is always 64Bits
        this.sid = data.func_74765_d("sid");
    }

    @Override
    public void func_70310_b(NBTTagCompound data) {
        super.func_70310_b(data);
        data.func_74772_a("value", this.value);
        data.func_74777_a("sid", this.sid);

    }

    /**
     * Clears the cached source so the next update looks it up again; until then the cached block
     * and coordinates are kept.
     */
    public void resetTile() {
        theBlock = null;
    }

    @Override
    public void func_70316_g() {
        if (this.field_70331_k == null || this.field_70331_k.field_72995_K || this.field_70331_k.func_82737_E() % 40 != 0) {
            //Update every 2seconds
            return;
        }
        long newval = 0;
        int md = this.field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n) & 3;
        // The source sits at this tile plus the facing's x and z offsets, at the same y. A block
        // that is not IMCIBlockInfo is not cached, so the lookup repeats on each update.
        if (this.theBlock == null) {
            Bx = field_70329_l + Direction.field_71583_a[md];
            By = field_70330_m;
            Bz = field_70327_n + Direction.field_71581_b[md];
            theBlock = MCIAPI.getBlock(this.field_70331_k, Bx, By, Bz);
            if(!(this.theBlock instanceof IMCIBlockInfo)){
                theBlock = null;
            }

        }
        // With no source, the value sent is 0.
        if (theBlock != null) {
            newval = ((IMCIBlockInfo) theBlock).getMCIInfo(sid, this.field_70331_k, Bx, By, Bz);
        }
        // initalized is not saved, so the first update that passes the 40-tick check after load
        // always sends, even if the stored value matches.
        if(newval == value && initalized){
            return;
        }
        initalized = true;
        value = newval;
        int dir = Direction.field_71580_e[md];
        MCIAPI.sendR64toBlock(field_70331_k, field_70329_l + Direction.field_71583_a[dir], field_70330_m, field_70327_n + Direction.field_71581_b[dir], value, MCIAPI.DirToForgeDir(dir));
    }

    @Override
    public void sendGUIUpdate(Container container, ICrafting iCrafting) {
        // Slots 0-5 carry this tile's x, y and z, each split in two by splitIntA and splitIntB.
        // Slot 6 carries sid, and slots 7-12 carry the source coordinates, which stay 0 until the
        // first lookup.
        iCrafting.func_71112_a(container, 0, MCICraft.splitIntA(field_70329_l));
        iCrafting.func_71112_a(container, 1, MCICraft.splitIntB(field_70329_l));
        iCrafting.func_71112_a(container, 2, MCICraft.splitIntA(field_70330_m));
        iCrafting.func_71112_a(container, 3, MCICraft.splitIntB(field_70330_m));
        iCrafting.func_71112_a(container, 4, MCICraft.splitIntA(field_70327_n));
        iCrafting.func_71112_a(container, 5, MCICraft.splitIntB(field_70327_n));
        iCrafting.func_71112_a(container, 6, this.sid);
        iCrafting.func_71112_a(container, 7, MCICraft.splitIntA(Bx));
        iCrafting.func_71112_a(container, 8, MCICraft.splitIntB(Bx));
        iCrafting.func_71112_a(container, 9, MCICraft.splitIntA(By));
        iCrafting.func_71112_a(container, 10, MCICraft.splitIntB(By));
        iCrafting.func_71112_a(container, 11, MCICraft.splitIntA(Bz));
        iCrafting.func_71112_a(container, 12, MCICraft.splitIntB(Bz));
    }

    @Override
    public boolean isGUIUseableByPlayer(EntityPlayer player) {
        return MCICraft.isUseableByPlayer(player, field_70329_l, field_70330_m, field_70327_n);
    }
}
