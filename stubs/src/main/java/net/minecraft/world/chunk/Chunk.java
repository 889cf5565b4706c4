// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.world.chunk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** A 16x256x16 column of block ids, metadata and tile entities. */
public class Chunk
{
    public final World field_76637_e;
    public final int field_76635_g;
    public final int field_76647_h;
    public boolean field_76636_d;

    private short[] ids = new short[65536];
    private byte[] metadata = new byte[65536];
    private final Map<Integer, TileEntity> tiles = new HashMap<Integer, TileEntity>();

    public Chunk(World world, int x, int z)
    {
        field_76637_e = world;
        field_76635_g = x;
        field_76647_h = z;
    }

    private static int index(int x, int y, int z)
    {
        return (y << 8) | (z << 4) | x;
    }

    /**
     * A y of 256 or more indexes past the 65536 cells and throws here, whereas Minecraft's chunk
     * returns 0 above its top section.
     */
    public int getBlockID(int x, int y, int z)
    {
        return ids[index(x, y, z)];
    }

    public int getBlockMetadata(int x, int y, int z)
    {
        return metadata[index(x, y, z)];
    }

    public void setBlock(int x, int y, int z, int id, int meta)
    {
        ids[index(x, y, z)] = (short) id;
        metadata[index(x, y, z)] = (byte) (meta & 15);
    }

    public TileEntity getTile(int x, int y, int z)
    {
        return tiles.get(index(x, y, z));
    }

    /** Puts or removes the tile at a place and returns the one that was there. */
    public TileEntity setTile(int x, int y, int z, TileEntity tile)
    {
        return tile == null ? tiles.remove(index(x, y, z)) : tiles.put(index(x, y, z), tile);
    }

    public List<TileEntity> getTileEntities()
    {
        return new ArrayList<TileEntity>(tiles.values());
    }

    /**
     * Saves all ids as one big-endian two-byte Blocks array and metadata as one byte per cell,
     * unlike Minecraft's chunk saves, which use 16-high sections with nibble arrays.
     */
    public void writeToNBT(NBTTagCompound data)
    {
        byte[] raw = new byte[ids.length * 2];
        for (int i = 0; i < ids.length; i++)
        {
            raw[i * 2] = (byte) (ids[i] >> 8);
            raw[i * 2 + 1] = (byte) ids[i];
        }
        data.func_74773_a("Blocks", raw);
        data.func_74773_a("Data", metadata.clone());
        NBTTagList list = new NBTTagList();
        for (TileEntity tile : tiles.values())
        {
            NBTTagCompound tag = new NBTTagCompound();
            tile.func_70310_b(tag);
            list.func_74742_a(tag);
        }
        data.func_74782_a("TileEntities", list);
    }

    public void readFromNBT(NBTTagCompound data)
    {
        byte[] raw = data.func_74770_j("Blocks");
        for (int i = 0; i < ids.length; i++)
            ids[i] = (short) (((raw[i * 2] & 0xff) << 8) | (raw[i * 2 + 1] & 0xff));
        metadata = data.func_74770_j("Data").clone();
        NBTTagList list = data.func_74761_m("TileEntities");
        for (int i = 0; i < list.func_74745_c(); i++)
        {
            TileEntity tile = TileEntity.func_70317_c((NBTTagCompound) list.func_74743_b(i));
            if (tile != null)
                field_76637_e.func_72837_a(tile.field_70329_l, tile.field_70330_m, tile.field_70327_n, tile);
        }
    }
}
