package eltato.mcicraft.core.util;

import net.minecraft.world.World;

/**
 * Tells when a number of world ticks has passed since it last did. The first check always passes.
 */
public class Timer
{
	protected World world;
	protected int interval;
	protected long last;
	protected boolean started = false;

	public Timer(World world)
	{
		this(world, 20);
	}

	public Timer(World world, int interval)
	{
		this.world = world;
		this.interval = interval;
	}

	public void reset()
	{
		// The next interval counts from this world time.
		last = world.func_82737_E();
		started = true;
	}

	public boolean HasIntervalPassed()
	{
		// Example: with interval 20 and a reset at tick 100, this passes again at tick 120.
		if (started && world.func_82737_E() - last < interval)
			return false;
		reset();
		return true;
	}
}
