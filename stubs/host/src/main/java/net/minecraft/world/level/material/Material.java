// Stand-in for Minecraft's Material: what a block is made of, as far as the code asks.
package net.minecraft.world.level.material;

public final class Material {
    /** CLAY (?) */
    public static final Material f_76313_ = new Builder().m_76359_();

    private final boolean solidBlocking;
    private final boolean solid;

    public Material(boolean solidBlocking, boolean solid) {
        this.solidBlocking = solidBlocking;
        this.solid = solid;
    }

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
