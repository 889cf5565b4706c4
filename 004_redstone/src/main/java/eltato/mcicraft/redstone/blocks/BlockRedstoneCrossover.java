/*
 * Implements a flat crossover, one eighth of a block high, that carries two separate redstone
 * lines through one block: one between sides 0 and 2 and one between sides 1 and 3. The bits table
 * maps each side to a flag in the stored value: 1 or 2 for sides 0 or 2, and 4 or 8 for sides 1 or
 * 3. The flag set for an axis records which side feeds it. checkPower latches each axis to its
 * input side, writes only on a change, and signals through
 * MCICraft_Redstone.NotifyIRedstoneUpdate. SendUpdate applies the same per-axis change when a
 * signal arrives through IRedstoneUpdate.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;

public class BlockRedstoneCrossover extends BlockBaseRedstone implements IRenderInterface, IRedstoneUpdate {
    public BlockRedstoneCrossover(int id) {
        super(id);
        func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        subRenderID = -1;
    }

    /**
     * The body is empty, so this call does nothing for this block.
     */
    @Override
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {

    }

    /**
     * Maps side 0 to 1, side 1 to 4, side 2 to 2 and side 3 to 8. Sides 0 and 2 share the low pair
     * of bits, and sides 1 and 3 the high pair. Indexes above 3 are out of range.
     */
    protected static int[] bits = new int[]{1, 4, 2, 8};

    @Override
    public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
        int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
        // The side an axis is fed from gets 0, so an axis never outputs toward its own input. The
        // opposite side gets BoolToPower of whether that axis is lit.
        if ((md & bits[side]) > 0) return 0;
        return (side == 0 || side == 2) ? BoolToPower((md & 3) > 0) : BoolToPower((md & 12) > 0);
    }

    /**
     * Inverse of bits for a single set flag. Any other value, including 0 or 3, falls back to side
     * 0.
     */
    protected int bitsToSide(int input) {
        switch (input) {
            case 1:
                return 0;
            case 2:
                return 2;
            case 4:
                return 1;
            case 8:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * A latched axis stays on only while its recorded side still has input. An unlatched axis
     * tries side 0, then side 2, and returns the flag of the first side with input, or 0.
     */
    public int checkSidePowerNS(World world, int x, int y, int z, int md) {
        if (md > 0) {
            return hasInput(world, x, y, z, bitsToSide(md)) ? md : 0;
        }
        if (hasInput(world, x, y, z, 0)) return 1;
        if (hasInput(world, x, y, z, 2)) return 2;
        return 0;
    }

    /**
     * The east-west counterpart tries side 1 (flag 4), then side 3 (flag 8).
     */
    public int checkSidePowerEW(World world, int x, int y, int z, int md) {
        if (md > 0) {
            return hasInput(world, x, y, z, bitsToSide(md)) ? md : 0;
        }
        if (hasInput(world, x, y, z, 1)) return 4;
        if (hasInput(world, x, y, z, 3)) return 8;
        return 0;
    }

    /**
     * Keeps md when md and inc agree on on or off, and takes inc otherwise. Example: md = 0 and
     * inc = 2 give 2; md = 1 and inc = 0 give 0.
     */
    public int mdinc(int md, int inc) {
        return ((md > 0) == (inc > 0)) ? md : inc;
    }

    @Override
    public void checkPower(World world, int xCoord, int yCoord, int zCoord) {

        int md = world.func_72805_g(xCoord, yCoord, zCoord);
        int ns = checkSidePowerNS(world, xCoord, yCoord, zCoord, md & 3);
        int ew = checkSidePowerEW(world, xCoord, yCoord, zCoord, md & 12);

        int mdr = mdinc(md & 3, ns);
        mdr += mdinc(md & 12, ew);

        // mdr holds both axes, so an unchanged result means no write and no signals.
        if (mdr == md) return;

        world.func_72921_c(xCoord, yCoord, zCoord, mdr, 0);

        // When the axis goes dark, both of its sides are signalled off. When it lights, one signal
        // goes out, with side 0 for flag 1 and side 2 for flag 2.
        if (((md & 3) > 0) != (ns > 0)) {
            if (ns == 0) {
                MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, false, 0, field_71990_ca, MCICraft_Redstone.maxRedstonePasses);
                MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, false, 2, field_71990_ca, MCICraft_Redstone.maxRedstonePasses);
            } else {
                MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, true, (ns == 1) ? 0 : 2, field_71990_ca, MCICraft_Redstone.maxRedstonePasses);
            }
        }

        // Same handling for the other axis, with side 1 for flag 4 and side 3 for flag 8.
        if (((md & 12) > 0) != (ew > 0)) {
            if (ew == 0) {
                MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, false, 1, field_71990_ca, MCICraft_Redstone.maxRedstonePasses);
                MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, false, 3, field_71990_ca, MCICraft_Redstone.maxRedstonePasses);
            } else {
                MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, true, (ew == 4) ? 1 : 3, field_71990_ca, MCICraft_Redstone.maxRedstonePasses);
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Icon func_71858_a(int side, int meta) {
        // Face 0 picks between two blocks' icons by testing md against Bits at the index
        // Direction.field_71580_e gives for meta >> 4. Other faces use the parent's icon.
        if (side == 0) {
            int md = meta & 15;
            int dir = Direction.field_71580_e[meta >> 4];
            if ((md & Bits[dir]) != 0)
                return Block.field_72035_aQ.func_71851_a(side);
            else
                return Block.field_72049_aP.func_71851_a(side);
        }
        return super.func_71858_a(side, meta);
    }

    public boolean doRender(RenderBase renderBase) {
        return true;
    }

    @Override
    public int subRenderID() {
        return 1;
    }

    public boolean mci_shouldSideBeRendered(int side) {
        return false;
    }

    /**
     * Returns the pair of bits for the axis a side belongs to: the low pair for sides 0 and 2, the
     * high pair otherwise.
     */
    public int getBits(int md, int side) {
        return (side == 0 || side == 2) ? (md & 3) : (md & 12);
    }

    @Override
    public void SendUpdate(World world, int x, int y, int z, int value, int facing, int left) {
        //Cancel
        int dir = Direction.field_71579_d[facing];
        // Facings that Direction.field_71579_d maps to -1 are dropped before left is decremented.
        if (dir == -1) return;
        left--;
        //Cancel if no side
        int md = world.func_72805_g(x, y, z);
        int mdb = getBits(md, dir);
        // An off signal applies only if the axis is currently fed from the side whose flag is bits
        // of the opposite of dir. Off signals from any other side leave the axis alone.
        if ((value == 0 && (mdb & bits[Direction.field_71580_e[dir]]) == 0)) return;
        //Unchanged
        boolean curvalue = mdb > 0;
        // If the lit state would not change, nothing is written or relayed.
        if (curvalue == (value > 0)) return;
        //Set
        if (dir != 0 && dir != 2) {
            // Keeps the other axis's pair and replaces this axis's pair with the flag for the
            // opposite of dir, or with 0 when value is 0.
            md = (md & 3) + ((value > 0) ? bits[Direction.field_71580_e[dir]] : 0);
        } else {
            md = (md & 12) + ((value > 0) ? bits[Direction.field_71580_e[dir]] : 0);
        }
        // After the write, the value is relayed toward the opposite of dir with the
        // already-decremented count.
        world.func_72921_c(x, y, z, md, 0);
        //Send update
        MCICraft_Redstone.NotifyIRedstoneUpdate(world, x, y, z, value, Direction.field_71580_e[dir], field_71990_ca, left);
    }
}
