package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.PowerHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

/**
 * Stores energy up to its tier's capacity, taking it from its neighbours and releasing it to them.
 * While powered by redstone it only stores. Each side has a mode: 0 in and out, 1 out only, 2 in
 * only.
 */
public class TilePowerStorage extends TileBasePowered implements ITileGUI {

	/**
	 * The side modes in the screen's side order DOWN, WEST, UP, EAST, NORTH, SOUTH, which
	 * BlockPowerStorage.STF turns into block sides.
	 */
	public byte[] inout = new byte[6];
	/** The tier 1..3, taken from the block. */
	public byte lvl = 1;
	protected boolean isRedstonePowered = false;

	public TilePowerStorage() {
		super();
		this.acceptsRF = true;
		// Tier 1's capacity applies until initialize reads the tier from the block.
		this.maxstoredEnergy = MCICraft.MaxPowerStorageStoredEnergy[0];
	}

	@Override
	public void initialize() {
		super.initialize();
		Block block = func_70311_o();
		if (block instanceof BlockPowerStorage) {
			lvl = ((BlockPowerStorage) block).lvl;
		}
		// lvl must be 1..3, since lvl - 1 indexes MaxPowerStorageStoredEnergy.
		this.maxstoredEnergy = MCICraft.MaxPowerStorageStoredEnergy[lvl - 1];
		// Redstone is read only on the server; on the client it stays false.
		if (field_70331_k != null && !field_70331_k.field_72995_K) {
			this.checkRedstonePower();
		}
	}

	public void checkRedstonePower() {
		this.isRedstonePowered = this.field_70331_k.func_72864_z(this.field_70329_l, this.field_70330_m, this.field_70327_n);
	}

	/**
	 * The mode of a block side.
	 */
	public byte getInOut(ForgeDirection side) {
		for (int s = 0; s < 6; s++) {
			// STF[s] is the block side of screen side s, so this finds the screen index of the
			// side asked for.
			if (BlockPowerStorage.STF[s] == side.ordinal()) {
				return inout[s];
			}
		}
		// A side that no STF entry names counts as mode 0, in and out.
		return 0;
	}

	@Override
	public boolean canRecieveEnergy(ForgeDirection from) {
		// Redstone does not stop receiving, only sending.
		return getInOut(from) != 1;
	}

	@Override
	public boolean canSendEnergy(ForgeDirection from) {
		// Mode 2 never sends, and redstone stops sending on every side.
		return !isRedstonePowered && getInOut(from) != 2;
	}

	@Override
	protected void doSendPower(ForgeDirection dir, TileEntity tile, PowerHandler.PowerReceiver receptor) {
		float needed = this.PH.sendPower(this.storedEnergy, dir, 1);
		if (needed > 0) {
			this.storedEnergy -= needed;
			// Clamped at zero, so stored energy never goes negative.
			if (storedEnergy < 0)
				this.storedEnergy = 0;
		}
	}

	@Override
	public void func_70307_a(NBTTagCompound data) {
		super.func_70307_a(data);
		// A tag without inout leaves the modes as they were.
		if (data.func_74764_b("inout")) {
			// The clone keeps the tile from sharing its array with the tag.
			inout = data.func_74770_j("inout").clone();
		}
	}

	@Override
	public void func_70310_b(NBTTagCompound data) {
		super.func_70310_b(data);
		data.func_74773_a("inout", inout.clone());
	}

	/**
	 * The side modes reach the client with the saved state, so the block draws them.
	 */
	@Override
	public Packet func_70319_e() {
		NBTTagCompound tagCompound = new NBTTagCompound();
		this.func_70310_b(tagCompound);
		return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, tagCompound);
	}

	@Override
	public void onDataPacket(INetworkManager networkManager, Packet132TileEntityData packet) {
		this.func_70307_a(packet.field_73331_e);
		field_70331_k.func_72902_n(field_70329_l, field_70330_m, field_70327_n);
	}

	@Override
	public void sendGUIUpdate(Container con, ICrafting icraft) {
		// Energy goes as tenths, split in two halves; then the tier, the redstone state and the
		// six side modes.
		int intEnergy = (int) (storedEnergy * 10);
		icraft.func_71112_a(con, 0, MCICraft.splitIntA(intEnergy));
		icraft.func_71112_a(con, 1, MCICraft.splitIntB(intEnergy));
		icraft.func_71112_a(con, 2, lvl);
		icraft.func_71112_a(con, 3, MCICraft.BoolToInt(isRedstonePowered));
		for (int s = 0; s < 6; s++) {
			// Ids 4..9 carry inout in screen order, as ContainerPowerStorage reads them.
			icraft.func_71112_a(con, 4 + s, inout[s]);
		}
	}

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_70329_l, field_70330_m, field_70327_n);
	}
}
