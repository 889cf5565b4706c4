/*
 * Handles a thin slab block that keeps a TileRedstoneBinaryTransfer tile. When the block is added
 * or a neighbour changes, it marks that tile for update. Placement stores a facing (0–3) taken
 * from the placer's yaw as the whole metadata. doRender reads that facing back and builds the
 * model: a full base box, a bar across the block, and a half stub toward one side. The connector
 * helpers are only called from doRender, and each one sets the renderer bounds it draws with.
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

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class BlockRedstoneBinaryTransfer extends BlockContainer implements IRenderInterface
{
	/**
	 * Icons loaded by func_94332_a: index 0 is "_top", 1 is "_col" and 2 is "_col_end".
	 */
	protected Icon[] textures = new Icon[3];

	public BlockRedstoneBinaryTransfer(int id, Material material)
	{
		super(id, material);
		// Bounds are one full block wide and 0.125 high, a slab one eighth of a block thick.
		this.func_71905_a(0.0F, 0.0F, 0.0F, 1F, 0.125F, 1.0F);
	}

	public TileEntity func_72274_a(World world)
	{
		return new TileRedstoneBinaryTransfer();
	}

	/**
	 * Shared by func_71861_g and func_71863_a, so adding the block and a neighbour change both
	 * flag the tile. If the tile is missing or of another type, the call does nothing.
	 */
	protected void sendUpdate(World world, int x, int y, int z)
	{
		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile == null || !(tile instanceof TileRedstoneBinaryTransfer))
			return;

		((TileRedstoneBinaryTransfer)tile).setUpdate();		
	}
	public void func_71861_g(World world, int x, int y, int z)
	{
		sendUpdate(world, x, y, z);
	}
	public void func_71863_a(World world, int x, int y, int z, int neighborId)
	{
		sendUpdate(world, x, y, z);
	}

	public int getDirectionFromEntity(EntityLivingBase entity)
	{
		// Yaw is turned into a quarter turn: yaw*4/360+0.5 is floored and masked to 0–3, then +2
		// mod 4 takes the opposite quarter. Example: yaw 90 gives floor(1.5)=1, and (1+2)%4 = 3.
		return ((MathHelper.func_76128_c((entity.field_70177_z * 4F) / 360F + 0.5D) & 3)+2) % 4;
	}

	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// The facing replaces all the metadata. Flag 3 both updates neighbours and sends the
		// change to clients.
		world.func_72921_c(x, y, z, getDirectionFromEntity(placer), 3);
	}

	public int getDirection(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord)
	{
		return getDirection(blockAccess.func_72805_g(xCoord, yCoord, zCoord));
	}

	/**
	 * Only bits 0–1 carry the facing, so any higher bits are ignored.
	 */
	public static int getDirection(int metadata)
	{
		return metadata & 3;
	}
	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta)
	{
		// Side 7 is not one of the six faces; it picks an icon by the low metadata bits. Face 1
		// (top) uses the "_top" icon, and every other face borrows icon 1 of Block.field_72085_aj.
		if (side == 7)
			return textures[meta & 3];
		return (side == 1) ? textures[0] : Block.field_72085_aj.func_71851_a(1);
	}
	@Override
	public void func_94332_a(IconRegister iconRegister)
	{
		// Each name is the block's texture name plus a suffix.
		textures[0] = iconRegister.func_94245_a(this.func_111023_E() + "_top");
		textures[1] = iconRegister.func_94245_a(this.func_111023_E() + "_col");
		textures[2] = iconRegister.func_94245_a(this.func_111023_E() + "_col_end");
	}
	/**
	 * Draws a bar 0.5 thick and centred on x, running the full length of z. Its z-facing ends get
	 * col_end and its x-facing sides get col.
	 */
	protected void renderConnectorEASTWEST(RenderBase renderBase, Icon col, Icon col_end, Icon stone)
	{
		renderBase.renderer.func_83020_a(0.25D, 0.25D, 0.0D, 0.75D, 0.75D, 1.0D);
		renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
		renderBase.renderDOWN(renderBase.x, renderBase.y, renderBase.z, stone);

		renderBase.renderNORTH(renderBase.x, renderBase.y, renderBase.z, col_end);
		renderBase.renderSOUTH(renderBase.x, renderBase.y, renderBase.z, col_end);
		renderBase.renderEAST(renderBase.x, renderBase.y, renderBase.z, col);
		renderBase.renderWEST(renderBase.x, renderBase.y, renderBase.z, col);
	}
	/**
	 * Draws a bar centred on z that runs the full length of x, so its x-facing ends get col_end.
	 */
	protected void renderConnectorNORTHSOUTH(RenderBase renderBase, Icon col, Icon col_end, Icon stone)
	{
		renderBase.renderer.func_83020_a(0.0D, 0.25D, 0.25D, 1.0D, 0.75D, 0.75D);
		renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
		renderBase.renderDOWN(renderBase.x, renderBase.y, renderBase.z, stone);

		renderBase.renderNORTH(renderBase.x, renderBase.y, renderBase.z, col);
		renderBase.renderSOUTH(renderBase.x, renderBase.y, renderBase.z, col);
		renderBase.renderEAST(renderBase.x, renderBase.y, renderBase.z, col_end);
		renderBase.renderWEST(renderBase.x, renderBase.y, renderBase.z, col_end);

	}
	/**
	 * Draws a stub from z 0.75 to 1. Only the outer south end is capped with col_end, and the
	 * inner north face is not drawn.
	 */
	protected void renderConnectorSOUTH(RenderBase renderBase, Icon col, Icon col_end, Icon stone)
	{
		renderBase.renderer.func_83020_a(0.25D, 0.25D, 0.75D, 0.75D, 0.75D, 1.0D);
		renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
		renderBase.renderDOWN(renderBase.x, renderBase.y, renderBase.z, stone);
		renderBase.renderSOUTH(renderBase.x, renderBase.y, renderBase.z, col_end);
		renderBase.renderEAST(renderBase.x, renderBase.y, renderBase.z, col);
		renderBase.renderWEST(renderBase.x, renderBase.y, renderBase.z, col);
	}
	/**
	 * Draws a stub from z 0 to 0.25, capped on its outer north end.
	 */
	protected void renderConnectorNORTH(RenderBase renderBase, Icon col, Icon col_end, Icon stone)
	{
		renderBase.renderer.func_83020_a(0.25D, 0.25D, 0.0D, 0.75D, 0.75D, 0.25D);
		renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
		renderBase.renderDOWN(renderBase.x, renderBase.y, renderBase.z, stone);
		renderBase.renderNORTH(renderBase.x, renderBase.y, renderBase.z, col_end);
		renderBase.renderEAST(renderBase.x, renderBase.y, renderBase.z, col);
		renderBase.renderWEST(renderBase.x, renderBase.y, renderBase.z, col);
	}
	/**
	 * Draws a stub from x 0.75 to 1, capped on its east end, and the inner west face is skipped.
	 */
	protected void renderConnectorEAST(RenderBase renderBase, Icon col, Icon col_end, Icon stone)
	{
		renderBase.renderer.func_83020_a(0.75D, 0.25D, 0.25D, 1.0D, 0.75D, 0.75D);
		renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
		renderBase.renderDOWN(renderBase.x, renderBase.y, renderBase.z, stone);
		renderBase.renderSOUTH(renderBase.x, renderBase.y, renderBase.z, col);
		renderBase.renderEAST(renderBase.x, renderBase.y, renderBase.z, col_end);
		renderBase.renderNORTH(renderBase.x, renderBase.y, renderBase.z, col);
	}
	/**
	 * Draws a stub from x 0 to 0.25, capped on its west end.
	 */
	protected void renderConnectorWEST(RenderBase renderBase, Icon col, Icon col_end, Icon stone)
	{
		renderBase.renderer.func_83020_a(0.0D, 0.25D, 0.25D, 0.25D, 0.75D, 0.75D);
		renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, stone);
		renderBase.renderDOWN(renderBase.x, renderBase.y, renderBase.z, stone);

		renderBase.renderNORTH(renderBase.x, renderBase.y, renderBase.z, col);
		renderBase.renderSOUTH(renderBase.x, renderBase.y, renderBase.z, col);
		renderBase.renderWEST(renderBase.x, renderBase.y, renderBase.z, col_end);
	}
	public boolean doRender(RenderBase renderBase)
	{
		// col_end comes from the column block's icon. col is the same icon as stone, so every
		// col/stone choice below draws the same texture.
		Icon col_end = renderBase.renderer.func_94165_a(MCICraft_Redstone.blockRedstoneColumn, 0, 0);
		Icon stone = renderBase.renderer.func_94165_a(Block.field_71981_t, 1, 0);
		Icon col = stone;

		renderBase.renderer.func_83018_a(MCICraft_Redstone.blockRedstoneColumn);
		int md = (renderBase.renderer.field_78669_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z)) & 3;

		renderBase.renderUP(renderBase.x, renderBase.y, renderBase.z, col_end);

		// Each side face picks col or stone by facing. Since both icons are the same, these lines
		// differ only in which face gets drawn.
		renderBase.renderNORTH(renderBase.x, renderBase.y, renderBase.z, (md == 2) ? col : stone);
		renderBase.renderSOUTH(renderBase.x, renderBase.y, renderBase.z, (md == 0) ? col : stone);
		renderBase.renderEAST(renderBase.x, renderBase.y, renderBase.z, (md == 3) ? col : stone); 
		renderBase.renderWEST(renderBase.x, renderBase.y, renderBase.z, (md == 1) ? col : stone);

		// Facing 0 or 2 draws the bar spanning x, and facing 1 or 3 draws the bar spanning z.
		if(md == 0 || md == 2)
			renderConnectorNORTHSOUTH(renderBase, col, col_end, stone);
		else
			renderConnectorEASTWEST(renderBase, col, col_end, stone);

		// Adds the end stub: 0 gives the north stub (z 0–0.25), 1 east, 2 south, and 3 west.
		switch (md)
		{
		case 0:
			renderConnectorNORTH(renderBase, col, col_end, stone);
			break;
		case 1:
			renderConnectorEAST(renderBase, col, col_end, stone);
			break;
		case 2:
			renderConnectorSOUTH(renderBase, col, col_end, stone);
			break;
		case 3:
			renderConnectorWEST(renderBase, col, col_end, stone);
			break;
		}
		
		renderBase.renderer.func_83018_a(renderBase.block);

		return true;
	}
	@Override
	public int subRenderID()
	{
		return 1;
	}
	public boolean mci_shouldSideBeRendered(int side)
	{
		return false;
	}
	public int func_71857_b()
	{
		return MCICraft.IDModelRedstone;
	}
	/**
	 * Returns true for every side except 0 (bottom) and 1 (top).
	 */
	public boolean func_71877_c(IBlockAccess blockAccess, int x, int y, int z, int side)
	{
		return side != 0 && side != 1;
	}
	public boolean func_71926_d()
	{
		return false;
	}
	public boolean func_71886_c()
	{
		return false;
	}
	public AxisAlignedBB func_71911_a_(World world, int x, int y, int z)
	{
		// The box is a full unit cube even though the block bounds are only 0.125 high.
		return AxisAlignedBB.func_72332_a().func_72299_a(x + 0.0D, y + 0.0D, z + 0.0D, x + 1.0D, y + 1.0D, z + 1.0D);
	}
	public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72332_a().func_72299_a(x + 0.0D, y + 0.0D, z + 0.0D, x + 1.0D, y + 1.0D, z + 1.0D);
	}

}
