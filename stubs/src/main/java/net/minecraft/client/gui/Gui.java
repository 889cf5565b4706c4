// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.gui;

import net.minecraft.util.Icon;

/** Drawing helpers of screens; drawing is not rebuilt. */
public class Gui
{
    protected float field_73735_i;

    protected void func_73733_a(int x1, int y1, int x2, int y2, int colour1, int colour2) { }
    public void func_73729_b(int x, int y, int u, int v, int w, int h) { }
    public void func_94065_a(int x, int y, Icon icon, int w, int h) { }
}
