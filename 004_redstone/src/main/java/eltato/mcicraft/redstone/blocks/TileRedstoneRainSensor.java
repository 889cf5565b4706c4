/*
 * Every MCICraft.solarUpdate ticks of func_82737_E(), sets isRaining from func_72896_J() and the
 * field_76751_G of func_72807_a at its x and z, and isSkyVisible from func_72937_j one block
 * above. The combined state is mirrored into metadata bit 4.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;

public class TileRedstoneRainSensor extends TileBase {
	public boolean isSkyVisible = false;
	public boolean isRaining = false;
	public boolean lastisRaining = false;

	public void func_70316_g() {
		super.func_70316_g();
		if (field_70331_k == null || field_70331_k.field_72995_K)
			return;

		if (field_70331_k.func_82737_E() % MCICraft.solarUpdate == 0)
		{
			isRaining = (field_70331_k.func_72896_J() && (field_70331_k
					.func_72807_a(field_70329_l, field_70327_n).field_76751_G > 0));
			isSkyVisible = field_70331_k.func_72937_j(field_70329_l,
					field_70330_m + 1, field_70327_n);

			// Rewrites metadata only when the combined state changes, keeping the low two bits and
			// adding 4 when both are true: md 6 becomes 6 in that case and 2 otherwise.
			if (lastisRaining != (isRaining && isSkyVisible)) {
				int md = field_70331_k.func_72805_g(field_70329_l,
						field_70330_m, field_70327_n);
				int ir = (isRaining && isSkyVisible) ? 4 : 0;

				field_70331_k.func_72921_c(field_70329_l, field_70330_m,
						field_70327_n, (md & 3) + ir, 3);
				lastisRaining = (isRaining && isSkyVisible);
			}
		}
	}

	@Override
	public void func_70307_a(NBTTagCompound data) {
		super.func_70307_a(data);

		isRaining = data.func_74767_n("isRaining");
		isSkyVisible = data.func_74767_n("isSkyVisible");
		// lastisRaining is restored from isRaining alone, so the first check after loading
		// compares against that value.
		lastisRaining = isRaining;
	}

	@Override
	public void func_70310_b(NBTTagCompound data) {
		super.func_70310_b(data);
		data.func_74757_a("isRaining", isRaining);
		data.func_74757_a("isSkyVisible", isSkyVisible);
	}
}
