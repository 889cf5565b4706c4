package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * The reactor's screen: slot 0 uranium, slot 1 plutonium, then the player's inventory. Its values
 * come as the bars TileReactor sends: energy in tenths, heavy water, water and fuel, each split in
 * two, then whether it makes power and whether it has a redstone signal.
 */
public class ContainerReactor extends ContainerBase {
	public int storedenergy = 0;
	public int storedHeavyWater = 0;
	public int storedWater = 0;
	public int storedFuel = 0;
	public boolean isMakingPower = false;
	public boolean isPowered = false;

	/**
	 * Eight raw values, two for each stored amount; a total is rebuilt from its two halves here,
	 * so between the two updates it mixes a new half with an old one.
	 */
	protected int[] bars = new int[8];

	public ContainerReactor(InventoryPlayer invPlayer, TileEntity entity) {
		super(entity);
		IInventory inv = (IInventory) entity;
		func_75146_a(new Slot(inv, 0, 80, 35));
		func_75146_a(new Slot(inv, 1, 80, 57));
		addPlayerInventory(invPlayer, 8, 84);
	}

	@Override
	public void func_75137_b(int id, int value) {
		// Ids 8 and 9 are flags and never land in bars; any id outside 0..9 is ignored.
		if (id == 8) {
			isMakingPower = MCICraft.IntToBool(value);
		} else if (id == 9) {
			isPowered = MCICraft.IntToBool(value);
		} else if (id >= 0 && id < bars.length) {
			bars[id] = value;
			// All four totals are recomputed on every bar update, not only the one whose half
			// changed.
			storedenergy = joinInt(bars[0], bars[1]);
			storedHeavyWater = joinInt(bars[2], bars[3]);
			storedWater = joinInt(bars[4], bars[5]);
			storedFuel = joinInt(bars[6], bars[7]);
		}
	}
}
