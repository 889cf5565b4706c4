/*
 * Routes R64 values through a junction with a two-state mode kept in metadata. The facing sits in
 * the low two bits, and either bit 4 or bit 8 counts as the mode being set. The mode decides which
 * sides incoming values are accepted from before they go, with their hop count, to
 * TileRedstone64Junction. It also sets which wire flag each side is drawn with. Right-clicking
 * toggles the mode unless the player holds R64 wire or another junction.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64Junction extends BlockBaseRedstone64 implements IRenderInterface, IMCIRedstone64In, IMCIRedstone64Out {

	public BlockRedstone64Junction(int id) {
		super(id, Material.field_76265_p);
		
		// The box spans the full footprint between heights 0.25 and 0.45.
		func_71905_a(0.0F, 0.25f, 0.0F, 1.0F, 0.45F, 1.0F);
	}
	
	@Override
	public TileEntity func_72274_a(World world) {
		return new TileRedstone64Junction();
	}
	
	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_78669_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		int dir = (md & 3);
		// Keeps only bits 4 and 8; either one marks the mode as set.
		md &= 12;
		
		// The facing side always gets the opposite flag from the other three, and setting the mode
		// swaps them.
		BlockBaseRedstone64.renderR64ConnectorWire(renderBase, dir, (md != 0));
		BlockBaseRedstone64.renderR64ConnectorWire(renderBase, Direction.field_71580_e[dir], !(md != 0));
		BlockBaseRedstone64.renderR64ConnectorWire(renderBase, Direction.field_71578_g[dir], !(md != 0));
		BlockBaseRedstone64.renderR64ConnectorWire(renderBase, Direction.field_71577_f[dir], !(md != 0));
		
		// The centre piece uses the same height band as the block box but only the middle half of
		// the footprint, and is drawn as Block.field_71981_t.
		renderBase.renderer.func_83020_a(0.25f, 0.25f, 0.25f, 0.75f, 0.45f, 0.75f);
		renderBase.renderBlock(renderBase.x, renderBase.y, renderBase.z, Block.field_71981_t, 0, false);
		
		// Handing the block back to the renderer afterwards keeps the centre-piece bounds from
		// carrying over to later drawing.
		renderBase.renderer.func_83018_a(renderBase.block);
		
		return false;
	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value,
			ForgeDirection dir, byte hop) {
		
		// with the mode bit set, accept from every side but the facing one; otherwise only from the facing one
		int md = world.func_72805_g(x, y, z);
		if ((md & (4|8)) != 0) {
			if (MCIAPI.DirToForgeDir(md & 3) == dir) 
				return ;
		}
		else
		{
			if (MCIAPI.DirToForgeDir(md & 3) != dir) 
				return ;
		}
		
		// A value that passes the side filter reaches the tile only when the tile here is a
		// TileRedstone64Junction.
		TileEntity te = world.func_72796_p(x, y, z);
		
		if (te != null) {
			
			if (te instanceof TileRedstone64Junction) {
				
				((TileRedstone64Junction)te).sendValue(value, hop);
					
				return;
			}
			
		}
		
	}
	
	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side,
			float hitX, float hitY, float hitZ) {
		
		ItemStack equipped = player != null ? player.func_71045_bC() : null;
		// Holding a non-empty stack of R64 wire or junction skips the toggle and returns false,
		// leaving the click unhandled.
		if (equipped != null && equipped.field_77994_a > 0 && equipped.func_77973_b() != null && (
				(equipped.func_77973_b().field_77779_bT == MCICraft_Redstone.IDblockRedstone64Wire) 
				|| (equipped.func_77973_b().field_77779_bT == MCICraft_Redstone.IDblockRedstone64Junction))) {
			return false;
		}

		int md = world.func_72805_g(x, y, z);
		
		// Toggles bit 4 and always clears bit 8. Examples with facing 2: 2 becomes 6, 6 becomes 2,
		// 10 (bit 8 only) becomes 6, and 14 becomes 2. Because 10 and 6 both count as mode set,
		// the first click from 10 leaves the mode set.
		int nmd = (md & 3) + ((1 & (((md & (4|8)) >> 2) + 1)) << 2);
		
		// The new metadata is written with flag 3.
		if (nmd != md)
			world.func_72921_c(x, y, z, nmd, 3);
		
		return true;
	}
	
}
