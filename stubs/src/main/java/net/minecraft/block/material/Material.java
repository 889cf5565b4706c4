// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.block.material;

/** What a block is made of; here only whether it is opaque matters. */
public class Material
{
    public static final Material field_76247_b = new Material(true);
    public static final Material field_76246_e = new Material(true);
    public static final Material field_76243_f = new Material(true);
    public static final Material field_76244_g = new Material(false);
    public static final Material field_76265_p = new Material(false);
    public static final Material field_76263_r = new Material(true);

    private final boolean opaque;

    private Material(boolean opaque)
    {
        this.opaque = opaque;
    }

    public boolean func_76218_k()
    {
        return opaque;
    }
}
