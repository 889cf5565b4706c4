/*
 * Adds fluid side handling to the powered tile; its own IFluidHandler methods refuse every fill
 * and drain, so fluid only moves out by its own push. Each server tick runs the power pass first.
 * Then, if emitsfluid is set, it calls sendFluid for all six sides, which hands any adjacent fluid
 * handler to the empty doSendFluid hook. DoFill and doSendAFluid are helpers for moving amounts
 * between a FluidStack used as a tank and a neighbour.
 */
package eltato.mcicraft.machines.base.blocks;

import buildcraft.api.power.PowerHandler;
import buildcraft.api.transport.IPipeTile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TileBasePoweredFluid extends TileBasePowered implements IFluidHandler
{
	public static final int TANK_CAPACITY=32000;
	public boolean emitsfluid=false;
	protected void doSendPower(ForgeDirection dir,TileEntity tile,PowerHandler.PowerReceiver receptor)
	{
		// Gives each valid neighbour receiver 1 unit of ENGINE power per tick; storedEnergy is
		// neither read nor lowered here.
		if (receptor != null)
			receptor.receiveEnergy(PowerHandler.Type.ENGINE, 1F, dir.getOpposite());
	}
	
	public boolean isValidPowerTile(TileEntity tile,ForgeDirection dir)
	{
		// The parent check still runs first and caches the neighbour's handlers; the neighbour
		// must also be a pipe tile that handles fluids.
		return super.isValidPowerTile(tile, dir) && tile instanceof IPipeTile && tile instanceof IFluidHandler;
	}
	
	public boolean isFluidTile(TileEntity tile, ForgeDirection dir,Fluid fluid)
	{
		if (tile != null && tile instanceof IFluidHandler && ((IFluidHandler) tile).canFill(getOppositeDir(dir), fluid))
		{
			return true;
		}
		return false;
	}
	
	public void doSendFluid(ForgeDirection dir, TileEntity tile)
	{
		
	}
	
	public void sendFluid(ForgeDirection dir)
	{
		// Unlike sendPower, no canSendEnergy check is made before using the side.
		TileEntity tile = getborderTile(dir);
		if (tile != null && tile instanceof IFluidHandler)
			doSendFluid(dir, tile);
	}
	
	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		return 0;
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource,
			boolean doDrain) {
		return null;
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		return null;
	}
	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {
		return false;
	}
	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) {
		return false;
	}
	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) {
		return null;
	}

	@Override
	public void func_70316_g()
	{
		super.func_70316_g();
		if (field_70331_k == null || field_70331_k.field_72995_K) return;
		if (emitsfluid)
		{
			this.sendFluid(ForgeDirection.UP);
			this.sendFluid(ForgeDirection.DOWN);
			this.sendFluid(ForgeDirection.NORTH);
			this.sendFluid(ForgeDirection.SOUTH);
			this.sendFluid(ForgeDirection.WEST);
			this.sendFluid(ForgeDirection.EAST);			
		}
	}
	
	public ForgeDirection getOppositeDir(ForgeDirection dir)
	{
		return ForgeDirection.getOrientation(ForgeDirection.OPPOSITES[dir.ordinal()]);
	}

	/**
	 * Fills a tank up to TANK_CAPACITY; returns how much fits and only changes the amount when
	 * doFill is true.
	 */
	public int DoFill(FluidStack tank,FluidStack resource,boolean doFill)
	{
		// Example: a tank of 31000 and a resource of 5000 give min(1000, 5000) = 1000; a tank
		// above capacity gives negative room, which max clamps to 0; resource is never changed.
		int tofill=Math.max(Math.min(TANK_CAPACITY-tank.amount,resource.amount),0);
		if (doFill)
			tank.amount+=tofill;
		return tofill;
	}

	public void doSendAFluid(ForgeDirection dir,TileEntity tile,FluidStack stack)
	{
		if (stack.amount>=1 && ((IFluidHandler) tile).canFill(getOppositeDir(dir),stack.getFluid()))
		{
			// A new stack is offered, so the neighbour cannot change stack directly; the amount it
			// accepts is taken off stack.
			stack.amount-=((IFluidHandler) tile).fill(getOppositeDir(dir), new FluidStack(stack.getFluid(),stack.amount),true);
		}
	}
}
