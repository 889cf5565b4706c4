/*
 * The same latch with a single output: getPower emits only on the func_72217_d side in state 1,
 * and connections are refused only on side -1 and that side's field_71580_e counterpart.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;

public class BlockRedstoneRSLatch1Out extends BlockRedstoneRSLatch {
	public BlockRedstoneRSLatch1Out(int id) {
		super(id);
		subRenderID = 0;
	}
	
	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		int data = (md & 0xC) >> 2;
		return (side == func_72217_d(md)) ? BoolToPower(data == 1) : 0;
	}
	
	@Override
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side){
        int md = world.func_72805_g(x, y, z);
        return (side != -1) && (side != Direction.field_71580_e[func_72217_d(md)]);
    }
}
