/*
 * Builds the core's screens for FML: the server side gets the container and the client side the
 * matching GUI. Both are chosen by the same id for the tile at the given position.
 */
package eltato.mcicraft.core.client.gui;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.container.ContainerItemCollector;
import eltato.mcicraft.core.client.container.ContainerMole;

/**
 * The core's screens: 0 for the Mole, 1 for the Item Collector. Creating the handler registers it.
 */
public class GUIHandler implements IGuiHandler
{
	public GUIHandler()
	{
		NetworkRegistry.instance().registerGuiHandler(MCICraft.instance, this);
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		TileEntity entity = world.func_72796_p(x, y, z);
		// No tile at the position means no screen on that side.
		if (entity == null)
			return null;
		switch (id)
		{
		case 0:
			return new ContainerMole(player.field_71071_by, entity);
		case 1:
			return new ContainerItemCollector(player.field_71071_by, entity);
		}
		// Unknown ids open nothing, so a new screen must be added under the same id in both
		// methods.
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
			return new GUIContainerMole(player.field_71071_by, entity);
		case 1:
			return new GUIContainerItemCollector(player.field_71071_by, entity);
		}
		return null;
	}
}
