/*
 * Redstone block that turns its output on as soon as the input behind it rises, and turns it off
 * only after a delay stored in its tile entity, which GUI packets set. Metadata keeps the facing
 * in bits 0-1 and the on state in bits 4/8. Placement and neighbour events run checkPower, and the
 * delayed switch-off is finished by the scheduled tick through checkPower2.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

public class BlockRedstoneSignalExtenderAdv extends BlockBaseAdvRedstone implements IMCIPacketHandler {

    public BlockRedstoneSignalExtenderAdv(int id) {
        super(id, Material.field_76265_p);
        this.subRenderID = 0;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new TileRedstoneSignalExtenderAdv();
    }

    /**
     * Replaces the block id and metadata but keeps the tile that was there. The tile is read
     * first, the block is set, then the old tile is revalidated and put back. A tile must exist at
     * the position, or the validate call throws.
     */
    public void setBlock(World world, int x, int y, int z, int block, int md, int flag) {
        TileEntity tile = world.func_72796_p(x, y, z);
        world.func_72832_d(x, y, z, block, md, flag);
        tile.func_70312_q();
        world.func_72837_a(x, y, z, tile);
    }

    @Override
    public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
        int md = world.func_72805_g(xCoord, yCoord, zCoord);
        int side = getDirection(md);
        // Input is read on the side that Direction.field_71580_e gives for the facing, while
        // getPower emits on the facing itself.
        boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
        if (isOn(md) == powered) {
            return;
        } else if (powered) {
            // Rising input switches the output on at once, keeping bits 0-1 and setting bit 4,
            // with flag 3.
            world.func_72921_c(xCoord, yCoord, zCoord, (md & 3) + 4, 3);
        } else {
            // Falling input only schedules a tick after the tile's delay, which is 0 when there is
            // no tile; checkPower2 then switches the output off.
            scheduleUpdate(world, xCoord, yCoord, zCoord, getDelay(world, xCoord, yCoord, zCoord));
        }
    }

    /**
     * Called from the scheduled tick. Example: md 6 (facing 2, on) with the input still gone
     * becomes 2. If the input returned during the delay, isOn equals powered and nothing changes.
     */
    public void checkPower2(World world, int xCoord, int yCoord, int zCoord) {
        int md = world.func_72805_g(xCoord, yCoord, zCoord);
        int side = getDirection(md);
        boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
        if (isOn(md) == powered) {
            return;
        } else if (powered) {
            world.func_72921_c(xCoord, yCoord, zCoord, (md & 3) + 4, 3);
        } else {
            world.func_72921_c(xCoord, yCoord, zCoord, md & 3, 3);
        }
    }

    /**
     * Either bit 4 or bit 8 counts as on.
     */
    public boolean isOn(int md) {
        return (md & 12) > 0;
    }

    @Override
    public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
        int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
        return side == getDirection(blockAccess.func_72805_g(xCoord, yCoord, zCoord)) ? BoolToPower(isOn(md)) : 0;
    }

    @Override
    public void func_71861_g(World world, int x, int y, int z) {
        checkPower(world, x, y, z);
    }

    @Override
    public void func_71863_a(World world, int x, int y, int z, int neighborId) {
        checkPower(world, x, y, z);
    }

    @Override
    public void func_71847_b(World world, int x, int y, int z, Random random) {
        this.checkPower2(world, x, y, z);
    }

    @Override
    public void func_71898_d(World world, int x, int y, int z, int meta) {
        int md = world.func_72805_g(x, y, z);
        // While on, all six neighbours are notified before super runs, so blocks fed by this
        // output re-check their input.
        if (isOn(md)) {
            world.func_72898_h(x + 1, y, z, this.field_71990_ca);
            world.func_72898_h(x - 1, y, z, this.field_71990_ca);
            world.func_72898_h(x, y, z + 1, this.field_71990_ca);
            world.func_72898_h(x, y, z - 1, this.field_71990_ca);
            world.func_72898_h(x, y - 1, z, this.field_71990_ca);
            world.func_72898_h(x, y + 1, z, this.field_71990_ca);
        }
        super.func_71898_d(world, x, y, z, meta);
    }

    @Override
    public int func_71857_b() {
        return MCICraft.IDModelRedstone;
    }

    @Override
    public void HandlePacket(World world, int x, int y, int z, short Value) {
        TileEntity tile = world.func_72796_p(x, y, z);
        if (tile != null && tile instanceof TileRedstoneSignalExtenderAdv) {
            ((TileRedstoneSignalExtenderAdv) tile).delay = Value;
        }
    }

    public short getDelay(World world, int x, int y, int z) {
        TileEntity tile = world.func_72796_p(x, y, z);
        if (tile != null && tile instanceof TileRedstoneSignalExtenderAdv) {
            return ((TileRedstoneSignalExtenderAdv) tile).delay;
        }
        return 0;
    }

    @Override
    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // GUI id 0 opens on the server only; returning true on both sides consumes the click.
        if (!world.field_72995_K) {
            FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 0, world, x, y, z);
        }
        return true;
    }

    @Override
    public int subRenderID() {
        return 1;
    }
}
