// Stand-in for Minecraft's BuiltInLootTables: the ids of the vanilla loot tables the mod names.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public final class BuiltInLootTables {
    /** CAT_MORNING_GIFT (?) */
    public static final ResourceLocation f_78686_ = new ResourceLocation("gameplay/cat_morning_gift");
    /** IGLOO_CHEST (?) */
    public static final ResourceLocation f_78688_ = new ResourceLocation("chests/igloo_chest");
    /** NETHER_BRIDGE (?) */
    public static final ResourceLocation f_78701_ = new ResourceLocation("chests/nether_bridge");
    /** JUNGLE_TEMPLE (?) */
    public static final ResourceLocation f_78724_ = new ResourceLocation("chests/jungle_temple");
    /** SIMPLE_DUNGEON: the dungeon chest (?) */
    public static final ResourceLocation f_78742_ = new ResourceLocation("chests/simple_dungeon");
    /** ABANDONED_MINESHAFT (?) */
    public static final ResourceLocation f_78759_ = new ResourceLocation("chests/abandoned_mineshaft");

    private BuiltInLootTables() { }
}
