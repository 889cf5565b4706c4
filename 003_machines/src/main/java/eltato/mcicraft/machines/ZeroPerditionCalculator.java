/*
 * Swaps the power loss rule for one that takes a fixed 0.0001 off the stored amount per call,
 * ignoring elapsed ticks, and reports no tax.
 */
package eltato.mcicraft.machines;

import buildcraft.api.power.PowerHandler;

public class ZeroPerditionCalculator extends PowerHandler.PerditionCalculator
{
	  public ZeroPerditionCalculator(){}
	  public ZeroPerditionCalculator(float powerLoss){}
	  public float applyPerdition(PowerHandler powerHandler, float current, long ticksPassed)
	  {
	    return current-(float) 1E-4;
	  }
	  public float getTaxPercent()
	  {
			return 0;
	  }
}
