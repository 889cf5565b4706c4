package eltato.mcicraft.api.interfaces;

/**
 * Marks a block that sends 64-bit redstone values.
 */
public interface IMCIRedstone64Out
{
}
