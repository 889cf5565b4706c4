// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/** Something with a position, a box and a motion. Entities do not move by themselves here. */
public abstract class Entity
{
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z;
    public float field_70129_M;
    public float field_70143_R;
    public boolean field_70133_I;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    private boolean sneaking;

    public Entity(World world)
    {
        field_70170_p = world;
    }

    /** Puts the entity's feet at x,y,z with its box around them. */
    public void func_70107_b(double x, double y, double z)
    {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double half = field_70130_N / 2.0F;
        // The game also shifts the box down by yOffset; here the box always starts at the feet.
        field_70121_D.func_72324_b(x - half, y, z - half, x + half, y + field_70131_O, z + half);
    }

    public void func_70024_g(double x, double y, double z)
    {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
    }

    /** Called by the world once a tick. */
    public void func_70071_h_() { }

    public void func_70106_y() { field_70128_L = true; }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean sneak) { sneaking = sneak; }
}
