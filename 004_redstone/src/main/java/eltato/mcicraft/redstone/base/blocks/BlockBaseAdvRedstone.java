package eltato.mcicraft.redstone.base.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.Direction;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockContainerBaseDirection;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;

// Class for advanced redstone blocks.
public class BlockBaseAdvRedstone extends BlockContainerBaseDirection implements IRenderInterface
{
    public int subRenderID = -1;

    public BlockBaseAdvRedstone(int id, Material material)
    {
        super(id, material);
        // Bounds span the full width but only one eighth of a block in height (0.125), so the
        // block sits as a thin plate on the block below.
        this.func_71905_a(0, 0, 0, 1, 0.125F, 1);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Icon func_71858_a(int side, int meta)
    {
        // The bottom face (side 0) shows one of two other blocks' icons, picked by whether meta is
        // 1. The top (side 1) uses this block's own icon. Every other side reuses another block's
        // top icon.
        if (side == 0)
        {
            if (meta == 1)
            {
                return Block.field_72035_aQ.func_71851_a(side);
            }

            return Block.field_72049_aP.func_71851_a(side);
        }
        else if (side == 1)
        {
            return this.field_94336_cN;
        }

        return Block.field_72085_aj.func_71851_a(1);
    }

    // When one of the surrounding blocks are changed.
    @Override
    public void func_71863_a(World world, int x, int y, int z, int neighborId)
    {
        // Drop if we can't stay on a solid block below it.
        MCICraft.dropIfCantStay(world, x, y, z, this);
        SafeCheckPower_Neighbor(world, x, y, z);
    }

    // Return true if the block can be placed in our world at the specified
    // coordinates.
    @Override
    public boolean func_71930_b(World world, int x, int y, int z)
    {
        // Needs a solid top surface directly below. When that check fails, super is never
        // consulted.
        return !world.func_72797_t(x, y - 1, z) ? false : super.func_71930_b(world, x, y, z);
    }

    // Checks if the block can stay at the specified location.
    // Needs a block with a solid top surface below it.
    @Override
    public boolean func_71854_d(World world, int x, int y, int z)
    {
        return !world.func_72797_t(x, y - 1, z) ? false : super.func_71854_d(world, x, y, z);
    }

    // Can this block provide power.
    @Override
    public boolean func_71853_i()
    {
        return true;
    }

    // Not rendered as a normal full block.
    @Override
    public boolean func_71886_c()
    {
        return false;
    }

    // Render type used for this block.
    @Override
    public int func_71857_b()
    {
        return MCICraft.IDModelAdvRedstoneBlock;
    }

    // Only the horizontal sides are rendered.
    @Override
    public boolean func_71877_c(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        return side != 0 && side != 1;
    }

    // Not an opaque cube.
    @Override
    public boolean func_71926_d()
    {
        return false;
    }

    /**
     * Maps on/off to full redstone strength: true gives 15 and false gives 0.
     */
    public static int BoolToPower(boolean value)
    {
        return value ? 0xf : 0;
    }

    /*
     * REDSTONE EMULATION
     */
    // Strong power is the same as the weak power.
    @Override
    public int func_71855_c(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        return func_71865_a(blockAccess, x, y, z, side);
    }

    /**
     * Subclasses override this. The default of 0 gives no output in any horizontal direction.
     */
    public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side)
    {
        return 0;
    }

    public int getFacingPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int facing)
    {
        return 0;
    }

    // Sides without a horizontal direction use getFacingPower, the others getPower.
    @Override
    public int func_71865_a(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        // Up and down (sides 0 and 1) map to -1 and go to getFacingPower with the raw side. The
        // four horizontal sides go to getPower as a direction from 0 to 3.
        int dir = Direction.field_71579_d[side];
        return dir == -1 ? getFacingPower(blockAccess, x, y, z, side) : getPower(blockAccess, x, y, z, dir);
    }

    // When this block is added to the world.
    @Override
    public void func_71861_g(World world, int x, int y, int z)
    {
        SafeCheckPower(world, x, y, z); // Check power
    }

    // Schedules an update, server side only.
    public void SafeCheckPower(World world, int x, int y, int z)
    {
        // Updates are scheduled only on the server world. The client returns without scheduling.
        if (world.field_72995_K)
        {
            return;
        }

        scheduleUpdate(world, x, y, z);
    }

    // Schedules an update, server side only.
    public void SafeCheckPower_Neighbor(World world, int x, int y, int z)
    {
        if (world.field_72995_K)
        {
            return;
        }

        scheduleUpdate(world, x, y, z);
    }

    // Tick: check the power.
    @Override
    public void func_71847_b(World world, int x, int y, int z, Random random)
    {
        // The inherited tick runs before the power check.
        super.func_71847_b(world, x, y, z, random);
        checkPower(world, x, y, z);
    }

    /*
     * PUBLIC METHODS
     */
    public void checkPower(World world, int xCoord, int yCoord, int zCoord)
    {

    }

    public boolean scheduleUpdate(World world, int xCoord, int yCoord, int zCoord)
    {
        return scheduleUpdate(world, xCoord, yCoord, zCoord, 0);
    }

    public boolean scheduleUpdate(World world, int xCoord, int yCoord, int zCoord, int Delay)
    {
        // Queues an update only if none is already pending for this block id at this position.
        // Repeated neighbour changes therefore add no duplicates. Returns whether one was queued.
        if (!world.func_94573_a(xCoord, yCoord, zCoord, this.field_71990_ca))
        {
            world.func_82740_a(xCoord, yCoord, zCoord, field_71990_ca, Delay, -1);
            return true;
        }

        return false;
    }

    public boolean doRender(RenderBase render)
    {
        return true;
    }

    @Override
    public int subRenderID()
    {
        return 0;
    }

    public boolean mci_shouldSideBeRendered(int side)
    {
        return true;
    }

}
