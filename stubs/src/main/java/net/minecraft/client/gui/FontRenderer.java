// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.gui;

/** Text is measured at 6 pixels a character and not drawn. */
public class FontRenderer
{
    /**
     * The game measures each glyph by its own width.
     */
    public int func_78256_a(String text) { return text == null ? 0 : text.length() * 6; }
    public int func_78276_b(String text, int x, int y, int colour) { return x + func_78256_a(text); }
    public int func_78261_a(String text, int x, int y, int colour) { return x + func_78256_a(text); }
}
