// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A block type, kept in blocksList under its id; the world stores only ids and metadata. */
public class Block
{
    /**
     * Only the vanilla blocks created below fill this array; every other vanilla id stays null in
     * this stub, unlike Minecraft, which fills each of its own ids.
     */
    public static final Block[] field_71973_m = new Block[4096];

    public static final StepSound field_71966_d = new StepSound("stone");
    public static final StepSound field_71967_e = new StepSound("wood");
    public static final StepSound field_71974_j = new StepSound("stone");
    public static final StepSound field_71976_h = new StepSound("stone");
    public static final StepSound field_71977_i = new StepSound("stone");

    public static final Block field_71981_t = new Block(1, Material.field_76246_e);
    public static final Block field_71980_u = new Block(2, Material.field_76247_b);
    public static final Block field_71979_v = new Block(3, Material.field_76247_b);
    public static final Block field_71978_w = new Block(4, Material.field_76246_e);
    public static final Block field_71988_x = new Block(5, Material.field_76246_e);
    public static final Block field_71986_z = new Block(7, Material.field_76246_e);
    public static final Block field_71942_A = new Block(8, Material.field_76244_g).setNotCube();
    public static final Block field_71943_B = new Block(9, Material.field_76244_g).setNotCube();
    public static final Block field_71944_C = new Block(10, Material.field_76244_g).setNotCube();
    public static final Block field_71938_D = new Block(11, Material.field_76244_g).setNotCube();
    public static final Block field_71939_E = new Block(12, Material.field_76247_b);
    public static final Block field_71951_J = new Block(17, Material.field_76246_e);
    public static final Block field_71946_M = new Block(20, Material.field_76246_e).setNotCube();
    public static final Block field_72085_aj = new Block(43, Material.field_76246_e);
    public static final Block field_72079_ak = new Block(44, Material.field_76246_e).setNotCube();
    public static final Block field_72089_ap = new Block(49, Material.field_76246_e);
    public static final Block field_72069_aq = new Block(50, Material.field_76265_p).setNotCube();
    public static final Block field_72077_au = new Block(54, Material.field_76246_e);
    public static final Block field_72075_av = new Block(55, Material.field_76265_p).setNotCube();
    public static final Block field_72050_aA = new Block(60, Material.field_76247_b).setNotCube();
    public static final Block field_72051_aB = new Block(61, Material.field_76246_e);
    public static final Block field_72055_aF = new Block(65, Material.field_76265_p).setNotCube();
    public static final Block field_72056_aG = new Block(66, Material.field_76265_p).setNotCube();
    public static final Block field_72043_aJ = new Block(69, Material.field_76265_p).setNotCube();
    public static final Block field_72049_aP = new Block(75, Material.field_76265_p).setNotCube();
    public static final Block field_72035_aQ = new Block(76, Material.field_76265_p).setNotCube();
    public static final Block field_72031_aZ = new Block(85, Material.field_76246_e).setNotCube();
    /** The block of redstone: a full block that powers every side at 15. */
    public static final Block field_94341_cq = new Block(152, Material.field_76243_f)
    {
        public boolean func_71853_i() { return true; }
        public int func_71865_a(IBlockAccess w, int x, int y, int z, int side) { return 15; }
    };

    public final int field_71990_ca;
    public final Material field_72018_cp;
    public double field_72026_ch, field_72023_ci, field_72024_cj, field_72021_ck, field_72022_cl, field_72019_cm;
    protected Icon field_94336_cN;
    protected String field_111026_f;
    protected boolean isNormalCube = true;
    private String unlocalizedName = "";
    private boolean tickRandomly;

    public Block(int id, Material material)
    {
        if (field_71973_m[id] != null)
            throw new IllegalArgumentException("Slot " + id + " is already occupied by " + field_71973_m[id] + " when adding " + this);
        this.field_71990_ca = id;
        this.field_72018_cp = material;
        field_71973_m[id] = this;
        func_71905_a(0F, 0F, 0F, 1F, 1F, 1F);
    }

    private Block setNotCube()
    {
        isNormalCube = false;
        return this;
    }

