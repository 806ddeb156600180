package org.oblevik.mcmods.vfp.runtime;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.vfp.common.OneXp;
import org.oblevik.mcmods.vfp.common.VfpAware;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Registry of crafted items that grant experience, plus the code that spawns the orbs when a
 * player crafts one.
 */
public final class VfpRewards {

    /**
     Registers the output of an IRecipe to also grant crafting experience when the
     item is crafted.

     See {@link VfpAware#vfplink() vfplink()} for more details on the
     relationship between this and {@link VfpAware vfp lib}.
     **/
    public static final Recipe<?> addRewardingCraftItem(final Recipe<?> recipe, final float experience) {
        // Zero or negative experience is ignored, and so are recipes with an empty output.
        if (experience>0f) {
            final ItemStack output = recipe.m_8043_();
            if ( ! ItemStacks.isEmpty(output))
                EXPERIENCE_LIST.put(output.m_41777_(),experience);
        }
        // Returns the same recipe so the call can wrap a recipe inline.
        return recipe;
    }

    /**
     Another way to register an item to earn experience when
     crafted (rather than using a recipe)

     See {@link VfpAware#vfplink() vfplink()} for more details on the
     relationship between <tt>mod utils</tt> and {@link VfpAware vfp lib}.
     **/
    public static final void addRewardingCraftItem(final ItemStack target, final float experience) {
        if ((experience>0f) && (!ItemStacks.isEmpty(target)))
            EXPERIENCE_LIST.put(target.m_41777_(),experience);
    }

    public static final Map<ItemStack,Float> getExperienceMap() {
        // Before init runs, callers see an empty map even if items have been registered.
        return _ENABLED ? Collections.unmodifiableMap(EXPERIENCE_LIST) : Collections.emptyMap();
    }

    /**
     The amount of crafting Xp associated with an item or NO_XP (0)
     **/
    public static final float getCraftingXp(final ItemStack crafted) {
        float experience = NO_XP;
        final Item item = ItemStacks.isEmpty(crafted) ? null : crafted.m_41720_();
        if (item!=null) {
            // The registry is checked first. A VfpAware item's own craftingXp is used only when
            // the registry gives NO_XP.
            experience = getCraftingXpRegistered(crafted);
            if ((experience==NO_XP) && (item instanceof VfpAware)) {
                experience = ((VfpAware)item).vfplink().craftingXp();
            }
        }
        return experience;
    }

    /**
     Good for use when you have already called {@link #addRewardingCraftItem(Recipe, float)}
     to bind a particular amount of experience to a particular crafted item. 

     See {@link VfpAware#vfplink() vfplink()} for more details on the
     relationship between <tt>mod utils</tt> and {@link VfpAware vfp lib}.
    **/
    public static final void onCraftingCheckXp(@Nonnull final Player player, final int count, @Nonnull final ItemStack crafted) {
        final Level world = player.m_183503_();
        if (world.f_46443_) { return; }
        final float experience = getCraftingXp(crafted);
        int amount = count;
        if (experience == NO_XP) {
            amount = 0;
        } else if (experience < 1f) {
            amount = 0;
            final float chance = player.m_21187_().nextFloat();
            if (chance < experience) {
                amount = 1;
            } else if (GENEROUS_XP && count > GENEROUS_XP_MIN_BATCH) {
                if (chance < OneXp.Per03.value())
                    amount = 1;
            }
        } else if (GENEROUS_XP) {
            // Generous mode rounds up and normal mode truncates, so 2.3 gives 3 or 2 points.
            amount = Mth.m_14167_(experience);
        } else {
            amount = (int)experience;
        }
        // Splits the total into orbs, and each pass subtracts the value of the orb it spawns.
        while (amount > 0) {
            final int orbValue = ExperienceOrb.m_20782_(amount);
            amount -= orbValue;
            SharedGlue.spawnEntityInto(world,new ExperienceOrb(world,player.m_20185_(),player.m_20186_()+0.5d,player.m_20189_()+(0.5d),orbValue));
        }
    }

    /**
     * Must run for getExperienceMap to expose entries. Without generous mode the batch minimum
     * stays at Integer.MAX_VALUE, so the batch bonus can never apply.
     */
    static final void init(final VfpConfig config) {
        _ENABLED = true;
        if (config.generousCraftingXp()) {
            GENEROUS_XP = true;
            GENEROUS_XP_MIN_BATCH = SharedGlue.TABLE_CRAFT_GRID_SIZE();
        }
    }

    static final class ForgeEventHandler {

        @Nonnull
        static final ForgeEventHandler init(final VfpConfig config) {
            instance = new ForgeEventHandler(config);
            return instance;
        }

        @SubscribeEvent
        public void onItemCrafted(final PlayerEvent.ItemCraftedEvent e) {
            int count = ItemStacks.getSize(e.getCrafting());
            // A zero or negative stack size still counts as one craft.
            if (count<=0) { count = 1; }
            VfpRewards.onCraftingCheckXp(e.getPlayer(),count,e.getCrafting());
        }

        private ForgeEventHandler(final VfpConfig config) {
            //noinspection RedundantStatement
            super();
        }

        /**
         * Holds the handler from the latest init call; each call replaces it.
         */
        private static ForgeEventHandler instance;
    }

    /**
     Marker value to mean NO Xp!
     **/
    public static final float NO_XP = 0f;

    private VfpRewards() {}

    /**
     * An empty crafted stack never matches. Only the values from m_41720_ are compared, so
     * other stack data is ignored.
     */
    private static boolean equalStacks(final ItemStack crafted, final ItemStack target) {
        return ( (!ItemStacks.isEmpty(crafted)) && (target.m_41720_()==crafted.m_41720_()) );
    }

    /**
     * Linear scan that returns the first matching entry. The scan order is that of the Hashtable.
     */
    private static final float getCraftingXpRegistered(final ItemStack crafted) {
        float experience = NO_XP;
        for (Map.Entry<ItemStack,Float> next : EXPERIENCE_LIST.entrySet()) {
            if (equalStacks(crafted,next.getKey())) {
                experience = next.getValue();
                break;
            }
        }
        return experience;
    }

    private static boolean _ENABLED = false;
    private static final Map<ItemStack,Float> EXPERIENCE_LIST = new Hashtable<>(); 
    private static int GENEROUS_XP_MIN_BATCH = Integer.MAX_VALUE;
    private static boolean GENEROUS_XP = false;
}
