package org.oblevik.mcmods.vfp.meats;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelper;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * Builds the meats: the nuggets, kebabs, sausages and fish pies, the small bone, squid and wolf
 * items, and passes each build phase on to the eight meat sub-helpers.
 */
public final class MeatExtrasBuildHelper extends VfpBuildHelperSupport {

    /**
     * Tools that butcher: a kill or a harvest made with one of them counts as the best case for
     * the mod's drops, ahead of looting or fortune.
     */
    public static final TagKey<Item> BUTCHERING_TOOLS = RID.Tags.forItems(ModInfo.rstring("butchering_tools"));

    public MeatExtrasBuildHelper() {
        _subBuilders[0] = new HostileMobItems(); _subBuilders[1] = new PigItems();
        _subBuilders[2] = new SpamItems(); _subBuilders[3] = new BattyExtensions();
        _subBuilders[4] = new HorseItems(); _subBuilders[5] = new BearItems();
        _subBuilders[6] = new GoatItems(); _subBuilders[7] = new OzelotItems();
    }

    @Override
    protected String categoryName() { return "Meats"; }

    /**
     * True where the tool is a butchering tool. A missing harvester (a machine's harvest) still
     * counts the tool.
     */
    public static boolean isUsingButcheringTool(@Nullable final Player harvester, @Nullable final ItemStack tool) {
        return tool != null && !tool.m_41619_() && tool.m_204117_(BUTCHERING_TOOLS);
    }

    /**
     * True where a player killed the mob with a butchering tool in hand, by a blow of their own
     * (not by an arrow or another thrown thing).
     */
    public static boolean isUsingButcheringTool(final LivingDropsEvent event) {
        final DamageSource source = event.getSource();
        final Player killer = SharedGlue.getPlayerOrNull(source.m_7639_());
        if (killer == null || source.m_7640_() != killer) return false;
        return isUsingButcheringTool(killer, killer.m_21205_());
    }

    @Override
    public void installEventBusHandlers(final IModRuntime runtime) {
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.installEventBusHandlers(runtime);
    }

    @Override
    public void makeObjects(final IModRuntime runtime) {
        VfpObj.Small_Bone_obj = VfpBuilder.newMisc(_MOBDROPS, VfpOid.Small_Bone);
        VfpObj.Squid_Raw_obj = (Item)VfpBuilder.newWolfFood(VfpOid.Squid_Raw, LikeFood.uncooked_squid).grouped(_MOBDROPS);
        VfpObj.Squid_Cooked_obj = VfpBuilder.newFood(_MOBDROPS, VfpOid.Squid_Cooked, LikeFood.squid);
        VfpObj.Squid_OnStick_obj = VfpBuilder.newFood(VfpOid.Squid_OnStick, LikeFood.squid_on_stick);
        VfpObj.Wolf_Raw_obj = (Item)VfpBuilder.newWolfFood(VfpOid.Wolf_Raw, LikeFood.uncooked_wolf).grouped(_MOBDROPS);
        VfpObj.Wolf_Cooked_obj = VfpBuilder.newFood(_MOBDROPS, VfpOid.Wolf_Cooked, LikeFood.wolf);
        // the wolf's spirit is what its brewing is made of, uncommon as the polar crystal is
        VfpObj.Wolf_Spirit_obj = (Item)VfpBuilder.newBrewingItem(VfpOid.Wolf_Spirit, true).concoction_id("carrots:juju").grouped(_MOBDROPS);
        Nuggets.makeObjects();
        Kebab.makeObjects();
        Sausages.makeObjects();
        FishPie.makeObjects();
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.makeObjects(runtime);
    }

    @Override
    public void makeObjectsFinalPass(final IModRuntime runtime) {
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.makeObjectsFinalPass(runtime);
    }

    @Override
    public void linkObjects(final IModRuntime runtime) {
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.linkObjects(runtime);
    }

    @Override
    public void linkLikeFoods(final IModRuntime runtime) {
        LikeFood.squid.food().item(VfpObj.Squid_Cooked_obj);
        LikeFood.uncooked_squid.food().item(VfpObj.Squid_Raw_obj);
        LikeFood.squid_on_stick.food().item(VfpObj.Squid_OnStick_obj);
        LikeFood.wolf.food().item(VfpObj.Wolf_Cooked_obj);
        LikeFood.uncooked_wolf.food().item(VfpObj.Wolf_Raw_obj);
        Nuggets.linkLikeFoods();
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.linkLikeFoods(runtime);
    }

    @Override
    public void installDeferredTasks(final IModRuntime runtime, final ParallelDispatchEvent context) {
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.installDeferredTasks(runtime, context);
    }

    @Override
    public void addLootEntries(final IModRuntime runtime) {
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.addLootEntries(runtime);
    }

    @Override
    public void setRecipeRewards(final IModRuntime runtime) {
        final VfpConfig config = (VfpConfig)runtime.getConfig();
        VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Squid_OnStick_obj), VfpOid.Squid_OnStick.craftingXp());
        Nuggets.setRecipeRewards(config);
        Kebab.setRecipeRewards(config);
        Sausages.setRecipeRewards();
        FishPie.setRecipeRewards();
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.setRecipeRewards(runtime);
    }

    @Override
    public void sendApiMessages(final IModRuntime runtime) {
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.sendApiMessages(runtime);
    }

    @Override
    public void finish(final IModRuntime runtime) {
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.finish(runtime);
    }

    private static final String _MOBDROPS = "mobdrops";
    /**
     * The slots are filled in the constructor, in the order the loops call the helpers.
     */
    private final VfpBuildHelper[] _subBuilders = new VfpBuildHelper[8];
}
