/*
 * Same layout as the auto farmer screen, but with a ContainerTrough, the trough texture path, and
 * 165 instead of 222 for field_74195_c.
 */
package eltato.mcicraft.farming.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.farming.client.container.ContainerTrough;

public class GUIContainerTrough extends GUIContainerBase
{

    public GUIContainerTrough(InventoryPlayer invPlayer, TileEntity entity)
    {
        super(new ContainerTrough(invPlayer, entity), "textures/gui/trough.png");
        // These are set after the super call, so they override any values the base constructor
        // gave these fields.
        this.field_74194_b = 176;
        this.field_74195_c = 165;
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
