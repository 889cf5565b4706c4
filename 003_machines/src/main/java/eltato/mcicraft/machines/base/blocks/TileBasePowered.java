/*
 * Base tile for machines that hold energy as a float in MJ and show it to RF callers scaled by 10.
 * On each server tick, if emitsPower is set, it walks all six sides. For each side, sendPower
 * checks the side and asks the inner BCRFPowerHandler whether the neighbour takes BuildCraft or RF
 * power, which also caches that neighbour's handlers. It then calls the doSendPower hook, which
 * does nothing here. RF arriving through receiveEnergy is added to storedEnergy only when
 * acceptsRF is set, and storedEnergy is the only value saved to NBT.
 */
package eltato.mcicraft.machines.base.blocks;

import buildcraft.api.power.IPowerEmitter;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBaseBorder;
import eltato.mcicraft.machines.MCICraft_Machines;

public class TileBasePowered extends TileBaseBorder implements IPowerEmitter, IEnergyHandler
{
	protected float storedEnergy=0;
	protected float maxstoredEnergy=0;
	protected boolean acceptsRF=false;
	protected boolean emitsPower=true;
	/**
	 * Holds the handlers of the neighbour checked last; isValidPowerTile must run for a side
	 * before sendPowerCheck or sendPower, since both read those cached fields.
	 */
	public class BCRFPowerHandler
	{
		private PowerHandler.PowerReceiver receptor;
		private IEnergyHandler RFHandle;
		private World world;
		public boolean isValidPowerTile(World world,TileEntity tile, ForgeDirection dir)
		{
			dir=dir.getOpposite();
			if (tile instanceof IPowerReceptor)
				receptor = ((IPowerReceptor) tile).getPowerReceiver(dir);
			else receptor=null;
			if(tile instanceof IEnergyHandler && ((IEnergyHandler)tile).canInterface(dir))
				RFHandle = (IEnergyHandler) tile;
			else RFHandle=null;
			// The handler fields are already refreshed at this point, so they change even when
			// false is returned on the client or with no world; world is only stored for server
			// calls.
			if (world==null || world.field_72995_K)return false;
			this.world=world;
			return ((receptor!=null)||(RFHandle!=null));
		}
		public float sendPowerCheck(float storedEnergy,ForgeDirection dir)
		{
			dir=dir.getOpposite();
			// Example: 500 RF of room and storedEnergy 20 MJ give min(500, 200) = 200 RF; the
			// BuildCraft branch answers in MJ and also caps at the receiver's per-call maximum.
			if (RFHandle!=null)
				return Math.min(RFHandle.getMaxEnergyStored(dir)-RFHandle.getEnergyStored(dir), (int)(storedEnergy*10));
			else if (receptor!=null)
				return Math.min(Math.min(receptor.getMaxEnergyStored()-receptor.getEnergyStored(),receptor.getMaxEnergyReceived()),storedEnergy);
			return 0;
		}
		public float sendPower(float storedEnergy,ForgeDirection dir,float minrequired)
		{
			// The RF path counts in RF, 10 to the MJ, while the limit and the minimum are in MJ.
			float perMJ=(RFHandle!=null)?10:1;
			// Example: 200 RF available becomes 20 MJ, passes through LimitPowerTransfer, then is
			// scaled back to RF, so the result stays in the neighbour's unit.
			float required=MCICraft_Machines.LimitPowerTransfer(sendPowerCheck(storedEnergy,dir)/perMJ)*perMJ;
			if (MCICraft.MaxPowerTransfer>0)minrequired=Math.min(minrequired, MCICraft.MaxPowerTransfer);
			if (required<minrequired*perMJ)return 0;		
			
			dir=dir.getOpposite();
			// RF amounts come back divided by 10 so the result is in MJ; BuildCraft receivers are
			// fed only when the tick count from func_82737_E, read from the world saved by
			// isValidPowerTile, is a multiple of 20.
			if (RFHandle!=null)
					return RFHandle.receiveEnergy(dir, (int)required, false)/10f;
			else if (receptor!=null &&  world.func_82737_E() % 20 == 0)
					return receptor.receiveEnergy(PowerHandler.Type.STORAGE, required, dir);
			return 0;
		}
	}
	protected BCRFPowerHandler PH=new BCRFPowerHandler();
	@Override
	public void func_70316_g()
	{
		super.func_70316_g();
		if (field_70331_k == null || field_70331_k.field_72995_K) return;
		if (emitsPower)
		{
			sendPower(ForgeDirection.UP);
			sendPower(ForgeDirection.DOWN);
			sendPower(ForgeDirection.NORTH);
			sendPower(ForgeDirection.SOUTH);
			sendPower(ForgeDirection.WEST);
			sendPower(ForgeDirection.EAST);
		}
	}
	
