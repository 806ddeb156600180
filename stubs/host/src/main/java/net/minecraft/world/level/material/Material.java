// Stand-in for Minecraft's Material: what a block is made of, as far as the code asks (told apart by identity and solidity).
package net.minecraft.world.level.material;

public final class Material {
    /** CLAY (?) */
    public static final Material f_76313_ = new Builder().m_76359_();

    /** BAMBOO_SAPLING, BAMBOO, WOOL, EXPLOSIVE, LEAVES, CACTUS, STONE, VEGETABLE, CAKE */
    public static final Material f_76270_ = new Material();
    public static final Material f_76271_ = new Material();
    public static final Material f_76272_ = new Material();
    public static final Material f_76273_ = new Material();
    public static final Material f_76274_ = new Material();
    public static final Material f_76277_ = new Material();
    public static final Material f_76278_ = new Material();
    public static final Material f_76285_ = new Material();
    public static final Material f_76287_ = new Material();
    /** PLANT, WATER_PLANT, REPLACEABLE_PLANT, REPLACEABLE_FIREPROOF_PLANT, REPLACEABLE_WATER_PLANT, WATER */
    public static final Material f_76300_ = new Material();
    public static final Material f_76301_ = new Material();
    public static final Material f_76302_ = new Material();
    public static final Material f_76303_ = new Material();
    public static final Material f_76304_ = new Material();
    public static final Material f_76305_ = new Material();
    /** WEB, SPONGE, SHULKER_SHELL, WOOD */
    public static final Material f_76311_ = new Material();
    public static final Material f_76318_ = new Material();
    public static final Material f_76319_ = new Material();
    public static final Material f_76320_ = new Material();

    private final boolean solidBlocking;
    private final boolean solid;

    public Material(boolean solidBlocking, boolean solid) {
        this.solidBlocking = solidBlocking;
        this.solid = solid;
    }

    public Material() { this(true, true); }

    /** blocksMotion, isSolid */
    public boolean m_76334_() { return solidBlocking; }
    public boolean m_76333_() { return solid; }

    public static class Builder {
        protected boolean solidBlocking = true;
        protected boolean solid = true;

        /** notSolidBlocking */
        protected Builder m_76353_() { solidBlocking = false; return this; }

        /** build */
        public Material m_76359_() { return new Material(solidBlocking, solid); }
    }
}
