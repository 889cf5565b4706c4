/*
 * Drives a numeric LED display whose shown symbol is the block metadata: 0 to 9, 10 in place of a
 * leading zero, and 11 from setNegative, all written through setMeta. On its own, each update tick
 * works as a counter: a rising edge of func_94577_B sets 1, and each further powered tick adds one
 * until the Timer interval passes or power drops, and then the count is written. setValue spreads
 * a long across a row of neighbouring displays. It first walks right to the end of the row, then
 * writes one digit per tile leftward, least significant first, through extractValue and
 * setNegative. Only direction is persisted and carried in the tile data packet.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.base.blocks.TileBaseBorder;
import eltato.mcicraft.core.util.Timer;

public class TileRedstoneNumericLEDDisplay extends TileBaseBorder {
	/**
	 * Created lazily, with an interval of 10, on the first update that gets past the world checks.
	 */
	protected Timer timer = null;
	protected boolean powered = false;
	/**
	 * Pending symbol, where -1 means nothing is pending; setMeta always resets it to -1 after
	 * writing.
	 */
	protected int newNum = -1;
	protected byte direction = 0;
	/**
	 * Set by extractValue for a zero that is not the rightmost digit; setMeta consumes it once,
	 * turning a 0 into 10.
	 */
	protected boolean allowoff = false;

	public void setMeta() {
		// Any value above 9 except 11 falls back to 0, so a count of 12 shows as 0, and 10 only
		// appears through allowoff.
		if (newNum > 9 && newNum != 11)
			newNum = 0;

		if (allowoff)
		{
			if (newNum == 0)
				newNum = 10;

			allowoff = false;
		}
		
		// Writes only when the metadata differs, so repeating the same symbol writes nothing.
		if (newNum != field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n))
			field_70331_k.func_72921_c(field_70329_l, field_70330_m, field_70327_n, newNum, 3);

		newNum = -1;
	}

	public void func_70316_g() {
		super.func_70316_g(); // border stuff
		if (field_70331_k == null || field_70331_k.field_72995_K)
			return;

		if (timer == null) {
			timer = new Timer(field_70331_k, 10);
			timer.reset();
		}

		boolean isPowered = field_70331_k.func_94577_B(field_70329_l,
				field_70330_m, field_70327_n) > 0;

		// Rising edge: restart the count at 1 and reset the timer, and return so this tick does
		// not also increment.
		if (!powered && isPowered) {
			newNum = 1;
			timer.reset();

			powered = isPowered;
			return;
		}

		powered = isPowered;

		// While powered, each tick adds one until the interval passes; for example a rising edge
		// gives 1, and three more ticks give 4, which is then written. If power drops first, the
		// else branch writes the count reached.
		if (powered && newNum != -1) {
			if (timer.HasIntervalPassed())
				setMeta();
			else
				newNum++;
		} else if (newNum > -1)
			setMeta();
	}
	
	public void func_70307_a(NBTTagCompound data) {
		super.func_70307_a(data);
		direction = data.func_74771_c("direction");
	}

	public void func_70310_b(NBTTagCompound data) {
		super.func_70310_b(data);
		data.func_74774_a("direction", direction);
	}

	@Override
	public Packet func_70319_e() {
		NBTTagCompound tagCompound = new NBTTagCompound();
		func_70310_b(tagCompound);
		return new Packet132TileEntityData(field_70329_l, field_70330_m,
				field_70327_n, 1, tagCompound);
	}

	public void onDataPacket(INetworkManager networkManager,
			Packet132TileEntityData packet) {
		func_70307_a(packet.field_73331_e);
	}

	public void setDirection(byte dir) {
		if (direction == dir)
			return;

		direction = dir;

		field_70331_k.func_72845_h(field_70329_l, field_70330_m, field_70327_n); // update render?

	}

	public byte getDirection() {
		return direction;
	}
	
	// Direction to ForgeDirection
	public static int[] DToFD = {3, 4, 2, 5};

	/**
	 * Maps the facing through Direction.field_71578_g and then DToFD to a ForgeDirection for
	 * getborderTile; getLeftTile does the same with field_71577_f.
	 */
	protected TileEntity getRightTile(int direction) {
		int dir = Direction.field_71578_g[direction];

		return getborderTile(ForgeDirection.getOrientation(DToFD[dir]));
	}

	protected TileEntity getLeftTile(int direction) {
		int dir = Direction.field_71577_f[direction];

		return getborderTile(ForgeDirection.getOrientation(DToFD[dir]));
	}

	/**
	 * Walks right while left stays above 0 and the neighbour is a display whose func_70320_p() is
	 * false; the last tile reached starts extractValue with a fresh budget of 20. The dir of the
	 * first tile is used for the whole row.
	 */
	protected void setValue(long value, int dir, int left) {
		left--;
		if (left > 0) {
			TileEntity tile = getRightTile(dir);
			if (tile != null && !tile.func_70320_p()
					&& tile instanceof TileRedstoneNumericLEDDisplay) {
				((TileRedstoneNumericLEDDisplay) tile).setValue(value, dir,
						left);

				return;
			}
		}

		extractValue(value, dir, 20);
	}

	public void setValue(long value) {
		setValue(value, direction, 20);
	}

	/**
	 * Shows 11, then passes 0 leftward so the remaining tiles show 10.
	 */
	protected void setNegative(int dir, int left) {
		left--;
		
		newNum = 11;
		
		setMeta();
		
		TileEntity tile = getLeftTile(dir);
		if (left >= 1) {
			if (tile != null && !tile.func_70320_p()
					&& tile instanceof TileRedstoneNumericLEDDisplay) {
						((TileRedstoneNumericLEDDisplay)tile).extractValue(0, dir, left);
			}
		}
	}

	/**
	 * left == 20 marks the rightmost digit, so a zero there shows as 0 while zeros further left
	 * become 10. Example -42: this tile shows 2, the next shows 4, the next gets setNegative (11),
	 * and every tile beyond receives 0 and shows 10.
	 */
	protected void extractValue(long value, int dir, int left) {
		if (value == 0 && left != 20)
			allowoff = true;
		else
			allowoff = false;

		left--;
		
		newNum = (int) (Math.abs(value) % 10);
		
		setMeta();
		TileEntity tile = getLeftTile(dir);
		if (left >= 1) {
			if (tile != null && !tile.func_70320_p()
					&& tile instanceof TileRedstoneNumericLEDDisplay) {
				// Once the last digit of a negative number is placed, the next tile shows 11
				// instead of a digit.
				if (value < 0 && (value / 10) == 0)
					((TileRedstoneNumericLEDDisplay)tile).setNegative(dir, left);
				else
					((TileRedstoneNumericLEDDisplay)tile).extractValue(value / 10, dir, left);
			} 
		}
	}
}
