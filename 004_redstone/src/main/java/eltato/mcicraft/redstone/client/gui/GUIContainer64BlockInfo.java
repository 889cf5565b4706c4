/*
 * Shows and cycles the info strings of a linked block for a Container64BlockInfo. On each draw,
 * func_74189_g looks up the block through MCIAPI.getBlock at the container's Bx, By, Bz. If the
 * block implements IMCIBlockInfo, it reads its strings and writes the string at Cont.id into the
 * single button, caching that index in cid. A click does not change the label itself: it sends the
 * next index to the block's position through PacketHandler.sendGeneral. The label is rewritten
 * only when Cont.id differs from cid.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.api.interfaces.v2.IMCIBlockInfo;
import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.PacketHandler;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.redstone.client.container.Container64BlockInfo;

public class GUIContainer64BlockInfo extends GUIContainerBase {

	public GuiButton button;

	/**
	 * Index last written into the button text, where -1 means none. The first draw with Cont.id 0
	 * therefore rewrites the label, but if Cont.id is also -1 the two match and the button keeps
	 * "No Information".
	 */
	protected short cid = -1;

	public GUIContainer64BlockInfo(InventoryPlayer invPlayer, TileEntity entity) {
		super(new Container64BlockInfo(invPlayer, entity), "textures/gui/r64blockinfo.png");

		field_74194_b = 200;
		field_74195_c = 40;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		button = new GuiButton(1, field_74198_m + 10, field_74197_n + 10, 180, 20, "No Information");
		field_73887_h.add(button);
	}

	@Override
	protected void func_73875_a(GuiButton guibutton) {
		Container64BlockInfo Cont = (Container64BlockInfo) Container;

		switch (guibutton.field_73741_f) {
			case 1:
				if (Cont.blockStrings == null || Cont.blockStrings.size() <= 0) {
					return;
				}
				// The next index wraps to 0. With 3 strings, id 2 gives 3, which is reset to 0; id
				// -1 gives 0.
				short nid = (short)((Cont.id + 1));

				if (nid >= Cont.blockStrings.size()) {
					nid = 0;
				}

				PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, nid);
				break;// Update Button.
		}
	}

	static final String cm[] = { "Equal To" , "Greater Then" , "Greater or Equal To" , "Less Then" , "Less Then or Equal To" , "Not Equal" };

	@Override
	protected void func_74189_g(int mouseX, int mouseY) {
		super.func_74189_g(mouseX, mouseY);
		Container64BlockInfo Cont = (Container64BlockInfo) Container;

		// The block is looked up only while it is null, so a missing block is retried on every
		// draw. blockStrings stays null unless the block implements IMCIBlockInfo.
		if (Cont.block == null) {
			Cont.block = MCIAPI.getBlock(field_73882_e.field_71441_e, Cont.Bx, Cont.By, Cont.Bz);

			if (Cont.block != null && Cont.block instanceof IMCIBlockInfo) {
				Cont.blockStrings = ((IMCIBlockInfo) Cont.block).getMCIInfoStrings();
			}
		}

		// An id outside the list shows ERROR and resets cid to -1, so the check runs again on the
		// next draw.
		if (Cont.blockStrings != null && Cont.blockStrings.size() > 0 && cid != Cont.id) {
			if (Cont.id >= 0 && Cont.id < Cont.blockStrings.size()) {
				button.field_73744_e = "OUTPUT: " + Cont.blockStrings.get(Cont.id);
				cid = Cont.id;
			} else {
				button.field_73744_e = "ERROR";
				cid = -1;
			}
		}

		ResetColour();

		BeginBlend();

		field_73882_e.field_71446_o.func_110577_a(texture);

		field_73882_e.field_71446_o.func_110577_a(blockstexture);

		drawElements();

		EndBlend();

		GUIRenderEnd();

	}

	@Override
	public String GetToolTip() {
		return super.GetToolTip();
	}

}
