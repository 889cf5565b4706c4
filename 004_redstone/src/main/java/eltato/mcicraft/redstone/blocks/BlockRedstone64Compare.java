/*
 * Acts as a thin router for its TileRedstone64Compare, fetching the tile anew on every call.
 * Incoming R64 values are filtered by side and passed on to the tile with their hop count. Both
 * GUI packet forms go to the tile's matching handlers. The redstone output depends only on
 * metadata bit 4, so whatever sets that bit drives it. Each call does nothing when the position
 * holds no tile of that type.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

/**
 * Compares the R64 value coming in at its back with the value set in GUI 2, by the mode picked
 * there, in TileRedstone64Compare; the result (metadata bit 4) is redstone out of its front.
 */
public class BlockRedstone64Compare extends BlockBaseAdvRedstone implements IRenderInterface, IMCIRedstone64In, IMCIRedstone64Out, IMCIPacketHandler, IMCIPacketHandler64 {

	public BlockRedstone64Compare(int id, Material mat) {
		super(id, mat);
	}

	@Override
	public TileEntity func_72274_a(World world) {
		return new TileRedstone64Compare();
	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value,
			ForgeDirection dir, byte hop) {
		// Only values arriving from Direction.field_71580_e of the low two metadata bits get
		// through, the same side doRender puts the connector on; others are dropped before the
		// tile is fetched.
		if (dir != MCIAPI.DirToForgeDir(Direction.field_71580_e[world.func_72805_g(x, y, z) & 3]))
			return;
		TileEntity te = world.func_72796_p(x, y, z);
		// instanceof also rejects a null tile, so a missing tile ends the call quietly.
		if (te instanceof TileRedstone64Compare)
			((TileRedstone64Compare)te).sendValue(value, hop);
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// Example: metadata 6 has bit 4 set, so the side equal to getDirection(6) gets
		// BoolToPower(true) and every other side gets 0.
		return (side == this.getDirection(md)) ? BoolToPower((md & 4) > 0) : 0;
	}

	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Opens GUI 2 only when world.field_72995_K is false, yet reports the click handled on
		// both sides.
		if (!world.field_72995_K)
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 2, world, x, y, z);
		return true;
	}

	@Override
	public void HandlePacket(World world, int x, int y, int z, short Value) {
		TileEntity te = world.func_72796_p(x, y, z);
		if (te instanceof TileRedstone64Compare)
			((TileRedstone64Compare)te).HandlePacket(Value);
	}

	@Override
	public void HandlePacket(World world, int x, int y, int z, Long value, byte extra) {
		TileEntity te = world.func_72796_p(x, y, z);
		if (te instanceof TileRedstone64Compare)
			((TileRedstone64Compare)te).HandlePacket64(value, extra);
	}

	@Override
	public int func_71857_b() {
		return MCICraft.IDModelRedstone;
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		// The connector is drawn on the back, where the R64 value comes in.
		int md = renderBase.renderer.field_78669_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		BlockBaseRedstone64.renderR64Connector(renderBase, Direction.field_71580_e[md & 3], true);
		return true;
	}

	@Override
	public int subRenderID() {
		return 1;
	}

	@Override
	public boolean mci_shouldSideBeRendered(int side) {
		return true;
	}

}
