// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.client.registry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

/** Draws the blocks of one render id. */
public interface ISimpleBlockRenderingHandler
{
    void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer);
    boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer);
    boolean shouldRender3DInInventory();
    int getRenderId();
}
