/*
 * Draws the mole block with its faces turned to match the facing kept in the metadata. doRender
 * sets the renderer's per-face rotation fields for that facing and sets field_78661_f. It then
 * calls func_78570_q to draw the block, and afterwards sets every rotation field back to 0 and
 * clears the flag. That reset matters because the renderer is shared, so any block drawn next with
 * it would otherwise keep this block's rotation.
 */
package eltato.mcicraft.core.client.render;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;

public class RenderMole extends RenderBase
{
	@Override
	public int getRenderId() 
	{
		return MCICraft.IDModelMole;
	}
	
	@Override
	public void doRender() {
		
		// Set before drawing and cleared again at the end of doRender.
		renderer.field_78661_f = true;
		
		// Rotate the block faces according to the facing stored in the metadata
		switch(this.renderer.field_78669_a.func_72805_g(x, y, z) & 7)
        {
            case 2:
                renderer.field_78685_i = 2;
                renderer.field_78679_j =1;
                renderer.field_78681_k = 3;
                renderer.field_78675_l = 3;
            	break;
                
            case 1:
                renderer.field_78662_g = 3;
                renderer.field_78683_h = 3;
                renderer.field_78685_i = 3;
                renderer.field_78679_j = 3;
            	break;
            	
            // Facing 3 changes only two faces, and the rest keep their default 0.
            case 3:
                renderer.field_78685_i = 1;
                renderer.field_78679_j = 2;
            	break;
            	
            case 4:
                renderer.field_78662_g = 2;
                renderer.field_78683_h = 1;
                renderer.field_78681_k = 1;
                renderer.field_78675_l = 2;
            	break;
            	
            case 5:
            	renderer.field_78662_g = 1;
                renderer.field_78683_h = 2;
                renderer.field_78681_k = 2;
                renderer.field_78675_l = 1;
	            break;
        }
		
		renderer.func_78570_q(block, this.x, this.y, this.z);
		
		// Clears all six rotation fields, including those this facing did not set, so the renderer
		// is left as it was before doRender.
		renderer.field_78662_g = 0;
		renderer.field_78683_h = 0;
		renderer.field_78685_i = 0;
		renderer.field_78679_j = 0;
		renderer.field_78681_k = 0;
		renderer.field_78675_l = 0;
		renderer.field_78661_f = false;
	}
}
