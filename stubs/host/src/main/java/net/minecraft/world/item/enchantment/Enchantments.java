// Stand-in for Minecraft's Enchantments: the vanilla enchantments the code names, registered under the minecraft namespace.
package net.minecraft.world.item.enchantment;

import net.minecraftforge.registries.ForgeRegistries;

public final class Enchantments {
    /** RESPIRATION */
    public static final Enchantment f_44970_ = register("respiration", 3);
    /** BINDING_CURSE */
    public static final Enchantment f_44975_ = register("binding_curse", 1);
    /** MOB_LOOTING (looting) */
    public static final Enchantment f_44982_ = register("looting", 3);
    /** SILK_TOUCH */
    public static final Enchantment f_44985_ = register("silk_touch", 1);
    /** BLOCK_FORTUNE (fortune) */
    public static final Enchantment f_44987_ = register("fortune", 3);

    private static Enchantment register(String id, int maxLevel) {
        Enchantment enchantment = new Enchantment(maxLevel);
        enchantment.setRegistryName("minecraft:" + id);
        ForgeRegistries.ENCHANTMENTS.register(enchantment);
        return enchantment;
    }

    private Enchantments() { }
}
