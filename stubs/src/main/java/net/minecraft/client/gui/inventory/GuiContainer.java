// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.inventory.Container;

/** A screen over a container, centred on the display; Escape or the inventory key (E) closes it. */
public abstract class GuiContainer extends GuiScreen
{
    protected static RenderItem field_74196_a = new RenderItem();
    public Container field_74193_d;
    protected int field_74194_b = 176;
    protected int field_74195_c = 166;
    protected int field_74198_m;
    protected int field_74197_n;

    public GuiContainer(Container container)
    {
        field_74193_d = container;
    }

    public void func_73866_w_()
    {
        field_74198_m = (field_73880_f - field_74194_b) / 2;
        field_74197_n = (field_73881_g - field_74195_c) / 2;
    }

    /** A frame: nothing is drawn here, since drawing needs an OpenGL context. */
    public void func_73863_a(int mouseX, int mouseY, float partialTick) { }

    protected abstract void func_74185_a(float partialTick, int mouseX, int mouseY);
    protected void func_74189_g(int mouseX, int mouseY) { }

    protected void func_73869_a(char c, int key)
    {
        // Key 18 is fixed here; the game uses the player's bound inventory key, E by default.
        if (key == 1 || key == 18)
            field_73882_e.field_71439_g.func_71053_j();
    }
}
