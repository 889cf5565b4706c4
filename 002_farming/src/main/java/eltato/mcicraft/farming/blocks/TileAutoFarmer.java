/*
 * Harvests ripe crops and replants seeds in a square of ground beside the block. Its 54-slot
 * inventory is both the store for the harvest and the seed supply. When
 * field_70331_k.field_72995_K is false and func_82737_E() is a multiple of 200, func_70316_g calls
 * doFarm, which places the square from the facing bits and runs harvestCrops before plantCrops, so
 * spots cleared by a harvest can be replanted in the same pass. A harvest is taken only when
 * isRoom shows that all its drops fit, and planting draws seeds through getCropList and
 * removeItem.
 */
package eltato.mcicraft.farming.blocks;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSeedFood;
import net.minecraft.item.ItemSeeds;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.Direction;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileAutoFarmer extends TileBase implements IInventory, ITileGUI {
	private ItemStack[] inventory;
	/**
	 * Half-width of the worked square: with 5 the square is 11 by 11 columns, from x-5 to x+5 and
	 * from z-5 to z+5.
	 */
	public int range = 5;

	public TileAutoFarmer() {
		inventory = new ItemStack[54];
	}

	public void func_70316_g() {
		super.func_70316_g();
		if (field_70331_k != null && !field_70331_k.field_72995_K) {
			// Work runs only on ticks where func_82737_E() is divisible by 200, and the low two
			// bits of func_72805_g at this position pick the facing.
			if (field_70331_k.func_82737_E() % 200 == 0) {
				doFarm(field_70331_k.func_72805_g(field_70329_l,
						field_70330_m, field_70327_n) & 3);
			}
		} else {
			return;
		}
	}

	public void doFarm(int dir) {
		int r = range;
		// The centre is pushed r+1 blocks against the Direction offsets, so the square's near edge
		// sits one block from the tile; with r=5 and an x offset of 1, x is the tile's x minus 6
		// and the square spans tile x-11 to x-1.
		int x = field_70329_l
				- (Direction.field_71583_a[dir] * (r + 1));
		int y = field_70330_m;
		int z = field_70327_n
				- (Direction.field_71581_b[dir] * (r + 1));
		harvestCrops(x, y, z, r);
		plantCrops(x, y, z, r);
	}

	/**
	 * Works on counts only and changes no slot. It returns true when every non-empty drop in items
	 * fits beside the others, and also for an empty list.
	 */
	public boolean isRoom(ArrayList items) {
		int unplaced = 0;
		for (int i = 0; i < items.size(); i++) {
			ItemStack drop = (ItemStack) items.get(i);
			if (drop != null && drop.field_77994_a > 0) {
				unplaced += drop.field_77994_a;
			}
		}
		int remaining = 0;
		// What earlier drops of this list will put in each slot, so two drops never count on the
		// same room.
		int[] planned = new int[inventory.length];
		// The item an empty slot is planned for, as a stack of none, so later drops of it fill it.
		ItemStack[] plannedFor = new ItemStack[inventory.length];
		for (int i = 0; i < items.size(); i++) {
			ItemStack drop = (ItemStack) items.get(i);
			// Each drop is tried against the slots in order. The first unplanned empty slot takes
			// the whole stack, and partial stacks of the same item and damage, or slots planned for
			// them, absorb up to their max size.
			if (drop != null && drop.field_77994_a >= 1) {
				remaining = drop.field_77994_a;
				for (int slot = 0; slot < inventory.length; slot++) {
					ItemStack stack = inventory[slot];
					if (stack == null || stack.field_77994_a < 1) {
						stack = plannedFor[slot];
					}
					if (stack == null) {
						planned[slot] = remaining;
						plannedFor[slot] = new ItemStack(drop.field_77993_c, 0,
								drop.func_77960_j());
						unplaced -= remaining;
						remaining = 0;
						break;
					} else if (stack.func_77973_b() == drop.func_77973_b()
							&& stack.func_77960_j() == drop.func_77960_j()
							&& stack.field_77994_a + planned[slot] < stack.func_77976_d()) {
						// For example, a slot holding 62 of the item and a drop of 3 with a max of
						// 64 gives 65, which is over the max, so this slot takes 2 and the
						// remaining 1 goes on to later slots.
						int size = stack.field_77994_a + planned[slot];
						if (size + remaining <= drop
								.func_77976_d()) {
							planned[slot] += remaining;
							unplaced -= remaining;
							remaining = 0;
							break;
						}
						unplaced -= drop.func_77976_d() - size;
						remaining -= drop.func_77976_d() - size;
						planned[slot] += drop.func_77976_d() - size;
					}
				}
				// Any remainder means this drop does not fit beside the earlier ones, so the whole
				// harvest is refused.
				if (remaining > 0) {
					return false;
				}
			}
		}
		// unplaced only falls to zero or below when each counted item found a place.
		return unplaced <= 0;
	}

	/**
	 * Each drop goes to MCICraft.insertToInventory in list order; harvestCrops calls this only
	 * after isRoom has accepted the same list.
	 */
	public void addDrops(ArrayList items) {
		if (items.size() < 1) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			MCICraft.insertToInventory(this, (ItemStack) items.get(i));
		}
	}

	/**
	 * Only BlockCrops at height y with metadata 7 are taken, with drops from getBlockDropped given
	 * 7 and 0. The spot is passed to func_94575_c with id 0 only after the drops are added, so a
	 * crop whose drops do not fit is left standing.
	 */
	public void harvestCrops(int x, int y, int z, int r) {
		Boolean invchange = false;

		for (int xx = x - r; xx <= x + r; xx++) {
			for (int zz = z - r; zz <= z + r; zz++) {
				Block block = MCIAPI.getBlock(field_70331_k, xx, y, zz);
				if (block != null && block instanceof BlockCrops
						&& field_70331_k.func_72805_g(xx, y, zz) == 7) {
					ArrayList items = ((BlockCrops) block).getBlockDropped(
							field_70331_k, xx, y, zz, 7, 0);
					if (isRoom(items)) {
						addDrops(items);
						field_70331_k.func_94575_c(xx, y, zz, 0);
						invchange = true;
					}
				}
			}
		}
		// func_70296_d is called once per pass, not once per crop.
		if (invchange) {
			func_70296_d();
		}

	}

	/**
	 * Holds one entry per slot that has at least one seed item, so a seed kind split over two
	 * slots appears twice and is drawn more often in plantCrops.
	 */
	public ArrayList getCropList() {
		ArrayList list = new ArrayList();
		for (int i = 0; i < inventory.length; i++) {
			ItemStack stack = inventory[i];
			if (stack != null
					&& stack.field_77994_a >= 1
					&& (stack.func_77973_b() instanceof ItemSeedFood || stack
							.func_77973_b() instanceof ItemSeeds)) {
				list.add(ItemStack.func_77944_b(stack));
			}
		}
		return list;
	}

	/**
	 * Takes one item from the first slot holding item, whatever its damage, and clears the slot at
	 * zero; nothing happens if no slot holds it.
	 */
	public void removeItem(Item item) {
		for (int i = 0; i < inventory.length; i++) {
			ItemStack stack = inventory[i];
			if (stack != null && stack.field_77994_a >= 1
					&& stack.func_77973_b() == item) {
				stack.field_77994_a--;
				if (stack.field_77994_a < 1) {
					func_70299_a(i, null);
				} else {
					func_70299_a(i, stack);
				}

				return;
			}
		}
	}

	/**
	 * Walks the same square as harvestCrops, and each list entry is counted down beside the
	 * inventory so a slot is not drawn past what it held.
	 */
	public void plantCrops(int x, int y, int z, int r) {
		ArrayList list = getCropList();
		if (list.size() < 1) {
			return;
		}
		Boolean invchange = false;
		int index = 0;
		for (int xx = x - r; xx <= x + r; xx++) {
			for (int zz = z - r; zz <= z + r; zz++) {
				Block block = MCIAPI.getBlock(field_70331_k, xx, y, zz);
				// A spot is planted only where the block at y is null or has an id of 0 or less,
				// and the block under it is one of the three listed blocks.
				if (block == null || block.field_71990_ca <= 0) {

					block = MCIAPI.getBlock(field_70331_k, xx, y - 1, zz);
					if (block == null
							|| (block != Block.field_71980_u
									&& block != Block.field_71979_v && block != Block.field_72050_aA)) {
						continue;
					}

					// A random entry is drawn for each spot, so seed kinds mix across the square.
					index = (int) (Math.random() * list.size());
					ItemStack itemstack = (ItemStack) list.get(index);

					if (itemstack != null && itemstack.field_77994_a >= 1) {
						// The ground is set to field_72050_aA before the seed's plant type is
						// checked.
						if (block != Block.field_72050_aA) {
							field_70331_k.func_94575_c(xx, y - 1, zz, Block.field_72050_aA.field_71990_ca);
						}

						// Only seeds whose plant type is Crop and whose plant id maps to a
						// BlockCrops are placed.
						if (((IPlantable) itemstack.func_77973_b())
								.getPlantType(field_70331_k, xx, y, zz) == EnumPlantType.Crop) {
							block = MCICraft
									.getBlock(((IPlantable) itemstack
											.func_77973_b()).getPlantID(
											field_70331_k, xx, y, zz));
							if (block != null && block instanceof BlockCrops) {
								field_70331_k.func_94575_c(xx, y,zz, block.field_71990_ca);
								// removeItem takes from the inventory while the entry's own count
								// tracks how many of that slot remain for this pass.
								removeItem(itemstack.func_77973_b());
								itemstack.field_77994_a--;
								invchange = true;
								if (itemstack.field_77994_a < 1) {
									// Once the last entry is used up the pass ends early, so
									// func_70296_d is called here because the call at the end is
									// skipped.
									list.remove(index);
									if (list.size() < 1) {
										func_70296_d();
										return;
									}
								}
							}
						}
					}
				}
			}
		}
		if (invchange) {
			func_70296_d();
		}
	}

	public void sendGUIUpdate(Container container, ICrafting iCrafting) {
	}

	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_70329_l, field_70330_m, field_70327_n);
	}

	public boolean func_70300_a(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_70329_l, field_70330_m, field_70327_n);
	}

	public int func_70302_i_() {
		return inventory.length;
	}

	public ItemStack func_70301_a(int slot) {
		// Slots at or past the inventory length give null.
		if (slot < inventory.length) {
			return inventory[slot];
		} else {
			return null;
		}
	}

	public ItemStack func_70298_a(int slot, int count) {
		ItemStack itemstack = func_70301_a(slot);
		if (itemstack == null) {
			return null;
		}
		// A request of at least the stack's size empties the slot and returns the stack itself;
		// otherwise the result of func_77979_a for count is returned.
		if (itemstack.field_77994_a <= count) {
			func_70299_a(slot, null);
		} else {
			itemstack = itemstack.func_77979_a(count);
			func_70296_d();
		}
		return itemstack;
	}

	public ItemStack func_70304_b(int slot) {
		ItemStack itemstack = func_70301_a(slot);
		func_70299_a(slot, null);
		return itemstack;
	}

	public void func_70299_a(int slot, ItemStack itemstack) {
		inventory[slot] = itemstack;
		// Stacks larger than func_70297_j_ (64) are cut down to 64 when stored.
		if (itemstack != null && itemstack.field_77994_a > func_70297_j_()) {
			itemstack.field_77994_a = func_70297_j_();
		}
		func_70296_d();
	}

	public String func_70303_b() {
		return "AutoFarmer";
	}

	public boolean func_94042_c() {
		return true;
	}

	public int func_70297_j_() {
		return 64;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	public boolean func_94041_b(int slot, ItemStack itemStack) {
		return true;
	}

	public void func_70307_a(NBTTagCompound data) {
		super.func_70307_a(data);
		NBTTagList list = (NBTTagList) data.func_74781_a("ItemsAutoFarmer");
		// Entries whose slot byte falls outside 0 to 53 are skipped.
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound item = (NBTTagCompound) list.func_74743_b(i);
			int slot = item.func_74771_c("SlotAutoFarmer");
			if (slot >= 0 && slot < func_70302_i_()) {
				func_70299_a(slot, ItemStack.func_77949_a(item));
			}
		}
	}

	public void func_70310_b(NBTTagCompound data) {
		super.func_70310_b(data);
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < func_70302_i_(); i++) {
			ItemStack itemstack = func_70301_a(i);
			if (itemstack != null) {
				NBTTagCompound item = new NBTTagCompound();
				// The slot index is stored as a byte; 53 is the highest slot used.
				item.func_74774_a("SlotAutoFarmer", (byte) i);
				itemstack.func_77955_b(item);
				list.func_74742_a(item);
			}
		}
		data.func_74782_a("ItemsAutoFarmer", list);
	}
}
