/*
 * Routes R64 values and redstone into a TileRedstone64Maths, which holds the two inputs and does
 * the calculation. recieveR64Value picks input A or B by the side a value came in from. checkPower
 * turns a rising edge at the back into a calcuate call. HandlePacket passes GUI settings on to the
 * tile. Every side lookup masks the metadata with 3, so bit 8 never changes which side is read.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

/**
 * Maths on two R64 values kept in TileRedstone64Maths: A arrives travelling toward
 * Direction.field_71578_g of its facing, B toward field_71577_f, and the result goes out of the
 * front. GUI 4 picks the operator; when it is set to wait for redstone, a signal rising at the back
 * makes it calculate. Metadata bit 8 holds the last redstone input.
 */
public class BlockRedstone64Maths extends BlockBaseAdvRedstone implements IRenderInterface, IMCIRedstone64In, IMCIRedstone64Out, IMCIPacketHandler {

	public BlockRedstone64Maths(int id) {
		super(id, Material.field_76265_p);
	}

	@Override
	public TileEntity func_72274_a(World world) {
		return new TileRedstone64Maths();
	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop) {
		int md = world.func_72805_g(x, y, z);
		// left is true for a value arriving on the A side; e.g. with md 9 the facing is 9 & 3 = 1
		// and bit 8 plays no part.
		boolean left = dir == MCIAPI.DirToForgeDir(Direction.field_71578_g[md & 3]);
		// A value from any side other than the two input sides is dropped here.
		if (!left && dir != MCIAPI.DirToForgeDir(Direction.field_71577_f[md & 3]))
			return;
		TileEntity te = world.func_72796_p(x, y, z);
		// The hop count is passed on unchanged, and left tells the tile which input to set.
		if (te instanceof TileRedstone64Maths)
			((TileRedstone64Maths)te).sendValue(value, hop, left);
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[md & 3]);
		// Nothing happens unless the redstone state differs from bit 8, so repeated neighbour
		// updates with the same input cannot calculate twice.
		if (powered == ((md & 8) != 0))
			return;
		// Bits 0-2 are kept and bit 8 is set or cleared: md 2 with the input on becomes 10, and md
		// 10 with it off becomes 2.
		world.func_72921_c(xCoord, yCoord, zCoord, (md & 7) + (powered ? 8 : 0), 2);
		TileEntity te = world.func_72796_p(xCoord, yCoord, zCoord);
		// Only a rising edge calculates, and only while the tile waits for redstone; a falling
		// edge just records bit 8 above.
		if (powered && te instanceof TileRedstone64Maths && ((TileRedstone64Maths)te).needsRedstone)
			((TileRedstone64Maths)te).calcuate();
	}

	@Override
	public void HandlePacket(World world, int x, int y, int z, short Value) {
		TileEntity te = world.func_72796_p(x, y, z);
		if (te instanceof TileRedstone64Maths)
			((TileRedstone64Maths)te).HandlePacket(Value);
	}

	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// GUI id 4 is the one Container64Maths reads; the method returns true whichever branch
		// runs.
		if (!world.field_72995_K)
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 4, world, x, y, z);
		return true;
	}

	@Override
	public int func_71857_b() {
		return MCICraft.IDModelRedstone;
	}

	@Override
	public int subRenderID() {
		return 1;
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_78669_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		BlockBaseRedstone64.renderR64Connector(renderBase, (md & 3), true);
		return true;
	}
}
