// Replacement of the BuildCraft power API for running the mods here; not the API itself.
package buildcraft.api.power;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

/**
 * The energy (MJ) store of a machine that takes BuildCraft power. Energy offered through its
 * PowerReceiver is stored up to the configured maximum; as soon as the store holds the activation
 * energy, the machine is handed this handler through doWork and takes what it uses. The perdition
 * calculator takes its loss from the store for the ticks passed since its last loss.
 */
public final class PowerHandler
{
    public static enum Type
    {
        ENGINE, STORAGE
    }

    public static class PerditionCalculator
    {
        /** The loss per tick of the default calculator. */
        public static final float DEFAULT_POWERLOSS = 1F;

        public PerditionCalculator()
        {
        }

        public float applyPerdition(PowerHandler powerHandler, float current, long ticksPassed)
        {
            return Math.max(current - DEFAULT_POWERLOSS * ticksPassed, 0);
        }

        /** The share of each energy received that is lost on receipt. */
        public float getTaxPercent()
        {
            return 0;
        }
    }

    public static final PerditionCalculator DEFAULT_PERDITION = new PerditionCalculator();

    /** What other machines see of the handler: they offer it energy through receiveEnergy. */
    public class PowerReceiver
    {
        public float getMaxEnergyStored()
        {
            return maxEnergyStored;
        }

        public float getEnergyStored()
        {
            return energyStored;
        }

        public float getMaxEnergyReceived()
        {
            return maxEnergyReceived;
        }

        /**
         * Offers energy from a side and returns how much was taken. An engine's offer below the
         * minimum is refused and one above the maximum is cut to it; nothing is taken past the
         * store's room.
         */
        public float receiveEnergy(Type source, float quantity, ForgeDirection from)
        {
            float used = quantity;
            if (source == Type.ENGINE)
            {
                if (used < minEnergyReceived)
                    return 0;
                used = Math.min(used, maxEnergyReceived);
            }
            applyPerdition();
            used = Math.max(Math.min(used, maxEnergyStored - energyStored), 0);
            energyStored += used - used * perdition.getTaxPercent();
            if (energyStored >= activationEnergy)
                receptor.doWork(PowerHandler.this);
            return used;
        }
    }

    private final IPowerReceptor receptor;
    private final PowerReceiver receiver = new PowerReceiver();
    private PerditionCalculator perdition = DEFAULT_PERDITION;
    private float minEnergyReceived;
    private float maxEnergyReceived;
    private float activationEnergy;
    private float maxEnergyStored;
    private float energyStored;
    private long lastPerdition = -1;

    /** The type of the handler itself changes nothing for the machines here. */
    public PowerHandler(IPowerReceptor receptor, Type type)
    {
        this.receptor = receptor;
    }

    public void configure(float minEnergyReceived, float maxEnergyReceived, float activationEnergy, float maxStoredEnergy)
    {
        this.minEnergyReceived = minEnergyReceived;
        this.maxEnergyReceived = Math.max(maxEnergyReceived, minEnergyReceived);
        this.activationEnergy = activationEnergy;
        this.maxEnergyStored = maxStoredEnergy;
    }

    public void setPerdition(PerditionCalculator perdition)
    {
        this.perdition = perdition != null ? perdition : DEFAULT_PERDITION;
    }

    public PowerReceiver getPowerReceiver()
    {
        return receiver;
    }

    public float getEnergyStored()
    {
        return energyStored;
    }

    /** Sets the store, kept within 0 and the maximum. */
    public void setEnergy(float quantity)
    {
        energyStored = Math.max(Math.min(quantity, maxEnergyStored), 0);
    }

    /**
     * Takes the loss of the ticks passed since the last one. A calculator that does not lower the
     * store gets the default loss instead.
     */
    private void applyPerdition()
    {
        World world = receptor.getWorld();
        if (world == null)
            return;
        long now = world.func_82737_E();
        if (lastPerdition >= 0 && now > lastPerdition && energyStored > 0)
        {
            float left = perdition.applyPerdition(this, energyStored, now - lastPerdition);
            if (left >= energyStored)
                left = DEFAULT_PERDITION.applyPerdition(this, energyStored, now - lastPerdition);
            energyStored = Math.max(left, 0);
        }
        lastPerdition = now;
    }

    public void readFromNBT(NBTTagCompound data)
    {
        energyStored = data.func_74775_l("powerProvider").func_74760_g("storedEnergy");
    }

    public void writeToNBT(NBTTagCompound data)
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74776_a("storedEnergy", energyStored);
        data.func_74766_a("powerProvider", tag);
    }
}
