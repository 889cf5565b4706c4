// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.client;

import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** The client: the player, the world it shows and the screen open on it. Nothing is drawn. */
public class Minecraft
{
    private static final Minecraft instance = new Minecraft();

    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public final TextureManager field_71446_o = new TextureManager();
    public final SoundManager field_71416_A = new SoundManager();
    public final FontRenderer field_71466_p = new FontRenderer();
    public int field_71443_c = 854;
    public int field_71440_d = 480;

    public static Minecraft func_71410_x()
    {
        return instance;
    }

    /** Shows a screen (null closes the open one); a new screen is laid out by its initGui. */
    public void func_71373_a(GuiScreen screen)
    {
        // Unlike the game, null here only clears the screen; the game opens the main menu when no
        // world is loaded.
        field_71462_r = screen;
        if (screen != null)
            screen.func_73872_a(this, field_71443_c / 2, field_71440_d / 2);
    }
}
