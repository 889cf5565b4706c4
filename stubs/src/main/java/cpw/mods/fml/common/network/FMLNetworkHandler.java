// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.common.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

/**
 * Opens a mod's screen: the server's container becomes the player's open container, the client
 * shows its screen, and the container then sends its values to the player.
 */
public class FMLNetworkHandler
{
    public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z)
    {
        IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
        if (handler == null)
            return;
        Container container = (Container) handler.getServerGuiElement(id, player, world, x, y, z);
        if (container == null)
            return;
        // Unlike FML, which uses a packet, both sides open here in one call.
        player.field_71070_bA = container;
        if (Loader.instance().getSide() == Side.CLIENT)
            Minecraft.func_71410_x().func_71373_a((GuiScreen) handler.getClientGuiElement(id, player, world, x, y, z));
        container.func_75132_a(player);
    }
}
