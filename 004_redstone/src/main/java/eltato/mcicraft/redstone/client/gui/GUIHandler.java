/*
 * Maps GUI ids to the redstone module's screens and containers through FML's IGuiHandler. The
 * constructor registers the instance with NetworkRegistry for MCICraft_Redstone.instance, so
 * constructing it is what makes the handler active. Both lookups fetch the tile entity at x, y, z
 * and return null when there is none or the id is unknown. Otherwise the server side returns a
 * container, and the client side returns the GUI built around the same container type.
 */
package eltato.mcicraft.redstone.client.gui;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.client.container.Container64BlockInfo;
import eltato.mcicraft.redstone.client.container.Container64Compare;
import eltato.mcicraft.redstone.client.container.Container64Maths;
import eltato.mcicraft.redstone.client.container.Container64Number;
import eltato.mcicraft.redstone.client.container.ContainerAdvExtender;
import eltato.mcicraft.redstone.client.container.ContainerWireless;

public class GUIHandler implements IGuiHandler {
	public GUIHandler()
	{
		NetworkRegistry.instance().registerGuiHandler(MCICraft_Redstone.instance, this);
	}
	
	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity entity = world.func_72796_p(x, y, z);
		
		if (entity == null) 
			return null;
		
		// Ids 0 to 5 must match in both methods, because each GUI creates its own container of the
		// type the server returns for that id.
		switch(id)
		{		
		case 0:
			return new ContainerAdvExtender(player.field_71071_by, entity);
		case 1: 
			return new ContainerWireless(player.field_71071_by, entity);
		case 2: 
			return new Container64Compare(player.field_71071_by, entity);
		case 3: 
			return new Container64BlockInfo(player.field_71071_by, entity);
		case 4: 
			return new Container64Maths(player.field_71071_by, entity);
		case 5: 
			return new Container64Number(player.field_71071_by, entity);
		}
		
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity entity = world.func_72796_p(x, y, z);
		
		if (entity == null) 
			return null;
		
		switch(id)
		{
		case 0:
			return new GUIContainerAdvExtender(player.field_71071_by, entity);
		case 1: 
			return new GUIContainerWireless(player.field_71071_by, entity);
		case 2: 
			return new GUIContainer64Compare(player.field_71071_by, entity);
		case 3: 
			return new GUIContainer64BlockInfo(player.field_71071_by, entity);
		case 4: 
			return new GUIContainer64Maths(player.field_71071_by, entity);
		case 5: 
			return new GUIContainer64Number(player.field_71071_by, entity);
		}
		
		return null;
	}

}
