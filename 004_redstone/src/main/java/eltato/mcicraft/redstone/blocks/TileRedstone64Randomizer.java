/*
 * Draws a long from MCICraft.nextLong with field_73012_v and range. When signed is set, it negates
 * that long on a coin flip and sends it toward field_71580_e[md]. range and signed are fixed by
 * the constructor and never saved.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.util.Direction;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;

public class TileRedstone64Randomizer extends TileBase
{

    public TileRedstone64Randomizer()
    {
        range = 0x7fffffffffffffffL;
        signed = true;
    }

    public void sendValue(int md)
    {
        // md is used as the index without masking, so the caller must pass a valid index.
        long value = MCICraft.nextLong(field_70331_k.field_73012_v, range);
        if (signed && field_70331_k.field_73012_v.nextBoolean())
        {
            value = -value;
        }
        MCIAPI.sendR64toBlock(field_70331_k, this, MCIAPI.DirToForgeDir(Direction.field_71580_e[md]), value);
    }

    protected long range;
    protected boolean signed;
}
