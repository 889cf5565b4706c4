/*
 * Defines a gate base whose metadata keeps a side in the bits func_72217_d reads and an output
 * state in bits 4 and 8. checkPower asks checkGatePower for the new state on that side and
 * rewrites the metadata only when the state changed. checkGatePower always answers false here. The
 * func_71861_g and func_71863_a callbacks pass into the SafeCheckPower routines.
 */
package eltato.mcicraft.redstone.base.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;

public class BlockBaseRedstoneGate extends BlockBaseRedstone implements IRenderInterface {

    public int leftcount = 16;

    public BlockBaseRedstoneGate(int id) {
        super(id);
    }

    @Override
    public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
        int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
        if (side != func_72217_d(md)) {
            return 0;
        } else {
            // Power comes out only when bits 4 and 8 together equal 1. For example, md 5 gives 15,
            // but md 13 has data 3 and gives 0.
            return ((md & 12) >> 2 == 1) ? 15 : 0;
        }
    }
    
    public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side) {
        return false;
    }

    @Override
    public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
        int md = world.func_72805_g(xCoord, yCoord, zCoord);
        boolean currpower;
        boolean power;
        power = ((md & 12) >> 2 == 1);
        currpower = checkGatePower(world, xCoord, yCoord, zCoord, func_72217_d(md));
        if (currpower != power) {
            int dir = func_72217_d(md);
            // The new metadata keeps only dir plus bit 4, so bit 8 is cleared. For example, dir 2
            // turned on gives 6.
            setBlockMetadata(world, xCoord, yCoord, zCoord, currpower ? 4 | dir : dir);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Icon func_71858_a(int side, int meta) {
        if (side == 0) {
            // Tests bit 1, so any odd meta takes the first icon.
            if ((meta & 1) > 0) {
                return Block.field_72035_aQ.func_71851_a(side);
            } else {
                return Block.field_72049_aP.func_71851_a(side);
            }
        } else {
            return super.func_71858_a(side, meta);
        }
    }

    @Override
    public void func_71861_g(World world, int x, int y, int z) {
        SafeCheckPower(world, x, y, z);
    }

    @Override
    public void func_71863_a(World world, int x, int y, int z, int neighborId) {
        SafeCheckPower_Neighbor(world, x, y, z);
    }

    public boolean mci_shouldSideBeRendered(int side) {
        // Returns false only for side 1. Every other branch, whatever the field values, ends in
        // true.
        return side == 0 && field_72023_ci > 0 ? true : side == 1 ? false : side == 2 && field_72024_cj > 0 ? true : side == 3 && field_72019_cm < 1.0 ? true : side == 4 && field_72026_ch > 0.0 ? true : side == 5 && field_72021_ck < 1 ? true : true;
    }

    @Override
    public int func_71857_b() {
        return MCICraft.IDModelRedstone;
    }  

    public boolean doRender(RenderBase rb) {
        return true;
    }

    @Override
    public int subRenderID() {
        return 1;
    }
}
