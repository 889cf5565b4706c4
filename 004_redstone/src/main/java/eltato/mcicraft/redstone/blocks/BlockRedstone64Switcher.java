package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.v2.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

/**
 * A toggle latch between R64 wires: a value coming in at the back goes out of the front, or, while
 * the latch is set, out toward Direction.field_71578_g of its facing. Each redstone signal rising
 * on the opposite side flips the latch. Metadata bit 4 is the latch, bit 8 the last redstone input.
 */
public class BlockRedstone64Switcher extends BlockBaseAdvRedstone implements IRenderInterface, IMCIRedstone64In, IMCIRedstone64Out {

	public BlockRedstone64Switcher(int id) {
		super(id, Material.field_76265_p);
	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop) {
		int md = world.func_72805_g(x, y, z);
		int front = Direction.field_71580_e[md & 3];
		// Without a tile to wait in, a value past maxHops is dropped rather than sent round again.
		if (dir != MCIAPI.DirToForgeDir(front) || hop > MCIAPI.maxHops)
			return;
		int out = (md & 4) != 0 ? Direction.field_71578_g[md & 3] : front;
		MCIAPI.sendR64toBlock(world, x + Direction.field_71583_a[out], y, z + Direction.field_71581_b[out], value, MCIAPI.DirToForgeDir(out), hop);
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[md & 3]);
		if (powered == ((md & 8) != 0))
			return;
		// A rising signal flips the latch; a falling one only records the input.
		world.func_72921_c(xCoord, yCoord, zCoord, (md & 3) + (powered ? 8 : 0) + ((md & 4) != 0 != powered ? 4 : 0), 3);
	}

	@Override
	public int func_71857_b() {
		return MCICraft.IDModelRedstone;
	}

	@Override
	public int subRenderID() {
		return 1;
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_78669_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		BlockBaseRedstone64.renderR64Connector(renderBase, (md & 3), true);
		return true;
	}
}
