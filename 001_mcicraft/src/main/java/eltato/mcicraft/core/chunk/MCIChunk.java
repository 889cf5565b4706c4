/*
 * Keeps a list of bytes tagged with block coordinates for one chunk, used by MCIChunkHandler with
 * world block coordinates. findData does a linear search; setData updates a matching entry or
 * appends one, while addextdata appends loaded entries without a check. The saveextdata overloads
 * write each entry as a compound with keys x, y, z and d. validate removes entries whose block, as
 * MCICraft.getBlock returns it, is not an IMCIChunkDataBlock, and isValid runs it before reporting
 * whether any remain.
 */
package eltato.mcicraft.core.chunk;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.chunk.Chunk;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIChunkDataBlock;

public class MCIChunk {
	public class MCIChunkData {
		public int x;
		public int y;
		public int z;
		public byte data;
		public MCIChunkData(int x,int y,int z,byte data)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.data = data;
		}
		public MCIChunkData()
		{
			
		}
	}

	private Chunk chunk;
	private ArrayList<MCIChunkData> data = new ArrayList<MCIChunkData>();
	public MCIChunk(Chunk chunk)
	{
		this.chunk = chunk;
	}
	public Chunk getChunk()
	{
		return this.chunk;
	}
	/**
	 * Returns the live list, so callers such as the handler's load can clear or fill it directly.
	 */
	public ArrayList<MCIChunkData> getData()
	{
		return this.data;
	}
	public MCIChunkData findData(int x,int y,int z)
	{
		if (data.size() < 1)
			return null;
		for (int i = 0; i < data.size(); i++)
		{
			MCIChunkData chunkdata = data.get(i);
			// The first match wins, so a duplicated coordinate only ever reads its earliest entry.
			if (chunkdata.x == x && chunkdata.y == y && chunkdata.z == z)
				return chunkdata;
		}
		return null;
	}
	public byte getData(int x,int y,int z)
	{
		MCIChunkData chunkdata = findData(x,y,z);
		if (chunkdata == null) MCICraft.Print("getData - chunkdata == null");
		// A missing coordinate reads as 0, the same as a stored 0; only the log line tells them
		// apart.
		return chunkdata == null ? 0 : chunkdata.data;
	}
	public void setData(int x,int y,int z,byte data)
	{
		MCIChunkData chunkdata = findData(x,y,z);
		// Updating in place means setData never adds a second entry for a coordinate.
		if (chunkdata != null)
		{
			chunkdata.data = data;
		}else
		{
			chunkdata = new MCIChunkData(x,y,z,data);
			this.data.add(chunkdata);
		}
	}
	public void addextdata(NBTTagCompound tag)
	{
		MCIChunkData newdata = new MCIChunkData();
		newdata.x = tag.func_74762_e("x");
		newdata.y = tag.func_74762_e("y");
		newdata.z = tag.func_74762_e("z");
		newdata.data = tag.func_74771_c("d");
		data.add(newdata);
		MCICraft.Print("addextdata - d=" + newdata.data);
	}
	protected NBTTagCompound saveextdata(NBTTagCompound tag,int id)
	{
		// id must be a valid index into the list.
		MCIChunkData savedata = data.get(id);
		tag.func_74768_a("x",savedata.x);
		tag.func_74768_a("y",savedata.y);
		tag.func_74768_a("z",savedata.z);
		tag.func_74774_a("d",savedata.data);
		MCICraft.Print("saveextdata - d=" + savedata.data);
		return tag;
	}
	public void saveextdata(NBTTagList tag)
	{
		if (data.size() < 1)
			return;
		for (int i = 0; i < data.size(); i++)
			tag.func_74742_a(saveextdata(new NBTTagCompound(),i));
	}
	public void validate()
	{
		if (data.size() < 1)
			return;
		for (int i = 0; i < data.size(); i++)
		{
			MCIChunkData chunkdata = data.get(i);
			Block block = MCICraft.getBlock(chunk.field_76637_e,chunkdata.x,chunkdata.y,chunkdata.z);
			if (!(block instanceof IMCIChunkDataBlock))
			{
				// Removal shifts later entries down, so i steps back to check the entry that moved
				// into slot i.
				data.remove(i);
				i--;
			}
		}
	}
	public boolean isValid()
	{
		validate();
		return data.size() > 0;
	}
}
