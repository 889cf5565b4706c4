// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.gui;

/** A one-line text box: while focused it takes typed characters, Backspace deletes the last one. */
public class GuiTextField extends Gui
{
    private final int x, y, width, height;
    private String text = "";
    private boolean focused;
    private int maxLength = 32;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String func_73781_b() { return text; }
    public void func_73782_a(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; }

    /** Inserts text at the end, keeping only characters allowed in chat. */
    public void func_73792_b(String add)
    {
        StringBuilder kept = new StringBuilder();
        for (char c : add.toCharArray())
            if (c >= ' ' && c != 127 && c != '\u00a7')
                kept.append(c);
        func_73782_a(text + kept);
    }

    /**
     * Only Backspace and typing are handled; the game's box also handles cursor keys, Delete and
     * copy and paste.
     */
    public boolean func_73802_a(char c, int key)
    {
        if (!focused)
            return false;
        if (key == 14)
        {
            if (text.length() > 0)
                text = text.substring(0, text.length() - 1);
            return true;
        }
        if (c >= ' ' && c != 127)
        {
            func_73792_b(Character.toString(c));
            return true;
        }
        return false;
    }

    public void func_73793_a(int mouseX, int mouseY, int button)
    {
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void func_73796_b(boolean focused) { this.focused = focused; }
    public boolean func_73778_q() { return true; }
    public boolean func_73783_i() { return true; }
    public void func_73780_a() { }
    public void func_73795_f() { }
}
