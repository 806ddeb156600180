// Stand-in for Minecraft's VillagerProfession: a registered villager job, registered under the minecraft namespace.
package net.minecraft.world.entity.npc;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class VillagerProfession extends ForgeRegistryEntry<VillagerProfession> {
    /** NONE */
    public static final VillagerProfession f_35585_ = register("none");
    /** ARMORER */
    public static final VillagerProfession f_35586_ = register("armorer");
    /** BUTCHER */
    public static final VillagerProfession f_35587_ = register("butcher");
    /** CARTOGRAPHER */
    public static final VillagerProfession f_35588_ = register("cartographer");
    /** CLERIC */
    public static final VillagerProfession f_35589_ = register("cleric");
    /** FARMER */
    public static final VillagerProfession f_35590_ = register("farmer");
    /** FISHERMAN */
    public static final VillagerProfession f_35591_ = register("fisherman");
    /** FLETCHER */
    public static final VillagerProfession f_35592_ = register("fletcher");
    /** LEATHERWORKER */
    public static final VillagerProfession f_35593_ = register("leatherworker");
    /** LIBRARIAN */
    public static final VillagerProfession f_35594_ = register("librarian");
    /** MASON */
    public static final VillagerProfession f_35595_ = register("mason");
    /** NITWIT */
    public static final VillagerProfession f_35596_ = register("nitwit");
    /** SHEPHERD */
    public static final VillagerProfession f_35597_ = register("shepherd");
    /** TOOLSMITH */
    public static final VillagerProfession f_35598_ = register("toolsmith");
    /** WEAPONSMITH */
    public static final VillagerProfession f_35599_ = register("weaponsmith");

    private static VillagerProfession register(String id) {
        VillagerProfession profession = new VillagerProfession().setRegistryName("minecraft:" + id);
        ForgeRegistries.PROFESSIONS.register(profession);
        return profession;
    }

    /**
     * Gives the full registry name, such as minecraft:armorer, unlike Minecraft, whose toString
     * gives the bare name, such as armorer.
     */
    @Override
    public String toString() { return String.valueOf(getRegistryName()); }
}
