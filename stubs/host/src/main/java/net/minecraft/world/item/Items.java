// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under the minecraft namespace.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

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
    public static final Item f_42028_ = register("melon_slice");
    /** STICK */
    public static final Item f_42398_ = register("stick");
    /** BOWL */
    public static final Item f_42399_ = register("bowl");
    /** MUSHROOM_STEW */
    public static final Item f_42400_ = register("mushroom_stew");
    /** FEATHER */
    public static final Item f_42402_ = register("feather");
    /** GUNPOWDER */
    public static final Item f_42403_ = register("gunpowder");
    /** WHEAT */
    public static final Item f_42405_ = register("wheat");
    /** BREAD */
    public static final Item f_42406_ = register("bread");
    /** APPLE */
    public static final Item f_42410_ = register("apple");
    /** ARROW */
    public static final Item f_42412_ = register("arrow");
    /** COAL */
    public static final Item f_42413_ = register("coal");
    /** DIAMOND */
    public static final Item f_42415_ = register("diamond");
    /** GOLDEN_APPLE */
    public static final Item f_42436_ = register("golden_apple");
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
    public static final Item f_42485_ = register("porkchop");
    /** COOKED_PORKCHOP */
    public static final Item f_42486_ = register("cooked_porkchop");
    /** BONE */
    public static final Item f_42500_ = register("bone");
    /** SUGAR */
    public static final Item f_42501_ = register("sugar");
    /** CAKE */
    public static final Item f_42502_ = register("cake");
    /** EGG */
    public static final Item f_42521_ = register("egg");
    /** COD */
    public static final Item f_42526_ = register("cod");
    /** SALMON */
    public static final Item f_42527_ = register("salmon");
    /** PUFFERFISH */
    public static final Item f_42529_ = register("pufferfish");
    /** COOKED_COD */
    public static final Item f_42530_ = register("cooked_cod");
    /** COOKED_SALMON */
    public static final Item f_42531_ = register("cooked_salmon");
    /** INK_SAC */
    public static final Item f_42532_ = register("ink_sac");
    /** COCOA_BEANS */
    public static final Item f_42533_ = register("cocoa_beans");
    /** COOKIE */
    public static final Item f_42572_ = register("cookie");
    /** BEEF */
    public static final Item f_42579_ = register("beef");
    /** COOKED_BEEF */
    public static final Item f_42580_ = register("cooked_beef");
    /** CHICKEN */
    public static final Item f_42581_ = register("chicken");
    /** COOKED_CHICKEN */
    public static final Item f_42582_ = register("cooked_chicken");
    /** ROTTEN_FLESH */
    public static final Item f_42583_ = register("rotten_flesh");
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
    public static final Item f_42591_ = register("spider_eye");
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
    public static final Item f_42619_ = register("carrot");
    /** POTATO */
    public static final Item f_42620_ = register("potato");
    /** RABBIT_HIDE */
    public static final Item f_42649_ = register("rabbit_hide");
    /** NAME_TAG */
    public static final Item f_42656_ = register("name_tag");
    /** MUTTON */
    public static final Item f_42658_ = register("mutton");
    /** COOKED_MUTTON */
    public static final Item f_42659_ = register("cooked_mutton");
    /** BAKED_POTATO */
    public static final Item f_42674_ = register("baked_potato");
    /** POISONOUS_POTATO */
    public static final Item f_42675_ = register("poisonous_potato");
    /** GOLDEN_CARROT */
    public static final Item f_42677_ = register("golden_carrot");
    /** PUMPKIN_PIE */
    public static final Item f_42687_ = register("pumpkin_pie");
    /** RABBIT */
    public static final Item f_42697_ = register("rabbit");
    /** COOKED_RABBIT */
    public static final Item f_42698_ = register("cooked_rabbit");
    /** RABBIT_STEW */
    public static final Item f_42699_ = register("rabbit_stew");
    /** PHANTOM_MEMBRANE */
    public static final Item f_42714_ = register("phantom_membrane");
    /** CHORUS_FRUIT */
    public static final Item f_42730_ = register("chorus_fruit");
    /** BEETROOT */
    public static final Item f_42732_ = register("beetroot");
    /** BEETROOT_SOUP */
    public static final Item f_42734_ = register("beetroot_soup");
    /** TIPPED_ARROW */
    public static final Item f_42738_ = register("tipped_arrow");
    /** SHULKER_SHELL */
    public static final Item f_42748_ = register("shulker_shell");
    /** SWEET_BERRIES */
    public static final Item f_42780_ = register("sweet_berries");
    /** HONEY_BOTTLE */
    public static final Item f_42787_ = register("honey_bottle");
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
    public static final Item f_42528_ = register("tropical_fish");

    private static Item register(String id) { return register(id, new Item(new Item.Properties())); }

    private static Item register(String id, Item item) {
        item.setRegistryName("minecraft:" + id);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    private Items() { }
}
