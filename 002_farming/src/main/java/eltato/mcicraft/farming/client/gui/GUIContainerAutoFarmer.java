/*
 * Client screen that wraps a ContainerAutoFarmer built from the player inventory and tile entity,
 * hands the autofarmer texture path to GUIContainerBase, sets its own field_74194_b and
 * field_74195_c, and extends func_74189_g.
 */
package eltato.mcicraft.farming.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.farming.client.container.ContainerAutoFarmer;

public class GUIContainerAutoFarmer extends GUIContainerBase
{

    public GUIContainerAutoFarmer(InventoryPlayer invPlayer, TileEntity entity)
    {
        super(new ContainerAutoFarmer(invPlayer, entity), "textures/gui/autofarmer.png");
        // These are set after the super call, so they override any values the base constructor
        // gave these fields.
        this.field_74194_b = 176;
        this.field_74195_c = 222;
    }

    @Override
    protected void func_74189_g(int mouseX, int mouseY)
    {
        // The base version runs before ResetColour.
        super.func_74189_g(mouseX, mouseY);
        ResetColour();
        this.BeginBlend();
        this.EndBlend();
        GUIRenderEnd();
    }

    /**
     * Always returns an empty string.
     */
    public String GetToolTip()
    {
        return "";
    }
}
