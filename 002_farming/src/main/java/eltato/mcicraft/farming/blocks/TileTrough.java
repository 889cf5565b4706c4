/*
 * Feeds adult animals in front of the block from a single slot so that they breed, and keeps a
 * fill fraction that travels with the block's data. When field_70331_k.field_72995_K is false and
 * func_82737_E() is a multiple of 40, func_70316_g runs doFeed, which asks breedready how many
 * animals may eat and then feeds an even number of them. After each feeding it recomputes full
 * from the slot, and if the value changed it calls func_72845_h at the tile's position. full is
 * saved to NBT with the slot, and func_70319_e and onDataPacket carry that NBT in a
 * Packet132TileEntityData.
 */
package eltato.mcicraft.farming.blocks;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.util.Direction;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.farming.MCICraft_Farming;

public class TileTrough extends TileBase implements IInventory, ITileGUI {
	private ItemStack[] inventory;
	public int range = 5;
	/**
	 * Slot count over the stack's max size, from 0 to 1: 32 items with a max of 64 give 0.5, and
	 * an empty slot gives 0.
	 */
	public float full = 0;

	public TileTrough() {
		inventory = new ItemStack[1];
	}

	public void func_70316_g() {
		super.func_70316_g();
		if (field_70331_k != null && !field_70331_k.field_72995_K) {
			if (field_70331_k.func_82737_E() % 40 == 0) {
				doFeed(field_70331_k.func_72805_g(field_70329_l,
						field_70330_m, field_70327_n) & 3);
				float previousFull = full;
				ItemStack stack = func_70301_a(0);
				full = stack != null ? (float)stack.field_77994_a/stack.func_77976_d() : 0;
				// func_72845_h is called only when the fraction changes, so a slot that stays the
				// same causes no call.
				if(full != previousFull) {
					field_70331_k.func_72845_h(field_70329_l, field_70330_m, field_70327_n);
				}
			}
		} else {
			return;
		}
	}

	/**
	 * Counts living animals that accept the feed, are adults and are not already in love. The
	 * count is capped by the feed left. It returns 0 when the area holds the configured maximum of
	 * animals or more.
	 */
	public int breedready(List list) {
		int ready = 0;
		int animals = 0;
		ItemStack feed = inventory[0];
		if (feed == null || feed.field_77994_a < 1) {
			return ready;
		}
		if (list != null && !list.isEmpty()) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				Entity entity = (Entity) iterator.next();
				if (entity != null && entity instanceof EntityAnimal) {
					if (entity.field_70128_L) {
						continue;
					}

					animals++;
					if (((EntityAnimal) entity).func_70877_b(feed)
							&& ((EntityAnimal) entity).func_70874_b() == 0
							&& !((EntityAnimal) entity).func_70880_s()) {
						ready++;
					}
				}
			}
		}
		// The cap counts every living animal found, ready or not, so a crowded area gets no feed
		// even if some animals could breed.
		if (animals >= MCICraft_Farming.maxAnimalsPerFeeder) {
			return 0;
		} else {
			// The result is capped by the feed, so doFeed never plans more feedings than there are
			// items.
			return Math.min(ready, feed.field_77994_a);
		}
	}

	public void doFeed(int dir) {
		ItemStack feed = inventory[0];
		if (feed == null || feed.field_77994_a < 1) {
			return;
		}
		int r = range;
		// Unlike the auto farmer, the centre is pushed r blocks along the Direction offsets, and
		// MCICraft.getAABBNoY builds the search box around it.
		int x = field_70329_l + (Direction.field_71583_a[dir] * r);
		int y = field_70330_m;
		int z = field_70327_n + (Direction.field_71581_b[dir] * r);
		List list = field_70331_k.func_72839_b((Entity) null,
						MCICraft.getAABBNoY(x, y, z, r));
		int toFeed = breedready(list);
		// An odd count is rounded down so animals are fed in pairs: 5 ready becomes 4, and 1 ready
		// becomes 0, so nothing is fed.
		if (toFeed % 2 != 0) {
			toFeed--;
		}
		if (toFeed < 1)
			return;
		if (list != null && !list.isEmpty())
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				Entity entity = (Entity) iterator.next();
				if (entity != null && entity instanceof EntityAnimal) {
					if (entity.field_70128_L) {
						continue;
					}
					// This is the same test as in breedready, so the animals fed are the first
					// ready ones in list order.
					if (((EntityAnimal) entity).func_70877_b(feed)
							&& ((EntityAnimal) entity).func_70874_b() == 0
							&& !((EntityAnimal) entity).func_70880_s()) {
						((EntityAnimal) entity).func_110196_bT();
						// Each animal fed uses one item. The slot is set to null when the feed
						// runs out, and the loop stops then or when toFeed reaches 0.
						feed.field_77994_a--;
						toFeed--;
						if (feed.field_77994_a < 1) {
							feed = null;
						}
						inventory[0] = feed;
						if (feed == null || toFeed < 1) {
							return;
						}
					}
				}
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
		if (itemstack != null && itemstack.field_77994_a > func_70297_j_()) {
			itemstack.field_77994_a = func_70297_j_();
		}
		func_70296_d();
	}

	public String func_70303_b() {
		return "Trough";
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
		NBTTagList list = (NBTTagList) data.func_74781_a("ItemsTrough");
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound item = (NBTTagCompound) list.func_74743_b(i);
			int slot = item.func_74771_c("SlotTrough");
			if (slot >= 0 && slot < func_70302_i_()) {
				func_70299_a(slot, ItemStack.func_77949_a(item));
			}
		}
		// full is read back with the slot, so a tile loaded from NBT keeps its last fraction.
		full = data.func_74760_g("full");
	}

	public void func_70310_b(NBTTagCompound data) {
		super.func_70310_b(data);
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < func_70302_i_(); i++) {
			ItemStack itemstack = func_70301_a(i);
			if (itemstack != null) {
				NBTTagCompound item = new NBTTagCompound();
				item.func_74774_a("SlotTrough", (byte) i);
				itemstack.func_77955_b(item);
				list.func_74742_a(item);
			}
		}
		data.func_74782_a("ItemsTrough", list);
		data.func_74776_a("full", full);
	}

	/**
	 * The packet carries the whole NBT from func_70310_b, slot and full together, with the value 1
	 * beside the position.
	 */
	public Packet func_70319_e() {
        NBTTagCompound tagCompound = new NBTTagCompound();
        this.func_70310_b(tagCompound);
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, tagCompound);
    }

    @Override
    public void onDataPacket(INetworkManager networkManager, Packet132TileEntityData packet) {
        // The receiving side loads the same NBT and then calls func_72902_n at the tile's
        // position.
        this.func_70307_a(packet.field_73331_e);
        field_70331_k.func_72902_n(field_70329_l, field_70330_m, field_70327_n);
    }
}
