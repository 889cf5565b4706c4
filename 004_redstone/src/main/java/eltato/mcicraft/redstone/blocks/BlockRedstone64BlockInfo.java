/*
 * Block whose tile entity is set up through a GUI and reset when a neighbour changes. A neighbour
 * change runs the inherited handling and then resets the tile. Activation opens GUI 3, and the
 * short packet that GUI sends stores its value as the tile's sid. A connector is drawn on the side
 * given by the low two metadata bits.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64BlockInfo extends BlockBaseRedstone64 implements IRenderInterface, IMCIPacketHandler, IMCIRedstone64Out {

	public BlockRedstone64BlockInfo(int id) {
		super(id, Material.field_76265_p);
	}
	
	@Override
	public TileEntity func_72274_a(World world) {
		return new TileRedstone64BlockInfo();
	}
	
	@Override
	public void func_71863_a(World world, int x, int y, int z, int neighborId) {
		super.func_71863_a(world, x, y, z, neighborId);
		// The reset happens only when the tile here is a TileRedstone64BlockInfo; any other tile
		// or none is left alone.
		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile != null) {
			if (tile instanceof TileRedstone64BlockInfo) {
				((TileRedstone64BlockInfo)tile).resetTile();
			}
		}
	}
	
	@Override
	public boolean func_71903_a(World world, int x, int y, int z,
			EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		
		// The GUI opens only when world.field_72995_K is false, but true is returned either way,
		// so the click counts as handled on both sides.
		if (!world.field_72995_K)
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 3, world, x, y, z);
		
		return true;
	}

	@Override
	public void HandlePacket(World world, int x, int y, int z, short Value) {
		
		TileEntity te = world.func_72796_p(x, y, z);
		
		if (te != null) {
			
			if (te instanceof TileRedstone64BlockInfo) {
				
				// Logs the old sid before Value overwrites it.
				MCICraft.Print("id = " + ((TileRedstone64BlockInfo)te).sid + " value = " + Value);
				
				((TileRedstone64BlockInfo)te).sid = Value;
					
				return;
			}
			
		}
		
	}
	
	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_78669_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		BlockBaseRedstone64.renderR64Connector(renderBase, (md & 3), true);
		return true;
	}

}
