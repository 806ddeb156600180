// Stand-in for Minecraft's Foods: vanilla food values.
package net.minecraft.world.food;

public final class Foods {
    /** BAKED_POTATO */
    public static final FoodProperties f_38811_ = new FoodProperties.Builder().m_38760_(5).m_38758_(0.6f).m_38767_();

    private Foods() { }
}
