/*
 * Creates the server-side container or client-side screen for the machines' GUIs, keyed by an id
 * and the block position. Constructing the handler registers it with FML's NetworkRegistry for the
 * MCICraft_Machines instance, so creating it is what makes it known. Both methods share one id
 * table: 0 power storage, 1 reactor, 2 electronic furnace and 3 heavy water converter. The two
 * switches must stay in step so that each screen gets the container type it casts to.
 */
package eltato.mcicraft.machines.client.gui;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerElectronicFurnace;
import eltato.mcicraft.machines.client.container.ContainerHeavyWaterConvertor;
import eltato.mcicraft.machines.client.container.ContainerPowerStorage;
import eltato.mcicraft.machines.client.container.ContainerReactor;

public class GUIHandler implements IGuiHandler {


    public GUIHandler(){
        NetworkRegistry.instance().registerGuiHandler(MCICraft_Machines.instance, this);
    }

    @Override
    public Object getServerGuiElement(final int id, final EntityPlayer player, final World world, final int x, final int y, final int z){
        final TileEntity entity = world.func_72796_p(x, y, z);

        // Without a tile entity at the position there is nothing to bind to, so no container is
        // opened; an unknown id likewise returns null.
        if (entity == null){
            return null;
        }

        switch(id){
	        case 0:
	        	return new ContainerPowerStorage(player.field_71071_by, entity);
	        case 1:
	            return new ContainerReactor(player.field_71071_by, entity);
	        case 2:
	        	return new ContainerElectronicFurnace(player.field_71071_by, entity);
	        case 3:
	        	return new ContainerHeavyWaterConvertor(player.field_71071_by, entity);
        }

        return null;
    }

    @Override
    public Object getClientGuiElement(final int id, final EntityPlayer player, final World world, final int x, final int y, final int z){
        final TileEntity entity = world.func_72796_p(x, y, z);

        // Mirrors the server-side check, so both sides return null for the same empty position.
        if (entity == null){
            return null;
        }

        switch(id){
	        case 0:
	        	return new GUIContainerPowerStorage(player.field_71071_by, entity);
	        case 1:
	            return new GUIContainerReactor(player.field_71071_by, entity);
	        case 2:
	        	return new GUIContainerElectronicFurnace(player.field_71071_by, entity);
	        case 3:
	        	return new GUIContainerHeavyWaterConvertor(player.field_71071_by, entity);
        }

        return null;
    }
}
