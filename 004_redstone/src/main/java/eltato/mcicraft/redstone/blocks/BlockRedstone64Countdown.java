/*
 * Counts down in a TileRedstone64Countdown driven by two redstone inputs, and sends an R64 value
 * out when it resets. checkPower reads the side at Direction.field_71580_e of the facing as the
 * powered input and the side at field_71578_g as the reset input, copying each into the tile only
 * when it changes. A reset reloads ticks from startTicks, clears the metadata above the facing and
 * sends the rounded tick count. The redstone output is metadata bit 4 on the field_71577_f side.
 * GUI 0 and both packet forms are handed to the tile.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64Countdown extends BlockBaseAdvRedstone implements IRenderInterface, IMCIRedstone64Out, IMCIPacketHandler, IMCIPacketHandler64 {

	public BlockRedstone64Countdown(int id) {
		super(id, Material.field_76265_p);
	}

	@Override
	public TileEntity func_72274_a(World world) {
		return new TileRedstone64Countdown();
	}

	@Override
	public int subRenderID() {
		return 1;
	}
	
	@Override
	public int func_71857_b() {
		return MCICraft.IDModelRedstone;
	}
	
	@Override
	public boolean mci_shouldSideBeRendered(int side) {
		return true;
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// Only this one side carries output, and after a reset it reads 0 because bit 4 has been
		// cleared.
		return (side == Direction.field_71577_f[this.getDirection(md)]) ? this.BoolToPower((md & 4) > 0) : 0;
	}
	
	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		
		TileEntity te = world.func_72796_p(xCoord, yCoord, zCoord);
		
		// Returns before reading metadata when the tile is missing or of another type.
		if ((te == null) || (!(te instanceof TileRedstone64Countdown)))
			return ;
		
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = this.getDirection(md);
		
		boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
		// Only a change on the powered input touches the tile, and it zeroes lastTime together
		// with storing the new state.
		if (powered != ((TileRedstone64Countdown)te).powered) {
			((TileRedstone64Countdown)te).powered = powered;
			((TileRedstone64Countdown)te).lastTime = 0;
		}
		
		powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[side]);
		// Any change of the reset input, rising or falling, performs a full reset, so a single
		// on-off pulse resets twice.
		if (powered != ((TileRedstone64Countdown)te).reset) {
			((TileRedstone64Countdown)te).reset = powered;
			// RESET
			((TileRedstone64Countdown)te).ticks = ((TileRedstone64Countdown)te).startTicks;
			((TileRedstone64Countdown)te).lastSeconds = -1;
			((TileRedstone64Countdown)te).lastTime = 0;
			
			// Writing back only the facing clears bits 4 and 8, which drops the redstone output.
			world.func_72921_c(xCoord, yCoord, zCoord, md & 3, 3);
			
			// The value goes toward Direction.field_71580_e of md & 3, the side the powered input
			// is read from, as TileRedstone64Countdown.myRound(ticks, 20) computed from the
			// freshly reloaded ticks.
			MCIAPI.sendR64toBlock(world, te, MCIAPI.DirToForgeDir(Direction.field_71580_e[md & 3]), TileRedstone64Countdown.myRound(((TileRedstone64Countdown)te).ticks, 20));
		}
		
	}
	
	@Override
	public boolean func_71903_a(World world, int x, int y, int z,
			EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		if (!world.field_72995_K)
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 0, world, x, y, z);
		return true;
	}
	
	@Override
	public void HandlePacket(World world, int x, int y, int z, short Value) {
		
		TileEntity te = world.func_72796_p(x, y, z);
		
		if (te != null) {
			
			if (te instanceof TileRedstone64Countdown) {
				
				((TileRedstone64Countdown)te).HandlePacket(Value);
					
				return;
			}
			
		}
		
	}
	
	/**
	 * The connector goes on the side in the low two metadata bits.
	 */
	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_78669_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		BlockBaseRedstone64.renderR64Connector(renderBase, (md & 3), true);
		return true;
	}

	/**
	 * The extra byte is ignored; only the Long reaches the tile's HandlePacket.
	 */
	@Override
	public void HandlePacket(World world, int x, int y, int z,
			Long value, byte extra) {
		
		TileEntity te = world.func_72796_p(x, y, z);
		
		if (te != null) {
			
			if (te instanceof TileRedstone64Countdown) {
				
				((TileRedstone64Countdown)te).HandlePacket(value);
					
				return;
			}
			
		}
		
		return;
	}

}
