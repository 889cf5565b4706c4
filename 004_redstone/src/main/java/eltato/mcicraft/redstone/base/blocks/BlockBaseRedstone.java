/*
 * Base for thin redstone-style blocks that must sit on a block below and that read redstone input
 * from their neighbours. Input helpers read the indirect power at the neighbour on a given facing
 * or horizontal side, and can also treat vanilla or coloured wire metadata as power. Output goes
 * through getPower and getFacingPower, which give 0 here. Placement and neighbour changes queue a
 * block tick through scheduleUpdate, and each tick ends in checkPower. setBlockMetadata writes
 * metadata and then notifies around the block in front, whose direction is derived from that
 * metadata.
 */
package eltato.mcicraft.redstone.base.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.Direction;
import net.minecraft.util.Facing;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockBaseDirection;
import eltato.mcicraft.redstone.blocks.BlockRedstoneColouredWire;

public class BlockBaseRedstone extends BlockBaseDirection
{
    /**
     * Single-bit masks for bits 0 to 3.
     */
    public static final int[] Bits = { 1, 2, 4, 8 };
    public int subRenderID = 0;
    protected long lastTick = 0;
    protected long currupdates = 0;

    public BlockBaseRedstone(int id)
    {
        this(id, Material.field_76265_p);
    }

    public BlockBaseRedstone(int id, Material mat)
    {
        super(id, mat);
        // Bounds span the full block horizontally but only 0.125 high, one eighth of a block.
        this.func_71905_a(0, 0, 0, 1, 0.125F, 1);
    }

    public static int BoolToPower(boolean value)
    {
        // Maps a boolean to full redstone strength: true gives 15, false gives 0.
        return value ? 0xf : 0;
    }

    // Return true if the block can be placed in our world at the specified
    // coordinates.
    @Override
    public boolean func_71930_b(World world, int x, int y, int z)
    {
        return !world.func_72797_t(x, y - 1, z) ? false : super.func_71930_b(world, x, y, z);
    }

    // Checks if the block can stay at the specified location.
    // Needs a block with a solid top surface below it.
    @Override
    public boolean func_71854_d(World world, int x, int y, int z)
    {
        return !world.func_72797_t(x, y - 1, z) ? false : super.func_71854_d(world, x, y, z);
    }

    protected static int getRedstoneWirePower(World world, int xCoord, int yCoord, int zCoord)
    {
        int id = world.func_72798_a(xCoord, yCoord, zCoord);
        // Only vanilla redstone wire or a coloured wire counts; its metadata is taken as its
        // power, and any other block id gives 0.
        return id != Block.field_72075_av.field_71990_ca && !BlockRedstoneColouredWire.isColouredWire(id) ? 0 : world.func_72805_g(xCoord, yCoord, zCoord);
    }

    public static int getInputFacing_(World world, int x, int y, int z, int facing, boolean checkWires)
    {
        // Reads the indirect power at the given position toward the given facing.
        int power = world.func_72878_l(x, y, z, facing);
        // The wire check is skipped at 15, since no wire metadata can raise the maximum further.
        // Example: indirect power 0 and a wire with metadata 9 give 9.
        if (checkWires && power < 15)
        {
            power = Math.max(getRedstoneWirePower(world, x, y, z), power);
        }
        return power;
    }

    public static int getInputFacing(World world, int x, int y, int z, int facing, boolean checkWires)
    {
        // Steps one block along the facing with the Facing offset tables and queries that
        // neighbour with the opposite facing, so the reading is the power aimed back at this
        // block.
        return getInputFacing_(world, x + Facing.field_71586_b[facing], y + Facing.field_71587_c[facing], z + Facing.field_71585_d[facing], Facing.field_71588_a[facing], checkWires);
    }

    public static int getInputFacing(World world, int x, int y, int z, int facing)
    {
        return getInputFacing(world, x, y, z, facing, true);
    }

    public static int getInput(World world, int xCoord, int yCoord, int zCoord, int side)
    {
        // Wires are checked by default.
        return getInput(world, xCoord, yCoord, zCoord, side, true);
    }

    public static int getInput(World world, int xCoord, int yCoord, int zCoord, int side, boolean checkWires)
    {
        // Maps the side through a Direction table to a horizontal direction; only x and z are
        // offset, so y stays the same and input is read from the same layer.
        int dir = Direction.field_71580_e[side];
        return getInputFacing_(world, xCoord + Direction.field_71583_a[dir], yCoord, zCoord + Direction.field_71581_b[dir], Direction.field_71582_c[dir], checkWires);
    }

    public static boolean hasInputFacing(World world, int xCoord, int yCoord, int zCoord, int facing)
    {
        // Any power above 0 counts as input, wires included.
        return getInputFacing(world, xCoord, yCoord, zCoord, facing) > 0;
    }

    public static boolean hasInputFacing(World world, int xCoord, int yCoord, int zCoord, int facing, boolean checkWires)
    {
        return getInputFacing(world, xCoord, yCoord, zCoord, facing, checkWires) > 0;
    }

    public static boolean hasInput(World world, int xCoord, int yCoord, int zCoord, int side)
    {
        return getInput(world, xCoord, yCoord, zCoord, side) > 0;
    }

