/*
 * Keeps one R64 value in a TileRedstone64Number and pushes it out through send. checkPower calls
 * send on a rising redstone edge. HandlePacket stores a value from the GUI and sends it at once,
 * so a new setting goes out without waiting for redstone.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

/**
 * Sends the value kept in TileRedstone64Number out of its front: when GUI 5 sets it, and again on
 * each redstone signal rising at its back. Metadata bit 8 holds the last redstone input.
 */
public class BlockRedstone64Number extends BlockBaseAdvRedstone implements IRenderInterface, IMCIRedstone64Out, IMCIPacketHandler64 {

	public BlockRedstone64Number(int id) {
		super(id, Material.field_76265_p);
	}

	@Override
	public TileEntity func_72274_a(World world) {
		return new TileRedstone64Number();
	}

	/**
	 * te must be a TileRedstone64Number, since it is cast without a check; both callers test this
	 * first.
	 */
	public void send(World world, TileEntity te) {
		int md = world.func_72805_g(te.field_70329_l, te.field_70330_m, te.field_70327_n);
		// The side comes from the facing in the low two bits, so bit 8 does not move the output.
		MCIAPI.sendR64toBlock(world, te, MCIAPI.DirToForgeDir(Direction.field_71580_e[md & 3]), ((TileRedstone64Number)te).value());
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[md & 3]);
		// Acts only when the input differs from the stored bit 8; e.g. md 8 with the input still
		// on returns here.
		if (powered == ((md & 8) != 0))
			return;
		// Sets or clears bit 8 and keeps bits 0-2, so the facing stays put.
		world.func_72921_c(xCoord, yCoord, zCoord, (md & 7) + (powered ? 8 : 0), 2);
		TileEntity te = world.func_72796_p(xCoord, yCoord, zCoord);
		if (powered && te instanceof TileRedstone64Number)
			send(world, te);
	}

	@Override
	public void HandlePacket(World world, int x, int y, int z, Long value, byte extra) {
		TileEntity te = world.func_72796_p(x, y, z);
		if (te instanceof TileRedstone64Number) {
			((TileRedstone64Number)te).HandlePacket(value);
			// Storing before sending makes send read the new value from the tile.
			send(world, te);
		}
	}

	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Id 5 is the screen that Container64Number backs.
		if (!world.field_72995_K)
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 5, world, x, y, z);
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
