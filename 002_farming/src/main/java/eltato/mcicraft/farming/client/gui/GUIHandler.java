/*
 * Answers screen requests for a block position by building one side's half of a screen from the
 * tile entity there: the server gets a container, the client a GUI screen. Id 0 builds the
 * Trough's pair and id 1 the Auto Farmer's. Any other id, or a position with no tile entity,
 * yields null.
 */
package eltato.mcicraft.farming.client.gui;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.farming.MCICraft_Farming;
import eltato.mcicraft.farming.client.container.ContainerAutoFarmer;
import eltato.mcicraft.farming.client.container.ContainerTrough;

/**
 * The farming screens: 0 for the Trough, 1 for the Auto Farmer. Creating the handler registers it.
 */
public class GUIHandler implements IGuiHandler
{
	public GUIHandler()
	{
		// Constructing the handler registers it against the mod's instance, so that instance must
		// already be set.
		NetworkRegistry.instance().registerGuiHandler(MCICraft_Farming.instance, this);
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		TileEntity entity = world.func_72796_p(x, y, z);
		if (entity == null)
			return null;
		// This switch and the one in getClientGuiElement must stay in step, or one id opens a
		// container on one side and the wrong screen on the other.
		switch (id)
		{
		case 0:
			return new ContainerTrough(player.field_71071_by, entity);
		case 1:
			return new ContainerAutoFarmer(player.field_71071_by, entity);
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		TileEntity entity = world.func_72796_p(x, y, z);
		if (entity == null)
			return null;
		switch (id)
		{
		case 0:
			return new GUIContainerTrough(player.field_71071_by, entity);
		case 1:
			return new GUIContainerAutoFarmer(player.field_71071_by, entity);
		}
		return null;
	}
}