    public static boolean hasInput(World world, int xCoord, int yCoord, int zCoord, int side, boolean checkWires)
    {
        return getInput(world, xCoord, yCoord, zCoord, side, checkWires) > 0;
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
        int dir = Direction.field_71579_d[side];
        return dir == -1 ? getFacingPower(blockAccess, x, y, z, side) : getPower(blockAccess, x, y, z, dir);
    }

    // Can this block provide power.
    @Override
    public boolean func_71853_i()
    {
        return true;
    }

    public void checkPower(World world, int xCoord, int yCoord, int zCoord)
    {

    }

    public boolean scheduleUpdate(World world, int xCoord, int yCoord, int zCoord)
    {
        return scheduleUpdate(world, xCoord, yCoord, zCoord, 0);
    }

    public boolean scheduleUpdate(World world, int xCoord, int yCoord, int zCoord, int Delay)
    {
        // Queues a tick with the given delay and priority -1 only when the world reports none
        // pending for this block id at that position; returns whether a new one was queued.
        if (!world.func_94573_a(xCoord, yCoord, zCoord, this.field_71990_ca))
        {
            world.func_82740_a(xCoord, yCoord, zCoord, field_71990_ca, Delay, -1);
            return true;
        }

        return false;
    }

    // When this block is added to the world.
    @Override
    public void func_71861_g(World world, int x, int y, int z)
    {
        // Unlike SafeCheckPower, this queues without checking the world side.
        scheduleUpdate(world, x, y, z);
    }

    // When one of the surrounding blocks are changed.
    @Override
    public void func_71863_a(World world, int x, int y, int z, int neighborId)
    {
        // Drop if we can't stay on a solid block below it.
        if (!MCICraft.dropIfCantStay(world, x, y, z, this))
        {
            // The tick is queued only when dropIfCantStay returns false.
            scheduleUpdate(world, x, y, z);
        }
    }

    // Schedules an update, server side only.
    public void SafeCheckPower(World world, int x, int y, int z)
    {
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
        super.func_71847_b(world, x, y, z, random);
        // Runs after the base tick, so checkPower sees any state the base class updated.
        checkPower(world, x, y, z);
    }

    // Not rendered as a normal full block.
    @Override
    public boolean func_71886_c()
    {
        return false;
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

    // Returns the block texture based on the side being looked at.
    @Override
    @SideOnly(Side.CLIENT)
    public Icon func_71858_a(int side, int meta)
    {
        // The top face uses this block's own icon; every other face takes the top-face icon of the
        // stock block.
        return side == 1 ? this.field_94336_cN : Block.field_72085_aj.func_71851_a(1);
    }

    public boolean isBlockBaseRedstone(World world, int x, int y, int z)
    {
        int id = world.func_72798_a(x, y, z);
        // Ids below 1 give false without reading the block array.
        return (id >= 1 && id <= Block.field_71973_m.length) ? Block.field_71973_m[id] instanceof BlockBaseRedstone : false;
    }

    public static void notifyblock(World world, int x, int y, int z, int dir, int blockID)
    {

        // Direction 0 is z-1, 1 is x+1, 2 is z+1 and 3 is x-1; any other value notifies nothing.
        switch (dir)
        {
        case 0:
            world.func_72821_m(x, y, z - 1, blockID);
            break;
        case 1:
            world.func_72821_m(x + 1, y, z, blockID);
            break;
        case 2:
            world.func_72821_m(x, y, z + 1, blockID);
            break;
        case 3:
            world.func_72821_m(x - 1, y, z, blockID);
            break;
        }
    }

    protected void notifyblocks(World world, int x, int y, int z, int dir)
    {

        // Same direction-to-offset mapping as notifyblock, but a neighbour that is itself a
        // BlockBaseRedstone is skipped, and the others get a wider notify with this block's id and
        // a side index that differs per direction.
        switch (dir)
        {
        case 0:
            if (!isBlockBaseRedstone(world, x, y, z - 1))
                world.func_96439_d(x, y, z - 1, this.field_71990_ca, 3);
            break;
        case 1:
            if (!isBlockBaseRedstone(world, x + 1, y, z))
                world.func_96439_d(x + 1, y, z, this.field_71990_ca, 4);
            break;
        case 2:
            if (!isBlockBaseRedstone(world, x, y, z + 1))
                world.func_96439_d(x, y, z + 1, this.field_71990_ca, 2);
            break;
        case 3:
            if (!isBlockBaseRedstone(world, x - 1, y, z))
                world.func_96439_d(x - 1, y, z, this.field_71990_ca, 5);
            break;
        }
    }

    protected void notifyblocks(World world, int x, int y, int z)
    {
        // The direction comes from the block's current metadata, so this must run after the new
        // metadata is written.
        notifyblocks(world, x, y, z, func_72217_d(world.func_72805_g(x, y, z)));
    }

    protected void setBlockMetadata(World world, int x, int y, int z, int metaData)
    {
        // Writes with flag 3, then notifies the block in front through notifyblocks.
        world.func_72921_c(x, y, z, metaData, 3);
        notifyblocks(world, x, y, z);
    }

    protected void setBlockMetadataWithoutNotify(World world, int x, int y, int z, int metaData)
    {
        // Same write as setBlockMetadata, but notifyblocks is not called.
        world.func_72921_c(x, y, z, metaData, 3);
    }

    // Render type used for this block.
    @Override
    public int func_71857_b()
    {
        return MCICraft.IDModelRedstone;
    }

    public boolean hasTickChanged(World world)
    {
        // Always false here.
        return false;
    }
}
