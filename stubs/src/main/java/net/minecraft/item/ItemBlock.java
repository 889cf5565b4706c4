// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

/** The item of a block: used on a face, it places its block beside that face. */
public class ItemBlock extends Item
{
    private final int blockID;

    public ItemBlock(int id)
    {
        super(id);
        blockID = id + 256;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz)
    {
        if (stack.field_77994_a == 0)
            return false;
        x += Facing.field_71586_b[side];
        y += Facing.field_71587_c[side];
        z += Facing.field_71585_d[side];
        Block block = Block.field_71973_m[blockID];
        // The game also checks edit rights and the height limit here.
        if (!block.func_71930_b(world, x, y, z))
            return false;
        world.func_72832_d(x, y, z, blockID, stack.func_77960_j(), 3);
        if (world.func_72798_a(x, y, z) == blockID)
            block.func_71860_a(world, x, y, z, player, stack);
        stack.field_77994_a--;
        return true;
    }
}
