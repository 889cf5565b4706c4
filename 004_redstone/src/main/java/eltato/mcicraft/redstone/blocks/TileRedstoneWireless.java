/*
 * Links pairs of wireless tiles by storing each other's coordinates, with (0,0,0) meaning
 * unlinked, and setIO gives the two sides opposite roles. An input's sendValue stores the value
 * and hands it to its target's getValue with hop raised by one. The output stores it and calls
 * doSend, which pushes it to the block in front through MCIAPI.sendR64toBlock. Once hop exceeds
 * MCIAPI.maxHops, needsSend defers the send to the next update tick, restarting at hop 0. link and
 * unlink rewire partners and clear the old ones, and metadata bit 8 mirrors the output role.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileRedstoneWireless extends TileBase implements ITileGUI {
	public int targetX = 0;
	public int targetY = 0;
	public int targetZ = 0;
	/**
	 * Last value stored; for an output it is what doSend pushes, and it becomes 0 after unlink.
	 */
	public long value = 0;
	/**
	 * Set when a send is postponed; func_70316_g clears it and sends with hop 0.
	 */
	public boolean needsSend = false;
	public boolean isInput = true;

	@Override
	public void func_70307_a(NBTTagCompound data) {
		super.func_70307_a(data);
		targetX = data.func_74762_e("targetX");
		targetY = data.func_74762_e("targetY");
		targetZ = data.func_74762_e("targetZ");
		value = data.func_74763_f("value");
		needsSend = data.func_74767_n("needsSend");
		isInput = data.func_74767_n("isInput");
	}

	@Override
	public void func_70310_b(NBTTagCompound data) {
		super.func_70310_b(data);
		data.func_74768_a("targetX", targetX);
		data.func_74768_a("targetY", targetY);
		data.func_74768_a("targetZ", targetZ);
		data.func_74772_a("value", value);
		data.func_74757_a("needsSend", needsSend);
		data.func_74757_a("isInput", isInput);
	}

	public void sendValue(long value, byte hop) // it passes the value to another wireless block
	{
		if (isInput)
			this.value = value;
		// Only inputs forward, and only when a target is set; an output ignores values passed in
		// here.
		if (isInput && (targetX != 0 || targetY != 0 || targetZ != 0)) // target set
		{
			TileEntity te = field_70331_k.func_72796_p(targetX, targetY,
					targetZ);
			if (te != null && te instanceof TileRedstoneWireless) {
				hop++;
				((TileRedstoneWireless) te).getValue(value, hop);
			}
		}
	}

	public void doSend(byte hop) // sends the stored value to the block in front
	{
		int md = field_70331_k.func_72805_g(field_70329_l, field_70330_m,
				field_70327_n);
		// The front side comes from the low two metadata bits via Direction.field_71580_e;
		// field_71583_a and field_71581_b give the x and z offsets, so y never changes.
		int dir = Direction.field_71580_e[md & 3];

		// If sendR64toBlock returns false, metadata keeps bits 1, 2 and 8 and sets bit 4 only for
		// a positive value: md 13 with value 5 stays 13, and with value 0 becomes 9.
		if (!MCIAPI.sendR64toBlock(field_70331_k, field_70329_l
				+ Direction.field_71583_a[dir], field_70330_m, field_70327_n
				+ Direction.field_71581_b[dir], value, MCIAPI.DirToForgeDir(dir), hop))
			field_70331_k.func_72921_c(field_70329_l, field_70330_m,
					field_70327_n, (md & 11) + (value > 0 ? 4 : 0), 3); // store powered state in metadata
	}

	public void getValue(long value, byte hop) // receives a value from the linked input block
	{
		if (isInput)
			return;

		this.value = value;

		// Past MCIAPI.maxHops the value is only stored and is sent on the next tick with hop 0;
		// otherwise doSend passes the current hop on.
		if (hop > MCIAPI.maxHops)
			needsSend = true;
		else
			doSend(hop);
	}

	@Override
	public void func_70316_g() {
		super.func_70316_g();

		if (field_70331_k == null || field_70331_k.field_72995_K)
			return;
		if (needsSend) { // this stops too many hops.
			needsSend = false;
			doSend((byte) 0);
		}
	}
	
	/**
	 * Sends 13 values: slot 0 is isInput, slots 1 to 6 are this tile's x, y and z, and slots 7 to
	 * 12 are the target's, each coordinate split in two by splitIntA and splitIntB.
	 */
	public void sendGUIUpdate(Container container, ICrafting iCrafting) {
		iCrafting.func_71112_a(container, 0, MCICraft.BoolToInt(isInput));
		iCrafting.func_71112_a(container, 1, MCICraft.splitIntA(field_70329_l));
		iCrafting.func_71112_a(container, 2, MCICraft.splitIntB(field_70329_l));
		iCrafting.func_71112_a(container, 3, MCICraft.splitIntA(field_70330_m));
		iCrafting.func_71112_a(container, 4, MCICraft.splitIntB(field_70330_m));
		iCrafting.func_71112_a(container, 5, MCICraft.splitIntA(field_70327_n));
		iCrafting.func_71112_a(container, 6, MCICraft.splitIntB(field_70327_n));
		iCrafting.func_71112_a(container, 7, MCICraft.splitIntA(targetX));
		iCrafting.func_71112_a(container, 8, MCICraft.splitIntB(targetX));
		iCrafting.func_71112_a(container, 9, MCICraft.splitIntA(targetY));
		iCrafting.func_71112_a(container, 10, MCICraft.splitIntB(targetY));
		iCrafting.func_71112_a(container, 11, MCICraft.splitIntA(targetZ));
		iCrafting.func_71112_a(container, 12, MCICraft.splitIntB(targetZ));
	}

	public boolean isGUIUseableByPlayer(
			net.minecraft.entity.player.EntityPlayer entityPlayer) {
		return MCICraft.isUseableByPlayer(entityPlayer, field_70329_l, field_70330_m,
				field_70327_n);
	}

	/**
	 * Clears only the partner at the given position and leaves the caller's own target for the
	 * caller to reset. An output partner gets value 0, plus needsSend if its value was nonzero, so
	 * its next tick sends the 0.
	 */
	public void unlink(int tx, int ty, int tz)
	{
		if (tx == 0 && ty == 0 && tz == 0) // no target set.
			return;

		TileEntity te = field_70331_k.func_72796_p(tx, ty, tz);
		if (te != null && te instanceof TileRedstoneWireless) {
			((TileRedstoneWireless) te).targetX = 0;
			((TileRedstoneWireless) te).targetY = 0;
			((TileRedstoneWireless) te).targetZ = 0;
			if (!((TileRedstoneWireless) te).isInput) {
				((TileRedstoneWireless) te).needsSend = (((TileRedstoneWireless) te).value != 0); // if it changes then send it.
				((TileRedstoneWireless) te).value = 0;
			}
		}
	}

	public void link(int tx, int ty, int tz) {
		if (tx == 0 && ty == 0 && tz == 0) // no target given
			return;
		
		TileEntity te = field_70331_k.func_72796_p(tx, ty, tz);
		if (te != null && te instanceof TileRedstoneWireless) {
			// Both old partners are unlinked before the new pair is written; if either old partner
			// is this tile or te, its cleared target is then overwritten by the assignments below.
			unlink(targetX, targetY, targetZ);
			unlink(((TileRedstoneWireless) te).targetX, ((TileRedstoneWireless) te).targetY, ((TileRedstoneWireless) te).targetZ);

			((TileRedstoneWireless) te).targetX = field_70329_l;
			((TileRedstoneWireless) te).targetY = field_70330_m;
			((TileRedstoneWireless) te).targetZ = field_70327_n;

			targetX = tx;
			targetY = ty;
			targetZ = tz;

			// Reapplies this tile's role so te takes the opposite one, then pushes the input's
			// current value to the output.
			setIO(isInput);
			if (isInput) {
				sendValue(value, (byte) 0);
			} else
				((TileRedstoneWireless) te).sendValue(((TileRedstoneWireless) te).value, (byte) 0);
		}
	}

	public void setIOMeta(int x, int y, int z, boolean value) {
		int md = field_70331_k.func_72805_g(x, y, z);

		// Bit 8 set means output, and the write happens only when that bit differs; for example md
		// 13 with value true becomes 5, while md 5 stays unchanged.
		if ((((md & 8) > 0) ? 1 : 0) != (value ? 0 : 1)) // if its different
			field_70331_k.func_72921_c(x, y, z, (md & 7)
					+ (value ? 0 : 8), 3);
	}

	public void setIO(boolean value) {
		isInput = value;
		setIOMeta(field_70329_l, field_70330_m, field_70327_n, value);

		if (targetX == 0 && targetY == 0 && targetZ == 0) // not linked
			return;
		
		// The partner is given the opposite role and metadata bit, so after this call the two
		// linked sides differ.
		TileEntity te = field_70331_k.func_72796_p(targetX, targetY, targetZ);
		if (te != null && te instanceof TileRedstoneWireless) {
			((TileRedstoneWireless) te).isInput = !isInput;
			setIOMeta(targetX, targetY, targetZ, !value);
		}
	}

}
