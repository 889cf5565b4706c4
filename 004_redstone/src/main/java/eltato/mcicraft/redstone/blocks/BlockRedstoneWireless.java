/*
 * Wireless redstone endpoint that acts as an input or an output, chosen by its tile's isInput
 * flag, which a GUI packet sets; another packet links the tile to target coordinates. In input
 * mode, checkPower turns the redstone level on the facing side into a 64-bit value of 15 or 0.
 * Values from other R64 blocks take the same route through recieveR64Value to the tile's
 * sendValue. Metadata keeps the facing in bits 0-1, the powered state in bit 4 and a flag in bit 8
 * that picks the top icon.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

public class BlockRedstoneWireless extends BlockBaseAdvRedstone implements IMCIRedstone64In, IMCIRedstone64Out, IMCIPacketHandler, IMCIPacketHandler_XYZ {
    protected Icon outIcon;
    public BlockRedstoneWireless(int id) {
        super(id, Material.field_76265_p);
        this.subRenderID = -1;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new TileRedstoneWireless();
    }

    @Override
    public void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop) {
        // Values are accepted only from the facing direction or from ForgeDirection.UNKNOWN, and
        // the hop count is passed on unchanged.
        if (MCIAPI.DirToForgeDir(world.func_72805_g(x, y, z) & 3) != dir && dir != ForgeDirection.UNKNOWN) {
            return;
        }
        TileEntity te = world.func_72796_p(x, y, z);
        if (te != null && te instanceof TileRedstoneWireless) {
            ((TileRedstoneWireless) te).sendValue(value, hop);
        } else {
            return;
        }
    }

    @Override
    public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
        TileEntity te = blockAccess.func_72796_p(xCoord, yCoord, zCoord);
        // An input-mode endpoint never emits power. Otherwise bit 4 powers the facing side only,
        // and a missing tile counts as not input.
        if (te != null && te instanceof TileRedstoneWireless && ((TileRedstoneWireless) te).isInput) {
            return 0;
        }
        int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
        return side == getDirection(md) ? BoolToPower((md & 4) > 0) : 0;
    }

    @Override
    public void func_71863_a(World world, int x, int y, int z, int neighborId) {
        super.func_71863_a(world, x, y, z, neighborId);
        int md = world.func_72805_g(x, y, z);
        if ((md & 4) == 0) {
            return;
        }

        int dir = Direction.field_71580_e[md & 3];

        // When bit 4 is set and the neighbour on the field_71580_e side is an R64 output, bit 4 is
        // cleared; md & 11 keeps the facing and bit 8.
        if (MCIAPI.isR64Out(world, x, y, z, dir)) {
            world.func_72921_c(x, y, z, md & 11, 1);

        }
    }

    @Override
    public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
        int md = world.func_72805_g(xCoord, yCoord, zCoord);
        int side = getDirection(md);
        if (MCIAPI.isR64Out(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side])) {
            return; //Dont accept signals from things that are outputs.
        }
        TileEntity te = world.func_72796_p(xCoord, yCoord, zCoord);
        // Output-mode tiles ignore redstone, but a missing tile lets the check go on.
        if (te != null && te instanceof TileRedstoneWireless && ((TileRedstoneWireless) te).isInput == false) {
            return;
        }
        boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, side);
        // Only a level that differs from bit 4 is acted on. Powered sets bit 4 and sends 15;
        // unpowered clears it and sends 0. Both use hop 0 and the ForgeDirection of the side, so
        // the value passes the same filter and tile lookup as external values.
        if ((md & 4) > 0 == powered) {
            return;
        } else if (powered) {
            world.func_72921_c(xCoord, yCoord, zCoord, (md & 11) + 4, 1);
            recieveR64Value(world, xCoord, yCoord, zCoord, 15, MCIAPI.DirToForgeDir(side), (byte) 0);
        } else {
            world.func_72921_c(xCoord, yCoord, zCoord, md & 11, 1);
            recieveR64Value(world, xCoord, yCoord, zCoord, 0, MCIAPI.DirToForgeDir(side), (byte) 0);
        }
    }

    @Override
    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // GUI id 1 opens on the server only; returning true on both sides consumes the click.
        if (!world.field_72995_K) {
            FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 1, world, x, y, z);
        }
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
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        int md = world.func_72805_g(x, y, z);
        // Redstone connects on the facing side only.
        return side != -1 && side == getDirection(md);
    }

    @Override
    public void HandlePacket_XYZ(World world, int x, int y, int z, int tx, int ty, int tz) {
        TileEntity te = world.func_72796_p(x, y, z);
        if (te != null && te instanceof TileRedstoneWireless) {
            ((TileRedstoneWireless) te).link(tx, ty, tz);
        } else {
            return;
        }
    }
    
    @Override
    public void HandlePacket(World world, int x, int y, int z, short Value) {
        // The short becomes the input/output mode through MCICraft.IntToBool.
        TileEntity te = world.func_72796_p(x, y, z);
        if (te != null && te instanceof TileRedstoneWireless) {
            ((TileRedstoneWireless) te).setIO(MCICraft.IntToBool(Value));
        } else {
            return;
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94332_a(IconRegister iconRegister) {
        super.func_94332_a(iconRegister);
        // Registers a second icon whose name is the texture name plus "_out".
        outIcon = iconRegister.func_94245_a(this.func_111023_E() + "_out");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Icon func_71858_a(int side, int meta) {
        // The top face (side 1) shows the out icon when bit 8 is set; all other faces and states
        // use the base icon.
        if (side == 1 && (meta & 8) != 0) {
            return this.outIcon;
        } else {
            return super.func_71858_a(side, meta);
        }
    }
}
