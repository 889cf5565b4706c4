/*
 * Implements a flat encoder block that receives 64-bit values and passes each one, with the
 * direction it arrived from, to its tile entity. The facing lives in the low two bits of metadata
 * and is set on placement from the placer's yaw. Adding the block or changing a neighbour only
 * flags the tile for an update. The custom renderer draws a stone core plus one connector arm
 * chosen by that facing. The collision and selection boxes share a fixed box 0.75 high, while the
 * constructor sets bounds 0.125 high.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class BlockRedstoneBinaryEncoder extends BlockContainer implements IRenderInterface, IMCIRedstone64In {
	/**
	 * Only index 0 is ever filled, by func_94332_a.
	 */
	protected Icon[] textures = new Icon[1];

    public BlockRedstoneBinaryEncoder(int id, Material material)
    {
        super(id, material);
        // Initial bounds are a full-width layer one eighth of a block high.
        this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
	public TileEntity func_72274_a(World world) {
    	return new TileRedstoneBinaryEncoder();
    }

    
    /**
     * Does nothing when the tile is missing or is a different type.
     */
    protected void sendUpdate(World world,int x,int y,int z){
    	TileEntity tile = world.func_72796_p(x, y, z);
        if(tile != null && tile instanceof TileRedstoneBinaryEncoder)
        {
            ((TileRedstoneBinaryEncoder)tile).setUpdate();
        }
    }
    
    @Override
	public void func_71861_g(World world, int x, int y, int z)
    {
        // Flags the tile when the block is added to the world.
        sendUpdate(world, x, y, z);
    }

    @Override
	public void func_71863_a(World world, int x, int y, int z, int neighborId)
    {
    	// Flags the tile on every neighbour change, whatever the neighbour id.
    	sendUpdate(world, x, y, z);
    }
    
    /**
     * Rounds yaw to a quadrant and turns it half round. Yaw 0 gives 0, then (0+2)%4 = 2; yaw 90
     * gives 1, then 3.
     */
    public int getDirectionFromEntity(EntityLivingBase entity)
    {
        float yaw = entity.field_70177_z;
        int dir = MathHelper.func_76128_c(yaw * 4.0F / 360.0F + 0.5D) & 3;
        return (dir+2)%4;
    }

    @Override
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {

    	// Metadata is always 0..3 here; flags 0x3 notify neighbours and send the change to
    	// clients.
    	world.func_72921_c(x, y, z, getDirectionFromEntity(placer),0x3);
    }
    
    public int getDirection(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord)
    {
        return getDirection(blockAccess.func_72805_g(xCoord, yCoord, zCoord));
    }

    /**
     * Only the low two bits count as facing; any higher metadata bits are ignored.
     */
    public static int getDirection(int metadata)
    {
        return metadata & 3;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public Icon func_71858_a(int side, int meta)
    {
        // Side 1 uses the registered top texture, and other real sides borrow side 1's icon of
        // Block.field_72085_aj. The extra side value 7 picks from textures by meta&3.
        return side == 7 ? textures[meta&3] : (side == 1 ? textures[0] : Block.field_72085_aj.func_71851_a(1));
    }

    @Override
    public void func_94332_a(IconRegister iconRegister)
    {
        // The icon name is the block's texture name with "_top" appended.
        textures[0] = iconRegister.func_94245_a(this.func_111023_E() + "_top");
    }

    
    /**
     * Despite its name, this box spans the full z range at x 0.25-0.75. It caps the north and
     * south faces with col_end and uses col for east and west.
     */
    protected void renderConnectorEASTWEST(RenderBase renderBase, Icon col, Icon col_end, Icon stone) {
		renderBase.renderer.func_83020_a(0.25, 0.25, 0, 0.75f, 0.75, 1);
    	renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
    	renderBase.renderDOWN(renderBase.x, renderBase.y, renderBase.z, stone);
    	renderBase.renderNORTH(renderBase.x, renderBase.y, renderBase.z, col_end);
    	renderBase.renderSOUTH(renderBase.x, renderBase.y, renderBase.z, col_end);
		renderBase.renderEAST(renderBase.x, renderBase.y, renderBase.z, col);
    	renderBase.renderWEST(renderBase.x, renderBase.y, renderBase.z, col);
	}

	/**
	 * Spans the full x range at z 0.25-0.75, with col_end on the east and west faces and col on
	 * north and south.
	 */
	protected void renderConnectorNORTHSOUTH(RenderBase renderBase, Icon col, Icon col_end, Icon stone) {
		renderBase.renderer.func_83020_a(0, 0.25, 0.25, 1, 0.75, 0.75f);
    	renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
    	renderBase.renderDOWN(renderBase.x, renderBase.y, renderBase.z, stone);
		renderBase.renderNORTH(renderBase.x, renderBase.y, renderBase.z, col);
    	renderBase.renderSOUTH(renderBase.x, renderBase.y, renderBase.z, col);
		renderBase.renderEAST(renderBase.x, renderBase.y, renderBase.z, col_end);
    	renderBase.renderWEST(renderBase.x, renderBase.y, renderBase.z, col_end);
	}

	/**
	 * An arm from z 0.75 to 1 with a col_end cap on the south face; the north face touches the
	 * core and is not drawn.
	 */
	protected void renderConnectorSOUTH(RenderBase renderBase, Icon col, Icon col_end, Icon stone) {
		renderBase.renderer.func_83020_a(0.25, 0.25, 0.75, 0.75f, 0.75, 1);
    	renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
    	renderBase.renderDOWN(renderBase.x, renderBase.y, renderBase.z, stone);
    	renderBase.renderSOUTH(renderBase.x, renderBase.y, renderBase.z, col_end);
		renderBase.renderEAST(renderBase.x, renderBase.y, renderBase.z, col);
    	renderBase.renderWEST(renderBase.x, renderBase.y, renderBase.z, col);
	}

	/**
	 * An arm from z 0 to 0.25 with the cap on the north face; the south face toward the core is
	 * left out.
	 */
	protected void renderConnectorNORTH(RenderBase renderBase, Icon col, Icon col_end, Icon stone) {
		renderBase.renderer.func_83020_a(0.25, 0.25, 0, 0.75f, 0.75, 0.25);
    	renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
    	renderBase.renderDOWN(renderBase.x, renderBase.y, renderBase.z, stone);
    	renderBase.renderNORTH(renderBase.x, renderBase.y, renderBase.z, col_end);
		renderBase.renderEAST(renderBase.x, renderBase.y, renderBase.z, col);
    	renderBase.renderWEST(renderBase.x, renderBase.y, renderBase.z, col);
	}

	/**
	 * An arm from x 0.75 to 1 with the cap on the east face; the west face toward the core is left
	 * out.
	 */
	protected void renderConnectorEAST(RenderBase renderBase, Icon col, Icon col_end, Icon stone) {
		renderBase.renderer.func_83020_a(0.75, 0.25, 0.25, 1, 0.75, 0.75f);
    	renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
    	renderBase.renderDOWN(renderBase.x, renderBase.y, renderBase.z, stone);
		renderBase.renderSOUTH(renderBase.x, renderBase.y, renderBase.z, col);
    	renderBase.renderEAST(renderBase.x, renderBase.y, renderBase.z, col_end);
		renderBase.renderNORTH(renderBase.x, renderBase.y, renderBase.z, col);	
	}

	/**
	 * An arm from x 0 to 0.25 with the cap on the west face; the east face toward the core is left
	 * out.
	 */
	protected void renderConnectorWEST(RenderBase renderBase, Icon col, Icon col_end, Icon stone) {
		renderBase.renderer.func_83020_a(0.0, 0.25, 0.25, 0.25, 0.75, 0.75f);
    	renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
    	renderBase.renderDOWN(renderBase.x, renderBase.y, renderBase.z, stone);
		renderBase.renderNORTH(renderBase.x, renderBase.y, renderBase.z, col);
    	renderBase.renderSOUTH(renderBase.x, renderBase.y, renderBase.z, col);
    	renderBase.renderWEST(renderBase.x, renderBase.y, renderBase.z, col_end);	
	}

	@Override
    public boolean doRender(RenderBase renderBase)
    {
        Icon col_end = renderBase.renderer.func_94165_a(MCICraft_Redstone.blockRedstoneColumn, 0, 0);
        Icon stone = renderBase.renderer.func_94165_a(Block.field_71981_t, 1, 0);
        Icon col = stone;
        // The core box is 0.5 wide and 0.75 high; its bottom face is never drawn.
        renderBase.renderer.func_83020_a(0.25, 0, 0.25, 0.75, 0.75, 0.75);
		
        
        // Masked the same way as getDirection.
        int md = renderBase.renderer.field_78669_a.func_72805_g(renderBase.x,renderBase.y,renderBase.z) & 0x3;
		
        renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
    	renderBase.renderNORTH(renderBase.x, renderBase.y, renderBase.z, md==2?col:stone);
		renderBase.renderSOUTH(renderBase.x, renderBase.y, renderBase.z, md==0?col:stone);
    	renderBase.renderEAST(renderBase.x, renderBase.y, renderBase.z, md==3?col:stone);
		renderBase.renderWEST(renderBase.x, renderBase.y, renderBase.z, md==1?col:stone);
        
		// The facing picks the arm: 0 gives SOUTH, 1 WEST, 2 NORTH and 3 EAST. A placer at yaw 0
		// stores 2, so the arm points north.
		switch (md){
			case 0:
		    	renderConnectorSOUTH(renderBase,col,col_end,stone);
		    	break;
		    case 1:
		    	renderConnectorWEST(renderBase,col,col_end,stone);
		    	break;
		    case 2:
		    	renderConnectorNORTH(renderBase,col,col_end,stone);
		    	break;
		    case 3:
		    	renderConnectorEAST(renderBase,col,col_end,stone);
		    	break;
		}

		
    	
	    // Resets the render bounds to the block's own bounds so later drawing does not inherit the
	    // last arm box.
	    renderBase.renderer.func_83018_a(renderBase.block);
		return true;
    }
	
    @Override
	public int subRenderID(){
		// Returns sub-render id 1, which is passed to the shared redstone model renderer.
		return 1;
	}
    
    @Override
	public int func_71857_b(){
		return MCICraft.IDModelRedstone;
	}

	public boolean mci_shouldSideBeRendered(int side) {
		return false;
	}
	
	@Override
	public boolean func_71877_c(IBlockAccess world, int x, int y, int z, int side)
    {
        // Returns false for the bottom and top sides (0 and 1) and true for the four horizontal
        // sides.
        return side != 0 && side != 1;
    }

	@Override
    public boolean func_71926_d()
    {
        // Returns false for every position.
        return false;
    }

	@Override
	public boolean func_71886_c()
    {
        // Also constant false, so the block is not handled as a plain full block.
        return false;
    }
	
	
	@Override
	public AxisAlignedBB func_71911_a_(World world, int x, int y, int z){
		// Covers the full footprint up to 0.75 high, matching the height of the rendered core
		// rather than the 0.125 constructor bounds.
		return AxisAlignedBB.func_72332_a().func_72299_a(x + 0.0D, y + .0D, z + .0D, x + 1.D, y + .75D, z + 1.0D);
	}
	

	@Override
    public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
    {
        // Same box as the collision box, so selecting and colliding agree.
        return AxisAlignedBB.func_72332_a().func_72299_a(x + 0.0D, y + 0.0D, z + 0.0D, x + 1.D, y + .75D, z + 1.0D);
    }

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value,ForgeDirection dir,byte hop) {
		// Unlike the wire, this block does no direction check and passes every arrival direction
		// to the tile.
		TileEntity tile = world.func_72796_p(x, y, z);
        if(tile != null && tile instanceof TileRedstoneBinaryEncoder)
        {
            ((TileRedstoneBinaryEncoder)tile).setValue(value, dir);
        }
	}

	
}
