/*
 * Shows a power storage block's screen: a mode line chosen by the redstone state, an energy gauge
 * scaled to the block's level, and six side buttons laid out as an unfolded cube. The buttons are
 * GUIElementSide objects added to elementList in the constructor and drawn in the foreground pass,
 * each showing and cycling its own side's in/out setting. The tooltip returns any non-empty text
 * from the base class first and only then checks the energy gauge.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerPowerStorage;

public class GUIContainerPowerStorage extends GUIContainerBase {
	public static final int sidesX = 13;
	public static final int sidesY = 44;

	public GUIContainerPowerStorage(final InventoryPlayer invPlayer, final TileEntity entity) {
		super(new ContainerPowerStorage(invPlayer, entity), "textures/gui/powerstorage.png");

		this.field_74194_b = 176;
		this.field_74195_c = 109;

		// Sides 0 to 3 form a row spaced 17 pixels apart; sides 4 and 5 go above and below the
		// third slot at offset 34, giving the cross shape of a cube net.
		for (int i = 0; i < 4; i++){
			this.elementList.add(new GUIElementSide(this, GUIContainerPowerStorage.sidesX + (i * 17), GUIContainerPowerStorage.sidesY, 16, 16, i, this.Tile));
		}

		this.elementList.add(new GUIElementSide(this, GUIContainerPowerStorage.sidesX + 34, GUIContainerPowerStorage.sidesY - 17, 16, 16, 4, this.Tile));
		this.elementList.add(new GUIElementSide(this, GUIContainerPowerStorage.sidesX + 34, GUIContainerPowerStorage.sidesY + 17, 16, 16, 5, this.Tile));
	}

	/**
	 * Draws the same cross of side icons straight from Cont.inout, using the block icon for each
	 * side's in/out value.
	 */
	protected void drawSides(final int x, final int y, final ContainerPowerStorage Cont){
		this.field_73882_e.field_71446_o.func_110577_a(this.blockstexture);

		for (int i = 0; i < 4; i++){
			this.func_94065_a(x + (i * 17), y, this.Tile.func_70311_o().func_71858_a(7, Cont.inout[i]), 16, 16);
		}

		this.func_94065_a(x + 34, y - 17, this.Tile.func_70311_o().func_71858_a(7, Cont.inout[4]), 16, 16);
		this.func_94065_a(x + 34, y + 17, this.Tile.func_70311_o().func_71858_a(7, Cont.inout[5]), 16, 16);
	}

	@Override
	protected void func_74189_g(final int mouseX, final int mouseY) {
		super.func_74189_g(mouseX, mouseY);

		final ContainerPowerStorage Cont = (ContainerPowerStorage) this.Container;

		String mode = "";

		if (Cont.isRedstonePowered) {
			mode = "Mode: Storing Power";
		}
		else {
			mode = "Mode: Releasing Power";
		}

		this.field_73886_k.func_78276_b(mode, 6, 6, 4210752);

		this.ResetColour();
		this.BeginBlend();
		this.field_73882_e.field_71446_o.func_110577_a(this.texture);
		
		// lvl is used one-based, so a level 1 block reads MaxPowerStorageStoredEnergy[0].
		this.DrawLiquidBars(153, 23, 8, 58, (Cont.storedenergy / 10.0f) / MCICraft.MaxPowerStorageStoredEnergy[Cont.lvl - 1], 194, 1);
		// Side buttons draw block icons, so the block texture must be bound before drawElements.
		this.field_73882_e.field_71446_o.func_110577_a(this.blockstexture);
		this.drawElements();

		this.EndBlend();
		this.GUIRenderEnd();
	}

	@Override
	public String GetToolTip(){
		final String tip = super.GetToolTip();

		if (tip != ""){
			return tip;
		}

		final ContainerPowerStorage Cont = (ContainerPowerStorage) this.Container;

		if (this.MouseInArea(153, 23, 8, 58)){
			// Shows current energy over the level's maximum, with the current value divided by 10
			// as in the gauge.
			return MCICraft_Machines.MJToPowerFormat(Cont.storedenergy / 10.0f) + "/" + MCICraft_Machines.MJToPowerFormat2(MCICraft.MaxPowerStorageStoredEnergy[Cont.lvl - 1]);
		}
		
		return "";
	}
}
