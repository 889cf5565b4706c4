package eltato.mcicraft.farming.client;

import eltato.mcicraft.farming.CommonProxy;

/**
 * Client proxy: the Trough is drawn by the core's base renderer (MCICraft.IDModelBaseRender) and the
 * Auto Farmer as a plain block, so this part registers no renderer of its own.
 */
public class ClientProxy extends CommonProxy
{
}
