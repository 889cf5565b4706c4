package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneANDGate extends BlockBaseRedstoneGate
{
    public BlockRedstoneANDGate(int id)
    {
        super(id);
    }

    /**
     * Powered only when both side inputs are present.
     */
    @Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side)
    {
        // side is the gate's facing index; the two Direction tables give the left and right sides
        // relative to it.
        return this.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[side]) && this.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[side]);
    }
    
    @Override
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
    {
        int metadata = world.func_72805_g(x, y, z);
        // Connects on every side except -1 and the one listed for the gate's facing in
        // Direction.field_71580_e.
        return side == -1 ? false : (side == Direction.field_71580_e[this.func_72217_d(metadata)] ? false : true);
    }
}
