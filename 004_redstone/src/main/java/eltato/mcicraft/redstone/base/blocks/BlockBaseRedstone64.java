/*
 * Holds the block class for a thin redstone part and a set of static routines that drive a
 * RenderBase to draw connector stubs and band rings on a chosen side. Each routine first passes
 * six coordinates to rb.renderer.func_83020_a and then draws single faces with the given icons.
 * renderR64Connector picks icons, chooses a side from the metadata, and draws a stub, a band and a
 * stone piece. It shares state with the side routines through the static contOverride field, which
 * it sets to 0.05 for the length of the call and then puts back to 0.0, so calls must not overlap.
 * renderR64ConnectorWire draws the same stub and band without changing contOverride.
 */
package eltato.mcicraft.redstone.base.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockContainerBaseDirection;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class BlockBaseRedstone64 extends BlockContainerBaseDirection implements IRenderInterface {

    /**
     * Static and shared by every caller. It stays 0.0 except inside renderR64Connector. The four
     * side connectors shift their inner coordinate by it, but the up and down connectors ignore
     * it.
     */
    public static double contOverride = 0.0;

    public BlockBaseRedstone64(int id, Material material) {
        super(id, material);
        func_71905_a(0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f);
    }

    public boolean doRender(RenderBase rb) {
        return true;
    }

    @Override
    public int subRenderID() {
        return 1;
    }

    @Override
    public int func_71857_b() {
        return MCICraft.IDModelRedstone;
    }

    /**
     * Every side is reported as drawable, whatever the block's shape.
     */
    public boolean mci_shouldSideBeRendered(int side) {
        return true;
    }

    @Override
    public boolean func_71886_c() {
        return false;
    }

    @Override
    public boolean func_71926_d() {
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Icon func_71858_a(int side, int meta) {
        // Side 0 compares meta to exactly 1 instead of testing a bit, so meta 3 falls to the
        // second icon. Sides 2 to 5 all ask field_72085_aj for its side-1 icon, so they share one
        // texture whatever the meta.
        if (side == 0) {
            if (meta == 1) {
                return field_72035_aQ.func_71851_a(side);
            } else {
                return field_72049_aP.func_71851_a(side);
            }
        } else if (side == 1) {
            return field_94336_cN;
        } else {
            return field_72085_aj.func_71851_a(1);
        }
    }

    @Override
    public boolean func_71877_c(IBlockAccess blockAccess, int x, int y, int z, int side) {
        // True only for sides 2 to 5.
        return ((side != 0) && (side != 1));
    }

    /**
     * Vertical stubs ignore contOverride. The end face takes col_end, the north and south faces
     * take stone, and the east and west faces take col.
     */
    public static void renderConnectorUP(RenderBase rb, Icon col, Icon col_end, Icon stone) {
        rb.renderer.func_83020_a(0.25, 0.45f, 0.25, 0.75, 1.0, 0.75);
        rb.renderUP(rb.x, rb.y, rb.z, col_end);

        rb.renderNORTH(rb.x, rb.y, rb.z, stone);
        rb.renderSOUTH(rb.x, rb.y, rb.z, stone);
        rb.renderEAST(rb.x, rb.y, rb.z, col);
        rb.renderWEST(rb.x, rb.y, rb.z, col);
    }

    public static void renderConnectorDOWN(RenderBase rb, Icon col, Icon col_end, Icon stone) {
        rb.renderer.func_83020_a(0.25, 0.0, 0.25, 0.75, 0.25, 0.75);
        rb.renderDOWN(rb.x, rb.y, rb.z, col_end);

        rb.renderNORTH(rb.x, rb.y, rb.z, stone);
        rb.renderSOUTH(rb.x, rb.y, rb.z, stone);
        rb.renderEAST(rb.x, rb.y, rb.z, col);
        rb.renderWEST(rb.x, rb.y, rb.z, col);
    }

    /**
     * Each side stub draws five faces and leaves out the one opposite its end face, here NORTH.
     * With contOverride at 0.05, the third argument becomes 0.75 + 0.05 = 0.80.
     */
    public static void renderConnectorSOUTH(RenderBase rb, Icon col, Icon col_end, Icon stone) {
        rb.renderer.func_83020_a(0.25, 0.25, 0.75 + contOverride, 0.75, 0.45f, 1.0);
        rb.renderUP(rb.x, rb.y, rb.z, stone);
        rb.renderDOWN(rb.x, rb.y, rb.z, stone);
        rb.renderSOUTH(rb.x, rb.y, rb.z, col_end);

        rb.renderEAST(rb.x, rb.y, rb.z, col);
        rb.renderWEST(rb.x, rb.y, rb.z, col);
    }

    /**
     * contOverride is subtracted from the sixth argument, for example 0.25 - 0.05 = 0.20. No SOUTH
     * face is drawn.
     */
    public static void renderConnectorNORTH(RenderBase rb, Icon col, Icon col_end, Icon stone) {
        rb.renderer.func_83020_a(0.25, 0.25, 0.0, 0.75, 0.45f, 0.25 - contOverride);
        rb.renderUP(rb.x, rb.y, rb.z, stone);
        rb.renderDOWN(rb.x, rb.y, rb.z, stone);
        rb.renderNORTH(rb.x, rb.y, rb.z, col_end);

        rb.renderEAST(rb.x, rb.y, rb.z, col);
        rb.renderWEST(rb.x, rb.y, rb.z, col);
    }

    /**
     * The first argument grows by contOverride, to 0.80 during renderR64Connector. The north and
     * south faces use col, and no WEST face is drawn.
     */
    public static void renderConnectorEAST(RenderBase rb, Icon col, Icon col_end, Icon stone) {
        rb.renderer.func_83020_a(0.75 + contOverride, 0.25, 0.25, 1.0, 0.45f, 0.75);
        rb.renderUP(rb.x, rb.y, rb.z, stone);
        rb.renderDOWN(rb.x, rb.y, rb.z, stone);
        rb.renderSOUTH(rb.x, rb.y, rb.z, col);
        rb.renderEAST(rb.x, rb.y, rb.z, col_end);
        rb.renderNORTH(rb.x, rb.y, rb.z, col);
    }

    /**
     * The fourth argument shrinks by contOverride, to 0.20 during renderR64Connector. No EAST face
     * is drawn.
     */
    public static void renderConnectorWEST(RenderBase rb, Icon col, Icon col_end, Icon stone) {
        rb.renderer.func_83020_a(0.0, 0.25, 0.25, 0.25 - contOverride, 0.45f, 0.75);
        rb.renderUP(rb.x, rb.y, rb.z, stone);
        rb.renderDOWN(rb.x, rb.y, rb.z, stone);
        rb.renderNORTH(rb.x, rb.y, rb.z, col);
        rb.renderSOUTH(rb.x, rb.y, rb.z, col);
        rb.renderWEST(rb.x, rb.y, rb.z, col_end);
    }

    /**
     * One icon covers all five faces drawn. The 0.24 and 0.76 arguments sit 0.01 beyond the stub's
     * 0.25 and 0.75.
     */
    public static void renderConnectorBandUP(RenderBase rb, Icon col) {
        rb.renderer.func_83020_a(0.24f, 0.89f, 0.24f, 0.76f, 0.99f, 0.76f);
        rb.renderUP(rb.x, rb.y, rb.z, col);
        rb.renderNORTH(rb.x, rb.y, rb.z, col);
        rb.renderSOUTH(rb.x, rb.y, rb.z, col);
        rb.renderEAST(rb.x, rb.y, rb.z, col);
        rb.renderWEST(rb.x, rb.y, rb.z, col);
    }

    public static void renderConnectorBandDOWN(RenderBase rb, Icon col) {
        rb.renderer.func_83020_a(0.24f, 0.01f, 0.24f, 0.76f, 0.11f, 0.76f);
        rb.renderDOWN(rb.x, rb.y, rb.z, col);
        rb.renderNORTH(rb.x, rb.y, rb.z, col);
        rb.renderSOUTH(rb.x, rb.y, rb.z, col);
        rb.renderEAST(rb.x, rb.y, rb.z, col);
        rb.renderWEST(rb.x, rb.y, rb.z, col);
    }

    /**
     * The side bands are protected, while the up and down bands are public. Each leaves out the
     * face opposite its end, just as the matching stub does.
     */
    protected static void renderConnectorBandSOUTH(RenderBase rb, Icon col) {
        rb.renderer.func_83020_a(0.24f, 0.24f, 0.94f, 0.76f, 0.46f, 0.99f);
        rb.renderUP(rb.x, rb.y, rb.z, col);
        rb.renderDOWN(rb.x, rb.y, rb.z, col);
        rb.renderSOUTH(rb.x, rb.y, rb.z, col);
        rb.renderEAST(rb.x, rb.y, rb.z, col);
        rb.renderWEST(rb.x, rb.y, rb.z, col);
    }

    protected static void renderConnectorBandNORTH(RenderBase rb, Icon col) {
        rb.renderer.func_83020_a(0.24f, 0.24f, 0.01f, 0.76f, 0.46f, 0.06f);
        rb.renderUP(rb.x, rb.y, rb.z, col);
        rb.renderDOWN(rb.x, rb.y, rb.z, col);
        rb.renderNORTH(rb.x, rb.y, rb.z, col);
        rb.renderEAST(rb.x, rb.y, rb.z, col);
        rb.renderWEST(rb.x, rb.y, rb.z, col);
    }

    protected static void renderConnectorBandEAST(RenderBase rb, Icon col) {
        rb.renderer.func_83020_a(0.94f, 0.24f, 0.24f, 0.99f, 0.46f, 0.76f);
        rb.renderUP(rb.x, rb.y, rb.z, col);
        rb.renderDOWN(rb.x, rb.y, rb.z, col);
        rb.renderSOUTH(rb.x, rb.y, rb.z, col);
        rb.renderEAST(rb.x, rb.y, rb.z, col);
        rb.renderNORTH(rb.x, rb.y, rb.z, col);
    }

    protected static void renderConnectorBandWEST(RenderBase rb, Icon col) {
        rb.renderer.func_83020_a(0.01f, 0.24f, 0.24f, 0.06f, 0.46f, 0.76f);
        rb.renderUP(rb.x, rb.y, rb.z, col);
        rb.renderDOWN(rb.x, rb.y, rb.z, col);
        rb.renderNORTH(rb.x, rb.y, rb.z, col);
        rb.renderSOUTH(rb.x, rb.y, rb.z, col);
        rb.renderWEST(rb.x, rb.y, rb.z, col);
    }

    /**
     * Same as the three-argument form with band false.
     */
    public static void renderR64Connector(RenderBase rb, int md) {
        renderR64Connector(rb, md, false);
    }
    
    public static void renderR64Connector(RenderBase rb, int md, boolean band) {
        // col_end starts as the column icon and is replaced by the wire icon when band is false.
        // In that case the stub end and the band both show the wire texture, while col always
        // stays the stone icon.
        Icon col_end = rb.renderer.func_94165_a(MCICraft_Redstone.blockRedstoneColumn, 0, 0);
        Icon bluestone = rb.renderer.func_94165_a(MCICraft_Redstone.blockRedstone64Wire, 0, 0);
        Icon stone = rb.renderer.func_94165_a(Block.field_71981_t, 1, 0);
        Icon col = stone;
        // Set before the switch so that the side stub drawn there uses the 0.05 shift. Anything
        // else run before the reset at the end also sees 0.05.
        contOverride = 0.05;
        if (!band) {
            col_end = bluestone;
        }
        // Only the low two metadata bits choose the side: 0 is north, 1 east, 2 south and 3 west.
        // For example, md 6 gives 6 & 3 = 2, which is south.
        switch (md & 3) {
            case 0:
                renderConnectorNORTH(rb, col, col_end, stone);
                renderConnectorBandNORTH(rb, col_end);
                // These are the last coordinates passed before the renderBlock call after the
                // switch. For case 0 they are 0.25, 0.125, 0.05, 0.75, 0.45 and 0.25 - 0.05 =
                // 0.20.
                rb.renderer.func_83020_a(0.25, 0.125, 0.05f, 0.75, 0.45f, 0.25 - contOverride);
                break;
            case 1:
                renderConnectorEAST(rb, col, col_end, stone);
                renderConnectorBandEAST(rb, col_end);
                rb.renderer.func_83020_a(0.75 + contOverride, 0.125, 0.25, 0.95f, 0.45f, 0.75);
                break;
            case 2:
                renderConnectorSOUTH(rb, col, col_end, stone);
                renderConnectorBandSOUTH(rb, col_end);
                rb.renderer.func_83020_a(0.25, 0.125, 0.75 + contOverride, 0.75, 0.45f, 0.95f);
                break;
            case 3:
                renderConnectorWEST(rb, col, col_end, stone);
                renderConnectorBandWEST(rb, col_end);
                rb.renderer.func_83020_a(0.05f, 0.125, 0.25, 0.25 - contOverride, 0.45f, 0.75);
                break;
        }
        // Draws Block.field_71981_t with meta 0. func_83018_a is then handed rb.block, and
        // contOverride is restored so that later helper calls draw without the shift.
        rb.renderBlock(rb.x, rb.y, rb.z, Block.field_71981_t, 0, false);
        rb.renderer.func_83018_a(rb.block);
        contOverride = 0.0;
    }

    public static void renderR64ConnectorWire(RenderBase rb, int md) {
        renderR64ConnectorWire(rb, md, false);
    }
    
    /**
     * Chooses icons and sides just as renderR64Connector does, but does not touch contOverride,
     * draws no stone piece and makes no func_83018_a call. The stubs therefore use whatever
     * contOverride holds, which is normally 0.0.
     */
    public static void renderR64ConnectorWire(RenderBase rb, int md, boolean band) {
        Icon col_end = rb.renderer.func_94165_a(MCICraft_Redstone.blockRedstoneColumn, 0, 0);
        Icon bluestone = rb.renderer.func_94165_a(MCICraft_Redstone.blockRedstone64Wire, 0, 0);
        Icon stone = rb.renderer.func_94165_a(Block.field_71981_t, 1, 0);
        Icon col = stone;
        if (!band) {
            col_end = bluestone;
        }
        switch (md & 3) {
            case 0:
                renderConnectorNORTH(rb, col, col_end, stone);
                renderConnectorBandNORTH(rb, col_end);
                break;
            case 1:
                renderConnectorEAST(rb, col, col_end, stone);
                renderConnectorBandEAST(rb, col_end);
                break;
            case 2:
                renderConnectorSOUTH(rb, col, col_end, stone);
                renderConnectorBandSOUTH(rb, col_end);
                break;
            case 3:
                renderConnectorWEST(rb, col, col_end, stone);
                renderConnectorBandWEST(rb, col_end);
                break;
        }
    }
}
