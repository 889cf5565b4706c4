package eltato.mcicraft.machines.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import eltato.mcicraft.machines.base.blocks.TileBasePoweredFluid;

/**
 * Sorts the fluids filled into it, as its faces show: lava goes out through the top and bottom,
 * oil through the north and south faces and water through the west and east faces, to the fluid
 * tiles there. Each fluid waits in a tank of its own; a fluid that is not registered (oil without
 * the mod that adds it) is not taken.
 */
public class TileFluidSeperator extends TileBasePoweredFluid {

	/** The fluid of each pair of faces, by ForgeDirection ordinal / 2. */
	public static final String[] FaceFluids = {"lava", "oil", "water"};
	/**
	 * Index i holds FaceFluids[i]; an entry stays null when that fluid is not registered.
	 */
	public FluidStack[] FluidStacks = new FluidStack[3];

	public TileFluidSeperator() {
		super();
		this.emitsfluid = true;
		// Fluids are looked up only when the tile is built, so a fluid registered later is never
		// taken by this tile.
		for (int i = 0; i < 3; i++) {
			Fluid fluid = FluidRegistry.getFluid(FaceFluids[i]);
			if (fluid != null)
				FluidStacks[i] = new FluidStack(fluid, 0);
		}
	}

	/**
	 * The tank of a fluid, or null when it takes no such fluid.
	 */
	public FluidStack getTank(Fluid fluid) {
		for (FluidStack stack : FluidStacks) {
			if (stack != null && fluid != null && stack.fluidID == fluid.getID())
				return stack;
		}
		return null;
	}

	@Override
	public void doSendFluid(ForgeDirection dir, TileEntity tile) {
		// ordinal / 2 maps DOWN and UP to 0, NORTH and SOUTH to 1, and WEST and EAST to 2.
		FluidStack stack = FluidStacks[dir.ordinal() / 2];
		if (stack != null)
			doSendAFluid(dir, tile, stack);
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		// The face it is filled from does not matter; the fluid alone picks the tank.
		FluidStack tank = (resource == null) ? null : getTank(resource.getFluid());
		return (tank == null) ? 0 : DoFill(tank, resource, doFill);
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {
		return getTank(fluid) != null;
	}

	@Override
	public void func_70307_a(NBTTagCompound data) {
		super.func_70307_a(data);
		for (int i = 0; i < 3; i++) {
			// An unregistered fluid has no tank, so it is neither loaded nor saved. A missing key
			// reads as 0.
			if (FluidStacks[i] != null)
				FluidStacks[i].amount = data.func_74762_e(FaceFluids[i] + ".amount");
		}
	}

	@Override
	public void func_70310_b(NBTTagCompound data) {
		super.func_70310_b(data);
		for (int i = 0; i < 3; i++) {
			if (FluidStacks[i] != null)
				data.func_74768_a(FaceFluids[i] + ".amount", FluidStacks[i].amount);
		}
	}
}
