// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.world;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeGenBase;

/** Read access to blocks. */
public interface IBlockAccess
{
    int func_72798_a(int x, int y, int z);
    TileEntity func_72796_p(int x, int y, int z);
    int func_72805_g(int x, int y, int z);
    boolean func_72799_c(int x, int y, int z);
    boolean func_72804_r(int x, int y, int z);
    boolean func_72797_t(int x, int y, int z);
    BiomeGenBase func_72807_a(int x, int z);
}
