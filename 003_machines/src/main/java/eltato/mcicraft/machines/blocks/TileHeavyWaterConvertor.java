/*
 * Takes water in, turns it into heavy water tick by tick on the energy it stores and offers the
 * heavy water to neighbouring fluid tiles. fill accepts only water, into the water tank, and
 * doSendFluid offers only the heavy water tank. The fluid of each tank is fixed in the
 * constructor, and only the two amounts are saved and loaded. sendGUIUpdate sends six values that
 * ContainerHeavyWaterConvertor joins back in pairs.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePoweredFluid;

/**
 * Takes water and energy and makes heavy water: each tick, while it has the energy, one mB of
 * water becomes one mB of heavy water for ConvertEnergyPerTick. The heavy water is handed on to
 * the fluid tiles beside it, such as a PHW Reactor. Both tanks hold 32000 mB.
 */
public class TileHeavyWaterConvertor extends TileBasePoweredFluid implements ITileGUI {

	public FluidStack WaterStack;
	public FluidStack HeavyWaterStack;
	public float ConvertEnergyPerTick = 1;

	public TileHeavyWaterConvertor() {
		super();
		// The tanks' fluids come only from here, since the saved data holds amounts alone.
		this.WaterStack = new FluidStack(FluidRegistry.WATER, 0);
		this.HeavyWaterStack = new FluidStack(MCICraft_Machines.fluidHeavyWater, 0);
		// The energy capacity is taken from MCICraft_Machines.MaxHWCStoredEnergy.
		this.maxstoredEnergy = MCICraft_Machines.MaxHWCStoredEnergy;
		this.acceptsRF = true;
		this.emitsfluid = true;
	}

	@Override
	public void func_70316_g() {
		// At most one mB moves per tick. It needs a world, a false field_72995_K, energy covering
		// ConvertEnergyPerTick, at least 1 mB of water and heavy water below TANK_CAPACITY.
		// Example: energy 5, water 10, heavy water 0 and a cost of 1 become 4, 9 and 1 after one
		// tick.
		if (field_70331_k != null && !field_70331_k.field_72995_K && this.storedEnergy >= ConvertEnergyPerTick
				&& this.WaterStack.amount >= 1 && this.HeavyWaterStack.amount < TANK_CAPACITY) {
			this.WaterStack.amount--;
			this.HeavyWaterStack.amount++;
			this.storedEnergy -= ConvertEnergyPerTick;
		}
		// The base tick runs every tick, after any conversion, whether or not one happened.
		super.func_70316_g();
	}

	@Override
	public void doSendFluid(ForgeDirection dir, TileEntity tile) {
		doSendAFluid(dir, tile, this.HeavyWaterStack);
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		// Anything but water is turned down before it reaches DoFill.
		if (!this.WaterStack.isFluidEqual(resource))
			return 0;
		return DoFill(this.WaterStack, resource, doFill);
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {
		// A null fluid gives false rather than failing.
		return fluid != null && fluid.getID() == this.WaterStack.fluidID;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) {
		// The water tank comes first and the heavy water tank second, both with capacity
		// TANK_CAPACITY.
		return new FluidTankInfo[] { new FluidTankInfo(this.WaterStack, TANK_CAPACITY), new FluidTankInfo(this.HeavyWaterStack, TANK_CAPACITY) };
	}

	@Override
	public void func_70307_a(NBTTagCompound data) {
		super.func_70307_a(data);
		// The keys match those written in func_70310_b.
		this.WaterStack.amount = data.func_74762_e("WaterStack.amount");
		this.HeavyWaterStack.amount = data.func_74762_e("HeavyWaterStack.amount");
	}

	@Override
	public void func_70310_b(NBTTagCompound data) {
		super.func_70310_b(data);
		data.func_74768_a("WaterStack.amount", this.WaterStack.amount);
		data.func_74768_a("HeavyWaterStack.amount", this.HeavyWaterStack.amount);
	}

	@Override
	public void sendGUIUpdate(Container container, ICrafting iCrafting) {
		// As the reactor sends them: energy in tenths, then heavy water and water, each split.
		int i = (int) (this.storedEnergy * 10);
		iCrafting.func_71112_a(container, 0, MCICraft.splitIntA(i));
		iCrafting.func_71112_a(container, 1, MCICraft.splitIntB(i));
		iCrafting.func_71112_a(container, 2, MCICraft.splitIntA(this.HeavyWaterStack.amount));
		iCrafting.func_71112_a(container, 3, MCICraft.splitIntB(this.HeavyWaterStack.amount));
		iCrafting.func_71112_a(container, 4, MCICraft.splitIntA(this.WaterStack.amount));
		iCrafting.func_71112_a(container, 5, MCICraft.splitIntB(this.WaterStack.amount));
	}

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		// The reach check is passed to MCICraft.isUseableByPlayer with this tile's position.
		return MCICraft.isUseableByPlayer(player, field_70329_l, field_70330_m, field_70327_n);
	}
}