	protected void doSendPower(ForgeDirection dir,TileEntity tile,PowerHandler.PowerReceiver receptor)
	{
	}
	
	public PowerHandler.PowerReceiver getOppositePowerReciever(TileEntity tile,ForgeDirection dir)
	{
		return (tile instanceof IPowerReceptor) ? ((IPowerReceptor) tile).getPowerReceiver(dir.getOpposite()) : null;
	}
	
	/**
	 * Calling isPoweredTile refreshes PH's cached handlers for this neighbour, so a doSendPower
	 * override that uses PH works on the right tile.
	 */
	protected void sendPower(ForgeDirection dir)
	{
		if (!canSendEnergy(dir))
		{
			return;
		}
		TileEntity tile = getborderTile(dir);
		if (isPoweredTile(tile, dir))
		{
			doSendPower(dir,tile,getOppositePowerReciever(tile,dir));
		}		
	}
	
	public boolean isValidPowerTile(TileEntity tile,ForgeDirection dir)
	{
		return PH.isValidPowerTile(field_70331_k, tile, dir);
	}
	
	public boolean isPoweredTile(TileEntity tile, ForgeDirection dir)
	{
		return isValidPowerTile(tile,dir) ;
	}
	
	public boolean canEmitPowerFrom(ForgeDirection side)
	{
		return emitsPower;
	}

	public boolean canRecieveEnergy(ForgeDirection from) 
	{
		return true;
	}
	
	public boolean canSendEnergy(ForgeDirection from) 
	{
		return true;
	}
	
	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive,boolean simulate) 
	{
		if (!acceptsRF || !canRecieveEnergy(from))return 0;

		// Room is converted to RF and truncated; e.g. max 100 MJ and stored 97.5 give 25 RF, so an
		// offer of 40 takes 25 and adds 2.5 MJ, while simulate leaves storedEnergy alone.
		int needed=(int)Math.min((maxstoredEnergy-storedEnergy)*10, maxReceive);
		
		if (needed/10f<=0)return 0;
		
		if (!simulate)
			storedEnergy += needed/10f;
		
		return needed;
	}

	
	@Override
	public boolean canInterface(ForgeDirection from) 
	{
		return true;
	}
	
	@Override
	public int getEnergyStored(ForgeDirection from) 
	{
		return (int)(storedEnergy*10);
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from) 
	{
		// Reports 0 capacity unless acceptsRF is set, while getEnergyStored reports the stored
		// amount either way.
		return (acceptsRF)?(int)(maxstoredEnergy*10):0;
	}
	@Override
	public void func_70307_a(NBTTagCompound data)
	{
	    super.func_70307_a(data);
	    // Only storedEnergy is read back; maxstoredEnergy and the flags keep their field values.
	    storedEnergy = data.func_74760_g("storedenergy");
	}
	@Override
	public void func_70310_b(NBTTagCompound data)
	{
	    super.func_70310_b(data);
	    data.func_74776_a("storedenergy", storedEnergy);
	}
	
	
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) 
	{
		// Both paths return 0, so no RF leaves through this method.
		if (!acceptsRF || !canSendEnergy(from))return 0;
		return 0;
	}

}
