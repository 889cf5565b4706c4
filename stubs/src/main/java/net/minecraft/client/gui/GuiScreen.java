// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * A screen as the game drives it: laid out by initGui when shown, a mouse click goes to the button
 * under it, a key goes to keyTyped. clickButton and typeKey stand for the player's mouse and keys.
 */
public class GuiScreen extends Gui
{
    protected Minecraft field_73882_e;
    protected List field_73887_h = new ArrayList();
    public int field_73880_f;
    public int field_73881_g;
    protected FontRenderer field_73886_k;

    public void func_73872_a(Minecraft mc, int width, int height)
    {
        field_73882_e = mc;
        field_73886_k = mc.field_71466_p;
        field_73880_f = width;
        field_73881_g = height;
        field_73887_h.clear();
        func_73866_w_();
    }

    public void func_73866_w_() { }
    public void func_73876_c() { }
    public void func_73863_a(int mouseX, int mouseY, float partialTick) { }
    public void func_73873_v_() { }
    protected void func_73875_a(GuiButton button) { }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        if (mouseButton != 0)
            return;
        for (Object o : new ArrayList(field_73887_h))
        {
            GuiButton button = (GuiButton) o;
            if (button.func_73736_c(field_73882_e, mouseX, mouseY))
            {
                field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
                func_73875_a(button);
            }
        }
    }

    protected void func_73869_a(char c, int key)
    {
        // After closing, the game also returns mouse control to the world (setIngameFocus); this
        // stub only closes the screen.
        if (key == 1)
            field_73882_e.func_71373_a(null);
    }

    /** The player clicks the middle of the button with this id; false when no such button is shown. */
    public boolean clickButton(int id)
    {
        for (Object o : field_73887_h)
        {
            GuiButton button = (GuiButton) o;
            if (button.field_73741_f == id && button.field_73748_h)
            {
                func_73864_a(button.field_73746_c + button.field_73747_a / 2, button.field_73743_d + button.field_73745_b / 2, 0);
                return true;
            }
        }
        return false;
    }

    /** The player moves the mouse to x,y, where the next frame (drawScreen) sees it, and clicks the left button. */
    public void clickMouse(int x, int y)
    {
        func_73863_a(x, y, 0F);
        func_73864_a(x, y, 0);
    }

    /** The player presses a key. */
    public void typeKey(char c, int key)
    {
        func_73869_a(c, key);
    }
}
