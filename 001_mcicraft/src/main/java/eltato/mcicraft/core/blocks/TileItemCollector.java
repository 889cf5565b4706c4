/*
 * Pulls dropped item entities from an area in front of the block into an inventory directly behind
 * it. On the server, when world time is a multiple of 40, the update derives a facing from the
 * block at its own position and calls doList. doList places a scan centre (range + 1) blocks out
 * along that facing, lists the entities in the box MCICraft.getAABB builds there, and hands each
 * live EntityItem to insertToInventory along with the tile on the opposite side. The range field
 * is the only state; it persists in NBT and is reported to an open GUI.
 */
package eltato.mcicraft.core.blocks;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileItemCollector extends TileBase implements ITileGUI {

	/**
	 * Used both to push the scan centre outward and as the extent passed to MCICraft.getAABB;
	 * saved under the NBT key "range" and sent to the GUI as value 0. At the default 0 the centre
	 * is the block directly in front.
	 */
	public int range = 0;

	public TileItemCollector() {
	}

	@Override
	public void func_70316_g() {
		super.func_70316_g();
		if (field_70331_k != null && !field_70331_k.field_72995_K) {
			// The modulo check limits scans to one world time in every 40, not every tick.
			if (field_70331_k.func_82737_E() % 40 == 0) {
				doList(BlockItemCollector.getFacing(field_70331_k
						.func_72805_g(field_70329_l, field_70330_m,
								field_70327_n)));
			}
		}
	}

	/**
	 * Fills existing matching stacks first, then drops whatever remains into the first empty slot.
	 * Matching compares the item, damage and tags. If no slot takes all of it, the entity
	 * keeps the remaining count.
	 */
	public void insertToInventory(IInventory inv, EntityItem item) {
		// Null or zero-count stacks are ignored, so they are never merged or copied into an empty
		// slot.
		if (item.func_92059_d() == null || item.func_92059_d().field_77994_a < 1)
			return;
		int size = inv.func_70302_i_();
		int s;
		ItemStack stack;
		ItemStack estack = item.func_92059_d();
		int limit = 0;
		for (s = 0; s < size; s++) {
			stack = inv.func_70301_a(s);
			if (stack != null && stack.func_77973_b() != null) {

				limit = stack.func_77973_b().getItemStackLimit(stack);
				if (stack.func_77973_b() == estack.func_77973_b()
						&& stack.func_77960_j() == estack.func_77960_j()
						&& Objects.equals(stack.func_77978_p(), estack.func_77978_p())) {

					if (stack.field_77994_a < limit) {

						// Example: limit 64, slot holds 60, entity holds 10; 70 exceeds 64, so the
						// entity keeps 10 - 4 = 6, the slot becomes 64, and the loop moves on to
						// later slots.
						if (estack.field_77994_a + stack.field_77994_a > limit) {
							estack.field_77994_a -= (limit - stack.field_77994_a);
							stack.field_77994_a = limit;
						} else {
							stack.field_77994_a += estack.field_77994_a;
							estack.field_77994_a = 0;
						}
						item.func_92058_a(estack);
						inv.func_70299_a(s, stack);
						// Once the entity is drained it is set dead and the method returns, so the
						// empty-slot pass is skipped.
						if (estack.field_77994_a < 1) {
							item.func_70106_y();
							return;
						}
					}
				}
			}
		}
		// Only reached with a non-zero remainder; the first empty slot gets a copy of the whole
		// remainder, so at most one empty slot is filled per item.
		for (s = 0; s < size; s++) {
			stack = inv.func_70301_a(s);
			if (stack == null || stack.func_77973_b() == null) {
				inv.func_70299_a(s, ItemStack.func_77944_b(estack));
				estack.field_77994_a = 0;
				item.func_92058_a(estack);
				item.func_70106_y();
				return;
			}
		}
	}

	public void doList(EnumFacing facing) {
		int r = range;
		// Example: range 2 facing along positive x gives field_70329_l + 3, with y and z
		// unchanged.
		int x = field_70329_l + (facing.func_82601_c() * (r + 1));
		int y = field_70330_m + (facing.func_96559_d() * (r + 1));
		int z = field_70327_n + (facing.func_82599_e() * (r + 1));

		List list = field_70331_k.func_72839_b((Entity) null,
				MCICraft.getAABB(x, y, z, r));
		if (list != null && !list.isEmpty()) {
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				Entity entity = (Entity) iterator.next();
				// Entities already flagged dead, such as ones drained earlier in this same scan,
				// are skipped.
				if (entity != null && entity instanceof EntityItem
						&& !entity.field_70128_L) {
					// The target is the tile one block behind the collector; it is looked up again
					// for each item, and items are left alone when it is not an IInventory.
					TileEntity tile = field_70331_k.func_72796_p(field_70329_l
							- facing.func_82601_c(), field_70330_m
							- facing.func_96559_d(), field_70327_n
							- facing.func_82599_e());
					if (tile != null && tile instanceof IInventory)
						insertToInventory((IInventory) tile, (EntityItem) entity);
				}
			}
		}

	}

	@Override
	public void func_70307_a(NBTTagCompound data) {
		super.func_70307_a(data);
		// A missing "range" key reads back as 0.
		range = data.func_74762_e("range");
	}

	@Override
	public void func_70310_b(NBTTagCompound data) {
		super.func_70310_b(data);
		data.func_74768_a("range", range);
	}

	@Override
	public void sendGUIUpdate(Container container, ICrafting iCrafting) {
		iCrafting.func_71112_a(container, 0, range);
	}

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_70329_l, field_70330_m,
				field_70327_n);
	}

}
