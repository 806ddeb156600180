// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under the minecraft namespace, the foods with the game's food values.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.food.Foods;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's Items, each item here is a plain Item or, for water, a BucketItem, and none
 * is placed in a creative tab. Block items such as torches, cake and flowers are not BlockItems.
 * Stack limits stay at 64 unless set, where the game caps buckets, eggs and ender pearls at 16 and
 * cake, potions and milk at 1.
 */
public final class Items {
    /** SPORE_BLOSSOM */
    public static final Item f_151014_ = register("spore_blossom");
    /** AMETHYST_SHARD */
    public static final Item f_151049_ = register("amethyst_shard");
    /** AIR */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /** SUGAR_CANE */
    public static final Item f_41909_ = register("sugar_cane");
    /** BAMBOO */
    public static final Item f_41911_ = register("bamboo");
    /** KELP */
    public static final Item f_41910_ = register("kelp");
    /** DANDELION */
    public static final Item f_41939_ = register("dandelion");
    /** POPPY */
    public static final Item f_41940_ = register("poppy");
    /** BROWN_MUSHROOM */
    public static final Item f_41952_ = register("brown_mushroom");
    /** RED_MUSHROOM */
    public static final Item f_41953_ = register("red_mushroom");
    /** TORCH, SOUL_TORCH */
    public static final Item f_42000_ = register("torch");
    public static final Item f_42053_ = register("soul_torch");
    /** MELON_SLICE */
    public static final Item f_42028_ = food("melon_slice", 2, 0.3f);
    /** STICK */
    public static final Item f_42398_ = register("stick");
    /** BOWL */
    public static final Item f_42399_ = register("bowl");
    /** MUSHROOM_STEW */
    public static final Item f_42400_ = food("mushroom_stew", 6, 0.6f);
    /** FEATHER */
    public static final Item f_42402_ = register("feather");
    /** GUNPOWDER */
    public static final Item f_42403_ = register("gunpowder");
    /** WHEAT */
    public static final Item f_42405_ = register("wheat");
    /** BREAD */
    public static final Item f_42406_ = food("bread", 5, 0.6f);
    /** APPLE */
    public static final Item f_42410_ = food("apple", 4, 0.3f);
    /** ARROW */
    public static final Item f_42412_ = register("arrow");
    /** COAL */
    public static final Item f_42413_ = register("coal");
    /** DIAMOND */
    public static final Item f_42415_ = register("diamond");
    /** GOLDEN_APPLE */
    public static final Item f_42436_ = food("golden_apple", new FoodProperties.Builder().m_38760_(4).m_38758_(1.2f).m_38765_());
    /** BUCKET, WATER_BUCKET */
    public static final Item f_42446_ = register("bucket");
    public static final Item f_42447_ = register("water_bucket", new BucketItem(net.minecraft.world.level.material.Fluids.f_76193_, new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    /** LEATHER */
    public static final Item f_42454_ = register("leather");
    /** MILK_BUCKET */
    public static final Item f_42455_ = register("milk_bucket");
    /** FLINT */
    public static final Item f_42484_ = register("flint");
    /** PORKCHOP */
    public static final Item f_42485_ = food("porkchop", new FoodProperties.Builder().m_38760_(3).m_38758_(0.3f).m_38757_());
    /** COOKED_PORKCHOP */
    public static final Item f_42486_ = food("cooked_porkchop", new FoodProperties.Builder().m_38760_(8).m_38758_(0.8f).m_38757_());
    /** BONE */
    public static final Item f_42500_ = register("bone");
    /** SUGAR */
    public static final Item f_42501_ = register("sugar");
    /** CAKE */
    public static final Item f_42502_ = register("cake");
    /** EGG */
    public static final Item f_42521_ = register("egg");
    /** COD */
    public static final Item f_42526_ = food("cod", 2, 0.1f);
    /** SALMON */
    public static final Item f_42527_ = food("salmon", 2, 0.1f);
    /** PUFFERFISH */
    public static final Item f_42529_ = food("pufferfish", 1, 0.1f);
    /** COOKED_COD */
    public static final Item f_42530_ = food("cooked_cod", 5, 0.6f);
    /** COOKED_SALMON */
    public static final Item f_42531_ = food("cooked_salmon", 6, 0.8f);
    /** INK_SAC */
    public static final Item f_42532_ = register("ink_sac");
    /** COCOA_BEANS */
    public static final Item f_42533_ = register("cocoa_beans");
    /** COOKIE */
    public static final Item f_42572_ = food("cookie", 2, 0.1f);
    /** BEEF */
    public static final Item f_42579_ = food("beef", new FoodProperties.Builder().m_38760_(3).m_38758_(0.3f).m_38757_());
    /** COOKED_BEEF */
    public static final Item f_42580_ = food("cooked_beef", new FoodProperties.Builder().m_38760_(8).m_38758_(0.8f).m_38757_());
    /** CHICKEN */
    public static final Item f_42581_ = food("chicken", new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38757_());
    /** COOKED_CHICKEN */
    public static final Item f_42582_ = food("cooked_chicken", new FoodProperties.Builder().m_38760_(6).m_38758_(0.6f).m_38757_());
    /** ROTTEN_FLESH */
    public static final Item f_42583_ = food("rotten_flesh", new FoodProperties.Builder().m_38760_(4).m_38758_(0.1f).m_38757_());
    /** ENDER_PEARL */
    public static final Item f_42584_ = register("ender_pearl");
    /** BLAZE_ROD */
    public static final Item f_42585_ = register("blaze_rod");
    /** GOLD_NUGGET */
    public static final Item f_42587_ = register("gold_nugget");
    /** NETHER_WART */
    public static final Item f_42588_ = register("nether_wart");
    /** POTION */
    public static final Item f_42589_ = register("potion");
    /** GLASS_BOTTLE */
    public static final Item f_42590_ = register("glass_bottle");
    /** SPIDER_EYE */
    public static final Item f_42591_ = food("spider_eye", 2, 0.8f);
    /** FERMENTED_SPIDER_EYE */
    public static final Item f_42592_ = register("fermented_spider_eye");
    /** BLAZE_POWDER */
    public static final Item f_42593_ = register("blaze_powder");
    /** SPLASH_POTION, LINGERING_POTION */
    public static final Item f_42736_ = register("splash_potion");
    public static final Item f_42739_ = register("lingering_potion");
    /** EMERALD */
    public static final Item f_42616_ = register("emerald");
    /** CARROT */
    public static final Item f_42619_ = food("carrot", 3, 0.6f);
    /** POTATO */
    public static final Item f_42620_ = food("potato", 1, 0.3f);
    /** RABBIT_HIDE */
    public static final Item f_42649_ = register("rabbit_hide");
    /** NAME_TAG */
    public static final Item f_42656_ = register("name_tag");
    /** MUTTON */
    public static final Item f_42658_ = food("mutton", new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38757_());
    /** COOKED_MUTTON */
    public static final Item f_42659_ = food("cooked_mutton", new FoodProperties.Builder().m_38760_(6).m_38758_(0.8f).m_38757_());
    /** BAKED_POTATO */
    public static final Item f_42674_ = register("baked_potato", new Item(new Item.Properties().m_41489_(Foods.f_38811_)));
    /** POISONOUS_POTATO */
    public static final Item f_42675_ = food("poisonous_potato", 2, 0.3f);
    /** GOLDEN_CARROT */
    public static final Item f_42677_ = food("golden_carrot", 6, 1.2f);
    /** PUMPKIN_PIE */
    public static final Item f_42687_ = food("pumpkin_pie", 8, 0.3f);
    /** RABBIT */
    public static final Item f_42697_ = food("rabbit", new FoodProperties.Builder().m_38760_(3).m_38758_(0.3f).m_38757_());
    /** COOKED_RABBIT */
    public static final Item f_42698_ = food("cooked_rabbit", new FoodProperties.Builder().m_38760_(5).m_38758_(0.6f).m_38757_());
    /** RABBIT_STEW */
    public static final Item f_42699_ = food("rabbit_stew", 10, 0.6f);
    /** PHANTOM_MEMBRANE */
    public static final Item f_42714_ = register("phantom_membrane");
    /** CHORUS_FRUIT */
    public static final Item f_42730_ = food("chorus_fruit", new FoodProperties.Builder().m_38760_(4).m_38758_(0.3f).m_38765_());
    /** BEETROOT */
    public static final Item f_42732_ = food("beetroot", 1, 0.6f);
    /** BEETROOT_SOUP */
    public static final Item f_42734_ = food("beetroot_soup", 6, 0.6f);
    /** TIPPED_ARROW */
    public static final Item f_42738_ = register("tipped_arrow");
    /** SHULKER_SHELL */
    public static final Item f_42748_ = register("shulker_shell");
    /** SWEET_BERRIES */
    public static final Item f_42780_ = food("sweet_berries", 2, 0.1f);
    /** HONEY_BOTTLE */
    public static final Item f_42787_ = food("honey_bottle", 6, 0.1f);
    /** REDSTONE, GLOWSTONE_DUST, EXPERIENCE_BOTTLE */
    public static final Item f_42451_ = register("redstone");
    public static final Item f_42525_ = register("glowstone_dust");
    public static final Item f_42612_ = register("experience_bottle");

    /** WHEAT_SEEDS, PUMPKIN_SEEDS, MELON_SEEDS, BEETROOT_SEEDS (?) */
    public static final Item f_42404_ = register("wheat_seeds");
    public static final Item f_42577_ = register("pumpkin_seeds");
    public static final Item f_42578_ = register("melon_seeds");
    public static final Item f_42733_ = register("beetroot_seeds");
    /** CHARCOAL */
    public static final Item f_42414_ = register("charcoal");
    /** GOLDEN_SWORD */
    public static final Item f_42430_ = register("golden_sword", new Item(new Item.Properties().m_41503_(32)));
    /** PRISMARINE_SHARD, PRISMARINE_CRYSTALS */
    public static final Item f_42695_ = register("prismarine_shard");
    public static final Item f_42696_ = register("prismarine_crystals");
    /** TROPICAL_FISH */
    public static final Item f_42528_ = food("tropical_fish", 1, 0.1f);

    /** An item eaten as the game's food of that nutrition and saturation modifier (Foods). */
    private static Item food(String id, int nutrition, float saturation) {
        // The game makes stews and soups stack to 1 and hand back a bowl once eaten, and makes
        // honey bottles stack to 16 and leave a glass bottle. Made here, they are plain foods that
        // stack to 64 with no remainder.
        return food(id, new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation));
    }

    /**
     * This builder adds no effects, so foods the game gives effects to, such as golden apples,
     * rotten flesh, spider eyes, raw chicken and pufferfish, give none here, and chorus fruit does
     * not teleport.
     */
    private static Item food(String id, FoodProperties.Builder food) {
        return register(id, new Item(new Item.Properties().m_41489_(food.m_38767_())));
    }

    private static Item register(String id) { return register(id, new Item(new Item.Properties())); }

    private static Item register(String id, Item item) {
        item.setRegistryName("minecraft:" + id);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    private Items() { }
}
