// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** A compound tag: named values, nested compounds and lists. Reading a missing key gives 0, false or empty. */
public class NBTTagCompound extends NBTBase
{
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    private Number number(String key)
    {
        Object v = values.get(key);
        // Any stored number converts to the type asked for, and a non-number reads as 0 here; the
        // host throws when the key holds a tag of another type.
        return v instanceof Number ? (Number) v : 0;
    }

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    public void func_74774_a(String key, byte v) { values.put(key, v); }
    public void func_74777_a(String key, short v) { values.put(key, v); }
    public void func_74768_a(String key, int v) { values.put(key, v); }
    public void func_74772_a(String key, long v) { values.put(key, v); }
    public void func_74776_a(String key, float v) { values.put(key, v); }
    public void func_74757_a(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    public void func_74778_a(String key, String v) { values.put(key, v); }
    public void func_74773_a(String key, byte[] v) { values.put(key, v); }
    public void func_74782_a(String key, NBTBase v) { values.put(key, v); }
    public void func_74766_a(String key, NBTTagCompound v) { values.put(key, v); }

    public byte func_74771_c(String key) { return number(key).byteValue(); }
    public short func_74765_d(String key) { return number(key).shortValue(); }
    public int func_74762_e(String key) { return number(key).intValue(); }
    public long func_74763_f(String key) { return number(key).longValue(); }
    public float func_74760_g(String key) { return number(key).floatValue(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key)
    {
        Object v = values.get(key);
        return v instanceof String ? (String) v : "";
    }

    public byte[] func_74770_j(String key)
    {
        Object v = values.get(key);
        return v instanceof byte[] ? (byte[]) v : new byte[0];
    }

    public NBTBase func_74781_a(String key)
    {
        Object v = values.get(key);
        // Numbers, strings and byte arrays are kept untagged here, so this gives null for them,
        // unlike the host, where every stored value is a tag.
        return v instanceof NBTBase ? (NBTBase) v : null;
    }

    public NBTTagCompound func_74775_l(String key)
    {
        Object v = values.get(key);
        return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
    }

    public NBTTagList func_74761_m(String key)
    {
        Object v = values.get(key);
        return v instanceof NBTTagList ? (NBTTagList) v : new NBTTagList();
    }

    public NBTBase func_74737_b()
    {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> e : values.entrySet())
        {
            Object v = e.getValue();
            if (v instanceof NBTBase)
                v = ((NBTBase) v).func_74737_b();
            else if (v instanceof byte[])
                v = ((byte[]) v).clone();
            copy.values.put(e.getKey(), v);
        }
        return copy;
    }

    /** Two compounds are equal when they hold the same names with equal values. */
    public boolean equals(Object o)
    {
        return o instanceof NBTTagCompound && values.equals(((NBTTagCompound) o).values);
    }

    public int hashCode() { return values.hashCode(); }
}
