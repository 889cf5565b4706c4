/*
 * Tile holding a short delay, 20 until loaded data replaces it, persisted under the key "delay"
 * and exposed to a GUI through ITileGUI.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileRedstoneSignalExtenderAdv extends TileBase implements ITileGUI {
	public short delay = 20;

	@Override
	public void func_70307_a(NBTTagCompound data) {
		super.func_70307_a(data);
		delay = data.func_74765_d("delay");
	}

	@Override
	public void func_70310_b(NBTTagCompound data) {
		super.func_70310_b(data);
		data.func_74777_a("delay", delay);
	}

	/**
	 * Sends seven values: slot 0 is delay, and slots 1 to 6 carry this tile's x, y and z, each
	 * split in two by MCICraft.splitIntA and splitIntB.
	 */
	public void sendGUIUpdate(Container container, ICrafting iCrafting) {
		iCrafting.func_71112_a(container, 0, delay);
		iCrafting.func_71112_a(container, 1, MCICraft.splitIntA(field_70329_l));
		iCrafting.func_71112_a(container, 2, MCICraft.splitIntB(field_70329_l));
		iCrafting.func_71112_a(container, 3, MCICraft.splitIntA(field_70330_m));
		iCrafting.func_71112_a(container, 4, MCICraft.splitIntB(field_70330_m));
		iCrafting.func_71112_a(container, 5, MCICraft.splitIntA(field_70327_n));
		iCrafting.func_71112_a(container, 6, MCICraft.splitIntB(field_70327_n));
	}

	/**
	 * Delegates the access check to MCICraft.isUseableByPlayer with this tile's position.
	 */
	public boolean isGUIUseableByPlayer(
			net.minecraft.entity.player.EntityPlayer entityPlayer) {
		return MCICraft.isUseableByPlayer(entityPlayer, field_70329_l, field_70330_m,
				field_70327_n);
	}
}
