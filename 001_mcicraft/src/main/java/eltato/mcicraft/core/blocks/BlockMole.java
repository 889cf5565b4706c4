/*
 * Defines the mole machine block: an inventory block backed by TileMole and given a metadata
 * facing at placement, like the other machine blocks. HandlePacket unpacks an action code from the
 * low four bits of the value and an argument from the remaining bits. It then writes the result
 * into the TileMole at the given position. The static keepInventory flag is reported to the base
 * inventory class through keepInventory().
 */
package eltato.mcicraft.core.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;

public class BlockMole extends BlockBaseInventory implements IMCIPacketHandler
{
	/**
	 * Because the flag is static, one value is shared by every mole block in every world.
	 */
	public static boolean keepInventory = false;
	
	public BlockMole(int id)
	{
		super(id, Material.field_76243_f,0, MCICraft.instance);
	}

	@Override
	public TileEntity func_72274_a(World world)
	{
		  return new TileMole();
	}
	
	@Override
	public boolean keepInventory()
	{
		return BlockMole.keepInventory;
	}

    /**
     * Same facing rule as the other machine blocks: 1 or 0 when the placer is near and clearly
     * above or below, otherwise 2, 5, 3 or 4 from the yaw quarter turn.
     */
    public static int determineOrientation(World world, int x, int y, int z, EntityLivingBase entity)
    {
        if (MathHelper.func_76135_e((float)entity.field_70165_t - (x + 0.0F)) < 2.0F && MathHelper.func_76135_e((float)entity.field_70161_v - (z + 0.0F)) < 2.0F)
        {
            double eyeY = entity.field_70163_u + 1.82D - entity.field_70129_M;

            if (eyeY - y > 2.0D)
            {
                return 1;
            }

            if (y - eyeY > 0.0D)
            {
                return 0;
            }
        }

        int quadrant = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        return quadrant == 0 ? 2 : (quadrant == 1 ? 5 : (quadrant == 2 ? 3 : (quadrant == 3 ? 4 : 0)));
    }

    @Override
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        // The stored facing is what the icon lookup later reads as meta.
        world.func_72921_c(x, y, z, determineOrientation(world, x, y, z, placer), 3);
    }

    public static EnumFacing getFacing(int meta)
    {
        return EnumFacing.func_82600_a(meta & 7);
    }
    
    //Texture & Model
    public Icon[] blockTextures = new Icon[3];
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_94332_a(IconRegister iconRegister)
    {
		// Slot 1 holds the head texture, shown on the face opposite the facing. Slot 2 is used on
		// the facing face and for unknown metadata.
		blockTextures[0] = iconRegister.func_94245_a("mcicraft:moleside");
		blockTextures[1] = iconRegister.func_94245_a("mcicraft:molehead");
		blockTextures[2] = iconRegister.func_94245_a("mcicraft:blockside");
    }

	@SideOnly(Side.CLIENT)
	@Override
	public Icon func_71858_a(int side, int meta)
	{
		// For meta 3, side 2 shows the head, side 3 shows slot 2 and the remaining sides show the
		// mole side texture.
		switch (meta) {
		case 0: return (side == 1)?blockTextures[1]: ((side == 0) ? blockTextures[2] : blockTextures[0]);
		case 1:	return (side == 0)?blockTextures[1]: ((side == 1) ? blockTextures[2] : blockTextures[0]);
		case 2:	return (side == 3)?blockTextures[1]: ((side == 2) ? blockTextures[2] : blockTextures[0]);
		case 3:	return (side == 2)?blockTextures[1]: ((side == 3) ? blockTextures[2] : blockTextures[0]);
		case 4:	return (side == 5)?blockTextures[1]: ((side == 4) ? blockTextures[2] : blockTextures[0]);
		case 5:	return (side == 4)?blockTextures[1]: ((side == 5) ? blockTextures[2] : blockTextures[0]);
		}
		return blockTextures[2];
	}

	@Override
	public int func_71857_b()
	{
		return MCICraft.IDModelMole;
	}

    @Override
    public boolean func_71886_c()
    {
    	return false;
    }

	@Override
	public void HandlePacket(World world, int x, int y, int z, short Value) {
		int HandleType;
		TileEntity tile = world.func_72796_p(x, y, z);
		
		// Other tile types at this position are ignored.
		if (tile != null && tile instanceof TileMole) {
			// The low four bits pick the action and the arithmetic shift leaves the argument.
			// Example: 0x13 is action 3 with argument 1 and sets distance 120; 0x10 is action 0
			// with argument 1 and switches the mole on.
			HandleType = Value & 0xF;
			Value = (short) (Value >> 4);
			
			// Action codes 4 to 15 match no case and change nothing.
			switch (HandleType) {
			// Any argument other than 1 switches it off.
			case 0: ((TileMole)tile).turnOn(Value==1); break;
			case 1: ((TileMole)tile).stopWhenFull = MCICraft.IntToBool(Value); break;
			case 2: ((TileMole)tile).stopAtLava = MCICraft.IntToBool(Value); break;
			case 3:
				// Argument 1 gives 120 and 2 gives 240. Anything else, including 0 or a negative
				// value, falls back to 60.
				switch (Value)
				{
				case 1: ((TileMole)tile).distance = 120; break;
				case 2: ((TileMole)tile).distance = 240; break;
				default: ((TileMole)tile).distance = 60; break;
				} break;
				
			}
		}
	}
}
