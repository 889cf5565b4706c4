/*
 * A display block that keeps its state in a TileRedstoneNumericLEDDisplay tile entity.
 * recieveR64Value stores incoming 64-bit values there, and placement stores a facing computed from
 * the placer's yaw. Icons are picked from the metadata. doRender reads the facing back from the
 * tile, sets the renderer fields to match, draws all six faces and then resets those fields. Each
 * tile lookup checks the type first and does nothing, or falls back to facing 0, when the tile is
 * missing.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;

public class BlockRedstoneNumericLEDDisplay extends BlockContainer implements
		IRenderInterface, IMCIRedstone64In {

	/**
	 * Slots 0 to 9 hold the digit icons, 10 the plain display, 11 the negative icon and 12 the
	 * bottom face, so the size must stay 13 to fit func_94332_a.
	 */
	Icon[] textures = new Icon[13];
	
	public BlockRedstoneNumericLEDDisplay(int id) {
		super(id, Material.field_76263_r);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister iconRegister) {
		for (int i = 0; i < 10; i++) {
			textures[i] = iconRegister.func_94245_a("mcicraft:led_display_" + i);
		}
		textures[10] = iconRegister.func_94245_a("mcicraft:led_display");
		textures[11] = iconRegister.func_94245_a("mcicraft:led_display_negative");
		textures[12] = iconRegister.func_94245_a("mcicraft:led_display_bottom");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta) {
		// Side 0 always shows the bottom icon, whatever the metadata.
		if(side==0){
			return textures[12];
		}
		// Metadata 0 to 11 indexes the array directly, so 10 and 11 give the plain and negative
		// icons; any other value falls back to slot 10, and slot 12 is reached only through side
		// 0.
		if(!(meta > 11 || meta < 0)){
			return textures[meta];
		}else{
			return textures[10];
		}
	}
	
	@Override
	public TileEntity func_72274_a(World world) {
		return new TileRedstoneNumericLEDDisplay();
	}
	
	public int getDirectionFromEntity(EntityLivingBase entity)
    {
		// Quarter turns from the yaw, rounded, masked to 0..3 and then turned half round: yaw 90
		// gives floor(1.5)=1 and (1+2)%4=3; yaw -90 gives floor(-0.5)=-1, &3 gives 3, and 5%4=1.
		return (((MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3)+2)%4);
    }
    
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack){
    	TileEntity tile = world.func_72796_p(x, y, z);
    	if(tile == null || !(tile instanceof TileRedstoneNumericLEDDisplay))
    		return;
    	((TileRedstoneNumericLEDDisplay)tile).setDirection((byte)getDirectionFromEntity(placer));
	}
    
    public int getDirection(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord){
    	return getDirection(blockAccess.func_72805_g(xCoord, yCoord, zCoord));
    }
    
    /**
     * Reads the low two bits of the metadata, 0 to 3; placement keeps the facing in the tile
     * entity instead.
     */
    public static int getDirection(int metadata)
    {
        return metadata & 3;
    }
	
	@Override
	public boolean doRender(RenderBase renderBase) {
		RenderBlocks renderer = renderBase.renderer;
		renderer.field_78661_f = true;
		TileEntity tile = renderer.field_78669_a.func_72796_p(renderBase.x, renderBase.y, renderBase.z);
		int i = 0;
		if(tile != null && tile instanceof TileRedstoneNumericLEDDisplay){
			i = ((TileRedstoneNumericLEDDisplay)tile).getDirection();
		}
		// Facings 1 to 3 each set field_78681_k and field_78675_l to a pair of values; facing 0,
		// also used when the tile is missing, leaves them unchanged.
		switch (i) {
		case 1:
			renderer.field_78681_k = 1;
			renderer.field_78675_l = 2;
			break;
		case 2:
			renderer.field_78681_k = 3;
			renderer.field_78675_l = 3;
			break;
		case 3:
			renderer.field_78681_k = 2;
			renderer.field_78675_l = 1;
			break;
		}
		int md = renderer.field_78669_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
			
		renderBase.renderUPBright(renderer.field_78669_a, renderBase.x,
				renderBase.y, renderBase.z, this, md);
		renderBase.renderDOWNBright(renderer.field_78669_a, renderBase.x,
				renderBase.y, renderBase.z, this, md);
		
		renderer.field_78666_e = true;
		renderBase.renderNORTHBright(renderer.field_78669_a, renderBase.x,
				renderBase.y, renderBase.z, this, md);
		renderer.field_78666_e = false;
		renderBase.renderSOUTHBright(renderer.field_78669_a, renderBase.x,
				renderBase.y, renderBase.z, this, md);
		
		renderer.field_78666_e = true;
		renderBase.renderEASTBright(renderer.field_78669_a, renderBase.x,
				renderBase.y, renderBase.z, this, md);
		renderer.field_78666_e = false;
		renderBase.renderWESTBright(renderer.field_78669_a, renderBase.x,
				renderBase.y, renderBase.z, this, md);
		
		// These fields live on the shared renderer, so they are cleared here to keep later blocks
		// from drawing with this block's settings.
		renderer.field_78681_k = 0;
		renderer.field_78675_l = 0;
		renderer.field_78661_f = false;
		return false;
	}

	@Override
	public int subRenderID() {
		return 0;
	}

	@Override
	public boolean mci_shouldSideBeRendered(int side) {
		return true;
	}

	@Override
	public int func_71857_b() {
		return MCICraft.IDModelBaseRender;
	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop) {
		TileEntity tile = world.func_72796_p(x, y, z);
		if(tile == null || !(tile instanceof TileRedstoneNumericLEDDisplay)){
			return;
		}
		((TileRedstoneNumericLEDDisplay)tile).setValue(value);
	}
	
}
