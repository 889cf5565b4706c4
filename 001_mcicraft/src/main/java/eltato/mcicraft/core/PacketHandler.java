/*
 * Sends player actions on the mod's blocks to the server over four custom payload channels and
 * applies them there. Each send method packs coordinates plus a payload into a byte array with
 * DataOutputStream, and sendBOS posts it through PacketDispatcher. onPacketData picks the handle
 * method by channel name, and that method reads the same fields in the same order. It drops the
 * packet when world is null or its field_72995_K flag is set, checks the player can use the block
 * at x, y, z and passes the values on. Mole packets reach a TileMole tile entity; the other three
 * reach a block implementing the matching handler interface.
 */
package eltato.mcicraft.core;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;

public class PacketHandler implements IPacketHandler
{
    @Override
    public void onPacketData(INetworkManager manager,
                             Packet250CustomPayload packet, Player player)
    {
        // The Player handed in is always an EntityPlayer
        EntityPlayer entityPlayer = (EntityPlayer) player;
        // Casting null yields null, so this check still catches a missing player before anything
        // dereferences it.
        if (entityPlayer == null)
            return;

        // Channel names must match exactly the strings the send methods give sendBOS; an unknown
        // channel is ignored.
        if (packet.field_73630_a.equals("mcic_Mole"))
        {
            handleMole(packet, entityPlayer.field_70170_p, entityPlayer);
        }
        else if (packet.field_73630_a.equals("mcic_general"))
        {
            handleGeneral(packet, entityPlayer.field_70170_p, entityPlayer);
        }
        else if (packet.field_73630_a.equals("mcic_XYZ"))
        {
            handleXYZ(packet, entityPlayer.field_70170_p, entityPlayer);
        }
        else if (packet.field_73630_a.equals("mcic_64"))
        {
            handle64(packet, entityPlayer.field_70170_p, entityPlayer);
        }
    }

