/*
 * Shows a 64-bit value as up to sixteen 4-bit digits across a row of adjacent displays. Each digit
 * is stored as that block's metadata, 0–15. setValue walks right from the called display to the
 * far end or the 16th display and puts the lowest nibble there. extractValue then walks back left,
 * handing each next display the next nibble. direction is saved and sent to clients in the
 * description packet, and setDirection marks the block for update when it changes.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.base.blocks.TileBaseBorder;

public class TileRedstoneColourLEDDisplay extends TileBaseBorder
{
	/**
	 * Digit waiting for setMeta; -1 between updates.
	 */
	protected int newNum = -1;
	
	protected byte direction = 0;
	
	public TileRedstoneColourLEDDisplay()
	{
		super();
	}
	
	public void setMeta()
	{		
		if (this.newNum > 15)
		{
			this.newNum = 0;
		}

		// Metadata is written only when the digit differs, so an unchanged digit causes no block
		// update.
		if (this.newNum != this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m, this.field_70327_n))
		{
			this.field_70331_k.func_72921_c(this.field_70329_l, this.field_70330_m, this.field_70327_n, this.newNum, 3);
		}
		this.newNum = -1;
	}		
	
	@Override
	public void func_70316_g()
	{
		
	}		
	
	@Override
	public void func_70307_a(NBTTagCompound data)
	{
		super.func_70307_a(data);
		this.direction = data.func_74771_c("direction");
	}	

	@Override
	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b(data);
		data.func_74774_a("direction", this.direction);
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
    
    public void setDirection(byte dir)
    {
    	if (this.direction == dir)
    	{
    		return;
    	}
    	
    	this.direction = dir;
    	
    	this.field_70331_k.func_72845_h(field_70329_l, field_70330_m, field_70327_n);
    }
    
    public byte getDirection()
    {
    	return this.direction;
    }

    /**
     * The index is a Direction value; each entry is the ForgeDirection ordinal for the same side.
     */
    public static int[] DToFD = new int[]{3,4,2,5};
    
    protected TileEntity getRightTile(int direction)
    {
		int dir = Direction.field_71578_g[direction];
		return this.getborderTile(ForgeDirection.getOrientation(TileRedstoneColourLEDDisplay.DToFD[dir]));    	
    }
    
    protected TileEntity getLeftTile(int direction)
    {
		int dir = Direction.field_71577_f[direction];
		return this.getborderTile(ForgeDirection.getOrientation(TileRedstoneColourLEDDisplay.DToFD[dir]));    	
    }
    
    protected void setValue(long value, int dir, int left)
    {
    	
		// left counts how many more displays may take a digit. Starting from 16, the walk stops at
		// the 16th display even if the row continues.
		if (--left > 0)
		{
			
			TileEntity tile = this.getRightTile(dir);
			if (tile == null || tile.func_70320_p() || !(tile instanceof TileRedstoneColourLEDDisplay))
			{
				//At the end of the chain
				this.extractValue(value, dir, 0);
				return;
			}
			
			((TileRedstoneColourLEDDisplay)tile).setValue(value, dir, left);
			return;
		}
		
		this.extractValue(value, dir, 0);
    }
    
    public void setValue(long value)
    {
    	// 16 nibbles of 4 bits cover all 64 bits.
    	this.setValue(value, this.direction, 16);
    }
    
    protected void extractValue(long value, int dir, int left)
    {
		long v;
		// left is the nibble index. For example, index 2 shifts by 8, so value 0x3A5 gives 3 for
		// the third display from the right end.
		if (left > 0)
		{
			v = ((value >>> (int)(left * 4L)) & 0xF);
		}
		else
		{
			v = (value & 0xF);
		}
		
		
		this.newNum = (int)v;
		left++;
		
		this.setMeta();
		
		
		
		TileEntity tile = this.getLeftTile(dir);
		// After the increment, index 16 ends the walk, so at most 16 displays get a digit. For
		// example, two displays given 0x1A show 10 on the right and 1 on the left.
		if (left <= 15)
		{
			if (tile == null || tile.func_70320_p() || !(tile instanceof TileRedstoneColourLEDDisplay))
			{
				//At the end of the chain
				return;
			}
			
			((TileRedstoneColourLEDDisplay)tile).extractValue(value, dir, left);
		}
		
		return;
    }	
}
