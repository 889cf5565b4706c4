/*
 * Shows the mole's control screen, which has two pages. The inventory page has Toggle and Options
 * buttons and a steam bar. The options page has three setting buttons and a second background
 * texture. Options switches pages on the client alone. The setting buttons and Toggle send packets
 * built from the container's cached state. Each background draw copies the container's
 * stopWhenFull, stopAtLava and distance values into the button labels through small caches, so a
 * label changes only when its value changes.
 */
package eltato.mcicraft.core.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.PacketHandler;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.client.container.ContainerMole;

public class GUIContainerMole extends GUIContainerBase
{
	/**
	 * Slots 0 to 4 hold the buttons with ids 1 to 5 in order, and updateOptionButton refers to
	 * them by slot.
	 */
	protected GuiButton[] buttons = new GuiButton[5];
	public ResourceLocation texture2;

	public GUIContainerMole(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(new ContainerMole(invPlayer, entity), "textures/gui/molegui.png");
		field_74194_b = 176;
		field_74195_c = 222;
		
		texture2 = new ResourceLocation("mcicraft", "textures/gui/molegui2.png");
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.buttons[0] = new GuiButton(1, this.field_74198_m + 60, this.field_74197_n + 2, 50, 20, "Toggle");
		this.buttons[1] = new GuiButton(2, this.field_74198_m + 60 + 50 + 2, this.field_74197_n + 2, 50, 20, "Options");

		this.buttons[2] = new GuiButton(3, this.field_74198_m + 15, this.field_74197_n + 41 + (22 * 1), 146, 20, "Continue when Full");
		// The three setting buttons start with this flag off, and func_73875_a switches it
		// together with the page.
		this.buttons[2].field_73748_h = false;

		this.buttons[3] = new GuiButton(4, this.field_74198_m + 15, this.field_74197_n + 41 + (22 * 2), 146, 20, "Pass through Lava");
		this.buttons[3].field_73748_h = false;

		// The distance button takes row 0 of the options list, above the two toggle rows. Each row
		// sits 22 pixels below the one before it.
		this.buttons[4] = new GuiButton(5, this.field_74198_m + 15, this.field_74197_n + 41 + (22 * 0), 146, 20, "Distance: 60");
		this.buttons[4].field_73748_h = false;

		// The buttons above are rebuilt with their default labels, so the cached values are reset
		// to match, and the screen goes back to its first page. Otherwise updateOptionButton would
		// see no change and keep the default text.
		((ContainerMole) this.Container).showOptions = false;
		this.drawInventory = true;
		options[0] = false;
		options[1] = false;
		optionsI[0] = 0;

		this.field_73887_h.add(this.buttons[0]);
		this.field_73887_h.add(this.buttons[1]);

		for (int i = 2; i < this.buttons.length; i++)
		{
			this.field_73887_h.add(this.buttons[i]);
		}
	}

	/**
	 * options[0] caches stopWhenFull and options[1] caches stopAtLava. optionsI[0] caches the
	 * distance index.
	 */
	protected boolean options[] = new boolean[2];
	protected int optionsI[] = new int[1];

	/**
	 * The label is rewritten only when the cached value differs: ds1 for true and ds2 for false.
	 */
	public void updateOptionButton(int id, boolean value, int bid, String ds1, String ds2)
	{
		if (this.options[id] != value)
		{
			this.options[id] = value;
			if (this.options[id])
			{
				this.buttons[bid].field_73744_e = ds1;
			}
			else
			{
				this.buttons[bid].field_73744_e = ds2;
			}
		}
	}

	/**
	 * Here 0 selects ds1 and 1 selects ds2. Any other value selects ds3.
	 */
	public void updateOptionButton3I(int id, int value, int bid, String ds1, String ds2, String ds3)
	{
		if (this.optionsI[id] != value)
		{
			this.optionsI[id] = value;
			if (value == 0)
			{
				this.buttons[bid].field_73744_e = ds1;
			}
			else if (value == 1)
			{
				this.buttons[bid].field_73744_e = ds2;
			}
			else
			{
				this.buttons[bid].field_73744_e = ds3;
			}
		}
	}

