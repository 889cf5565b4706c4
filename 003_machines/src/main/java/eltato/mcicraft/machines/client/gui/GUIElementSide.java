/*
 * Represents one clickable side of a power storage block in its GUI. It reads and writes that
 * side's in/out mode in the ContainerPowerStorage inout array, draws the matching block icon and
 * shows a side and mode tooltip. On click it advances the mode locally and then sends it with
 * PacketHandler.sendGeneral along with the tile's coordinates.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;

import eltato.mcicraft.core.PacketHandler;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.base.client.gui.GUIElement;
import eltato.mcicraft.machines.client.container.ContainerPowerStorage;

public class GUIElementSide extends GUIElement {

	public int side = 0;
	public TileEntity tile = null;
	/**
	 * Indexed by side number 0 to 5 and by in/out value 0 to 2 respectively.
	 */
	public String[] sidenames = {"DOWN", "WEST", "UP", "EAST", "NORTH", "SOUTH"};
	public String[] sidevalue = {"In/Out", "Out Only", "In Only"};

	public GUIElementSide(final GUIContainerBase gui, final int x, final int y, final int width, final int height, final int side, final TileEntity tile) {
		super(gui, x, y, width, height);
		this.side = side;
		this.tile = tile;
	}

	public byte getInOut(){
		return ((ContainerPowerStorage) this.gui.Container).inout[this.side];
	}
	
	/**
	 * Cycles 0, 1, 2 and back to 0; any value of 2 or more wraps to 0.
	 */
	protected byte incInOut(byte value){
		if (value >= 2){
			return 0;
		}
		else{
			value++;
			return value;
		}
	}
	
	public void incInOut(){
		((ContainerPowerStorage) this.gui.Container).inout[this.side] = this.incInOut(this.getInOut());
	}
	
	public void drawIcon(final int x, final int y, final Icon icon){
		this.gui.func_94065_a(this.getX() + x, this.getY() + y, icon, this.getWidth(), this.getHeight());
	}
	
	@Override
	public void draw(){
		this.drawIcon(0, 0, this.tile.func_70311_o().func_71858_a(7, this.getInOut()));
	}

	@Override
	public String getToolTip(){
		if (!this.isMouseInArea()){
			return "";
		}

		return this.sidenames[this.side] + " - " + this.sidevalue[this.getInOut()];
	}

	@Override
	public void onMouseClick(final int x, final int y, final int button){
		if (!this.isMouseInArea()){
			return;
		}

		this.incInOut();

		// The packet value packs the side into the low four bits and the new mode above them, e.g.
		// side 3 with mode 2 sends 3 + 32 = 35.
		PacketHandler.sendGeneral(((ContainerPowerStorage) this.gui.Container).Tile.field_70329_l, ((ContainerPowerStorage) this.gui.Container).Tile.field_70330_m,
				((ContainerPowerStorage) this.gui.Container).Tile.field_70327_n, (short) (byte) (this.side + (this.getInOut() << 4)));
	}
}
