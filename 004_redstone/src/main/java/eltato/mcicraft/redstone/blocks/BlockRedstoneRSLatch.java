/*
 * A latch keeping its state, 0 to 2, in metadata bits 2 and 3 beside the facing. Placement writes
 * the facing plus 4, so a new latch starts in state 1. getPower emits on the func_72217_d side in
 * state 1 and on its field_71580_e counterpart in state 2.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneRSLatch extends BlockBaseRedstoneGate {
	public BlockRedstoneRSLatch(int id) {
		super(id);
		subRenderID = 2;
	}
	
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
		world.func_72921_c(x, y, z, getDirectionFromEntity(placer)+4, 3);
    }
	
	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = func_72217_d(md);
		boolean left = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[side]), 
		right = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[side]);
		// With neither input the stored state holds, which is what lets the block remember its
		// last setting.
		if(!left && !right)
			return;
		
		int data = (md & 0xC) >> 2;
		int newdata = data;
		// Both inputs clear to state 0; left alone gives state 1 (value 4), right alone gives
		// state 2 (value 8).
		if(left && right){
			newdata = 0;
		}else if(left && !right){
			newdata = 4;
		}else if(!left && right){
			newdata = 8;
		}
		
		if(newdata != data){
			setBlockMetadataWithoutNotify(world, xCoord, yCoord, zCoord, newdata+side);
		}
	}
	
	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		int data = (md & 0xC) >> 2;
		return (side == func_72217_d(md)) ? BoolToPower(data == 1) : (side == Direction.field_71580_e[func_72217_d(md)]) ? BoolToPower(data == 2) : 0;
	}
}
