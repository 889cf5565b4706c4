/*
 * A full-adder gate. It reads three inputs from the sides that Direction.field_71578_g,
 * field_71580_e and field_71577_f map the facing to. The sum goes in metadata bit 4 and the carry
 * in bit 8, and getPower emits them together as a 0–3 level on the facing side. When the result
 * changes, it is written and passed to chained IRedstoneUpdate blocks, which call back through
 * SendUpdate.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;

public class BlockRedstoneFullAdder extends BlockBaseRedstoneGate implements IRedstoneUpdate
{
	public BlockRedstoneFullAdder(int id)
	{
		super(id);
		subRenderID = -1;
	}
	
	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord)
	{	
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int power = (md & 12) >> 2;
		int dir = func_72217_d(md);
		
		boolean A = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[dir]);
		boolean B = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
		boolean C = hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[dir]);
		
		boolean ABXOR = MCICraft_Redstone.XOR(A, B);
		
		boolean S = MCICraft_Redstone.XOR(ABXOR, C);
		// Carry is set when exactly one of A and B is on and C is on, or when A and B both are;
		// A=1, B=1, C=0 gives sum 0, carry 1, metadata bits 8 and output level 2.
		boolean COut = ABXOR && C ? true : (A && B);
		
		int currpower = S ? 4 : 0;
		currpower += COut ? 8 : 0;
		
		if(currpower != power)
		{
			world.func_72921_c(xCoord, yCoord, zCoord, currpower | dir, 0);
			MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, currpower, Direction.field_71580_e[dir], field_71990_ca, leftcount);
		}
		
		// The pass count that SendUpdate set is used for one notification and then reset to the
		// maximum.
		leftcount = MCICraft_Redstone.maxRedstonePasses;
	}
	
	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side)
	{
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		return  side != func_72217_d(md) ? 0 : (md & 12) >> 2;
	}
	
	@Override
	public void SendUpdate(World world, int x, int y, int z, int value, int facing, int left)
	{
		leftcount = left;
		checkPower(world, x, y, z);
	}
	
}
