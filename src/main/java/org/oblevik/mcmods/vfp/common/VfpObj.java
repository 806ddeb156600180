package org.oblevik.mcmods.vfp.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The game objects that the build helpers make, one static field each.
 */
public final class VfpObj {

    /**
     * The mod's creative tab.
     */
    public static CreativeModeTab group;

    /**
     * Sample stacks made while the mod starts up; dropped once it has fully started.
     */
    public static final List<ItemStack> itemInstances = new ArrayList<>();

    // -- Containers
    public static Item Our_Empty_Bottle_obj;
    public static Item Empty_Jar_obj;

    // -- Fertilizers (made by the misc helper)
    public static Item Flesh_Meal_obj;
    public static Item Blossom_Bloomeal_obj;

    // -- Stats
    public static ResourceLocation Heated_Food_stat;

    private VfpObj() { }
}
