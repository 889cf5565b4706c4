package eltato.mcicraft.core.interfaces;

/**
 * Marks a block whose extra chunk data is kept; data of other blocks is dropped on save.
 */
public interface IMCIChunkDataBlock
{
}
