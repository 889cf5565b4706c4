/*
 * Ore block that adds nothing to BlockOre beyond passing its block id.
 */
package eltato.mcicraft.core.base.blocks;

import net.minecraft.block.BlockOre;

public class BlockBaseOre extends BlockOre{

	public BlockBaseOre(int id) 
	{
		super(id);
	}

}