    /**
     * This setter, like the step-sound, light and creative-tab setters below, drops its argument
     * in this stub, while Minecraft stores the value on the block.
     */
    public Block func_71848_c(float hardness) { return this; }
    public Block func_71884_a(StepSound sound) { return this; }
    public Block func_71900_a(float light) { return this; }
    public Block func_71849_a(CreativeTabs tab) { return this; }
    public Block func_71907_b(boolean random) { tickRandomly = random; return this; }
    public Block func_111022_d(String name) { field_111026_f = name; return this; }
    public String func_111023_E() { return field_111026_f; }

    public Block func_71864_b(String name)
    {
        unlocalizedName = name;
        return this;
    }

    public String func_71917_a() { return "tile." + unlocalizedName; }

    public final void func_71905_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        field_72026_ch = minX; field_72023_ci = minY; field_72024_cj = minZ;
        field_72021_ck = maxX; field_72022_cl = maxY; field_72019_cm = maxZ;
    }

    public boolean func_71926_d() { return isNormalCube; }
    public boolean func_71886_c() { return isNormalCube; }
    public int func_71857_b() { return 0; }
    public boolean func_71853_i() { return false; }
    public int func_71865_a(IBlockAccess world, int x, int y, int z, int side) { return 0; }
    public int func_71855_c(IBlockAccess world, int x, int y, int z, int side) { return 0; }
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) { return func_71853_i() && side != -1; }

    /**
     * Only air (id 0) counts as free in this stub; Minecraft also lets a block be placed over a
     * block that can be replaced.
     */
    public boolean func_71930_b(World world, int x, int y, int z) { return world.func_72798_a(x, y, z) == 0; }
    public boolean func_71854_d(World world, int x, int y, int z) { return true; }
    public void func_71861_g(World world, int x, int y, int z) { }
    public void func_71852_a(World world, int x, int y, int z, int id, int meta) { }
    public void func_71898_d(World world, int x, int y, int z, int meta) { }
    public void func_71863_a(World world, int x, int y, int z, int neighbourId) { }
    public void func_71847_b(World world, int x, int y, int z, Random random) { }
    public void func_71862_a(World world, int x, int y, int z, Random random) { }
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) { }
    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz) { return false; }
    public void func_71869_a(World world, int x, int y, int z, Entity entity) { }
    public void func_71902_a(IBlockAccess world, int x, int y, int z) { }

    public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
    {
        return AxisAlignedBB.func_72330_a(x + field_72026_ch, y + field_72023_ci, z + field_72024_cj, x + field_72021_ck, y + field_72022_cl, z + field_72019_cm);
    }

    /** The box outlined when the player looks at the block. */
    public AxisAlignedBB func_71911_a_(World world, int x, int y, int z)
    {
        return AxisAlignedBB.func_72330_a(x + field_72026_ch, y + field_72023_ci, z + field_72024_cj, x + field_72021_ck, y + field_72022_cl, z + field_72019_cm);
    }

    public int func_71885_a(int meta, Random random, int fortune) { return field_71990_ca; }
    public int func_71925_a(Random random) { return 1; }
    public int func_71899_b(int meta) { return 0; }

    /**
     * In this stub one id is picked and one stack of the whole count is made, for example a count
     * of 3 gives a single stack of 3. Forge instead picks an id for each item, adds single-item
     * stacks, and takes the count from its fortune-aware quantity method.
     */
    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune)
    {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        int count = func_71925_a(world.field_73012_v);
        int id = func_71885_a(meta, world.field_73012_v, fortune);
        if (id > 0 && count > 0)
            drops.add(new ItemStack(id, count, func_71899_b(meta)));
        return drops;
    }

    public boolean isAirBlock(World world, int x, int y, int z) { return false; }

    public boolean hasTileEntity(int meta) { return this instanceof ITileEntityProvider; }

    public TileEntity createTileEntity(World world, int meta)
    {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_72274_a(world) : null;
    }

    // Drawing is not rebuilt: the icon and render members exist and hand back what was registered.
    public void func_94332_a(IconRegister register) { field_94336_cN = register.func_94245_a(func_111023_E()); }
    public Icon func_71858_a(int side, int meta) { return field_94336_cN; }
    public Icon func_71851_a(int side) { return func_71858_a(side, 0); }
    /**
     * Every side is drawn in this stub, while Minecraft hides a side that an opaque neighbour
     * covers.
     */
    public boolean func_71877_c(IBlockAccess world, int x, int y, int z, int side) { return true; }
    public int func_71874_e(IBlockAccess world, int x, int y, int z) { return 0; }
}
