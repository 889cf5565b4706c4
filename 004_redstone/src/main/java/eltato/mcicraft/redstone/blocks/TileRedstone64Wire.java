/*
 * Relays a 64-bit value along a wire. sendValue stores the value and forwards it through
 * MCIAPI.sendR64toBlock toward the side that getDir picks. The send happens at once, unless the
 * hop count passes MCIAPI.maxHops; then it waits for the next server tick and restarts at hop 0.
 * getDir turns block metadata plus the dir2 setting into a ForgeDirection. The NBT written for
 * saving is also sent to clients in the description packet.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.base.blocks.TileBase;

public class TileRedstone64Wire extends TileBase
{
	
	protected long value = 0;
	
	/**
	 * Set when a send was deferred. While it is set, new values overwrite value but start no
	 * further send until the tick handler runs.
	 */
	protected boolean needsSend = false;
	
	/**
	 * 0 means output on the side opposite the metadata facing; other values pick a column of
	 * BlockRedstone64Wire.d2.
	 */
	public Byte dir2 = 0;

	public TileRedstone64Wire()
	{
		super();
	}
	
	@Override
	public void func_70307_a(NBTTagCompound data)
	{
		super.func_70307_a(data);
		this.dir2 = data.func_74771_c("dir2");
		this.needsSend = data.func_74767_n("ns");
		
		this.value = data.func_74763_f("value");

	}	

	@Override
	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b(data);
		
		data.func_74774_a("dir2", this.dir2);

		// The pending flag and the value are written only while a send is pending.
		if (this.needsSend)
		{
			data.func_74757_a("ns", this.needsSend);
			data.func_74772_a("value", this.value);
		}

	}

	@Override
	public void func_70316_g()
	{
		if (this.needsSend == false)
		{
			return;
		}
		
		if (this.field_70331_k == null || this.field_70331_k.field_72995_K == true)
		{
			return;
		}

		
		// Cleared before doSend, so a value arriving during the send can schedule another one.
		this.needsSend = false;

		this.doSend((byte) 0);
	}
	
	public void sendValue(long value, byte hops)
	{
		this.value = value;
		if (this.needsSend == true)
		{
			return;
		}
		// Deferring past the hop limit cuts a long chain of wire-to-wire calls at one tick; the
		// later doSend restarts at hop 0.
		if (hops > MCIAPI.maxHops)
		{
			this.needsSend = true;
		}
		else
		{
			this.doSend(hops);
		}
	}
	
	public ForgeDirection getDir(int md)
	{
		return this.getDir(md, MCIAPI.FacingToForgeDir(EnumFacing.func_82600_a(md)));
	}	

	public ForgeDirection getDir(int md, ForgeDirection dir)
	{
		int d = this.dir2;
		if (d == 0)
		{
			return ForgeDirection.getOrientation(ForgeDirection.OPPOSITES[dir.ordinal()]);
		}
		else
		{
			// md / 2 selects the row, so metadata 4 and 5 share row 2; dir2 is 1-based, hence d -
			// 1.
			d = BlockRedstone64Wire.d2[md / 2][d -1];
			return MCIAPI.FacingToForgeDir(EnumFacing.func_82600_a(d));
		}
	}
	
	public void doSend(byte hops)
	{
		// Metadata is read fresh on each send, so rotating the block changes the output side.
		MCIAPI.sendR64toBlock(this.field_70331_k, this, this.getDir(this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m, this.field_70327_n)), this.value, hops);
	}
	
    public Packet func_70319_e()
    {
        NBTTagCompound tagCompound = new NBTTagCompound();
        this.func_70310_b(tagCompound);
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, tagCompound);
    }

    @Override
    public void onDataPacket(INetworkManager networkManager, Packet132TileEntityData packet)
    {
    	this.func_70307_a(packet.field_73331_e);
    }


}
