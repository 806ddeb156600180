// Stand-in for Minecraft's CreativeModeTab: a named group of items in the creative inventory.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    /** TAB_BREWING */
    public static final CreativeModeTab f_40754_ = new CreativeModeTab("brewing") {
        @Override
        public ItemStack m_6976_() { return new ItemStack(Items.f_42589_); }
    };

    private final String label;

    public CreativeModeTab(String label) { this.label = label; }

    /** makeIcon */
    public abstract ItemStack m_6976_();

    /** getRecipeFolderName */
    public String m_40783_() { return label; }
}
