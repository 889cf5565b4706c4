/*
 * Powered block that turns uranium from slot 0 into fuel units and burns them, with water and
 * heavy water, to build stored energy. That energy is sent to neighbouring power pipes or
 * IEnergyHandler tiles. Both fluids enter only through fill, into two amount counters capped at
 * 32000 each, and no drain returns any. When the redstone flag is set, func_70316_g runs a cycle
 * every 20 world ticks: it loads one uranium item once storedfuel is spent, then trades one fuel
 * unit and a ration of each fluid for MJPerFuel energy, sometimes adding plutonium to slot 1.
 * Fuel, fluid amounts and slots round-trip through NBT, and sendGUIUpdate sends the same state to
 * a container.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.PowerHandler;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

public class TileReactor extends TileBasePowered implements IFluidHandler,
		ITileGUI, IInventory {

	/**
	 * Two slots: func_94041_b lets only uranium into slot 0, and slot 1 receives plutonium from
	 * the burn cycle.
	 */
	private ItemStack[] inventory;
	/**
	 * Only the amount of this stack ever changes; DoFill keeps it at or below 32000, and it is
	 * saved under WaterStack.amount.
	 */
	public FluidStack WaterStack;
	/**
	 * Heavy water counter, filled and capped by DoFill like WaterStack and saved under
	 * HeavyWaterStack.amount.
	 */
	public FluidStack HeavyWaterStack;
	/**
	 * Fuel units left from the last uranium item; each burn takes one, and a new item is loaded
	 * only once this falls below 1.
	 */
	public int storedfuel = 0;

	/**
	 * Updated by checkRedstonePower; while false, func_70316_g consumes nothing and clears
	 * isMakingPower.
	 */
	protected boolean isRedstonePowered = false;
	/**
	 * Result of the last cycle, sent to the GUI as update id 8.
	 */
	protected boolean isMakingPower = false;

	public TileReactor() {
		super();
		this.WaterStack = new FluidStack(FluidRegistry.WATER, 0);
		this.HeavyWaterStack = new FluidStack(
				MCICraft_Machines.fluidHeavyWater, 0);
		inventory = new ItemStack[2];
		// Reactor-specific energy cap; the burn check keeps storedEnergy strictly below it.
		this.maxstoredEnergy = MCICraft.MaxReactorStoredEnergy;
	}

	public void initialize() {
		super.initialize();
		// Reads the redstone state once at setup, when a world is set and its field_72995_K flag
		// is false. Without this the reactor would start unpowered until checkRedstonePower is
		// called again.
		if (field_70331_k != null && !field_70331_k.field_72995_K) {
			this.checkRedstonePower();
		}
	}

	public void func_70307_a(NBTTagCompound data)
	{
		// The fluid stacks already exist from the constructor, so only their amounts are read
		// back; missing keys read as 0.
		super.func_70307_a(data);
		this.storedfuel = data.func_74762_e("storedfuel");
		this.WaterStack.amount = data.func_74762_e("WaterStack.amount");
		this.HeavyWaterStack.amount = data
				.func_74762_e("HeavyWaterStack.amount");
		NBTTagList list = data.func_74761_m("ItemsReactor");
		for (int i = 0; i < list.func_74745_c(); ++i) {
			NBTTagCompound item = (NBTTagCompound) list.func_74743_b(i);
			int slot = item.func_74771_c("SlotReactor");
			// Slot bytes outside 0..1 are skipped rather than indexing past the array;
			// func_70299_a also trims each stack to 64.
			if (slot >= 0 && slot < this.func_70302_i_()) {
				this.func_70299_a(slot, ItemStack.func_77949_a(item));
			}
		}

	}

	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b(data);
		// Writes the keys func_70307_a reads back; empty slots are left out of the ItemsReactor
		// list.
		data.func_74768_a("storedfuel", this.storedfuel);
		data.func_74768_a("WaterStack.amount", this.WaterStack.amount);
		data.func_74768_a("HeavyWaterStack.amount", this.HeavyWaterStack.amount);
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < this.func_70302_i_(); ++i) {
			ItemStack itemstack = this.func_70301_a(i);
			if (itemstack != null) {
				NBTTagCompound nbttagcompound = new NBTTagCompound();
				// The slot index fits a byte, as there are only two slots.
				nbttagcompound.func_74774_a("SlotReactor", (byte) i);
				itemstack.func_77955_b(nbttagcompound);
				list.func_74742_a(nbttagcompound);
			}
		}
		data.func_74782_a("ItemsReactor", list);
	}

	/**
	 * Truncates nextFloat() * (FuelPerUranium - 1) / MaxPlutoniumPerUranium to an int and succeeds
	 * when that is 0. Example: FuelPerUranium 101 and MaxPlutoniumPerUranium 5 give nextFloat() *
	 * 20, which is below 1 only for draws under 0.05, so each burn has a 5% chance, about 5 per
	 * uranium item. If FuelPerUranium is 1, the product is always 0 and every burn succeeds.
	 */
	public boolean RandomPlutonium() {
		return (int) (this.field_70331_k.field_73012_v.nextFloat()
				* (MCICraft.FuelPerUranium - 1) / MCICraft_Machines.MaxPlutoniumPerUranium) == 0;
	}

	@Override
	public void func_70316_g() {
		super.func_70316_g();
		if (field_70331_k != null && !field_70331_k.field_72995_K) {
			// Without redstone the reactor stops at once, with no fuel loading and no fluid use.
			if (!isRedstonePowered) {
				isMakingPower = false;
				return;
			}
			// Fuel loading and burning happen only when world time is a multiple of 20, not every
			// tick.
			if (field_70331_k.func_82737_E() % 20 == 0) {
				// A new uranium item is taken only when the store is empty, so storedfuel becomes
				// exactly FuelPerUranium and never stacks up across items.
				if (this.storedfuel < 1) {
					ItemStack itemstack = this.func_70301_a(0);

					if (itemstack != null && itemstack.field_77994_a > 0
							&& MCICraft.IsUranium(itemstack)) {
						itemstack.field_77994_a--;
						// A stack that reaches size 0 is removed from the slot rather than left in
						// it.
						if (itemstack.field_77994_a <= 0) {
							this.func_70299_a(0, null);
						}
						this.storedfuel += MCICraft.FuelPerUranium;
						this.func_70296_d();
					}
				}

				// A burn needs fuel, room for a whole MJPerFuel below the cap, and a full ration
				// of both fluids; if any is short, nothing is consumed. Example: storedEnergy 9950
				// plus MJPerFuel 50 against a cap of 10000 is not below it, so the cycle is
				// skipped.
				if (this.storedfuel > 0
						&& this.storedEnergy + MCICraft.MJPerFuel < this.maxstoredEnergy
						&& this.WaterStack.amount >= MCICraft.WaterPerFuel
						&& this.HeavyWaterStack.amount >= MCICraft.HeavyWaterPerFuel) {
					this.storedfuel -= 1;
					this.storedEnergy += MCICraft.MJPerFuel;
					this.WaterStack.amount -= MCICraft.WaterPerFuel;
					this.HeavyWaterStack.amount -= MCICraft.HeavyWaterPerFuel;
					isMakingPower = true;

					if (this.RandomPlutonium()) {
						ItemStack itemstack = this.func_70301_a(1);
						// If slot 1 holds some other item or a full stack, the plutonium is simply
						// lost.
						if (itemstack == null) {
							// An empty slot gets a new single plutonium item.
							this.func_70299_a(1, new ItemStack(
									MCICraft.itemPlutonium));
						} else if (itemstack.field_77993_c == MCICraft.itemPlutonium.field_77779_bT
								&& itemstack.field_77994_a < this.func_70297_j_()) {
							// A matching stack grows by one, up to the 64-item slot limit.
							++itemstack.field_77994_a;
						}
						this.func_70296_d();
					}
				} else {
					// Any shortage, including a full energy store, shows in the GUI as not making
					// power.
					isMakingPower = false;
				}
			}
		}
	}

	@Override
	protected void doSendPower(ForgeDirection dir, TileEntity tile,
			PowerHandler.PowerReceiver receptor) {
		// Offers all stored energy once at least 50 MJ can go; only the accepted amount is removed.
		float needed = this.PH.sendPower(this.storedEnergy, dir, 50);
		// Only the amount sendPower reports as taken is removed, and the result is clamped at
		// zero.
		if (needed > 0) {
			this.storedEnergy -= needed;
			if (storedEnergy < 0)
				this.storedEnergy = 0;
		}
	}

	/**
	 * Besides the base class check, the neighbour must be a power pipe, as
	 * MCICraft_Machines.isPowerPipe decides, or an IEnergyHandler.
	 */
	public boolean isValidPowerTile(TileEntity tile, ForgeDirection dir) {
		return (super.isValidPowerTile(tile, dir) && (MCICraft_Machines
				.isPowerPipe(tile) || tile instanceof IEnergyHandler));
	}

	/**
	 * Returns how much of the resource fits in the 32000 room left in tank, and changes tank only
	 * when doFill is true, so callers can test first. Example: tank at 31000 offered 5000 returns
	 * 1000. A full tank or an offer of 0 or less returns 0.
	 */
	public int DoFill(FluidStack tank, FluidStack resource, boolean doFill) {
		int space = 32000 - tank.amount;
		if (space < 1 || resource.amount < 1)
			return 0;
		int tofill = Math.min(space, resource.amount);
		if (doFill) {
			tank.amount += tofill;
		}
		return tofill;
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		if (resource == null) {
			return 0;
		} else if (this.HeavyWaterStack.isFluidEqual(resource)) {
			return DoFill(this.HeavyWaterStack, resource, doFill);
		} else if (this.WaterStack.isFluidEqual(resource)) {
			return DoFill(this.WaterStack, resource, doFill);
		}
		return 0;
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		return null;
	}

	/**
	 * Draining a given fluid gives nothing either.
	 */
	public FluidStack drain(ForgeDirection from, FluidStack resource,
			boolean doDrain) {
		return null;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) {
		// Reports one tank, typed as heavy water, that holds the sum of both counters against
		// 64000, the two 32000 caps together. Callers cannot tell the two fluids apart from it.
		FluidTank compositeTank = new FluidTank(
				MCICraft_Machines.fluidHeavyWater, this.HeavyWaterStack.amount
						+ this.WaterStack.amount, 64000);
		return new FluidTankInfo[] { compositeTank.getInfo() };
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {
		// Accepts water or heavy water from any side, matching the fluids fill routes.
		return (this.WaterStack.fluidID == fluid.getID())
				|| (this.HeavyWaterStack.fluidID == fluid.getID());
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) {
		// No side and no fluid may be drained.
		return false;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Same player check as isGUIUseableByPlayer, at the block's own coordinates.
		return MCICraft.isUseableByPlayer(player, field_70329_l,
				field_70330_m, field_70327_n);
	}

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_70329_l,
				field_70330_m, field_70327_n);
	}

	@Override
	public void sendGUIUpdate(Container container, ICrafting iCrafting) {
		// Energy is scaled by 10 to keep one decimal place as an int, e.g. 123.45 becomes 1234.
		// Each int goes out as two values from splitIntA and splitIntB, under ids 0..7, and the
		// two flags go out as 8 and 9.
		int i = (int) (this.storedEnergy * 10);
		iCrafting.func_71112_a(container, 0, MCICraft.splitIntA(i));
		iCrafting.func_71112_a(container, 1, MCICraft.splitIntB(i));
		iCrafting.func_71112_a(container, 2,
				MCICraft.splitIntA(this.HeavyWaterStack.amount));
		iCrafting.func_71112_a(container, 3,
				MCICraft.splitIntB(this.HeavyWaterStack.amount));
		iCrafting.func_71112_a(container, 4,
				MCICraft.splitIntA(this.WaterStack.amount));
		iCrafting.func_71112_a(container, 5,
				MCICraft.splitIntB(this.WaterStack.amount));
		iCrafting.func_71112_a(container, 6,
				MCICraft.splitIntA(this.storedfuel));
		iCrafting.func_71112_a(container, 7,
				MCICraft.splitIntB(this.storedfuel));
		iCrafting.func_71112_a(container, 8, MCICraft.BoolToInt(isMakingPower));
		iCrafting.func_71112_a(container, 9,
				MCICraft.BoolToInt(isRedstonePowered));
	}

	@Override
	public int func_70302_i_() {
		return this.inventory.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		// Slots past the end return null.
		if (slot < this.inventory.length)
			return inventory[slot];
		return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int count) {
		// A stack of count items or fewer leaves the slot whole and is returned. Otherwise
		// func_77979_a splits off count items and the remainder stays in the slot.
		ItemStack itemstack = func_70301_a(slot);
		if (itemstack == null) {
			return null;
		}

		if (itemstack.field_77994_a <= count) {
			func_70299_a(slot, null);
		} else {
			itemstack = itemstack.func_77979_a(count);
			func_70296_d();
		}
		return itemstack;
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		// Empties the slot and returns what it held, which may be null.
		ItemStack itemstack = func_70301_a(slot);
		func_70299_a(slot, null);
		return itemstack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack itemstack) {
		// Stores the stack, then trims it in place to the 64-item limit; every set ends in
		// func_70296_d.
		inventory[slot] = itemstack;
		if (itemstack != null && itemstack.field_77994_a > func_70297_j_()) {
			itemstack.field_77994_a = func_70297_j_();
		}
		func_70296_d();
	}

	@Override
	public String func_70303_b() {
		return "Reactor";
	}

	@Override
	public boolean func_94042_c() {
		return true;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemstack) {
		// Automatic insertion is allowed only into slot 0 and only for uranium; slot 1 takes
		// nothing.
		if (slot == 0) {
			return MCICraft.IsUranium(itemstack);
		}
		return false;
	}

	public void checkRedstonePower() {
		// Needs field_70331_k to be set; initialize checks for it before calling this.
		this.isRedstonePowered = this.field_70331_k
				.func_72864_z(this.field_70329_l, this.field_70330_m,
						this.field_70327_n);
	}

}
