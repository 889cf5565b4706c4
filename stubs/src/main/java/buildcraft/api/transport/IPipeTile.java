// Replacement of the BuildCraft transport API for running the mods here; not the API itself.
package buildcraft.api.transport;

/** The tile of a BuildCraft pipe, and what the pipe carries. */
public interface IPipeTile
{
    public static enum PipeType
    {
        ITEM, FLUID, POWER
    }

    PipeType getPipeType();
}
