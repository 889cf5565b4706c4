// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureMap;

import net.minecraftforge.event.Event;

/** Posted when a texture sheet is stitched; nothing is stitched in the stand-in. */
public class TextureStitchEvent extends Event
{
    public final TextureMap map;

    public TextureStitchEvent(TextureMap map)
    {
        this.map = map;
    }

    public static class Post extends TextureStitchEvent
    {
        public Post(TextureMap map)
        {
            super(map);
        }
    }
}