	@Override
	public void func_74185_a(float partialTick, int mouseX, int mouseY)
	{
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		ContainerMole Cont = (ContainerMole) this.Container;
		
		// texture2 is the options page background, and texture is the inventory page background.
		if(Cont.showOptions)
			this.field_73882_e.field_71446_o.func_110577_a(this.texture2);
		else
			this.field_73882_e.field_71446_o.func_110577_a(this.texture);
		func_73729_b(this.field_74198_m, this.field_74197_n, 0, 0, this.field_74194_b, this.field_74195_c);

		// Each label names the current state, so with stopWhenFull true the button reads "Stop
		// when Full".
		updateOptionButton(0, Cont.stopWhenFull, 2, "Stop when Full", "Continue when Full");
		updateOptionButton(1, Cont.stopAtLava, 3, "Stop at Lava", "Pass through Lava");
		updateOptionButton3I(0, Cont.distance, 4, "Distance: 60", "Distance: 120", "Distance: 240");
	}

	@Override
	protected void func_73875_a(GuiButton guibutton)
	{
		ContainerMole Cont = (ContainerMole) this.Container;
		switch (guibutton.field_73741_f)
		{
		case 1:
			// Sends the opposite of the cached on state.
			PacketHandler.sendMole(Cont.xCoord, Cont.yCoord, Cont.zCoord, !Cont.isOn);
			this.field_73882_e.field_71439_g.func_71053_j();
			break;
		case 2:
			Cont.showOptions = !Cont.showOptions;
			// Toggle and the inventory show only on the main page. The three setting buttons show
			// only on the options page.
			boolean hideOptions = !Cont.showOptions;
			this.buttons[0].field_73748_h = hideOptions;
			this.drawInventory = hideOptions;
			if (hideOptions)
				this.buttons[1].field_73744_e = "Options";
			else
				this.buttons[1].field_73744_e = "Back";
			
			this.buttons[2].field_73748_h = Cont.showOptions;
			this.buttons[3].field_73748_h = Cont.showOptions;
			this.buttons[4].field_73748_h = Cont.showOptions;
			break;
		case 3:
			// The low four bits hold the setting number and bit 4 holds the new value. For
			// example, switching stopWhenFull from true to false sends 1 + (1 << 4) = 17.
			PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short) (1 + (MCICraft.BoolToInt(!Cont.stopWhenFull) << 4)));
			break;
		case 4:
			PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short) (2 + (MCICraft.BoolToInt(!Cont.stopAtLava) << 4)));
			break;
		case 5:
			// Cycles the distance index 0, 1, 2, 0. At index 2, d becomes 3 and wraps to 0, so the
			// packet is 3 + (0 << 4) = 3.
			int d = Cont.distance + 1;
			if (d > 2)
				d = 0;
			PacketHandler.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short) (3 + (d << 4)));
			break;
		};
	}
	
	/**
	 * Maps the distance index to the count shown after "Progress:". Cont.distance must be 0 to 2
	 * or the lookup throws.
	 */
	protected int dist[] = new int[] {60,120,240};

	@Override
	protected void drawGuiContainerForegroundLayer2(int mouseX, int mouseY)
	{
		ContainerMole Cont = (ContainerMole) this.Container;

		String label;

		if (Cont.isOn)
			label = "Mode: ON";
		else
			label = "Mode: OFF";

		field_73886_k.func_78276_b(label, 6, 6, 0x404040);

		// With progress 12 and distance index 1, this draws "Progress: 12/120".
		field_73886_k.func_78276_b("Progress: " + Cont.progress + "/" + dist[Cont.distance], 6, 18, 0x404040);
	}

	@Override
	protected void func_74189_g(int mouseX, int mouseY)
	{
		super.func_74189_g(mouseX, mouseY);

		ContainerMole Cont = (ContainerMole) this.Container;
		ResetColour();
		BeginBlend();

		this.field_73882_e.field_71446_o.func_110577_a(this.texture);
		// Dividing in float keeps the fraction. A fuel of half of fuelPerCoal gives a bar filled
		// to 0.5.
		float v = Cont.fuel;
		v /= TileMole.fuelPerCoal;
		// The bar's rectangle matches the area that GetToolTip checks.
		DrawLiquidBars(33, 19, 8, 46, v, 177, 1);

		String label;

		if (Cont.isOn)
			label = "Mode: ON";
		else
			label = "Mode: OFF";

		field_73886_k.func_78276_b(label, 6, 6, 0x404040);

		EndBlend();
		GUIRenderEnd();
	}

	@Override
	public String GetToolTip()
	{
		ContainerMole Cont = (ContainerMole) this.Container;

		if (this.MouseInArea(33, 19, 8, 46))
		{
			// The tooltip shows raw fuel against the per-coal amount, for example "Steam:300/600".
			return "Steam:" + Cont.fuel + "/" + TileMole.fuelPerCoal;
		}

		return "";
	}
}
