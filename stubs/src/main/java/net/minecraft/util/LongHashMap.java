// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.util;

import java.util.HashMap;

/** A map with long keys. */
public class LongHashMap
{
    private final HashMap<Long, Object> map = new HashMap<Long, Object>();

    public Object func_76164_a(long key) { return map.get(key); }
    public void func_76163_a(long key, Object value) { map.put(key, value); }
    public Object func_76159_d(long key) { return map.remove(key); }
    public int func_76162_a() { return map.size(); }
}
