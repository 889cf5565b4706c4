/*
 * While its input on the field_71580_e side of the facing is powered, the gate asks scheduleUpdate
 * for another check after 0 to 19, and each time scheduling succeeds it turns its output on with a
 * 1 in 5 chance. Metadata holds the facing plus 8 for input seen and 4 for output on; without
 * input both flags clear.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneRandomizer extends BlockBaseRedstoneGate {
	public BlockRedstoneRandomizer(int id) {
		super(id);
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = func_72217_d(md);
		boolean powered = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
		int newdata = powered ? 8 : 0;
		if (powered)
			if (scheduleUpdate(world, xCoord, yCoord, zCoord, world.field_73012_v.nextInt(20))){
				if (world.field_73012_v.nextInt(5) == 0)
					newdata += 4;
			}
			
		// Each check rolls afresh, so an output set last time drops again unless the roll repeats;
		// metadata is written only when it changes.
		if (newdata + side != md) {
			setBlockMetadataWithoutNotify(world, xCoord, yCoord, zCoord, newdata+side);
		}
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		int data = (md & 0xC) >> 2;
		return side == func_72217_d(md) ? BoolToPower((data & 0x1) > 0) : 0;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		int md = world.func_72805_g(x, y, z);
		return side != -1 && (side == func_72217_d(md) || side == Direction.field_71580_e[func_72217_d(md)]);
	}

}
