// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;

/** A texture sheet; every icon it hands out covers the whole sheet, since nothing is drawn. */
public class TextureMap implements IconRegister
{
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    public final int field_94255_a;

    public TextureMap(int type)
    {
        field_94255_a = type;
    }

    public Icon func_94245_a(String name)
    {
        return new Icon()
        {
            public float func_94209_e() { return 0; }
            public float func_94212_f() { return 1; }
            public float func_94206_g() { return 0; }
            public float func_94210_h() { return 1; }
        };
    }
}
