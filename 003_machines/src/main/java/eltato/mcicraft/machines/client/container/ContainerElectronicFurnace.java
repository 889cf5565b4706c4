package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * The electronic furnace's screen: each line's input above its arrow and output below (slots 0-1,
 * 2-3, 4-5), then the player's inventory. Its values come as the bars TileElectronicFurnace sends:
 * 0-1 energy in hundredths, 2-4 each line's progress 0..100, kept here as 0..1.
 */
public class ContainerElectronicFurnace extends ContainerBase {
	public int storedEnergy = 0;
	public float[] smeltingProgress = new float[3];

	/**
	 * The last halves received, kept so that an update to one half can be rejoined with the other.
	 */
	protected int[] bars = new int[2];

	public ContainerElectronicFurnace(InventoryPlayer invPlayer, TileEntity entity) {
		super(entity);
		IInventory inv = (IInventory) entity;
		// The screen draws line 0's arrow at x 81, line 1's at 124 and line 2's at 38.
		int[] lineX = {81, 124, 38};
		for (int line = 0; line < 3; line++) {
			func_75146_a(new Slot(inv, line * 2, lineX[line], 20));
			func_75146_a(new Slot(inv, line * 2 + 1, lineX[line], 60));
		}
		addPlayerInventory(invPlayer, 8, 84);
	}

	@Override
	public void func_75137_b(int id, int value) {
		// Energy comes in two halves, and the value is right only once both have arrived.
		if (id < 2) {
			bars[id] = value;
			storedEnergy = joinInt(bars[0], bars[1]);
		} else if (id < 5) {
			// A progress of 50 becomes 0.5; ids 5 and above are ignored.
			smeltingProgress[id - 2] = value / 100.0f;
		}
	}
}
