/*
 * Runs a block-entity tunnelling machine. While switched on, it works through a 3×3 face in front
 * of itself, breaks blocks into its own storage, and places floor, frame and support blocks drawn
 * from its slots. After that it relocates itself one block forward. func_70316_g limits the work
 * to world-time multiples of 12 and skips it when field_72995_K is set, and each doMoling call
 * does one small step before returning. The fields fuel, progress, blockprogress and storedPlanks
 * carry work across calls; they are saved and restored with the inventory, and sendGUIUpdate packs
 * them for the container.
 */
package eltato.mcicraft.core.blocks;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fluids.FluidRegistry;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileMole extends TileBase implements IInventory, ITileGUI {

	/**
	 * Slot layout the helpers hard-code: 0–26 storage for mined items, 27–28 fuel items, 29–34
	 * Block.field_71951_J stacks for planks, 35–38 items matched by removeRail, and 39–40 items
	 * matched by removeTorch.
	 */
	private ItemStack[] inventory;
	/**
	 * Work units. hasFuel refills this by fuelPerCoal only once it drops below 1, and breakABlock
	 * subtracts one per removed block, so one refill pays for 45 breaks.
	 */
	private int fuel = 0;
	public boolean isOn = false;
	public boolean stopWhenFull = false;
	public boolean stopAtLava = false;
	/**
	 * Number of forward moves after which doMoleProgress switches the machine off; sendGUIUpdate
	 * only tells 120 and 240 apart from everything else.
	 */
	public int distance = 60;
	/**
	 * Moves made in the current run, reset to 0 on reaching distance; progress modulo
	 * sectionlength selects a plain step or section-end work in doMoling.
	 */
	public int progress = 0;
	/**
	 * Section-end sub-step: values 0–6 index shaftblockpos, 7 places the centre base block and
	 * torch, and 8 moves the machine; every move resets it to 0.
	 */
	public int blockprogress = 0;
	/**
	 * Plank units: hasMaterials adds 6 per consumed wood item, and each placed floor, ladder,
	 * plank or fence block spends 1.
	 */
	public int storedPlanks = 0;

	/**
	 * Maps an EnumFacing ordinal to its pair partner, 0↔1, 2↔3 and 4↔5; for example, ordinal 2
	 * gives 3.
	 */
	public static final int[] facingopposite = { 1, 0, 3, 2, 5, 4 };
	/**
	 * Grid cells, numbered bp = 3·(x+1) + (z+1), that a section end builds. Cell 3 (x 0, z −1) is
	 * left out because the ladder or rail goes there, and cell 4 (x 0, z 0) is the open centre.
	 */
	public static final int[] shaftblockpos = { 0, 1, 2, 5, 6, 7, 8 };
	/**
	 * Per grid cell bp, the abtobid code for blocks clearBlocks leaves standing: cells 2, 5 and 8
	 * use 2, cell 3 uses 3, cell 4 uses 0 (only air or fluid stays), and the rest use 1.
	 */
	public static final int[] acceptableBlocks = { 1, 1, 2, 3,
			0, 2, 1, 1, 2 };
	/**
	 * Moves per section: each progress value that is a multiple of 5 (0, 5, 10 …) runs the
	 * section-end steps before moving.
	 */
	public static final int sectionlength = 5;
	/**
	 * Fuel added per refill, and also the "Energy" amount removeRFC draws from a capacitor item.
	 */
	public static final int fuelPerCoal = 45;

	public TileMole() {

		// Fixed at 41 slots, because the slot ranges in the helpers assume this size.
		this.inventory = new ItemStack[41];

	}

	@Override
	public void func_70307_a(NBTTagCompound data) {

		super.func_70307_a(data);
		// Reads each field under the same key func_70310_b writes, so a field added to one method
		// must be added to the other.
		MCICraft.readInventory(data, this);
		this.fuel = data.func_74762_e("fuel");
		this.isOn = data.func_74767_n("isOn");
		this.progress = data.func_74762_e("progress");
		this.blockprogress = data.func_74762_e("blockprogress");
		this.storedPlanks = data.func_74762_e("storedPlanks");
		this.stopWhenFull = data.func_74767_n("stopWhenFull");
		this.stopAtLava = data.func_74767_n("stopAtLava");
		this.distance = data.func_74762_e("distance");

	}

	@Override
	public void func_70310_b(NBTTagCompound data) {

		super.func_70310_b(data);
		MCICraft.writeInventory(data, this);
		data.func_74768_a("fuel", this.fuel);
		data.func_74757_a("isOn", this.isOn);
		data.func_74768_a("progress", this.progress);
		data.func_74768_a("blockprogress", this.blockprogress);
		data.func_74768_a("storedPlanks", this.storedPlanks);
		data.func_74757_a("stopWhenFull", this.stopWhenFull);
		data.func_74757_a("stopAtLava", this.stopAtLava);
		data.func_74768_a("distance", this.distance);

	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, this.field_70329_l,
				this.field_70330_m, this.field_70327_n);
	}

	@Override
	public int func_70302_i_() {
		return this.inventory.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {

		// Slots at or beyond the array length give null instead of an index exception.
		if (slot < this.inventory.length) {
			return this.inventory[slot];
		}

		return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int count) {

		ItemStack itemstack = func_70301_a(slot);
		if (itemstack == null) {
			return null;
		}

		// If the request covers the whole stack, the slot is emptied and the original stack object
		// is returned. Otherwise the stack from func_77979_a(count) is returned and the slot keeps
		// its own object.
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

		ItemStack itemstack = func_70301_a(slot);
		func_70299_a(slot, null);
		return itemstack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack itemstack) {

		this.inventory[slot] = itemstack;

		// Caps stacks at func_70297_j_ (64): a stack of 70 is stored as 64, and the other 6 are
		// lost.
		if ((itemstack != null)
				&& (itemstack.field_77994_a > func_70297_j_())) {
			itemstack.field_77994_a = func_70297_j_();
		}

		func_70296_d();

	}

	@Override
	public String func_70303_b() {
		return "Mole";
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
	public boolean func_94041_b(int slot, ItemStack itemStack) {
		return true;
	}

	@Override
	public void sendGUIUpdate(Container container, ICrafting iCrafting) {
		// Container values 0–12: fuel and each coordinate go out as two ints from
		// MCICraft.splitIntA and splitIntB, and booleans as one int. The receiver must recombine
		// the same pairs in this order.
		iCrafting.func_71112_a(container, 0, MCICraft.splitIntA(this.fuel));
		iCrafting.func_71112_a(container, 1, MCICraft.splitIntB(this.fuel));
		iCrafting.func_71112_a(container, 2, MCICraft.BoolToInt(this.isOn));
		iCrafting.func_71112_a(container, 3, 
				MCICraft.splitIntA(this.field_70329_l));
		iCrafting.func_71112_a(container, 4,
				MCICraft.splitIntB(this.field_70329_l));
		iCrafting.func_71112_a(container, 5,
				MCICraft.splitIntA(this.field_70330_m));
		iCrafting.func_71112_a(container, 6,
				MCICraft.splitIntB(this.field_70330_m));
		iCrafting.func_71112_a(container, 7,
				MCICraft.splitIntA(this.field_70327_n));
		iCrafting.func_71112_a(container, 8,
				MCICraft.splitIntB(this.field_70327_n));
		iCrafting.func_71112_a(container, 9,
				MCICraft.BoolToInt(this.stopWhenFull));
		iCrafting.func_71112_a(container, 10,
				MCICraft.BoolToInt(this.stopAtLava));
		int d;
		// Distance is sent as a code: 120 → 1, 240 → 2, and any other value, including the default
		// 60, → 0.
		if (this.distance == 120) {
			d = 1;
		} else {
			if (this.distance == 240) {
				d = 2;
			} else {
				d = 0;
			}
		}
		iCrafting.func_71112_a(container, 11, d);
		iCrafting.func_71112_a(container, 12, this.progress);
	}

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, this.field_70329_l,
				this.field_70330_m, this.field_70327_n);
	}

	public void turnOn(boolean value) {

		this.isOn = value;
	}

	public void moveMole(int x, int y, int z, int md) {

		// BlockMole.keepInventory is raised only while the old block is removed and the new one
		// placed. Then this same tile object, with its inventory and counters, is registered at
		// the new position. md is reused, so the facing survives the move.
		BlockMole.keepInventory = true;

		this.field_70331_k.func_94571_i(this.field_70329_l, this.field_70330_m,
				this.field_70327_n);
		this.field_70331_k.func_72832_d(x, y, z, MCICraft.IDblockMole, md, 3);

		func_70312_q();
		this.field_70331_k.func_72837_a(x, y, z, this);

		BlockMole.keepInventory = false;

	}

	public EnumFacing getFacingOpposite(EnumFacing facing) {
		return EnumFacing.func_82600_a(facingopposite[facing.ordinal()]);
	}

	/**
	 * With getnblocky and getnblockz, maps grid offsets (x, z, each −1…1) onto world axes.
	 * Ordinals 0–1 use world x and z, 2–3 use world x and y, and 4–5 put grid x on world z and
	 * grid z on world y.
	 */
	public int getnblockx(EnumFacing facing, int x) {
		switch (facing.ordinal()) {
		case 0:
		case 1:
		case 2:
		case 3:
			return x;
		default:
			return 0;
		}
	}

	public int getnblocky(EnumFacing facing, int z) {
		switch (facing.ordinal()) {
		case 0:
		case 1:
			return 0;
		default:
			return z;
		}
	}

	public int getnblockz(EnumFacing facing, int x, int z) {
		switch (facing.ordinal()) {
		case 0:
		case 1:
			return z;
		case 2:
		case 3:
			return 0;
		case 4:
		case 5:
			return x;
		default:
			return z;
		}
	}

	public void doMoleProgress(EnumFacing facing, int md) {
		
		// The block directly ahead is checked before moving. If it is Block.field_71944_C or
		// Block.field_71938_D, the machine switches off in place.
		if (this.stopAtLava) {
			Block block = MCICraft.getBlock(this.field_70331_k,
					this.field_70329_l + facing.func_82601_c(),
					this.field_70330_m + facing.func_96559_d(),
					this.field_70327_n + facing.func_82599_e());
			if (block == Block.field_71944_C
					|| block == Block.field_71938_D) {
				this.isOn = false;
				return;
			}
		}
		
		moveMole(this.field_70329_l + facing.func_82601_c(),
				this.field_70330_m + facing.func_96559_d(),
				this.field_70327_n + facing.func_82599_e(), md);

		// Each move restarts the section step at cell 0. With distance 60, the 60th move turns the
		// machine off and clears both counters, so a restart begins a fresh run.
		this.blockprogress = 0;
		this.progress += 1;

		if (this.progress >= this.distance) {
			this.isOn = false;

			this.progress = 0;
			this.blockprogress = 0;
		}
	}

	public int countWood() {

		int c = 0;
		// The log slots are 29 to 34, the ones removeWood takes from.
		for (int i = 29; i < 35; i++) {
			ItemStack slotStack = this.inventory[i];
			if (slotStack != null) {

				if (slotStack.field_77993_c == Block.field_71951_J.field_71990_ca
						&& slotStack.field_77994_a > 0) {

					c += slotStack.field_77994_a;
				}
			}
		}

		return c;
	}

	/**
	 * Takes up to c items from slots 29–34, earliest slot first, nulling any slot that empties.
	 * For example, c = 5 over stacks of 3 and 4 leaves 0 and 2.
	 */
	public void removeWood(int c) {

		for (int i = 29; i < 35; i++) {
			ItemStack slotStack = this.inventory[i];
			if (slotStack != null) {
				if (slotStack.field_77993_c == Block.field_71951_J.field_71990_ca
						&& slotStack.field_77994_a > 0) {
					int d = Math.min(slotStack.field_77994_a, c);

					c = c - d;
					slotStack.field_77994_a -= d;

					if (slotStack.field_77994_a < 1) {

						func_70299_a(i, null);
					}

					if (c < 1) {
						return;
					}

				}
			}
		}

	}

	/**
	 * Takes one item with itemID from the first matching slot in [start, start+count) and nulls
	 * that slot if it empties; on false the inventory is unchanged.
	 */
	public boolean removeItem(int start, int count, int itemID) {

		for (int i = start; i < start + count; i++) {
			ItemStack slotStack = this.inventory[i];
			if (slotStack != null) {

				if (slotStack.field_77993_c == itemID
						&& slotStack.field_77994_a > 0) {

					slotStack.field_77994_a -= 1;

					if (slotStack.field_77994_a < 1) {

						func_70299_a(i, null);
					}

					return true;
					
				}
			}
		}

		return false;
	}
	
	/**
	 * Takes fuelPerCoal "Energy" from the first MCICraft.getTECapacitor item in range whose tag
	 * holds at least that much; items holding less are skipped. A null capacitor item disables
	 * this source.
	 */
	public boolean removeRFC(int start, int count) {
		
		Item rfc = MCICraft.getTECapacitor();
		
		if (rfc == null) {
			return false;
		}
		
		for (int i = start; i < start + count; i++) {
			ItemStack slotStack = this.inventory[i];
			if (slotStack != null) {

				if (slotStack.field_77993_c == rfc.field_77779_bT
						&& slotStack.field_77994_a > 0 && slotStack.func_77942_o()) {
					
					NBTTagCompound tag = slotStack.func_77978_p();
					
					if (tag != null) {
						int e = tag.func_74762_e("Energy");
						if (e >= fuelPerCoal) {
							tag.func_74768_a("Energy", e - fuelPerCoal);
							return true;
						}
					}
					
				}
			}
		}

		return false;
	}
	

	public boolean removeRail() {
		
		return removeItem(35, 4, Block.field_72056_aG.field_71990_ca);
	}

	public boolean removeTorch() {
		
		return removeItem(39, 2, Block.field_72069_aq.field_71990_ca);
	}
	
	public boolean removeCoal() {
		
		// Takes one Item.field_77705_m from slots 27–28 first, and falls back to capacitor energy
		// only when none is there.
		boolean hasRC = removeItem(27, 2, Item.field_77705_m.field_77779_bT);
		if (!hasRC) {
			hasRC = removeRFC(27, 2);
		}
		return hasRC;
	}

	public boolean hasMaterials() {
		
		// Converts wood lazily: only when storedPlanks is 0 does it take one item from slots 29–34
		// and add 6. For example, 0 planks and 3 wood become 6 planks and 2 wood.
		if (this.storedPlanks > 0) {
			return true;
		}
		
		if (countWood() > 0) {
			
			removeWood(1);
			this.storedPlanks += 6;
			
			return true;
		}
		
		
		return false;
	}
	
	public boolean hasFuel() {
		
		// Refills only when fuel is below 1. When MCICraft.moleCoalPerSection is below 1, the 45
		// units are granted without taking any item.
		if (this.fuel < 1) {
			if (MCICraft.moleCoalPerSection < 1 || removeCoal()) {
				this.fuel += fuelPerCoal;			
			}
		}
		
		return this.fuel > 0;
	}
	
	public ItemStack GetItemStackFromBlock(int x, int y, int z) {
        Block block = 
        		Block.field_71973_m[this.field_70331_k.func_72798_a(x, y, z)];
        return new ItemStack(block.func_71885_a(block.field_71990_ca, 
        		this.field_70331_k.field_73012_v, 0), 
        		block.func_71925_a(this.field_70331_k.field_73012_v),
        		block.func_71899_b(this.field_70331_k.func_72805_g(x, y, z)));
    }

	/**
	 * Counts as air when no Block is registered for bid or bid is 0; the coordinates are not read.
	 */
	public boolean isThisBlockAir(int bid, int x, int y, int z) {
		Block block = Block.field_71973_m[bid];
		return (block == null || bid == 0);
	}
	
	/**
	 * Counts as fluid when no Block is registered for bid, or when FluidRegistry maps the block to
	 * a fluid.
	 */
	public boolean isThisBlockFluid(int bid) {
		Block block = Block.field_71973_m[bid];
		return (block == null
				|| FluidRegistry.lookupFluidForBlock(block) != null);
	}

	public int findStackInInventoryWithSpace(ItemStack stack) {

		// Looks in storage slots 0–26 for a partly filled stack with the same ID, damage and tag.
		// Objects.equals treats two absent tags as a match.
		for (int i = 0; i < 27; i++) {
			ItemStack slotStack = this.inventory[i];
			if (slotStack != null) {
				if (slotStack.field_77993_c == stack.field_77993_c
						&& slotStack.field_77994_a > 0
						&& slotStack.field_77994_a < slotStack.func_77976_d()) {

					if (slotStack.func_77960_j() == stack.func_77960_j()
							&& Objects.equals(slotStack.func_77978_p(), stack.func_77978_p())) {
						return i;
					}
				}
			}
		}

		return -1;

	}

	public int findFreeInventorySpace() {

		for (int i = 0; i < 27; i++) {
			ItemStack slotStack = this.inventory[i];
			if (slotStack == null || slotStack.field_77994_a < 1) {
				return i;
			}
		}

		return -1;

	}

	/**
	 * Fills matching partial stacks before a free slot, seeding a free slot with a zero-sized
	 * copy. Each pass moves min(remaining, room): 40 items into a slot at 50/64 moves 14 and loops
	 * with 26. The source slot is rewritten after each pass, so on false the remainder is still
	 * there.
	 */
	public boolean transferStack(IInventory inv, ItemStack stack, int invSlot) {
		do {

			int index = findStackInInventoryWithSpace(stack);

			if (index == -1) {
				index = findFreeInventorySpace();
			}

			if (index == -1) {
				return false;
			}

			ItemStack slotStack = this.inventory[index];

			if (slotStack == null || slotStack.field_77994_a < 1) {
				slotStack = stack.func_77946_l();
				slotStack.field_77994_a = 0;
			}

			int d = Math.min(stack.field_77994_a, slotStack.func_77976_d()
					- slotStack.field_77994_a);

			slotStack.field_77994_a += d;
			stack.field_77994_a -= d;

			func_70299_a(index, slotStack);

			if (stack.field_77994_a < 1) {
				inv.func_70299_a(invSlot, null);
				return true;
			} else {
				inv.func_70299_a(invSlot, stack);
			}

		} while (stack.field_77994_a > 0);

		inv.func_70299_a(invSlot, null);
		return true;

	}

	/**
	 * Same filling rule for a loose stack: it shrinks by what moved, and the return value is the
	 * count that did not fit (0 if all fit).
	 */
	public int transferStack(ItemStack stack) {

		do {

			int index = findStackInInventoryWithSpace(stack);

			if (index == -1) {
				index = findFreeInventorySpace();
			}

			if (index == -1) {
				return stack.field_77994_a;
			}

			ItemStack slotStack = this.inventory[index];

			if (slotStack == null || slotStack.field_77994_a < 1) {
				slotStack = stack.func_77946_l();
				slotStack.field_77994_a = 0;
			}

			int d = Math.min(stack.field_77994_a, slotStack.func_77976_d()
					- slotStack.field_77994_a);

			slotStack.field_77994_a += d;
			stack.field_77994_a -= d;

			func_70299_a(index, slotStack);

			if (stack.field_77994_a < 1) {
				return 0;
			}

		} while (stack.field_77994_a > 0);

		return stack.field_77994_a;

	}

	public void dropStack(ItemStack itemstack) {

		if (itemstack != null) {

			Random random = this.field_70331_k.field_73012_v;

			// Spawn point is a random spot 0.1–0.9 into the machine's block on each axis, shared
			// by every chunk of this stack.
			float dx = random.nextFloat() * 0.8F + 0.1F;
			float dy = random.nextFloat() * 0.8F + 0.1F;
			float dz = random.nextFloat() * 0.8F + 0.1F;
			 
			while ( itemstack.field_77994_a > 0) {
				// Splits the stack into entities of 10–30 items each, the last possibly smaller;
				// 45 items could leave as 30 and 15. The passed stack ends at size 0.
				int j = random.nextInt(21) + 10;
				
				if (j > itemstack.field_77994_a) {
					j = itemstack.field_77994_a;
				}
				
				itemstack.field_77994_a -= j;
				

				EntityItem itemEntity = new EntityItem(
						this.field_70331_k, this.field_70329_l
								+ dx, this.field_70330_m + dy
								+ 0.0F, this.field_70327_n
								+ dz, new ItemStack(
								itemstack.field_77993_c, j,
								itemstack.func_77960_j()));

				float motionScale = 0.05F;
				itemEntity.field_70159_w = 
						((float) random.nextGaussian() * motionScale);
				itemEntity.field_70181_x = 
						((float) random.nextGaussian() * 
								motionScale + 0.2F);
				itemEntity.field_70179_y = 
						((float) random.nextGaussian() * motionScale);

				// Each spawned stack is built from ID, count and damage only, so the tag is
				// attached separately.
				if (itemstack.func_77942_o()) {
					itemEntity.func_92059_d()
							.func_77982_d((NBTTagCompound)itemstack.func_77978_p()
									.func_74737_b());
				}

				this.field_70331_k.func_72838_d(itemEntity);

			}
		}
		
		// Any call, even with null, switches the machine off when stopWhenFull is set; storage
		// overflow reaches here through addBlocktoInv.
		if (this.stopWhenFull) {
			this.turnOn(false);
		}

	}

	public boolean addBlocktoInv(int bid, int x, int y, int z) {

		Block block = Block.field_71973_m[bid];

		// Air and unregistered IDs add nothing. The method returns true in every case, so
		// breakABlock always goes on to remove the block.
		if (block != null && !block.isAirBlock(this.field_70331_k, x, y, z)) {
			
			TileEntity tile = this.field_70331_k.func_72796_p(x, y, z);

			// An inventory at the position is emptied into storage first, and anything that does
			// not fit is dropped and its slot cleared, so the contents are not lost with the
			// block.
			if ( tile instanceof IInventory) {
				IInventory inv = (IInventory)tile;
				for (int i = 0; i < inv.func_70302_i_(); i++) {
					ItemStack stack = inv.func_70301_a(i);
					if (stack != null && stack.field_77994_a >= 1) {
						if (!transferStack(inv, stack, i)) {
							stack = inv.func_70301_a(i);
							if (stack != null && stack.field_77994_a >= 1) {
								dropStack(stack);
								inv.func_70299_a(i, null);
							}
						}
					}
				}
			}

			ArrayList list = block.getBlockDropped(this.field_70331_k, x,
					y, z, this.field_70331_k.func_72805_g(x, y, z), 0);

			for (Object obj : list) {

				ItemStack slotStack = (ItemStack) obj;

				if (slotStack != null && slotStack.field_77994_a >= 1) {

					slotStack.field_77994_a = transferStack(slotStack);
					

					if (slotStack.field_77994_a > 0) {
						dropStack(slotStack);
					}

				}
			}
		}
		return true;
	}

	/**
	 * Codes from acceptableBlocks: 1 accepts Block.field_72031_aZ; 2 accepts that or
	 * Block.field_71988_x; 3 accepts Block.field_72056_aG or Block.field_72055_aF; any other code
	 * accepts nothing.
	 */
	public boolean abtobid(int ab, int bid) {

		switch (ab) {
		case 1:
			return (bid == Block.field_72031_aZ.field_71990_ca);
		case 2:
			return (bid == Block.field_71988_x.field_71990_ca
					|| bid == Block.field_72031_aZ.field_71990_ca);
		case 3:
			return (bid == Block.field_72056_aG.field_71990_ca
					|| bid == Block.field_72055_aF.field_71990_ca);
		}
		return false;

	}
	
	/**
	 * Scratch target shared by every caller of SetNxNyNz; each use must set it immediately before
	 * reading.
	 */
	protected int nx;
	protected int ny;
	protected int nz;

	/**
	 * Target = machine position + one step along facing + the mapped grid offset. For ordinal 4 or
	 * 5 with x = 1 and z = −1, that adds 1 to z and −1 to y of the block just ahead.
	 */
	public void SetNxNyNz(EnumFacing facing, int x, int z) {
		nx = this.field_70329_l + facing.func_82601_c() 
				+ getnblockx(facing, x);
		ny = this.field_70330_m + facing.func_96559_d() 
				+ getnblocky(facing, z);
		nz = this.field_70327_n + facing.func_82599_e() 
				+ getnblockz(facing, x, z);
	}

	public boolean clearBlocks() {

		int md = this.field_70331_k.func_72805_g(this.field_70329_l,
				this.field_70330_m, this.field_70327_n);
		EnumFacing facing = getFacingOpposite(BlockMole.getFacing(md));

		// Walks cells 0–8 (x = bp/3 − 1, z = bp%3 − 1, so bp 5 is x 0, z 1). Block.field_71986_z
		// ends the call with nothing broken. A cell that is not accepted by its code, air, fluid,
		// or IDs 8–11 is broken, at most one per call. True means the face is clear.
		for (int bp = 0; bp < 9; bp++) {
			SetNxNyNz(facing, (bp / 3) - 1, bp % 3 - 1);

			int bid = this.field_70331_k.func_72798_a(nx, ny, nz);

			if (bid == Block.field_71986_z.field_71990_ca) {
				return false;
			}

			if (!(abtobid(acceptableBlocks[bp], bid)
					|| isThisBlockAir(bid, nx, ny, nz)
					|| isThisBlockFluid(bid) || bid == 8 || bid == 9
					|| bid == 10 || bid == 11)) {
				breakABlock(nx, ny, nz, bid, md);

				return false;
			}

		}

		return true;
	}
	
	/**
	 * Fills only ID 0 or fluid-counted cells, overwriting them without drops.
	 */
	public boolean fillAirAndFluid(int x, int y, int z, int blockID) {
		
		int bid = this.field_70331_k.func_72798_a(x, y, z);
		if (bid == 0 || isThisBlockFluid(bid)) {
		  this.field_70331_k.func_94575_c(x, y, z, blockID);
		  return true;
		}
		
		return false;
	}
	

	/**
	 * The floor row is grid z −2, below the face, for x = −1, 0 and 1; the first filled cell ends
	 * the call. hasMaterials runs first, so wood may become planks even when no cell needs
	 * filling.
	 */
	public boolean fillFloor(EnumFacing facing) {

		for (int i = 0; i < 3; i++) {
			SetNxNyNz(facing, i - 1, -2);
			 
			if (hasMaterials() 
					&& fillAirAndFluid(nx, ny, nz, Block.field_71988_x.field_71990_ca)) {
				this.storedPlanks -= 1;
				return true;
			}
		}

		return false;
	}

	/**
	 * removeRail is evaluated last, so an item is spent only when the target is neither
	 * Block.field_71986_z nor already that block.
	 */
	public boolean addRail(int x, int y, int z, int bid) {
		//								Is it Bedrock?							Does it have a rail already?			
		if (bid != Block.field_71986_z.field_71990_ca && bid != Block.field_72056_aG.field_71990_ca
				&& removeRail()) {
			this.field_70331_k.func_94575_c(x, y, z,
					Block.field_72056_aG.field_71990_ca);
			return true;
		}

		return false;
	}

	public boolean addTorch(int x, int y, int z, int bid) {
		//							Is it Bedrock?						Does it have a torch already?
		if (bid != Block.field_71986_z.field_71990_ca && bid != Block.field_72069_aq.field_71990_ca
				&& removeTorch()) {
			this.field_70331_k.func_94575_c(x, y, z,
					Block.field_72069_aq.field_71990_ca);
			return true;
		}

		return false;
	}
	
	/**
	 * Like the four-argument form, but writes the given metadata through func_72832_d with flag 3.
	 */
	public boolean addTorch(int x, int y, int z, int bid, int metadata) {
		//							Is it Bedrock?						Does it have a torch already?
		if (bid != Block.field_71986_z.field_71990_ca && bid != Block.field_72069_aq.field_71990_ca
				&& removeTorch()) {
			this.field_70331_k.func_72832_d(x, y, z,
					Block.field_72069_aq.field_71990_ca, metadata, 3);
			return true;
		}

		return false;
	}

	/**
	 * Each break costs one fuel unit, and Block.field_71986_z is skipped at no cost. Storage
	 * intake and event 2001 happen before the block is removed.
	 */
	public void breakABlock(int x, int y, int z, int bid, int md) {

		if (bid != Block.field_71986_z.field_71990_ca) {

			if (!addBlocktoInv(bid, x, y, z)) {
				return;
			}

			this.field_70331_k.func_72889_a(null, 2001, x, y, z, bid + (md << 12));
			this.field_70331_k.func_94571_i(x, y, z);

			this.fuel -= 1;

		}
	}

	/**
	 * Writes blockID with md unless the cell holds Block.field_71986_z or already holds blockID,
	 * and reports whether it wrote.
	 */
	public boolean setABlock(int x, int y, int z, int bid, int md,
			int blockID) {

		if (bid != Block.field_71986_z.field_71990_ca && bid != blockID) {

			this.field_70331_k.func_72832_d(x, y, z, blockID, md, 3);
			return true;
		}

		return false;
	}
	
	

	/**
	 * A plank is spent only when setABlock actually wrote. The ladder uses metadata 3, while the
	 * plank and fence setters use 0.
	 */
	public boolean setBlockToLadder(int x, int y, int z) {

		if (hasMaterials() && setABlock(x, y, z, 
				this.field_70331_k.func_72798_a(x, y, z), 3, 
				Block.field_72055_aF.field_71990_ca)) {
			this.storedPlanks -= 1;
			return true;
		}

		return false;
	}


	public boolean setBlockToPlanks(int x, int y, int z) {

		if (hasMaterials() && setABlock(x, y, z, 
				this.field_70331_k.func_72798_a(x, y, z), 0, 
				Block.field_71988_x.field_71990_ca)) {
			this.storedPlanks -= 1;
			return true;
		}

		return false;
	}
	
	public boolean setBlockToFence(int x, int y, int z) {

		if (hasMaterials() && setABlock(x, y, z, 
				this.field_70331_k.func_72798_a(x, y, z), 0, 
				Block.field_72031_aZ.field_71990_ca)) {
			this.storedPlanks -= 1;
			return true;
		}

		return false;
	}


	/**
	 * Works in strict priority: fuel, face clearing, floor, then a plain step when progress is not
	 * a multiple of sectionlength, otherwise the section-end step given by blockprogress. Each
	 * branch returns after its change, and the next call resumes there.
	 */
	public boolean doMoling() {

		if (!hasFuel()) {
			return false;
		}

		if (!clearBlocks()) {
			return false;
		}
		
		// Keeps blockprogress at 8 or below; 7 and 8 are handled before shaftblockpos, which has 7
		// entries, is indexed.
		if (blockprogress > 8) {
			blockprogress = 8;
		}

		int md = this.field_70331_k.func_72805_g(this.field_70329_l,
				this.field_70330_m, this.field_70327_n);
		EnumFacing facing = getFacingOpposite(BlockMole.getFacing(md));

		// Do putting the floor in
		
		if (fillFloor(facing)) {
			return false;
		}

		// Do adding ladder and moving
		
		if (this.progress % sectionlength != 0) {
			
			// Ordinals 0–1 get setBlockToLadder at cell (0, −1). On the first move of a section
			// (progress % 5 == 1) they also get torches at (−1, −1) and (1, −1) with metadata 3.
			// Other ordinals get addRail there instead. The machine moves only once that cell
			// needs nothing placed.
			if (facing.ordinal() < 2) {
				SetNxNyNz(facing, 0, -1);
				if (setBlockToLadder(nx, ny, nz)) {
					return false;
				}
				
				if (this.progress % sectionlength == 1) {
					SetNxNyNz(facing, -1, -1);
					addTorch(nx, ny, nz, this.field_70331_k.func_72798_a(nx, ny, nz), 3);
					SetNxNyNz(facing, 1, -1);
					addTorch(nx, ny, nz, this.field_70331_k.func_72798_a(nx, ny, nz), 3);
				}
			} else {
				SetNxNyNz(facing, 0, -1);
				if (addRail(nx, ny, nz, 
						this.field_70331_k.func_72798_a(nx, ny, nz))) {
					return false;
				}
			}

			doMoleProgress(facing, md);

			return false;
		}

		// Do making section end

		if (!hasMaterials() && blockprogress < 7) {
			// Without planks or wood, frame cells 0–6 are skipped and the section end jumps to
			// step 7.
			blockprogress = 7;
		}
		
		// Ordinals 0–1 place the base with setBlockToLadder and advance whether or not it worked.
		// Others retry addRail until it places nothing, then put a torch above the machine if cell
		// (0, 1) holds Block.field_71988_x.
		if (blockprogress == 7) {

			SetNxNyNz(facing, 0, -1);
			if (facing.ordinal() < 2) {
				blockprogress += 1;
				setBlockToLadder(nx, ny, nz);
				return false;
			} else {
				if (addRail(nx, ny, nz, 
						this.field_70331_k.func_72798_a(nx, ny, nz))) {
					return false;
				}
			}

			SetNxNyNz(facing, 0, 1);

			if (this.field_70331_k.func_72798_a(nx, ny, nz) 
					== Block.field_71988_x.field_71990_ca) {
				nx = this.field_70329_l;
				ny = this.field_70330_m + 1;
				nz = this.field_70327_n;
				addTorch(nx, ny, nz, 
						this.field_70331_k.func_72798_a(nx, ny, nz));
			}

			blockprogress += 1;
			return false;
		}

		// Moving also resets blockprogress to 0 through doMoleProgress.
		if (blockprogress == 8) {
			doMoleProgress(facing, md);
			return false;
		}

		// Do making shaft
		
		int bp = shaftblockpos[blockprogress];

		// Steps 0–6 visit shaftblockpos cells and fill only air or fluid; the step advances even
		// if nothing was placed, but not on Block.field_71986_z.
		SetNxNyNz(facing, (bp / 3) - 1, bp % 3 - 1);

		int bid = this.field_70331_k.func_72798_a(nx, ny, nz);

		if (bid == Block.field_71986_z.field_71990_ca) {
			return false;
		}

		if (isThisBlockAir(bid, nx, ny, nz) || isThisBlockFluid(bid)) {

			// For ordinals 2–5, cells 2, 5 and 8 (grid z +1, which is world y here) get planks;
			// every other frame cell gets a fence.
			if (facing.ordinal() != 0 && facing.ordinal() != 1 
					&& (bp == 2 || bp == 5 || bp == 8)) {
				setBlockToPlanks(nx, ny, nz);
			} else {
				setBlockToFence(nx, ny, nz);
			}
		}

		blockprogress += 1;
		
		return false;
	}

	@Override
	public void func_70316_g() {

		super.func_70316_g();

		// Skips work when there is no world or when field_72995_K is set.
		if (this.field_70331_k == null || this.field_70331_k.field_72995_K) {
			return;
		}

		if (!this.isOn) {
			return;
		}

		// Paces work to multiples of 12 of func_82737_E; the loop that follows repeats doMoling
		// while it returns true.
		if (this.field_70331_k.func_82737_E() % 12L != 0L) {
			return;
		}

		while (doMoling());

	}

}
