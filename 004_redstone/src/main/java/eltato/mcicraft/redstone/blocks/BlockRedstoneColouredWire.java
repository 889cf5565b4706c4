package eltato.mcicraft.redstone.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.Facing;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.MCICraft_Redstone;

/**
 * Redstone wire of one of the sixteen dye colours. As on vanilla wire the metadata is its power, 0
 * to 15: it takes the strongest power the blocks around it give, or one less than a wire of its own
 * colour beside it, and gives its power to the block under it and the blocks beside it.
 */
public class BlockRedstoneColouredWire extends Block
{
	/**
	 * Colour of each wire, indexed by colour number (dye order), on a 0 to 255 scale.
	 */
	public static final int[] WireColorR = { 25, 153, 102, 102, 51, 127, 76, 153, 76, 242, 127, 229, 102, 178, 216, 255 };
	/**
	 * This table and WireColorB share WireColorR's index; all three need sixteen entries, one per
	 * colour.
	 */
	public static final int[] WireColorG = { 25, 51, 127, 76, 76, 63, 127, 153, 76, 127, 204, 229, 153, 76, 127, 255 };
	public static final int[] WireColorB = { 25, 51, 51, 51, 178, 178, 153, 153, 76, 165, 25, 51, 216, 216, 51, 255 };

	/**
	 * Off while a wire asks its neighbours for power, so that no wire is fed by a wire through
	 * that query.
	 */
	protected static boolean wiresProvidePower = true;

	public final int colour;

	public BlockRedstoneColouredWire(int id, int colour)
	{
		super(id, Material.field_76265_p);
		// colour is also the damage of the dust dropped (func_71899_b), which the dust reads as
		// its colour.
		this.colour = colour;
		// The bounds are a slab one sixteenth of a block high.
		this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
	}

	public static boolean isColouredWire(int id)
	{
		// Id 0 and ids past the block table are rejected before indexing, so any int may be
		// passed.
		return id > 0 && id < Block.field_71973_m.length && Block.field_71973_m[id] instanceof BlockRedstoneColouredWire;
	}

	// Needs a block with a solid top surface below it.
	@Override
	public boolean func_71930_b(World world, int x, int y, int z)
	{
		return world.func_72797_t(x, y - 1, z) && super.func_71930_b(world, x, y, z);
	}

	@Override
	public boolean func_71854_d(World world, int x, int y, int z)
	{
		// This is the same support rule as placement, without the check on the space itself.
		return world.func_72797_t(x, y - 1, z);
	}

	@Override
	public void func_71861_g(World world, int x, int y, int z)
	{
		if (!world.field_72995_K)
			updatePower(world, x, y, z);
	}

	@Override
	public void func_71863_a(World world, int x, int y, int z, int neighborId)
	{
		// A wire that drops here is not updated; power is only worked out on the server.
		if (!world.field_72995_K && !MCICraft.dropIfCantStay(world, x, y, z, this))
			updatePower(world, x, y, z);
	}

	/**
	 * Sets the wire's power from its neighbours; on a change the blocks around it, and those
	 * around the block it powers below, are told.
	 */
	public void updatePower(World world, int x, int y, int z)
	{
		int power = 0;
		// This flag is static, so while it is off every coloured wire, whatever its colour,
		// answers 0. No wire can then feed another through this query, and two wires cannot keep
		// each other powered. Wire-to-wire power is added below, one less per block.
		wiresProvidePower = false;
		for (int side = 0; side < 6; side++)
			power = Math.max(power, world.func_72878_l(x + Facing.field_71586_b[side], y + Facing.field_71587_c[side], z + Facing.field_71585_d[side], side));
		wiresProvidePower = true;
		// Only the four horizontal neighbours at the same height count, and only wire with this
		// block id, so colours do not mix. A neighbour at 15 gives 14.
		for (int side = 2; side < 6; side++)
		{
			int nx = x + Facing.field_71586_b[side], nz = z + Facing.field_71585_d[side];
			if (world.func_72798_a(nx, y, nz) == this.field_71990_ca)
				power = Math.max(power, world.func_72805_g(nx, y, nz) - 1);
		}
		// With no change nothing is notified, which stops updates bouncing between wires without
		// end.
		if (power == world.func_72805_g(x, y, z))
			return;
		world.func_72921_c(x, y, z, power, 2);
		world.func_72898_h(x, y, z, this.field_71990_ca);
		// The block below is powered too, so the blocks around it are told as well.
		world.func_72898_h(x, y - 1, z, this.field_71990_ca);
	}

	// Nothing goes up into the block above (asked with side 0); every other side gets the power.
	@Override
	public int func_71865_a(IBlockAccess world, int x, int y, int z, int side)
	{
		return !wiresProvidePower || side == 0 ? 0 : world.func_72805_g(x, y, z);
	}

	@Override
	public int func_71855_c(IBlockAccess world, int x, int y, int z, int side)
	{
		return func_71865_a(world, x, y, z, side);
	}

	@Override
	public boolean func_71853_i()
	{
		return true;
	}

	@Override
	public boolean func_71886_c()
	{
		return false;
	}

	@Override
	public boolean func_71926_d()
	{
		return false;
	}

	// Drops the dust of its colour.
	@Override
	public int func_71885_a(int meta, Random random, int fortune)
	{
		return MCICraft_Redstone.itemRedstoneColouredDust == null ? 0 : MCICraft_Redstone.itemRedstoneColouredDust.field_77779_bT;
	}

	@Override
	public int func_71899_b(int meta)
	{
		return this.colour;
	}
}
