// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A button of a screen: a mouse press inside it counts while it is enabled and shown. */
public class GuiButton extends Gui
{
    public int field_73741_f;
    public int field_73746_c;
    public int field_73743_d;
    protected int field_73747_a;
    protected int field_73745_b;
    public String field_73744_e;
    public boolean field_73742_g = true;
    public boolean field_73748_h = true;

    public GuiButton(int id, int x, int y, int width, int height, String text)
    {
        field_73741_f = id;
        field_73746_c = x;
        field_73743_d = y;
        field_73747_a = width;
        field_73745_b = height;
        field_73744_e = text;
    }

    public void func_73737_a(Minecraft mc, int mouseX, int mouseY) { }

    public boolean func_73736_c(Minecraft mc, int mouseX, int mouseY)
    {
        return field_73742_g && field_73748_h && mouseX >= field_73746_c && mouseY >= field_73743_d
                && mouseX < field_73746_c + field_73747_a && mouseY < field_73743_d + field_73745_b;
    }
}
