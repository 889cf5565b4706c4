/*
 * A repeater that mirrors its input from the field_71580_e side into the 4 bit of its metadata and
 * passes changes on at once. checkPower first tries MCICraft_Redstone.NotifyIRedstoneUpdate with
 * the full pass budget and falls back to notifyblocks when that returns false. SendUpdate accepts
 * pushed updates only on the facing side and forwards them with the caller's remaining count.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;

public class BlockRedstoneRepeaterZeroDelay extends BlockRedstoneToggleLatch implements IRedstoneUpdate {
	
	public BlockRedstoneRepeaterZeroDelay(int id) {
		super(id);
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = func_72217_d(md);
		boolean powered = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
		
		// Nothing to do when the 4 bit already matches the input, which stops repeated rewrites
		// and notifications.
		if (((md&0x4) == 0x4) == powered)
			return;
		
		world.func_72921_c(xCoord, yCoord, zCoord, ((powered?0x4:0)+(side)), 2);
		if(!MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, powered, Direction.field_71580_e[side], field_71990_ca, MCICraft_Redstone.maxRedstonePasses)){
			notifyblocks(world, xCoord, yCoord, zCoord, side);
		}
	}

	@Override
	public void func_71861_g(World world, int x, int y, int z) {
		scheduleUpdate(world, x, y, z);
	}

	@Override
	public void func_71863_a(World world, int x, int y, int z, int neighborId) {
		if (!MCICraft.dropIfCantStay(world, x, y, z, this)) {
			checkPower(world, x, y, z);
		}
	}

	@Override
	public void SendUpdate(World world, int x, int y, int z, int value, int facing, int left) {
		int dir = Direction.field_71579_d[facing];
		if (dir == -1)
			return;

		int md = world.func_72805_g(x, y, z);
		// Metadata 5 (low bits 1, on) receiving value 0 from direction 1 is rewritten to 1 and
		// forwarded; a different direction or an unchanged state is ignored.
		if(dir == (md&3) && (((md&0x4)==0x4)?1:0) != (value>0?1:0)){
			world.func_72921_c(x, y, z, ((value>0?0x4:0)+(md&3)), 2);
			MCICraft_Redstone.NotifyIRedstoneUpdate(world, x, y, z, value, Direction.field_71580_e[dir], field_71990_ca, left);
			return;
		}
	}
}
