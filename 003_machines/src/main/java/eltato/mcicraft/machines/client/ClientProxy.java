package eltato.mcicraft.machines.client;

import eltato.mcicraft.machines.CommonProxy;

/**
 * Client proxy. The machines' blocks draw with the core's renderers (IDModelBaseRender,
 * IDModelMole), which the core's proxy registers, so there is nothing more to register here.
 */
public class ClientProxy extends CommonProxy {
}
