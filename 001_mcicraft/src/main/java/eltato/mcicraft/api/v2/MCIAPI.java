/*
 * Static helpers for moving a 64-bit long between adjacent blocks, with lookups that accept any
 * IBlockAccess. getBlock resolves a position to a Block, and the isR64In/isR64Out checks test a
 * horizontal neighbour against the two marker interfaces. The sendR64toBlock overloads all end in
 * the coordinate form, which raises the hop count and hands the value to an IMCIRedstone64In
 * block. DirToForgeDir and FacingToForgeDir turn a numeric code or an EnumFacing into a
 * ForgeDirection. Loading the class builds one instance, whose constructor prints the version
 * field.
 */
package eltato.mcicraft.api.v2;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;

public class MCIAPI
{
    public static int maxHops = 16;

    public static String version = "2.0";

    /**
     * Static fields initialise in textual order, so version already holds "2.0" when this
     * constructor runs and the class load prints "MCIAPI v2.0"; declared above version, it would
     * print "MCIAPI vnull".
     */
    private static MCIAPI API = new MCIAPI();

    public MCIAPI()
    {
        System.out.println("MCIAPI v"+version);
    }

    public static Block getBlock(IBlockAccess world, int x, int y, int z)
    {

        int id = world.func_72798_a(x, y, z);
        // Ids below 1 or at or past the end of Block.field_71973_m give null rather than an
        // exception.
        return ((id >= 1) && (id < Block.field_71973_m.length) ? Block.field_71973_m[id] : null);

    }

    public static boolean isR64Out(Block block)
    {
        return block instanceof IMCIRedstone64Out;
    }

    public static boolean isR64In(Block block)
    {
        return block instanceof IMCIRedstone64In;
    }

    /**
     * These World overloads call getBlock, which takes an IBlockAccess, so a World is accepted
     * there; a caller whose argument is statically a World binds here and any other IBlockAccess
     * binds to the forms below. Offsets come from Direction.field_71583_a and field_71581_b
     * indexed by dir and touch only x and z.
     */
    public static boolean isR64In(World world, int x, int y, int z, int dir)
    {
        return isR64In(getBlock(world, x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir]));
    }

    public static boolean isR64Out(World world, int x, int y, int z, int dir)
    {
        return isR64Out(getBlock(world, x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir]));
    }

    public static boolean isR64In(IBlockAccess world, int x, int y, int z, int dir)
    {
        return isR64In(getBlock(world, x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir]));
    }

    public static boolean isR64Out(IBlockAccess world, int x, int y, int z, int dir)
    {
        return isR64Out(getBlock(world, x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir]));
    }

    public static ForgeDirection DirToForgeDir(int dir)
    {
        // Codes outside 0 to 3 return UNKNOWN; 3 means EAST here but SOUTH in FacingToForgeDir's
        // ordinal scheme, so the two integer codings are not interchangeable.
        switch (dir)
        {
            case 0:
                return ForgeDirection.SOUTH;

            case 1:
                return ForgeDirection.WEST;

            case 2:
                return ForgeDirection.NORTH;

            case 3:
                return ForgeDirection.EAST;

            default:
                break;
        }
        return ForgeDirection.UNKNOWN;
    }

    /**
     * A null dir throws NullPointerException at ordinal(); an ordinal above 5 gives UNKNOWN.
     */
    public static ForgeDirection FacingToForgeDir(EnumFacing dir)
    {
        // Mapped by ordinal: down, up, north, south, west, east
        switch (dir.ordinal())
        {
            case 0:
                return ForgeDirection.DOWN;

            case 1:
                return ForgeDirection.UP;

            case 2:
                return ForgeDirection.NORTH;

            case 3:
                return ForgeDirection.SOUTH;

            case 4:
                return ForgeDirection.WEST;

            case 5:
                return ForgeDirection.EAST;

            default:
                return ForgeDirection.UNKNOWN;
        }
    }

    public static boolean sendR64toBlock(World worldObj, int x, int y, int z,
                                         long value, ForgeDirection dir, byte hop)
    {
        Block block = getBlock(worldObj, x, y, z);
        if ((block != null) && (block instanceof IMCIRedstone64In))
        {
            // hop rises locally before delivery, so a chain started at 0 reaches the first
            // receiver as 1; a byte at 127 wraps to -128.
            hop++;
            ((IMCIRedstone64In) block).recieveR64Value(worldObj, x, y, z, value, dir, hop);
            return true;
        }
        return false;
    }

    public static boolean sendR64toBlock(World worldObj, int x, int y, int z,
                                         long value, ForgeDirection dir)
    {
        return sendR64toBlock(worldObj, x, y, z, value, dir, (byte) 0x0);
    }

    public static boolean sendR64toBlock(World worldObj, TileEntity tile,
                                         ForgeDirection dir, long value, byte hop)
    {
        // Targets the block one step from the tile in dir; the receiver gets that same dir, the
        // direction of travel from the sender.
        int x = tile.field_70329_l + dir.offsetX;
        int y = tile.field_70330_m + dir.offsetY;
        int z = tile.field_70327_n + dir.offsetZ;

        return sendR64toBlock(worldObj, x, y, z, value, dir, hop);
    }

    public static boolean sendR64toBlock(World worldObj, TileEntity tile,
                                         ForgeDirection dir, long value)
    {
        // Starts a fresh chain with hop 0.
        return sendR64toBlock(worldObj, tile, dir, value, (byte) 0x0);
    }

}
