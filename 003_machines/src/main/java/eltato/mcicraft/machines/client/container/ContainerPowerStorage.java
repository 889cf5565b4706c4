package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * The power storage's screen has no slots. Its values come as the bars TilePowerStorage sends:
 * 0-1 energy in tenths, 2 the tier, 3 the redstone state, 4-9 the side modes.
 */
public class ContainerPowerStorage extends ContainerBase {
	public int storedenergy = 0;
	// The screen indexes the tier's capacity with lvl - 1, so it starts at tier 1.
	public int lvl = 1;
	public boolean isRedstonePowered = false;
	public byte[] inout = new byte[6];

	protected int[] bars = new int[2];

	public ContainerPowerStorage(InventoryPlayer invPlayer, TileEntity entity) {
		super(entity);
	}

	@Override
	public void func_75137_b(int id, int value) {
		if (id < 2) {
			bars[id] = value;
			// The value is rejoined from the latest halves whenever either one arrives.
			storedenergy = joinInt(bars[0], bars[1]);
		} else if (id == 2) {
			lvl = value;
		} else if (id == 3) {
			// Id 3 is the redstone flag that TilePowerStorage sends through BoolToInt.
			isRedstonePowered = MCICraft.IntToBool(value);
		} else if (id < 10) {
			// Ids 4..9 fill inout 0..5; ids 10 and above are ignored.
			inout[id - 4] = (byte) value;
		}
	}
}
