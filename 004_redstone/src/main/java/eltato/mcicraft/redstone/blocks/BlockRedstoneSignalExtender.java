/*
 * Extends pulses using two block IDs, idle and active, with isOn fixed per instance. A rising
 * input swaps to the active ID at once and keeps the metadata. A falling input schedules an update
 * after a delay of 1, 2, 4 or 8, chosen by metadata bits 2 and 3; func_71847_b then runs
 * checkPower2, which swaps to whichever ID matches the input. Right-clicking cycles the delay
 * choice, and only the active block emits, on the func_72217_d side.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Direction;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class BlockRedstoneSignalExtender extends BlockRedstoneToggleLatch {
	protected boolean isOn;

	/**
	 * Indexed by (md & 0xC) >> 2, which is always 0 to 3, so the array needs exactly four entries.
	 */
	private static final int[] delays = new int[] {1,2,4,8};
	public BlockRedstoneSignalExtender(int id, boolean isOn) {
		super(id);
		this.isOn = isOn;
		subRenderID = 3;
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = func_72217_d(md);
		boolean powered = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);

		if (isOn == powered)
			return;

		if (powered) {
			world.func_72832_d(xCoord, yCoord, zCoord, MCICraft_Redstone.IDblockRedstoneSignalExtenderActive, md, 3);
		} else {
			// If the input returns before the scheduled update, checkPower2 finds it powered and
			// the block stays active, so the pulse is stretched.
			scheduleUpdate(world, xCoord, yCoord, zCoord, delays[(md&0xC)>>2]);
		}
	}

	/**
	 * Unlike checkPower, applies either change at once without scheduling; func_71847_b is its
	 * only caller here.
	 */
	public void checkPower2(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = func_72217_d(md);
		boolean powered = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);

		if (isOn == powered)
			return;

		if (powered) {
			world.func_72832_d(xCoord, yCoord, zCoord, MCICraft_Redstone.IDblockRedstoneSignalExtenderActive, md, 3);
		} else {
			world.func_72832_d(xCoord, yCoord, zCoord, MCICraft_Redstone.IDblockRedstoneSignalExtenderIdle, md, 3);
		}
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		return side == func_72217_d(blockAccess.func_72805_g(xCoord, yCoord, zCoord)) ? BoolToPower(isOn) : 0;
	}

	@Override
	public void func_71861_g(World world, int x, int y, int z) {
		checkPower(world, x, y, z);
	}

	@Override
	public void func_71863_a(World world, int x, int y, int z, int neighborId) {
		checkPower(world, x, y, z);
	}

	@Override
	public void func_71847_b(World world, int x, int y, int z, Random random) {
		checkPower2(world, x, y, z);
	}

	@Override
	public void func_71898_d(World world, int x, int y, int z, int meta) {
		// Only the active variant sends its ID to all six neighbours before the parent's handling
		// runs.
		if (isOn) {
			world.func_72898_h(x + 1, y, z, field_71990_ca);
			world.func_72898_h(x - 1, y, z, field_71990_ca);
			world.func_72898_h(x, y, z + 1, field_71990_ca);
			world.func_72898_h(x, y, z - 1, field_71990_ca);
			world.func_72898_h(x, y - 1, z, field_71990_ca);
			world.func_72898_h(x, y + 1, z, field_71990_ca);
		}
		super.func_71898_d(world, x, y, z, meta);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta) {
		// Side 0 with metadata 0 uses one Block's icon for the active ID and another for the idle
		// ID; side 0 with other metadata uses a third, and all other sides come from the parent.
		return ((side == 0) ? ((meta == 0) ? ((field_71990_ca == MCICraft_Redstone.IDblockRedstoneSignalExtenderActive) ? Block.field_72035_aQ.func_71851_a(side)
				: Block.field_72049_aP.func_71851_a(side)) : Block.field_72043_aJ.func_71851_a(side)) : super.func_71858_a(side, meta));
	}

	public int func_71885_a(int meta, Random random, int fortune) {
		// Both variants drop the idle block, whatever the metadata or fortune.
		return MCICraft_Redstone.IDblockRedstoneSignalExtenderIdle;
	}

	@Override
	public int func_71857_b() {
		return MCICraft.IDModelRedstone;
	}
	
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        int md = world.func_72805_g(x, y, z);
		// Keeps the low two bits and adds 1 to bits 2 and 3, wrapping at 4: metadata 13 (low bits
		// 1, delay index 3) becomes 1, moving the delay from 8 back to 1.
		int nmd = ((md & 3)+(((((md&0xC)>>2)+1)&3)<<2));
        if(md!=nmd)
        {
            setBlockMetadataWithoutNotify(world, x, y, z, nmd);
        }
        return true;
    }
}
