// Replacement of the BuildCraft API for running the mods here; not the API itself.
package buildcraft.core;

/** Marks the item of a BuildCraft pipe. */
public interface IItemPipe
{
}
