/*
 * Power storage block whose tile keeps one mode byte per side in inout. A neighbour change asks
 * the tile to recheck redstone, and a right-click opens GUI 0. HandlePacket writes a side's mode
 * from a packed short and flags the block for update. Rendering goes through the mod's RenderBase,
 * which calls doRender to draw each face with the texture picked by that side's mode.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Facing;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.machines.MCICraft_Machines;

public class BlockPowerStorage extends BlockContainer implements IMCIPacketHandler,IRenderInterface  
{
	/**
	 * Level 1 or below uses the base texture names; higher levels append the number, e.g.
	 * powerstorage2.
	 */
	protected byte lvl=1;
	Icon [] blockTextures =new Icon[3];
	public BlockPowerStorage(int id,byte lvl) 
	{
		super(id, Material.field_76246_e);
		this.lvl=lvl;
		func_71905_a(0.0F, 0.0F, 0.0F,1.0F, 1.0F, 1.0F);
		this.func_71848_c(0.5F);
	}

	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TilePowerStorage();
	}

	@Override
	public void func_71863_a(World world, int x, int y, int z,
			int neighborId) 
	{
		TilePowerStorage tile = (TilePowerStorage)world.func_72796_p(x, y, z);
		if (tile != null)
		{
			tile.checkRedstonePower();
		}
	}	
	

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister)
	{
		if (lvl<=1) 
		{
			blockTextures[0]=iconRegister.func_94245_a("mcicraft:powerstorage");
			blockTextures[1]=iconRegister.func_94245_a("mcicraft:powerstorage_output");
			blockTextures[2]=iconRegister.func_94245_a("mcicraft:powerstorage_input");
		}
		else
		{
			blockTextures[0]=iconRegister.func_94245_a("mcicraft:powerstorage"+lvl);
			blockTextures[1]=iconRegister.func_94245_a("mcicraft:powerstorage_output"+lvl);
			blockTextures[2]=iconRegister.func_94245_a("mcicraft:powerstorage_input"+lvl);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side,int meta)
	{
		// Side 7 is the value renderSide passes, with a side's mode as meta; modes 0 to 2 pick
		// blockTextures[meta], while any other mode and every real side get texture 0.
		if (side==7 && meta < 3 && meta>=0)
			return blockTextures[meta];
		return blockTextures[0];
	}
	
	@Override
	public boolean func_71903_a(World world, int x, int y, int z,
			EntityPlayer player, int side, float hitX, float hitY, float hitZ) 
	{
		if (MCICraft_Machines.playerHasPipeorLeverInHand(player))return false;
		if (!world.field_72995_K) {
			FMLNetworkHandler.openGui(player, MCICraft_Machines.instance, 0,
					world, x, y, z);
		}
		return true;
	}
	
	@Override
	public void HandlePacket(World world, int x, int y, int z, short Value)
	{
		TilePowerStorage tile = (TilePowerStorage) world.func_72796_p(x,y, z); 
		if (tile == null || !(tile instanceof TilePowerStorage))return;
		// The low three bits are the side and bits 4 and 5 the mode; e.g. 35 gives side 3 and mode
		// 2, and side values 6 and 7 are dropped.
		if ((Value&7)<6)
		{
			tile.inout[(Value&7)]=(byte) ((Value>>4)&3);
			world.func_72845_h(x, y, z);
		}

	}

	public void renderSide(RenderBase renderBase,double x,double y,double z,int side,byte inout)
	{
		// Side indices follow the order down, west, up, east, north, south, the same order STF
		// maps onto Facing offsets.
		switch(side)
		{
		case 0:
			renderBase.renderDOWN(x, y, z, renderBase.renderer.func_94165_a( this, 7, inout));
			break;
		case 1:
			renderBase.renderWEST(x, y, z,renderBase.renderer.func_94165_a( this, 7, inout));
			break;
		case 2:
			renderBase.renderUP(x, y, z,renderBase.renderer.func_94165_a( this, 7, inout));
			break;
		case 3:
			renderBase.renderEAST(x, y, z,renderBase.renderer.func_94165_a( this, 7, inout));
			break;
		case 4:
			renderBase.renderNORTH(x, y, z,renderBase.renderer.func_94165_a( this, 7, inout));
			break;
		case 5:
			renderBase.renderSOUTH(x, y, z,renderBase.renderer.func_94165_a( this, 7, inout));
		}			
	}
	/**
	 * Maps an inout index to a Facing index so lighting is read from the block beside that face,
	 * e.g. index 1 maps to 4, the west neighbour.
	 */
	public static final int STF[]={0,4,1,5,2,3};

	@Override
	public boolean doRender(RenderBase renderBase)
	{
		TileEntity tile=renderBase.renderer.field_78669_a.func_72796_p(renderBase.x, renderBase.y, renderBase.z);
		// Returns true without drawing when the tile is missing; false is returned after all six
		// faces are drawn.
		if (tile == null || !(tile instanceof TilePowerStorage))return true;
		for (int s=0;s<6;s++)
		{
			// Brightness is taken from the neighbouring block on this face before the face is
			// drawn.
			renderBase.tes.func_78380_c(func_71874_e(renderBase.renderer.field_78669_a, renderBase.x + Facing.field_71586_b[STF[s]],renderBase.y + Facing.field_71587_c[STF[s]],renderBase.z + Facing.field_71585_d[STF[s]]));
			renderSide(renderBase, renderBase.x,renderBase.y, renderBase.z, s,((TilePowerStorage)tile).inout[s]);
		}
		return false;
	}

	@Override
	public int subRenderID() {
		return 0;
	}

	@Override
	public boolean mci_shouldSideBeRendered(int side)
	{
		return true;
	}

	@Override
	public int func_71857_b() {
		return MCICraft.IDModelBaseRender;
	}
	
	@Override
	public boolean func_71886_c()
    {
        return true;
    }
}
