package eltato.mcicraft.core.base.client.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.interfaces.ITileGUI;

/**
 * Container of a tile's screen. On every sync the tile sends its values through ITileGUI as
 * progress bars; values wider than a short come in two halves that joinInt puts back together.
 */
public class ContainerBase extends Container
{
	public TileEntity Tile;
	// The tile's position, which the screens send their packets for
	public int xCoord;
	public int yCoord;
	public int zCoord;

	public ContainerBase(TileEntity tile)
	{
		this.Tile = tile;
		// The position is copied once, when the screen opens.
		xCoord = tile.field_70329_l;
		yCoord = tile.field_70330_m;
		zCoord = tile.field_70327_n;
	}

	/**
	 * Adds the player's 27 inventory slots and, 58 pixels lower, the 9 hotbar slots.
	 */
	protected void addPlayerInventory(InventoryPlayer invPlayer, int left, int top)
	{
		// Player slots 9..35 are the three inventory rows, 18 pixels apart; slots 0..8 are the
		// hotbar.
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				func_75146_a(new Slot(invPlayer, col + row * 9 + 9, left + col * 18, top + row * 18));
		for (int col = 0; col < 9; col++)
			func_75146_a(new Slot(invPlayer, col, left + col * 18, top + 58));
	}

	@Override
	public void func_75142_b()
	{
		// The parent sends slot changes first; then each listener gets the tile's values.
		super.func_75142_b();
		if (Tile instanceof ITileGUI)
			for (Object crafter : field_75149_d)
				((ITileGUI) Tile).sendGUIUpdate(this, (ICrafting) crafter);
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// A tile without ITileGUI is usable by every player.
		return !(Tile instanceof ITileGUI) || ((ITileGUI) Tile).isGUIUseableByPlayer(player);
	}

	/**
	 * Joins the two halves of MCICraft.splitIntA/B, each received as a short.
	 */
	public static int joinInt(int a, int b)
	{
		// Masking undoes the sign the short gave: a low half of 40000 arrives as -25536 and is
		// turned back into 40000. joinInt(4464, 1) gives 70000.
		return (b << 16) | (a & 0xFFFF);
	}

	/**
	 * Joins the two halves of MCICraft.splitLongA/B.
	 */
	public static long joinLong(int a, int b)
	{
		// The mask keeps a negative low half from filling the high 32 bits.
		return ((long) b << 32) | (a & 0xFFFFFFFFL);
	}
}
