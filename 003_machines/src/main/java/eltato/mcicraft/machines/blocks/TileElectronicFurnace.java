/*
 * Electric furnace tile entity with three independent smelting lanes, each an input/output slot
 * pair (0→1, 2→3, 4→5) with its own progress counter and pending result. All three lanes draw on
 * one energy store. Energy arrives through a BuildCraft PowerHandler in doWork, and each
 * progressing lane spends one unit per tick in smeltUpdate. The tick method runs the lanes in
 * order, then swaps the block between the active and inactive furnace ids whenever the busy state
 * changes. Lane state and slots persist through NBT, and sendGUIUpdate pushes energy and progress
 * to an open container.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

public class TileElectronicFurnace extends TileBasePowered implements IPowerReceptor, ITileGUI, IInventory {
	private ItemStack[] inventory;
	protected PowerHandler powerHandler;
	/**
	 * For each lane, 0 means idle, 1 to 99 means smelting, and 100 means the result is ready and
	 * waiting for room in the output slot.
	 */
	public int[] smeltingProgress = new int[3];
	/**
	 * Holds the recipe result taken when a lane starts, at size 1, until the lane reaches 100 and
	 * the result moves to the output slot.
	 */
	public ItemStack[] SmeltingItem = new ItemStack[3];
	public float SmeltEnergyPerTick = 1;
	public boolean isActive = false;

	public TileElectronicFurnace() {
		powerHandler = new PowerHandler(this, PowerHandler.Type.STORAGE);
		InitPower();
		inventory = new ItemStack[6];
		smeltingProgress[0] = 0;
		smeltingProgress[1] = 0;
		smeltingProgress[2] = 0;
		this.emitsPower = false;
		this.acceptsRF = true;
		this.maxstoredEnergy = MCICraft.MaxEFStoredEnergy;
	}

	public void InitPower() {
		powerHandler.configure(5, 100, 5, 100);
		powerHandler.setPerdition(MCICraft_Machines.ZPC);
	}

	@Override
	public void initialize() {
		super.initialize();
		if (getWorld() != null && !getWorld().field_72995_K)
			InitPower();
	}
	public void sendGUIUpdate(Container con, ICrafting icraft) {
		// Energy is sent in hundredths and truncated, so 12.345 becomes 1234. That value is split
		// by splitIntA and splitIntB into indexes 0 and 1, and indexes 2 to 4 carry the three
		// lanes' progress.
		int intEnergy = (int) (storedEnergy * 100);
		icraft.func_71112_a(con, 0, MCICraft.splitIntA(intEnergy));
		icraft.func_71112_a(con, 1, MCICraft.splitIntB(intEnergy));
		icraft.func_71112_a(con, 2, smeltingProgress[0]);
		icraft.func_71112_a(con, 3, smeltingProgress[1]);
		icraft.func_71112_a(con, 4, smeltingProgress[2]);
	}
	public boolean func_70300_a(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, this.field_70329_l, this.field_70330_m, this.field_70327_n);
	}
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, this.field_70329_l, this.field_70330_m, this.field_70327_n);
	}
	// IPowerReceptor
	@Override
	public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side) {
		return powerHandler.getPowerReceiver();
	}

	@Override
	public void doWork(PowerHandler workProvider) {
		if (this.field_70331_k == null || this.field_70331_k.field_72995_K)
			return;
		this.storedEnergy = MCICraft_Machines.extractEnergyFromPH(workProvider, this.storedEnergy, this.maxstoredEnergy);
	}
	// endIPowerReceptor
	// NBT Updates
	public void func_70307_a(NBTTagCompound data) {
		super.func_70307_a(data);
		powerHandler.readFromNBT(data);
		// This runs again after the handler is read, so the configuration and perdition from
		// InitPower are the ones in force after a load.
		InitPower();
		MCICraft.readInventory(data, this);
		// These keys must match those written in func_70310_b exactly, or saved progress reads
		// back as 0.
		smeltingProgress[0] = data.func_74762_e("smeltingProgress[0]");
		smeltingProgress[1] = data.func_74762_e("smeltingProgress[1]");
		smeltingProgress[2] = data.func_74762_e("smeltingProgress[2]");
		SmeltingItem[0] = MCICraft.readItemStack(data, "SmeltingItem[0]");
		SmeltingItem[1] = MCICraft.readItemStack(data, "SmeltingItem[1]");
		SmeltingItem[2] = MCICraft.readItemStack(data, "SmeltingItem[2]");
	}

	public void func_70310_b(NBTTagCompound data) {
		super.func_70310_b(data);
		powerHandler.writeToNBT(data);
		MCICraft.writeInventory(data, this);
		data.func_74768_a("smeltingProgress[0]", smeltingProgress[0]);
		data.func_74768_a("smeltingProgress[1]", smeltingProgress[1]);
		data.func_74768_a("smeltingProgress[2]", smeltingProgress[2]);
		MCICraft.writeItemStack(data, SmeltingItem[0], "SmeltingItem[0]");
		MCICraft.writeItemStack(data, SmeltingItem[1], "SmeltingItem[1]");
		MCICraft.writeItemStack(data, SmeltingItem[2], "SmeltingItem[2]");
	}
	// End NBT Updates
	// IInventory
	@Override
	public int func_70302_i_() {
		return inventory.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		if (slot < inventory.length)
			return inventory[slot];
		return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int count) {
		ItemStack itemstack = func_70301_a(slot);
		if (itemstack == null)
			return null;

		// Taking at least the whole stack empties the slot and returns the stack itself. Otherwise
		// count items are split off.
		if (itemstack.field_77994_a <= count) {
			func_70299_a(slot, null);
		}
		else {
			itemstack = itemstack.func_77979_a(count);
			func_70296_d();
		}
		return itemstack;
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		ItemStack itemstack = func_70301_a(slot);
		func_70299_a(slot, null);
		return itemstack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		inventory[slot] = stack;
		// The stored stack object itself is trimmed to 64, so an oversized stack passed in is
		// changed by this call.
		if (stack != null && stack.field_77994_a > func_70297_j_())
			stack.field_77994_a = func_70297_j_();
		func_70296_d();
	}

	@Override
	public String func_70303_b() {
		return "Electronic Furance";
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
		// Only the input slots 0, 2 and 4 accept insertion, and only smeltable items.
		if (slot != 0 && slot != 2 && slot != 4)
			return false;
		return MCICraft.itemCanSmelt(itemstack);
	}
	// endIInventory
	public boolean canSmelt(int iin, int iout) {
		// smeltUpdate calls this only after MCICraft.itemCanSmelt(input) passes. Output stack size
		// is not checked here; canFinishSmelt checks it at finish.
		ItemStack input = func_70301_a(iin);
		ItemStack output = func_70301_a(iout);
		ItemStack result = FurnaceRecipes.func_77602_a().getSmeltingResult(input);
		// The item id and damage are compared with the recipe result; NBT is not checked.
		return output == null || output.field_77993_c == result.field_77993_c && output.func_77960_j() == result.func_77960_j();
	}

	public boolean canFinishSmelt(int iout) {
		ItemStack output = func_70301_a(iout);
		return output == null || output.field_77994_a < 64;
	}

	public void smeltUpdate(int iin, int iout, int part) {
		// With less than one unit stored, a lane neither progresses nor moves a finished result to
		// its output.
		if (this.storedEnergy < SmeltEnergyPerTick)
			return;
		ItemStack input = func_70301_a(iin);
		// Finishing runs before the progress checks, so a lane that empties its result this tick
		// is back at 0 and can start its next item in the same tick.
		if (smeltingProgress[part] == 100 && canFinishSmelt(iout)) {
			ItemStack output = func_70301_a(iout);
			if (output == null)
				func_70299_a(iout, SmeltingItem[part].func_77946_l());
			else
				output.field_77994_a++;

			SmeltingItem[part] = null;
			smeltingProgress[part] = 0;
			func_70296_d();
		}
		// Going from start to ready takes 100 ticks and 100 energy units: starting moves progress
		// from 0 to 1, and each later tick adds 1 until it reaches 100.
		if (smeltingProgress[part] > 0 && smeltingProgress[part] < 100) {
			smeltingProgress[part]++;
			this.storedEnergy -= SmeltEnergyPerTick;
		}
		else if (smeltingProgress[part] == 0 && MCICraft.itemCanSmelt(input) && canSmelt(iin, iout)) {
			SmeltingItem[part] = FurnaceRecipes.func_77602_a().getSmeltingResult(input).func_77946_l();
			// One input item yields exactly one output item, set on a copy of the recipe's result.
			SmeltingItem[part].field_77994_a = 1;
			// The input item is used up when the lane starts, and an empty slot is cleared, so the
			// item is gone while its result is still pending.
			input.field_77994_a--;
			if (input.field_77994_a <= 0)
				func_70299_a(iin, null);
			smeltingProgress[part]++;
			this.storedEnergy -= SmeltEnergyPerTick;
			func_70296_d();
		}
	}
	public void func_70316_g() {
		super.func_70316_g();
		if (this.field_70331_k == null || this.field_70331_k.field_72995_K)
			return;
		// The lanes share storedEnergy and run in this fixed order, so lane 0 is served first when
		// energy is short.
		smeltUpdate(0, 1, 0);
		smeltUpdate(2, 3, 1);
		smeltUpdate(4, 5, 2);

		if (func_70311_o() == null)
			return;
		// A lane sitting at 100 and waiting for output room still counts as active.
		boolean serverActive = smeltingProgress[0] > 0 || smeltingProgress[1] > 0 || smeltingProgress[2] > 0;
		BlockElectronicFurnace theBlock = (BlockElectronicFurnace) field_70324_q;
		if (this.isActive != serverActive) {
			this.isActive = serverActive;
			theBlock.keepInventory = true;
			if (serverActive)
				field_70331_k.func_94575_c(field_70329_l, field_70330_m, field_70327_n, MCICraft_Machines.IDblockElectronicFurnaceActive);
			else
				field_70331_k.func_94575_c(field_70329_l, field_70330_m, field_70327_n, MCICraft_Machines.IDblockElectronicFurnace);
			theBlock.keepInventory = false;
			// After the id swap, this tile entity is handed back to the world at its own
			// coordinates, so this instance keeps its slots and lanes at the position.
			func_70312_q();
			field_70331_k.func_72837_a(field_70329_l, field_70330_m, field_70327_n, this);
			field_70331_k.func_72845_h(field_70329_l, field_70330_m, field_70327_n);
		}
	}
}