    public void handleMole(Packet250CustomPayload packet, World world, EntityPlayer player)
    {
        // Returns before reading anything when world is null or its field_72995_K flag is set.
        if (world == null || world.field_72995_K)
            return;

        DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(
                packet.field_73629_c));
        try
        {
            // Layout written by sendMole: three ints then a one-byte boolean, 13 bytes; a shorter
            // payload throws EOFException, an IOException, so the catch logs it and nothing
            // changes.
            int x = inputStream.readInt();
            int y = inputStream.readInt();
            int z = inputStream.readInt();
            boolean on = inputStream.readBoolean();
            // Only a player within reach of the block may act on it.
            if (!MCICraft.isUseableByPlayer(player, x, y, z))
                return;

            // Acts on the tile entity rather than the block; a position without a TileMole is
            // ignored.
            TileEntity tile = world.func_72796_p(x, y, z);

            if (tile != null)
            {
                if (tile instanceof TileMole)
                {
                    ((TileMole) tile).turnOn(on);
                }
            }
        }
        catch (IOException e)
        {

            e.printStackTrace();
        }
    }

    public void handleGeneral(Packet250CustomPayload packet, World world, EntityPlayer player)
    {
        if (world == null || world.field_72995_K)
            return;

        DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(
                packet.field_73629_c));
        try
        {
            // Layout from sendGeneral: three ints and a short, 14 bytes, read in the order
            // written.
            int x = inputStream.readInt();
            int y = inputStream.readInt();
            int z = inputStream.readInt();
            short value = inputStream.readShort();
            if (!MCICraft.isUseableByPlayer(player, x, y, z))
                return;
            Block block = MCICraft.getBlock(world, x, y, z);

            // A block that does not implement IMCIPacketHandler drops the value without notice.
            if ((block != null) && (block instanceof IMCIPacketHandler))
            {
                ((IMCIPacketHandler) block).HandlePacket(world, x, y, z, value);
            }
        }
        catch (IOException e)
        {

            e.printStackTrace();
        }
    }

    public void handleXYZ(Packet250CustomPayload packet, World world, EntityPlayer player)
    {
        if (world == null || world.field_72995_K)
            return;

        DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(
                packet.field_73629_c));
        try
        {
            // Layout from sendXYZ: six ints, 24 bytes; only x, y, z pass the reach check and
            // select the block, while dx, dy, dz go on as read.
            int x = inputStream.readInt();
            int y = inputStream.readInt();
            int z = inputStream.readInt();
            int dx = inputStream.readInt();
            int dy = inputStream.readInt();
            int dz = inputStream.readInt();
            if (!MCICraft.isUseableByPlayer(player, x, y, z))
                return;
            Block block = MCICraft.getBlock(world, x, y, z);

            if ((block != null) && (block instanceof IMCIPacketHandler_XYZ))
            {
                ((IMCIPacketHandler_XYZ) block).HandlePacket_XYZ(world, x, y, z, dx, dy, dz);
            }
        }
        catch (IOException e)
        {

            e.printStackTrace();
        }
    }

    public void handle64(Packet250CustomPayload packet, World world, EntityPlayer player)
    {

        if (world == null || world.field_72995_K)
            return;

        DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(
                packet.field_73629_c));
        try
        {
            // Layout from send64: three ints, a long and a byte, 21 bytes; the trailing byte must
            // be read last to match the write order.
            int x = inputStream.readInt();
            int y = inputStream.readInt();
            int z = inputStream.readInt();
            long value = inputStream.readLong();
            byte extra = inputStream.readByte();
            if (!MCICraft.isUseableByPlayer(player, x, y, z))
                return;
            Block block = MCICraft.getBlock(world, x, y, z);

            if ((block != null) && (block instanceof IMCIPacketHandler64))
            {
                ((IMCIPacketHandler64) block).HandlePacket(world, x, y, z, value, extra);
            }

        }
        catch (IOException e)
        {

            e.printStackTrace();
        }
    }

    public static void sendBOS(ByteArrayOutputStream bos, String channel)
    {
        // The payload and its length come from the same buffer, so field_73628_b equals the
        // array's size.
        Packet250CustomPayload packet = new Packet250CustomPayload();
        packet.field_73630_a = channel;
        packet.field_73629_c = bos.toByteArray();
        packet.field_73628_b = bos.size();

        PacketDispatcher.sendPacketToServer(packet);
    }

    public static void sendGeneral(int x, int y, int z, short value)
    {
        // Only an initial capacity; the buffer grows if needed, and the 14 bytes written here fit
        // without growing.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(8 + 8);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try
        {
            outputStream.writeInt(x);
            outputStream.writeInt(y);
            outputStream.writeInt(z);
            // writeShort writes the 16-bit value that readShort restores on the receiving side.
            outputStream.writeShort(value);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Runs even after a caught exception, sending whatever had been written so far.
        sendBOS(bos, "mcic_general");
    }

    public static void sendXYZ(int x, int y, int z, int dx, int dy, int dz)
    {
        // Sized for six 4-byte ints, matching the six readInt calls in handleXYZ.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(12 + 12);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try
        {
            outputStream.writeInt(x);
            outputStream.writeInt(y);
            outputStream.writeInt(z);
            outputStream.writeInt(dx);
            outputStream.writeInt(dy);
            outputStream.writeInt(dz);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        sendBOS(bos, "mcic_XYZ");
    }

    public static void sendMole(int x, int y, int z, boolean on)
    {
        // Writes 13 bytes, three ints and a one-byte boolean, inside the 16-byte initial capacity.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(12 + 4);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try
        {
            outputStream.writeInt(x);
            outputStream.writeInt(y);
            outputStream.writeInt(z);
            outputStream.writeBoolean(on);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        sendBOS(bos, "mcic_Mole");
    }

    public static void send64(int x, int y, int z, long value, byte extra)
    {
        // Sized for exactly the 21 bytes written: three 4-byte ints, an 8-byte long and one byte.
        ByteArrayOutputStream bos = new ByteArrayOutputStream((4 * 3) + 8 + 1);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try
        {
            outputStream.writeInt(x);
            outputStream.writeInt(y);
            outputStream.writeInt(z);
            outputStream.writeLong(value);
            outputStream.writeByte(extra);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        sendBOS(bos, "mcic_64");
    }
}
