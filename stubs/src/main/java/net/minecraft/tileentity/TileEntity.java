// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.world.World;

/** Data and behaviour kept at one place of the world; saved by its registered name. */
public class TileEntity
{
    private static final Map<String, Class<? extends TileEntity>> nameToClass = new HashMap<String, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, String> classToName = new HashMap<Class<? extends TileEntity>, String>();

    public World field_70331_k;
    public int field_70329_l;
    public int field_70330_m;
    public int field_70327_n;
    public Block field_70324_q;
    protected boolean field_70328_o;

    public static void func_70306_a(Class<? extends TileEntity> type, String name)
    {
        // A name that is already registered is silently replaced here; the host throws an
        // IllegalArgumentException for a duplicate id.
        nameToClass.put(name, type);
        classToName.put(type, name);
    }

    public void func_70307_a(NBTTagCompound data)
    {
        field_70329_l = data.func_74762_e("x");
        field_70330_m = data.func_74762_e("y");
        field_70327_n = data.func_74762_e("z");
    }

    public void func_70310_b(NBTTagCompound data)
    {
        String name = classToName.get(getClass());
        if (name == null)
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        data.func_74778_a("id", name);
        data.func_74768_a("x", field_70329_l);
        data.func_74768_a("y", field_70330_m);
        data.func_74768_a("z", field_70327_n);
    }

    /** The registered tile entity names and their classes. */
    public static Map<String, Class<? extends TileEntity>> getMappings()
    {
        return java.util.Collections.unmodifiableMap(nameToClass);
    }

    /** Makes the tile that a saved tag names and loads it. */
    public static TileEntity func_70317_c(NBTTagCompound data)
    {
        Class<? extends TileEntity> type = nameToClass.get(data.func_74779_i("id"));
        if (type == null)
            return null;
        try
        {
            TileEntity tile = type.newInstance();
            tile.func_70307_a(data);
            return tile;
        }
        catch (Exception e)
        {
            // Here a failure to build or load the tile is rethrown, while the host logs it and
            // returns null.
            throw new RuntimeException(e);
        }
    }

    public void func_70316_g() { }

    public Block func_70311_o()
    {
        if (field_70324_q == null && field_70331_k != null)
            field_70324_q = Block.field_71973_m[field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n)];
        return field_70324_q;
    }

    /**
     * This is empty here; in the host it marks the tile's chunk as changed.
     */
    public void func_70296_d() { }

    public boolean func_70320_p() { return field_70328_o; }
    public void func_70313_j() { field_70328_o = true; }
    public void func_70312_q() { field_70328_o = false; }

    public Packet func_70319_e() { return null; }
    public void onDataPacket(INetworkManager net, Packet132TileEntityData packet) { }
}
