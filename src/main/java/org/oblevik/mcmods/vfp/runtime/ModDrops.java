/*
 * Adds extra loot to block harvests and mob deaths, lets players heal, grow, breed and lure
 * animals with mod items, and adds villager and wandering-trader trades, each part switched on or
 * off by VfpConfig. HarvestDropsHandler is a loot modifier whose doApply picks at most one branch
 * by the harvested block and edits the drop list in place. registerHandlers creates one event-bus
 * handler per nested class, and initFinal must come after it, because the parrot hook only runs
 * once EntityInteractHandler.INSTANCE exists. MobDropsHandler.onLivingDrops tries the per-species
 * methods in a fixed order until one claims the entity, then may top up vanilla drops through
 * upsizeDrops. Every handler copies its config flags into final fields when built, so a later
 * config change does not reach an instance that already exists.
 */
package org.oblevik.mcmods.vfp.runtime;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.random.RandomGenerator;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Panda;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.animal.horse.TraderLlama;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.oblevik.mcmods.lib.Enchants;
import org.oblevik.mcmods.lib.Instructions;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.LibInfo;
import org.oblevik.mcmods.lib.Locations;
import org.oblevik.mcmods.lib.NPE;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.farm.IFeedableItem;
import org.oblevik.mcmods.lib.api.farm.TendingContext;
import org.oblevik.mcmods.lib.impl.item.ItemSupport;
import org.oblevik.mcmods.lib.loot.Loot;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpUtils;
import org.oblevik.mcmods.vfp.meats.LlamaFleece;
import org.oblevik.mcmods.vfp.meats.MeatExtrasBuildHelper;
import org.oblevik.mcmods.vfp.meats.WolfsSpiritElement;
import org.oblevik.mcmods.vfp.runtime.network.ModMessages;

/**
 * Holder for mod-provided drops, entity food interactions and villager trades.
 * <p>
 * Which handlers get registered depends on the various configuration options
 * in the mod config.
 */
public final class ModDrops {

    public static final String MOB = "mobdrops";

    /**
     * Loot modifier for harvested blocks. It adds or swaps drops for the Blocks.f_49994_ and
     * RED_FLINT_SOURCES blocks, the two large blocks in the shroom branch, bamboo cut with a food
     * cutter, and three kinds of leaves. Config flags are read once in the constructor.
     */
    public static final class HarvestDropsHandler extends LootModifier {

        /**
         * Builds and writes handlers for the loot-modifier registry. Only the conditions make the
         * round trip, so extra JSON keys in the modifier file have no effect.
         */
        public static class Serializer extends GlobalLootModifierSerializer<HarvestDropsHandler> {

            @Override
            public HarvestDropsHandler read(final ResourceLocation unused, //not used
                final JsonObject json, final LootItemCondition[] conditions) {
                return new HarvestDropsHandler(conditions); //json data not used
            }

            @Override
            public JsonObject write(final HarvestDropsHandler instance) {
                // Only the conditions are written back, which matches what read consumes.
                return makeConditions(instance.getConditions());
            }
        }

        /**
         * Blocks in this tag take the same red-flint path as Blocks.f_49994_, so data packs can
         * add more sources without code changes.
         */
        static TagKey<Block> RED_FLINT_SOURCES = RID.Tags.forBlocks(ModInfo.rstring("red_flint_sources"));

        HarvestDropsHandler(final LootItemCondition[] conditions) {
            // A null conditions array is swapped for Loot._NOC, so the superclass never gets null.
            super(conditions!=null ? conditions : Loot._NOC);
            // Snapshot of the config switches. Each later doApply call uses these copies, not live
            // config values.
            final VfpConfig config = VfpConfig.getInstance();
            this._moreShrooms = config.increaseShroomDrops();
            this._acornDrops = config.includeAcornDrops();
            this._uglifruitDrops = config.includeUgliFruitDrops();
            this._sprucetipDrops = config.includeSpruceTipDrops();
            this._bambooDrops = config.includeBambooShootsDrops();
        }

        LootItemCondition[] getConditions() {
            return this.conditions;
        }

        /**
         * Returns true, meaning leave the drops alone, unless mod drops are enabled, the context
         * carries block-harvest parameters and the block-drop game rule is on. Even then, a
         * silk-touched tool forces a skip, so silk-touch harvests keep their vanilla drops.
         */
        private boolean skip(final LootContext lc) {
            boolean skip = true;
            if (VfpConfig.getInstance().includeModDrops() &&
                Loot.hasBlockHarvestingParameters(lc) &&
                SharedGlue.isBlockDropGameRuleEnabled(lc.m_78952_())) {
                // The stack read from LootContextParams.f_81463_ is the one checked for silk
                // touch; the bamboo and spruce-tip branches read the same parameter.
                final ItemStack tool = lc.m_78953_(LootContextParams.f_81463_);
                skip = Enchants.isSilkTouched(tool);
            }
            return skip;
        }

        @Override
        protected List<ItemStack> doApply(final List<ItemStack> outDrops,  final LootContext lc) {
            final Level world = lc.m_78952_();
            if (skip(lc)) {
                return outDrops;
            }

            final BlockState blockstate = lc.m_78953_(LootContextParams.f_81461_);
            final Block block = blockstate.m_60734_();
            // May be null when the context's entity is not a player, so every later use of
            // harvester is null-guarded or goes through SharedGlue checks.
            final Player harvester = SharedGlue.getPlayerOrNull(lc.m_78953_(LootContextParams.f_81455_));
            // Fortune level from Loot.getBetterFortuneOrLuck. Some branches raise or cap this
            // local copy below.
            int fortune = Loot.getBetterFortuneOrLuck(lc);
            final BlockPos hitpos = Loot.getHarvestedBlockPos(lc);

            // Red flint branch. With fortune capped at 3 the conversion chance is 1 in (20 -
            // 3*fortune): 1/20 at fortune 0, 1/17 at 1, 1/14 at 2 and 1/11 at 3.
            if (SharedGlue.isSame(block, Blocks.f_49994_) || blockstate.m_204336_(RED_FLINT_SOURCES)) {
                // A harvester with the SharedGlue.Potion_luck effect is treated as maximum
                // fortune. The 4 is then cut to 3 by the cap below.
                if (harvester!=null && harvester.m_21023_(SharedGlue.Potion_luck)) {
                    fortune = 4;
                }
                // The cap keeps the nextInt bound at 11 or more, so a high fortune can never make
                // it zero or negative.
                if (fortune>3) fortune = 3;
                if (lc.m_78933_().nextInt(20 - fortune*3)==0) {

                    // N multiplies each converted stack: 2 at fortune 3, otherwise 1. For example,
                    // a drop of 1 block item at fortune 3 becomes 2 Red_Flint.
                    int N = 1;
                    if (fortune>2) N++;

                    final Item blockitem = block.m_5456_();
                    // ListIterator.set swaps stacks in place while iterating, which avoids
                    // concurrent-modification errors. Only stacks of the block's own item are
                    // swapped; any other drops stay.
                    ListIterator<ItemStack> litr = outDrops.listIterator();
                    while(litr.hasNext()) {
                        final ItemStack next = litr.next();
                        if (next.m_41720_()==blockitem) {
                            litr.set(new ItemStack(VfpObj.Red_Flint_obj, N*next.m_41613_()));
                        }
                    }
                }

                // Returns whether or not the roll succeeded, so red-flint blocks never fall
                // through to the later branches.
                return outDrops;

            } else if (_moreShrooms && (
                           SharedGlue.isSame(block, Blocks.f_50181_) ||
                           SharedGlue.isSame(block, Blocks.f_50180_))) {
                // A butchering tool (as judged by MeatExtrasBuildHelper) counts as at least
                // fortune 1 for this branch.
                if (fortune < 1 && MeatExtrasBuildHelper.isUsingButcheringTool(harvester, lc.m_78953_(LootContextParams.f_81463_))) {
                    fortune = 1;
                }
                // n is what VfpUtils.countDrops reports for the two small-block items already in
                // the drops, either of them.
                final int n = VfpUtils.countDrops(outDrops, false, Blocks.f_50073_.m_5456_(), Blocks.f_50072_.m_5456_());
                final Block smallblock;
                // The small block to add follows the big block that was broken: Blocks.f_50181_
                // gives Blocks.f_50073_, otherwise Blocks.f_50072_.
                if (SharedGlue.isSame(block, Blocks.f_50181_))
                    smallblock = Blocks.f_50073_;
                else
                    smallblock = Blocks.f_50072_;
                // Target total N starts at the existing count. A zero count gets a coin flip for
                // 1, fortune is added, and the total is capped at 3. Only the shortfall N - n is
                // added: n=0, heads, fortune 1 gives N=2 and adds 2; n=2, fortune 2 gives N=3
                // after the cap and adds 1; n=3 adds nothing.
                int N = n;
                if (N==0 && lc.m_78933_().nextBoolean()) N = 1;
                N += fortune;
                if (N>3) N = 3;
                // Vanilla drops are never removed here; the branch only raises the total toward
                // the target.
                if (N > n) {     //N-and-up for vanilla
                    N -= n;
                    outDrops.add(new ItemStack(smallblock, N));
                }
                return outDrops;

            } else if (_bambooDrops && SharedGlue.isSame(block, Blocks.f_50570_) &&
                       RID.matches(lc.m_78953_(LootContextParams.f_81463_), "carrots:food_cutters", VfpObj.Flint_Cutter_obj)) {

                // Needs a tool that matches RID's "carrots:food_cutters" or is the Flint_Cutter. N
                // is 3 to 6, and each Items.f_41911_ stack becomes 1..N shoots. At fortune 2, N=5,
                // so each stack turns into 1 to 5 Raw_Bamboo_Shoots.
                final int N = 3 + Math.min(3, Loot.getBetterFortuneOrLuck(lc));
                ListIterator<ItemStack> litr = outDrops.listIterator();
                while(litr.hasNext()) {
                    if (litr.next().m_41720_()==Items.f_41911_) {
                        litr.set(new ItemStack(VfpObj.Raw_Bamboo_Shoots_obj, 1+lc.m_78933_().nextInt(N)));
                    }
                }
                return outDrops;

            } else if ((_acornDrops || _uglifruitDrops || _sprucetipDrops) && (block instanceof LeavesBlock)) {

                // When Loot.isSafeDropModify is false, the biome lookups are skipped and the lower
                // base chances apply.
                final boolean not_worldgen = Loot.isSafeDropModify(lc);
                RandomGenerator rng = lc.m_78933_();
                // A real player's own random source replaces the loot context's, so rolls for
                // leaves that player breaks come from the player.
                if (SharedGlue.isaRealPlayer(harvester)) rng = harvester.m_21187_();

                boolean dropAcorns = false;
                boolean dropUglies = false;
                boolean dropTips = false;

                // At most one of the three flags is set, keyed by the exact leaves block. Any
                // other LeavesBlock sets none and adds nothing.
                if (SharedGlue.isSame(block, Blocks.f_50050_) || SharedGlue.isSame(block, Blocks.f_50055_)) {
                    dropAcorns = true;

                } else if (SharedGlue.isSame(block, Blocks.f_50053_)) {
                    dropUglies = true;

                } else if (SharedGlue.isSame(block, Blocks.f_50051_)) {
                    dropTips = true;

                }

                if (dropAcorns && _acornDrops) {
                    // n is 0 or 1, or 0 to 2 when fortune is above 1. n = 0 drops nothing.
                    // Otherwise an 8% roll must pass, so at fortune 0 to 1 the overall chance is
                    // 0.5 * 0.08 = 4%.
                    int n = rng.nextInt(2 + (fortune>1 ? 1 : 0));
                    if (n > 0 && rng.nextFloat() <= 0.08f) {
                        outDrops.add(new ItemStack(VfpObj.Oak_Acorn_obj, n));
                    }
                }

                if (dropUglies && _uglifruitDrops) {
                    // Fortune must be above 2, not above 1 as for acorns, before 2 fruit can drop.
                    int n = rng.nextInt(2 + (fortune>2 ? 1 : 0));
                    if (n > 0) {
                        // The base chance is 1.6%, doubled to 3.2% in a regular jungle when the
                        // biome check runs. A real player whose m_36336_() is at least 1 adds 1%,
                        // so the best case is 4.2%, paid only when n > 0.
                        float threshold = 0.016f;
                        if (not_worldgen) {
                            if (Locations.isaRegularJungle(Locations.biomeKeyFor(world, hitpos))) {
                                threshold = 0.032f;
                            }
                        }
                        Player player = SharedGlue.isaRealPlayer(harvester) ? harvester : null;
                        if (player!=null && player.m_36336_()>=1f) {
                            threshold += 0.01f;
                        }
                        if (rng.nextFloat() <= threshold) {
                            outDrops.add(new ItemStack(VfpObj.Raftugli_Fruit_obj, n));
                        }
                    }
                }

                if (dropTips && _sprucetipDrops) {
                    // The base chance is 2%, 4% in a regular taiga. Holding a wooden rod adds 2%
                    // and a player with m_36336_() of at least 1 adds 1%, so in a taiga with both
                    // it reaches 7%.
                    float threshold = 0.02f;
                    if (not_worldgen) {
                        if (Locations.isaRegularTaiga(Locations.biomeKeyFor(world, hitpos))) {
                            threshold = 0.04f;
                        }
                    }
                    Player player = SharedGlue.isaRealPlayer(harvester) ? harvester : null;
                    // Only a real player's tool is looked at. For anything else the empty
                    // ItemStack.f_41583_ is used, so the rod bonus cannot apply.
                    ItemStack held = player!=null ? 
                            lc.m_78953_(LootContextParams.f_81463_) : ItemStack.f_41583_;
                    // A rod counts if it matches RID's "rods/wooden" or is Items.f_42398_.
                    if (!held.m_41619_() && RID.matches(held, "rods/wooden", Items.f_42398_)) {
                        threshold += 0.02f;
                    }
                    if (player!=null && player.m_36336_()>=1f) {
                        threshold += 0.01f;
                    }
                    if (rng.nextFloat() <= threshold) {
                        outDrops.add(new ItemStack(VfpObj.Spruce_Tips_obj));
                    }
                }
                // Leaves return here even when no flag matched, leaving vanilla drops as they
                // were.
                return outDrops;
            }
            return outDrops;
        }

        /**
         * Config snapshots taken in the constructor. A false flag turns off its branch, and the
         * block then falls through to the next check or to the final return.
         */
        private final boolean _moreShrooms;
        private final boolean _acornDrops;
        private final boolean _uglifruitDrops;
        private final boolean _sprucetipDrops;
        private final boolean _bambooDrops;
    }

    //------------------------------------------------------------------------
    // initialize
    //------------------------------------------------------------------------

    static final TagKey<EntityType<?>> FEEDABLES = RID.Tags.forEntities(ModInfo.rstring("feedable"));
    /**
     * Entity-type tags that let data packs bring other entities into the species handling. Most
     * use the mod's namespace; SMALL_FISH and SEALIFE use LibInfo's. The drop methods accept an
     * entity by class or by tag membership.
     */
    public static final TagKey<EntityType<?>> BIRDIES  = RID.Tags.forEntities(ModInfo.rstring("birdies"));
    public static final TagKey<EntityType<?>> BEARS = RID.Tags.forEntities(ModInfo.rstring("bears"));
    public static final TagKey<EntityType<?>> CHICKENS = RID.Tags.forEntities(ModInfo.rstring("chickens"));
    public static final TagKey<EntityType<?>> COWS = RID.Tags.forEntities(ModInfo.rstring("cows"));
    public static final TagKey<EntityType<?>> HORSES = RID.Tags.forEntities(ModInfo.rstring("horses"));
    public static final TagKey<EntityType<?>> HORSELIKE = RID.Tags.forEntities(ModInfo.rstring("horse_like"));
    public static final TagKey<EntityType<?>> LLAMAS = RID.Tags.forEntities(ModInfo.rstring("llamas"));
    public static final TagKey<EntityType<?>> PIGS = RID.Tags.forEntities(ModInfo.rstring("pigs"));
    public static final TagKey<EntityType<?>> SHEEP = RID.Tags.forEntities(ModInfo.rstring("sheep"));
    public static final TagKey<EntityType<?>> GOATS = RID.Tags.forEntities(ModInfo.rstring("goats"));
    public static final TagKey<EntityType<?>> SQUID = RID.Tags.forEntities(ModInfo.rstring("squid"));
    public static final TagKey<EntityType<?>> SMALL_FISH = RID.Tags.forEntities(LibInfo.rstring("food/small_fish"));
    public static final TagKey<EntityType<?>> SEALIFE = RID.Tags.forEntities(LibInfo.rstring("food/seafood"));

    /**
     * Items that heal, grow or breed FEEDABLES animals in onEntityInteract and lure them through
     * LIVESTOCK_TEMPTATION_ITEMS.
     */
    public static final TagKey<Item> LIVESTOCK_FEED = RID.Tags.forItems(ModInfo.rstring("livestock_feed"));

    /**
     * Items a polar bear accepts in onEntityInteract; also the source for
     * POLARBEAR_TEMPTATION_ITEMS.
     */
    static final TagKey<Item> POLARBEAR_FEED = RID.Tags.forItems(ModInfo.rstring("polarbear_feed"));
    public static final TagKey<Item> BIRDY_FEED = RID.Tags.forItems(ModInfo.rstring("birdy_feed"));

    /**
     * Each init checks its own INSTANCE first, so calling this more than once never registers a
     * handler twice on the event bus.
     */
    static final void registerHandlers(VfpConfig config) {
        ModDrops.MobDropsHandler.init(config);
        ModDrops.EntityInteractHandler.init(config);
        ModDrops.ModTradesInitializer.init(config);
    }

    /**
     * Has effect only after registerHandlers, because EntityInteractHandler.initFinal does nothing
     * while its INSTANCE is null.
     */
    static final void initFinal(VfpConfig config) {
        ModDrops.EntityInteractHandler.initFinal(config);
    }

    //------------------------------------------------------------------------
    // entity drops
    //------------------------------------------------------------------------

    public static final class MobDropsHandler {

        /**
         * Stays null when mod drops are off or no drop flag is set; then nothing is registered.
         */
        static MobDropsHandler INSTANCE;

        static final void init(final VfpConfig config) {
            // The handler is built only when includeModDrops is set. If no flag asks for anything,
            // the instance is dropped again, so a later init call can try again with new config.
            if (config.includeModDrops() && INSTANCE==null) {
                INSTANCE = new MobDropsHandler(config);
                if (INSTANCE.isEnabled()) {
                    MinecraftForge.EVENT_BUS.register(INSTANCE);
                } else {
                    INSTANCE = null;
                }
            }
        }

        private final boolean isEnabled() { return this._livingDrops; }

        /**
         * Copies every switch from the config. Bones and leather are stored inverted as skip
         * flags. _moreWool also needs ensureDeathDrops and no strict vanilla progression.
         */
        private MobDropsHandler(final VfpConfig config) {
            this._batDrops = config.includeBatDrops();
            this._pigDrops = config.includePigDrops();
            this._horseDrops = config.includeHorseDrops();
            this._goatDrops = config.includeGoatDrops();
            this._wolfDrops = config.includeWolfDrops();
            this._squidDrops = config.includeSquidDrops();
            this._calfDrops = config.includeCalfDrops();
            this._bearDrops = config.includePolarBearDrops();
            this._llamaDrops = config.includeLlamaDrops();
            this._phantomDrops = config.includePhantomDrops();
            this._ravagerDrops = config.includeRavagerDrops();
            this._ocelotDrops = config.includeOcelotDrops();
            this._guardianDrops = config.includeGuardianDrops();
            this._skipLlamaMeat = config.excludeLlamaMeatDrops();
            this._skipHorseMeat = config.excludeHorseMeatDrops();
            this._skipSquidMeat = config.excludeSquidMeatDrops();
            this._skipWolfMeat = config.excludeWolfMeatDrops();
            this._skipBearMeat = config.excludePolarBearMeatDrops();
            this._skipGuardianMeat = config.excludeGuardianMeatDrops();
            this._skipRavagerMeat = config.excludeRavagerMeatDrops();
            this._ensureDrops = config.ensureDeathDrops();
            this._skipBones = !config.includeBoneDrops();
            this._skipLeather = !config.includeLeatherDrops();
            this._skipFleece = config.llamasDropRegularWool();
            this._moreShrooms = config.increaseShroomDrops();
            this._moreWool = this._ensureDrops && config.increaseWoolDrops() && !config.strictVanillaProgression(false);
            // The handler is only worth registering if some species flag or _ensureDrops is on.
            // _ocelotDrops counts because it gates both the creeper drop and the ocelot
            // interaction.
            this._livingDrops = this._batDrops ||
                                   this._pigDrops ||
                                   this._horseDrops ||
                                   this._wolfDrops ||
                                   this._goatDrops ||
                                   this._ocelotDrops ||
                                   this._squidDrops ||
                                   this._calfDrops ||
                                   this._bearDrops ||
                                   this._llamaDrops ||
                                   this._ravagerDrops ||
                                   this._phantomDrops ||
                                   this._guardianDrops ||
                                   this._ensureDrops;
        }

        /**
         * Returns the killer only when the damage source is an EntityDamageSource whose m_7639_()
         * is a Player that passes isaRealNonSpectatingPlayer. Any other source gives null, which
         * turns off all player-dependent bonuses.
         */
        @Nullable private Player getPlayer(final LivingDropsEvent event) {
            Player player = null;
            final DamageSource source = event.getSource();
            if (source instanceof EntityDamageSource && ((EntityDamageSource)source).m_7639_() instanceof Player) {
                player = (Player)(((EntityDamageSource)source).m_7639_());
                if (!SharedGlue.isaRealNonSpectatingPlayer(player)) player = null;
            }
            return player;
        }

        /**
         * Low priority, so this runs after listeners with normal priority on the same drops event.
         * It does nothing on a client world or when the SharedGlue.GAMERULE_MOB_LOOT rule is off.
         */
        @SubscribeEvent(priority=EventPriority.LOW)
        public void onLivingDrops(final LivingDropsEvent event) {
            final LivingEntity entity = event.getEntityLiving();
            final Level world = entity.m_183503_();
            if (!SharedGlue.isaServerWorld(world) ||
                !world.m_46469_().m_46207_(SharedGlue.GAMERULE_MOB_LOOT())) {
                return;
            }

            // all marks a kill with a butchering tool. Most species methods raise counts or force
            // drops when it is set.
            final boolean all = MeatExtrasBuildHelper.isUsingButcheringTool(event);
            // onFire makes the species methods choose cooked or charred items instead of raw ones.
            final boolean onFire = entity.m_6060_();
            final Player player = getPlayer(event);
            // isLucky needs a real player killer whose m_36336_() is above 0.8. Several methods
            // use it to shorten the odds on rare drops.
            final boolean isLucky = player!=null && player.m_36336_()>0.8f;
            boolean done = false;
            // The dying entity's own random source is shared by every species method for this
            // event.
            RandomGenerator rng = entity.m_21187_();

            // The first method that returns true ends the chain, so order decides which handler
            // wins. An entity tagged both SQUID and PIGS gets only squid drops, since squid is
            // checked first.
            if (!done && _squidDrops) {
                done = doSquidDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            if (!done && _llamaDrops) {
                done = doLlamaDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            if (!done && _batDrops) {
                done = doBatDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            if (!done && _horseDrops) {
                done = doHorseDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            if (!done && _wolfDrops) {
                done = doWolfDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            if (!done && _bearDrops) {
                done = doBearDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            if (!done && _pigDrops) {
                done = doPigDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            if (!done && _goatDrops) {
                done = doGoatDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            if (!done && _phantomDrops) {
                done = doPhantomDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            if (!done && _ravagerDrops) {
                done = doRavagerDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            // Creeper drops hang on the ocelot flag because the creeper's rare drop is the
            // Bane_of_Ocelots used in onTryStealOcelotLifeEssence.
            if (!done && _ocelotDrops) {
                done = doCreeperDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            if (!done && _guardianDrops) {
                done = doGuardianDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            if (!done && _calfDrops) {
                done = doCowDrops(event, rng, entity, all, onFire, player, isLucky);
            }

            // Runs whether or not a species method claimed the entity, so species extras and the
            // vanilla top-up stack together.
            if (_ensureDrops) {
                done = upsizeDrops(event, rng, entity, all, onFire, player, isLucky);
            }
        }

        /**
         * Returns 0 unless Instructions.isLooted accepts the stack. With Enchantment_bindingCurse
         * at level 3 or more it returns SharedGlue.nextInt(rng, 1, 3). The Bane that
         * doCreeperDrops makes already carries that curse at level 3.
         */
        private int bonusLivesStolen(final ItemStack stack, final RandomGenerator rng) {
            if (!Instructions.isLooted(stack)) return 0;

            final int level = EnchantmentHelper.m_44843_(SharedGlue.Enchantment_bindingCurse, stack);
            return level >= 3 ? SharedGlue.nextInt(rng, 1, 3) : 0;
        }

        /**
         * Right-clicking an adult of exactly the Ocelot class while holding the Bane may pull out
         * Feline_Life items and always hurts the ocelot. Work is done on the server only and is
         * skipped if another listener already cancelled the event.
         */
        @SubscribeEvent
        public void onTryStealOcelotLifeEssence(final PlayerInteractEvent.EntityInteract event) {
            final Entity target = event.getTarget();
            if (!_ocelotDrops || SharedGlue.isaClientWorld(target.m_183503_()) || event.isCanceled())
                return;
            final Player player = event.getPlayer();
            final ItemStack holding = SharedGlue.getPlayerHeldItem(player, event.getHand());
            if (holding==null || target.getClass() != Ocelot.class)
                return;
            final Ocelot ocelot = (Ocelot)target;
            if (ocelot.m_6162_()) return;
            final Item item = holding.m_41720_();

            if (item==VfpObj.Bane_of_Ocelots_obj) {
                final float maxhealth = ocelot.m_21233_();
                final float health = ocelot.m_21223_();
                int bonus = 0;
                // Below a third of max health nothing is pulled out, but the damage below still
                // applies. Without the slowness effect the chance is 15%. A slowed ocelot above
                // 89% health always yields; otherwise the chance is health/max - 0.15, so at 60%
                // health it is 45%.
                if (health >= maxhealth*0.334f) {
                    int n = 0;
                    if (!ocelot.m_21023_(SharedGlue.Potion_slowness)) {
                        if (ocelot.m_21187_().nextFloat() < 0.15f) n++;
                    } else if (health > maxhealth*0.89f) {
                        n++;
                    } else if (ocelot.m_21187_().nextFloat() < (health/maxhealth - 0.15f)) {
                        n++;
                    }
                    if (n > 0) {
                        // Bonus lives come from the held Bane itself, rolled with the player's
                        // random source.
                        bonus = bonusLivesStolen(holding, player.m_21187_());
                        ocelot.m_5552_(new ItemStack(VfpObj.Feline_Life_obj, n+bonus), 0f);
                    }
                }
                // Damage is a sixth of max health times (1 + bonus). At max health 10 with bonus 2
                // that is about 5. It lands even when nothing was pulled out.
                ocelot.m_6469_(SharedGlue.DamageSource_void, (maxhealth*0.1667f)*(1+bonus));
                // The Bane is used up and the event cancelled on every attempt, so no other
                // interaction with the ocelot happens in the same click.
                SharedGlue.consumeItemFromStack(player, holding, event.getHand(), true);
                event.setCanceled(true);
            }

        }

        /**
         * Counts matching ItemEntity stacks, not item amounts: one entity holding 3 beef counts as
         * 1. With first set it stops at the first match and returns 1, so callers get only "none
         * or some".
         */
        private int countDrops(final LivingDropsEvent event, final boolean first, final Item... items) {
            int n = 0;
            for(int i = 0; i < items.length; i++) {
                for(ItemEntity e: event.getDrops()) {
                    ItemStack drop = e.m_32055_();
                    if (drop.m_41720_()==items[i]) {
                        n++;
                        if (first) return n;
                    }
                }
            }
            return n;
        }

        /**
         * Tag-based version of the count. Empty stacks are skipped before the tag test, and first
         * stops at one match as above.
         */
        private int countDrops(final LivingDropsEvent event, final boolean first, final TagKey<Item> items) {
            int n = 0;
            for(ItemEntity e: event.getDrops()) {
                ItemStack drop = e.m_32055_();
                if (!drop.m_41619_() && drop.m_204117_(items)) {
                    n++;
                    if (first) break;
                }
            }
            return n;
        }

        /**
         * Looting above 6 counts as extreme; squid, horse, wolf, bear and ravager use it to
         * improve their rare-drop odds.
         */
        private boolean isXtremeLooting(int lootingLevel) { return lootingLevel > 6; }

        /**
         * Both overloads add the stack to the event's drops through Loot.dropLoot, where later
         * listeners and the count helpers can still see it.
         */
        private static void dropItem(final LivingDropsEvent event, final ItemStack stack) {
            Loot.dropLoot(event, stack);
        }

        private static void dropItem(final LivingDropsEvent event, final Item item, final int count) {
            Loot.dropLoot(event, new ItemStack(item, count));
        }

        /**
         * Tops up vanilla drops for adult entities whose type is in the "minecraft" namespace,
         * matched by exact class. Returns true when a class branch handled the entity and false
         * for anything else, including babies and modded types.
         */
        private boolean upsizeDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity, final boolean all, final boolean onFire, final Player player, final boolean isLucky) {
            final ResourceLocation entityId = entity.m_6095_().getRegistryName();
            if (entityId==null || !"minecraft".equals(entityId.m_135827_())) return false;
            if (entity.m_6162_()) return false;

            int N;
            final int ll = event.getLootingLevel();
            // all_h needs both a butchering tool and looting above 0. hi_loot needs looting of 3
            // or more. bonus_count is 0 or 1 and is shared by the meat, bone and rare-item rules
            // below.
            final boolean all_h = all && ll>0;
            final boolean hi_loot = ll>2;
            final int bonus_count = rng.nextInt(2);

            // Bonus bones go only to kills where at most one bone stack dropped and there was a
            // butchering tool or looting. The amount is bonus_count, with a lucky player turning a
            // 0 roll into 1, so the result is 0 or 1.
            int bonus_bones = 0;
            if (!_skipBones) {
                bonus_bones = countDrops(event, false, Items.f_42500_);
                if (bonus_bones <= 1 && (all || ll > 0)) {
                    bonus_bones = bonus_count + (bonus_count==0 && isLucky ? 1 : 0);
                } else {
                    bonus_bones = 0;
                }
            }

            // Exact class checks, so subclasses of these vanilla mobs are not topped up by the
            // branches below.
            final Class entityClass = entity.getClass();
            if (entityClass == Cow.class || entityClass == MushroomCow.class) {
                // Minimum meat stacks: 6 or 7 with a butchering tool, 3 or 4 with a player killer,
                // otherwise 1 or 2. Only the shortfall is dropped, cooked if burning: with all,
                // bonus_count 1 and 2 stacks already there, 7 - 2 = 5 more beef.
                final int min_meat = (all ? 5 : player!=null ? 2 : 0) + 1 + bonus_count;
                final int meat_count = countDrops(event, false, Items.f_42579_, Items.f_42580_);
                if (meat_count < min_meat) dropItem(event, (onFire ? Items.f_42580_ : Items.f_42579_), min_meat-meat_count);
                if (all && !_skipLeather) {
                    final int hide_count = countDrops(event, true, Items.f_42454_);
                    if (hide_count == 0) dropItem(event, Items.f_42454_, 1);
                    if (all && hide_count < 2) dropItem(event, Items.f_42454_, 1);
                }
                if (bonus_bones > 0) dropItem(event, Items.f_42500_, bonus_bones);
                // A Cow stops here. A MushroomCow runs on, because the next test is a plain if,
                // not else-if, and it matches none of the classes below until its own branch
                // further down.
                if (entityClass == Cow.class) return true; //for theMushroomcow continue

            } if (entityClass == Pig.class || entityClass == Hoglin.class) {
                // Pigs and hoglins use a lower floor than cows: 3 or 4 with a butchering tool, 2
                // or 3 with a player killer, otherwise 1 or 2.
                final int min_meat = (all ? 2 : player!=null ? 1 : 0) + 1 + bonus_count;
                final int meat_count = countDrops(event, false, Items.f_42485_, Items.f_42486_);
                if (meat_count < min_meat) dropItem(event, (onFire ? Items.f_42486_ : Items.f_42485_), min_meat-meat_count);
                if (bonus_bones > 0) dropItem(event, Items.f_42500_, bonus_bones);
                return true;

            } else if (entityClass == Sheep.class) {
                final int min_meat = (all ? 2 : player!=null ? 1 : 0) + 1 + bonus_count;
                final int meat_count = countDrops(event, false, Items.f_42658_, Items.f_42659_);
                if (meat_count < min_meat) dropItem(event, (onFire ? Items.f_42659_ : Items.f_42658_), min_meat-meat_count);
                if (bonus_bones > 0) dropItem(event, Items.f_42500_, bonus_bones);
                // Wool matches the sheep's m_29874_() color through ItemSupport.WOOL_BY_COLOR. The
                // floor is 3 stacks with a player killer and 1 without, and only the gap is
                // dropped.
                if (_moreWool) {
                    final Sheep sheep = (Sheep)entity;
                    final int wool_count = countDrops(event, false,
                                               ((Block)(ItemSupport.WOOL_BY_COLOR.get(sheep.m_29874_()).get())).m_5456_());
                    final int min_wool = player != null ? 3 : 1;
                    if (wool_count < min_wool) {
                        dropItem(event, new ItemStack(ItemSupport.WOOL_BY_COLOR.get(sheep.m_29874_()).get(), min_wool-wool_count));
                    }
                }
                return true;

            } else if (entityClass == Chicken.class) {
                // Chickens and rabbits get Small_Bone instead of vanilla bones. A butchering tool
                // also tops feathers up to 2 stacks.
                if (bonus_bones > 0) dropItem(event, VfpObj.Small_Bone_obj, bonus_bones);
                if (all) {
                    final int feather_count = countDrops(event, false, Items.f_42402_);
                    if (feather_count < 2) dropItem(event, Items.f_42402_, 2-feather_count);
                }
                return true;

            } else if (entityClass == Llama.class || entityClass == TraderLlama.class) {
                if (all && !_skipLeather) {
                    final int hide_count = countDrops(event, true, Items.f_42454_);
                    if (hide_count == 0) dropItem(event, Items.f_42454_, 1);
                    if (all && hide_count < 2) dropItem(event, Items.f_42454_, 1);
                }
                // Bonus bones for llamas also need the llama drop flag, unlike the other branches.
                if (_llamaDrops && bonus_bones > 0) dropItem(event, Items.f_42500_, bonus_bones);
                return true;

            } else if (entityClass == Rabbit.class) {
                // Rabbits get at least one meat stack, cooked if burning, and with a butchering
                // tool at least one Items.f_42649_ stack.
                final int meat_count = countDrops(event, true, Items.f_42697_, Items.f_42698_);
                if (meat_count == 0) dropItem(event, (onFire ? Items.f_42698_ : Items.f_42697_), 1);
                if (all) {
                    final int hide_count = countDrops(event, true, Items.f_42649_);
                    if (hide_count == 0) dropItem(event, Items.f_42649_, 1);
                }
                if (bonus_bones > 0) dropItem(event, VfpObj.Small_Bone_obj, bonus_bones);
                return true;

            } else if (entityClass == PolarBear.class) {
                // Polar bears get 3 plus bonus bones without any existing-count check. This is why
                // doBearDrops leaves out its own bones when _ensureDrops is on.
                if (!_skipBones) dropItem(event, Items.f_42500_, (3+bonus_bones));
                // Two single-match counts over four fish items give 0 to 2. Only 0 adds a LikeFood
                // salmon sample of size 1 + bonus_count.
                final int fish_count = countDrops(event, true, Items.f_42526_, Items.f_42530_) +
                                       countDrops(event, true, Items.f_42527_, Items.f_42531_);
                if (fish_count == 0) dropItem(event, (onFire
                                          ? LikeFood.salmon.sample((1+bonus_count))
                                              : LikeFood.uncooked_salmon.sample((1+bonus_count))));
                return true;

            } else if (entityClass == Panda.class) {
                if (!_skipBones) dropItem(event, Items.f_42500_, (2+bonus_bones));
                return true;

            } else if (entityClass == Horse.class || entityClass == Donkey.class || entityClass == Mule.class) {
                if (all && !_skipLeather) {
                    final int hide_count = countDrops(event, true, Items.f_42454_);
                    // With no leather yet, 1 to 3 leather is added. The else path, when some is
                    // already present, adds 1 or 2 more.
                    if (hide_count == 0) dropItem(event, Items.f_42454_, (1+rng.nextInt(all ? 3 : 2)));
                    else if (all && hide_count < 3) dropItem(event, Items.f_42454_, 1+rng.nextInt(2));
                }
                return true;

            } else if (entityClass == Creeper.class) {
                // Creeper, phantom, shulker, enderman and blaze top-ups all need a player killer,
                // a butchering tool with looting, and no strict vanilla progression.
                if (player!=null && all_h && !VfpConfig.getInstance().strictVanillaProgression(false)) {
                    final int powder_count = countDrops(event, true, Items.f_42403_);
                    // Fewer than 2 matching stacks adds 2 - count plus 0 or 1, so an empty drop
                    // gets 2 or 3.
                    if (powder_count < 2) dropItem(event, Items.f_42403_, (2 - powder_count + rng.nextInt(2)));
                }
                return true; //done, no more processing

            } else if (NPE.isaSkeleton(entity, false, false)) {
                if (all_h && !_skipBones) {
                    final int real_bone_count = countDrops(event, false, Items.f_42500_);
                    if (real_bone_count < 3) dropItem(event, Items.f_42500_, (3 - real_bone_count));
                }                
                return true;

            } else if (entityClass == Phantom.class) {
                if (player!=null && all_h && !VfpConfig.getInstance().strictVanillaProgression(false)) {
                    final int membrane_count = countDrops(event, true, Items.f_42714_);
                    // Adds 1 membrane when none dropped, or 1 + bonus_count when hi_loot is set.
                    if (membrane_count == 0) dropItem(event, Items.f_42714_, (1 + (hi_loot ? bonus_count : 0)));
                }                
                return true;

            } else if (entityClass == Shulker.class) {
                if (player!=null && all_h && !VfpConfig.getInstance().strictVanillaProgression(false)) {
                    final int shell_count = countDrops(event, true, Items.f_42748_);
                    if (shell_count == 0) dropItem(event, Items.f_42748_, (1+bonus_bones));
                }                
                return true;

            } else if (entityClass == EnderMan.class) {
                if (player!=null && all_h && !VfpConfig.getInstance().strictVanillaProgression(false)) {
                    final int pearl_count = countDrops(event, true, Items.f_42584_);
                    if (pearl_count == 0) dropItem(event, Items.f_42584_, (1 + (hi_loot ? bonus_count : 0)));
                }                
                return true;

            } else if (entityClass == MushroomCow.class && (_moreShrooms && player!=null && !onFire)) {
                MushroomCow mooshroo = (MushroomCow)entity;
                Block mushroom = mooshroo.m_28955_() == MushroomCow.MushroomType.BROWN ? Blocks.f_50072_ : Blocks.f_50073_;
                final int shroom_count = countDrops(event, false, mushroom.m_5456_());
                if (shroom_count < 0) { //disabled code
                    N = rng.nextInt(3);
                    if (N>0) {
                        dropItem(event, new ItemStack(mushroom, N));
                    }
                }
                return true;

            } else if (entityClass == Blaze.class) {
                if (player!=null && all_h && !VfpConfig.getInstance().strictVanillaProgression(false)) {
                   // Either of the two rod items counts as already dropped. Only Items.f_42593_ is
                   // added when neither is present.
                   final int rod_count = countDrops(event, true, Items.f_42585_) + countDrops(event, true, Items.f_42593_);
                   if (rod_count == 0) dropItem(event, Items.f_42593_, (1 + (hi_loot ? bonus_count : 0)));
                }
                return true;

            } else if (entityClass == Spider.class || entityClass == CaveSpider.class) {
                // Spider top-up needs no strict-progression check: a player kill with all_h adds 1
                // or 2 of Items.f_42591_ when none dropped.
                if (all_h && player!=null) {
                    final int eye_count = countDrops(event, true, Items.f_42591_);
                    if (eye_count == 0) dropItem(event, Items.f_42591_, rng.nextInt(2)+1);
                }
                return true;

            } else if (entityClass == Ocelot.class || entityClass == Cat.class || entityClass == Fox.class) {
                if (bonus_bones > 0) dropItem(event, VfpObj.Small_Bone_obj, bonus_bones);
                return true;

            } else if (entityClass == Dolphin.class) {
                if (bonus_bones > 0) dropItem(event, Items.f_42500_, bonus_bones);
                return true;
            }

            // false tells the caller no class branch handled this entity.
            return false; //did nothing
        }

        /**
         * Claims any Bat subclass, but only the exact Bat class can drop the sonar sac. n is 1, or
         * 2 with looting or a butchering tool. Items are spawned at the entity with m_5552_
         * instead of being added through Loot.dropLoot.
         */
        private boolean doBatDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                                           final boolean all, final boolean onFire, final Player player, final boolean isLucky) {

            final boolean mine = entity instanceof Bat;
            if (!mine) return false; //done
            final int n = event.getLootingLevel()<=0 && !all ? 1 : 2;
            if (!onFire) {
                // Unburnt bats: n or n+1 poop, n to n+3 raw meat, and 0 or 1 small bones.
                entity.m_5552_(new ItemStack(VfpObj.Bat_Poop_obj, n + rng.nextInt(2)), 0f);
                entity.m_5552_(new ItemStack(VfpObj.Bat_Raw_obj, n + rng.nextInt(4)), 0f);
                if (!_skipBones) {
                    entity.m_5552_(new ItemStack(VfpObj.Small_Bone_obj, rng.nextInt(2)), 0f);
                }
                if (entity.getClass()==Bat.class) {
                    // The sonar sac chance is 1 in 2 with a butchering tool, 1 in 4 for a lucky
                    // killer, otherwise 1 in 16.
                    final boolean bonus = 0 == rng.nextInt(all ? 2 : isLucky ? 4 : 16);
                    if (bonus) {
                        entity.m_5552_(new ItemStack(VfpObj.Bat_Sonar_Sac_obj, 1), 0f);
                    }
                }
            } else {
                entity.m_5552_(new ItemStack(VfpObj.Bat_Cooked_obj, n), 0f);
                entity.m_5552_(new ItemStack(VfpObj.Bat_Poop_obj, rng.nextInt(2)), 0f);
            }
            return true;
        }

        private boolean doPigDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                                           final boolean all, final boolean onFire, final Player player, final boolean isLucky) {
            final boolean mine = (entity instanceof Pig) || entity.m_6095_().m_204039_(PIGS);
            if (!mine) return false; //done
            // n is 1 unless looting is above 1 or a butchering tool is used, then 1 or 2. Babies
            // and burning pigs are claimed but get nothing, which still ends the species chain.
            final int n = event.getLootingLevel()<=1 && !all ? 1 : 1 + rng.nextInt(2);
            if (!entity.m_6162_() && !onFire) {
                dropItem(event, new ItemStack(VfpObj.Hocks_Raw_obj, n + rng.nextInt(2)));
                // A butchering tool guarantees one pigtail; otherwise it is a coin flip between 0
                // and 1.
                dropItem(event, new ItemStack(VfpObj.Pigtail_Raw_obj, (all ? 1 : rng.nextInt(2))));
            }
            return true;
        }

        private boolean doCowDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                                           final boolean all, final boolean onFire, final Player player, final boolean isLucky) {

            //calves: extra stomach and bones
            final boolean mine = (entity instanceof Cow) || entity.m_6095_().m_204039_(COWS);
            if (!mine) return false; //done
            // Only calves get the stomach and small bone. Adult cows are still claimed, which ends
            // the chain for them.
            if (entity.m_6162_() && !onFire) {
                entity.m_5552_(new ItemStack(VfpObj.Calf_Stomach_obj, 1), 0f);
                if (!_skipBones) {
                    entity.m_5552_(new ItemStack(VfpObj.Small_Bone_obj, 1), 0f);
                }
            }
            return true;
        }

        private boolean doGoatDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                                            final boolean all, final boolean onFire, final Player player, final boolean isLucky) {
            final boolean mine = (entity instanceof Goat) || entity.m_6095_().m_204039_(GOATS);
            if (!mine) return false; //done
            // Meat is 2 or 3 base plus 0 or 1, cooked when burning. Bones are 2 plus nextInt(1) or
            // nextInt(3): without a butchering tool, a false coin gives exactly 2; otherwise 2 to
            // 4.
            final int n = event.getLootingLevel()<=1 && !all ? 2 : 3;
            if (onFire) {
                dropItem(event, VfpObj.Goat_Cooked_obj, (n + rng.nextInt(2)));
            } else {
                dropItem(event, VfpObj.Goat_Raw_obj, (n + rng.nextInt(2)));
                if (!_skipBones) {
                    final int bone_count = 2+rng.nextInt(!all && !rng.nextBoolean() ? 1 : 3);
                    dropItem(event, VfpObj.Small_Bone_obj, bone_count);
                }
                if (!_skipLeather) { //leather
                    // Leather is certain with a butchering tool, otherwise a coin flip.
                    if (all || rng.nextBoolean()) {
                        dropItem(event, Items.f_42454_, 1);
                    }
                }
            }
            return true;
        }

        private boolean doSquidDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                                             final boolean all, final boolean onFire, final Player player, final boolean isLucky) {

            final boolean mine = (entity instanceof Squid) || entity.m_6095_().m_204039_(SQUID);
            if (!mine) return false; //done

            // Looting counts only when the killer found by getPlayer is also the damage source's
            // m_7639_(); otherwise the level is treated as 0.
            final int lootLevel = player!=null && event.getSource().m_7639_()==player ? event.getLootingLevel() : 0;
            final boolean xlooting = isXtremeLooting(lootLevel);
            final int n = lootLevel<=0 && !all ? 1 : 2;
            if (!_skipSquidMeat) {
                if (onFire) {
                    dropItem(event, VfpObj.Squid_Cooked_obj, (n + rng.nextInt(2)));
                } else {
                    dropItem(event, VfpObj.Squid_Raw_obj, (n + rng.nextInt(2)));
                }
            }
            if (!onFire && entity.getClass() == Squid.class) {
                // Ink pearl shards need an unburnt, exact-class Squid. The base chance is 1 in 3
                // with a butchering tool or extreme looting, otherwise 1 in 8. A player killer may
                // add a second shard at 1 in 8 if lucky, else 1 in 24.
                final int bump = rng.nextInt(all||xlooting?3:8)==0?1:0;
                if (bump > 0) {
                    final int bonus = player!=null && rng.nextInt(isLucky?8:24)==0 ? 1 : 0;
                    dropItem(event, VfpObj.Ink_Pearl_Shard_obj, (bump + bonus));
                }
            }
            return true;
        }

        private boolean doHorseDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                                             final boolean all, final boolean onFire, final Player player, final boolean isLucky) {

            final boolean mine = (entity instanceof Horse) || entity.m_6095_().m_204039_(HORSELIKE);
            if (!mine) return false; //done
            final boolean isAdult = !entity.m_6162_();
            // The shared rare roll for adults is 1 in 8 with a butchering tool or luck, otherwise
            // 1 in 16. It decides tears for HORSES-tagged entities and sweat for all horse-like
            // ones.
            final boolean uncommonDrop = isAdult && rng.nextInt(all || isLucky ? 8 : 16)==0;
            final int lootLevel = player!=null && event.getSource().m_7639_()==player ? event.getLootingLevel() : 0;
            final boolean xlooting = isXtremeLooting(lootLevel);

            if (!onFire && isAdult) {
                if (entity.m_6095_().m_204039_(HORSES) && uncommonDrop) {
                    // One tear, plus 0-1 at looting 2 to 6, or 0-3 at extreme looting.
                    int n = 1; if (lootLevel>1) n += rng.nextInt(2+(xlooting ? 2:0));
                    dropItem(event, VfpObj.Horse_Tear_obj, n);
                }
                // Hooves come with a butchering tool or at 1 in 4: 1 hoof without looting or a
                // butchering tool, otherwise 2.
                if (all || rng.nextInt(4)==0) {
                    int n = !all && event.getLootingLevel()<=0 ? 1 : 2;
                    dropItem(event, VfpObj.Horse_Hoof_obj, n);
                }
                if (all || uncommonDrop) {
                    dropItem(event, VfpObj.Horse_Sweat_obj, 1);
                }
            }
            if (!_skipHorseMeat) {
                if (!isAdult) {
                    dropItem(event, (onFire ? VfpObj.Horse_Cooked_obj : VfpObj.Horse_Raw_obj), 1);
                } else {
                    int n;
                    // Adult meat base is 1, 3 with looting above 1 or a butchering tool, and 4
                    // with a butchering tool, plus 0 to 3. A butchering-tool kill gives 4 to 7.
                    final boolean bonanza = event.getLootingLevel()>1 || all;
                    n = bonanza ? 3 : 1;
                    if (all) n++;
                    dropItem(event, (onFire ? VfpObj.Horse_Cooked_obj : VfpObj.Horse_Raw_obj), (n + rng.nextInt(4)));
                    if (!onFire) {
                        // Bones are 1 or 2 base plus 0 to 2, only for adults that were not
                        // burning.
                        final int bone_count = (bonanza ? 2 : 1) + rng.nextInt(3);
                        if (!_skipBones) {
                            dropItem(event, Items.f_42500_, bone_count);
                        }
                    }
                }
            }
            return true;
        }

        private boolean doWolfDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                                             final boolean all, final boolean onFire, final Player player, final boolean isLucky) {

            final boolean mine = (entity instanceof Wolf);
            if (!mine) return false; //done
            if (!entity.m_6162_()) {
                // A tamed adult wolf drops no meat. A player killer who is also the damage source
                // may get one random WolfsSpiritElement at 1 in 32 if lucky, else 1 in 64.
                if (((Wolf)entity).m_21824_()) { //tamed
                    boolean uncommonDrop = rng.nextInt(isLucky ? 32 : 64)==0;
                    if (uncommonDrop) {
                        final DamageSource ds = event.getSource();
                        if (player == null || ds.m_7639_()!=player) uncommonDrop = false;
                    }
                    if (uncommonDrop) entity.m_5552_(WolfsSpiritElement.random(1, rng), 0f);
                } else {
                    final int lootLevel = player!=null && event.getSource().m_7639_()==player ? event.getLootingLevel() : 0;
                    final boolean xlooting = isXtremeLooting(lootLevel);
                    // Wild adults: meat is 2, or 3 with looting above 1 or a butchering tool, plus
                    // 0 or 1. The rare roll is 1 in 4 at extreme looting, 1 in 8 with a butchering
                    // tool or luck, otherwise 1 in 16.
                    int n = lootLevel<=1 && !all ? 2 : 3;
                    boolean uncommonDrop = rng.nextInt(xlooting ? 4 : all || isLucky ? 8 : 16)==0;
                    if (!_skipWolfMeat) { //all wild--will now give bones, too
                        if (onFire) {
                            entity.m_5552_(new ItemStack(VfpObj.Wolf_Cooked_obj, n + rng.nextInt(2)), 0f);
                        } else {
                            entity.m_5552_(new ItemStack(VfpObj.Wolf_Raw_obj, n + rng.nextInt(2)), 0f);
                        }
                    }
                    if (uncommonDrop && entity.getClass() == Wolf.class) {
                        ItemStack loot;
                        Item using = player!=null ? SharedGlue.getPlayerUsingItemItem(player) : null;
                        // A killer using Items.f_42430_ gets Wolf_Spirit, 2 of them if looting
                        // counted. Anyone else gets a random spirit element.
                        if (using==Items.f_42430_) {
                            loot = new ItemStack(VfpObj.Wolf_Spirit_obj, 1+(lootLevel>0 ? 1 : 0));
                        } else {
                            loot = WolfsSpiritElement.random(1, rng);
                        }
                        entity.m_5552_(loot, 0f);
                    }
                    if (!_skipWolfMeat) {
                        if (!_skipBones) {
                            // n - 1 gives 1 or 2 small bones, and only when wolf meat is not
                            // excluded.
                            entity.m_5552_(new ItemStack(VfpObj.Small_Bone_obj, n - 1), 0f);
                        }
                    }
                }
            }
            return true;
        }

        private boolean doBearDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                                            final boolean all, final boolean onFire, final Player player, final boolean isLucky) {

            final boolean mine = (entity instanceof PolarBear) || entity.m_6095_().m_204039_(BEARS);
            if (!mine) return false; //done
            if (!entity.m_6162_()) {
                final DamageSource ds = event.getSource();
                final int lootLevel = player!=null && ds.m_7639_()==player ? event.getLootingLevel() : 0;
                boolean uncommonDrop = false;
                // A rare drop needs looting above 1 from the player killer, a source for which
                // m_19390_() is false, and an unburnt bear. The odds are 1 in 4 with a butchering
                // tool, luck or extreme looting, otherwise 1 in 8.
                if (lootLevel > 1 && !ds.m_19390_() && !onFire) {
                    final boolean xlooting = isXtremeLooting(lootLevel);
                    uncommonDrop = rng.nextInt(all || isLucky || xlooting ? 4 : 8)==0;
                }
                if (!_skipBearMeat) { //all wild
                    // Raw meat is 2 or 3 plus 0 to 4; charred meat has the same base plus 0 to 2.
                    final int n = lootLevel<=0 && !all ? 2 : 3;
                    if (onFire) {
                        entity.m_5552_(new ItemStack(VfpObj.Bear_Raw_Charred_obj, n + rng.nextInt(3)), 0f);
                    } else {
                        entity.m_5552_(new ItemStack(VfpObj.Bear_Raw_obj, n + rng.nextInt(5)), 0f);
                    }
                    // Bones are left out when _ensureDrops is on because upsizeDrops already adds
                    // at least 3 to a PolarBear. A rare roll adds 0 to 3 extra.
                    if (!_skipBones && !_ensureDrops) {
                        entity.m_5552_(new ItemStack(Items.f_42500_, 2 + (uncommonDrop ? rng.nextInt(4) : 0)), 0f);
                    }
                }
                if (uncommonDrop && entity.getClass() == PolarBear.class) {
                    ItemStack loot;
                    Item using = player!=null ? SharedGlue.getPlayerUsingItemItem(player) : null;
                    // A killer using Items.f_42430_ gets refined Polar_Crystal (2 when looting
                    // counted); otherwise one raw crystal.
                    if (using==Items.f_42430_) {
                        loot = new ItemStack(VfpObj.Polar_Crystal_obj, 1 + (lootLevel>0 ? 1 : 0));
                    } else {
                        loot = new ItemStack(VfpObj.Polar_Raw_Crystal_obj);
                    }
                    entity.m_5552_(loot, 0f);
                }
            }
            return true;
        }

        private boolean doLlamaDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                                             final boolean all, final boolean onFire, final Player player, final boolean isLucky) {

            final boolean mine = (entity instanceof Llama) || entity.m_6095_().m_204039_(LLAMAS);
            if (!mine) return false; //done
            if (!entity.m_6162_()) {
                if (!_skipLlamaMeat) {
                    // Adult llama meat is 2, or 3 with looting above 1 or a butchering tool, plus
                    // 0 or 1.
                    final int n = event.getLootingLevel()<=1 && !all ? 2 : 3;
                    if (onFire) {
                        dropItem(event, VfpObj.Llama_Cooked_obj, (n + rng.nextInt(2)));
                    } else {
                        dropItem(event, VfpObj.Llama_Raw_obj, (n + rng.nextInt(2)));
                    }
                }
                if (!onFire && (entity.getClass() == Llama.class || entity.getClass() == TraderLlama.class)) {
                    Block wool = LlamaFleece.forVariant((Llama) entity);
                    // Existing wool counts both the fleece block's item and any stack in
                    // ItemTags.f_13167_. The floor is 3 with a player killer, otherwise 0 to 2,
                    // and only the shortfall is dropped.
                    final int wool_count = countDrops(event, false, wool.m_5456_()) + countDrops(event, false, ItemTags.f_13167_);
                    final int min_wool = player!=null ? 3 : rng.nextInt(3);
                    if (wool_count < min_wool) {
                        // When llamas are set to drop regular wool, the fleece block is swapped
                        // for LlamaFleece.woolFor before dropping.
                        if (_skipFleece) {
                            wool = LlamaFleece.woolFor((Llama)entity);
                        }
                        dropItem(event, new ItemStack(wool, min_wool-wool_count));
                    }
                }
            }
            return true;
        }

        private boolean doRavagerDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                final boolean all, final boolean onFire, final Player player, final boolean isLucky) {

            // Exact class only, so Ravager subclasses fall through to later handlers.
            final boolean mine = entity.getClass() == Ravager.class;
            if (!mine) return false; //done
            final DamageSource ds = event.getSource();
            final int lootLevel = player!=null && ds.m_7639_()==player ? event.getLootingLevel() : 0;
            boolean uncommonDrop = false;
            if (lootLevel > 1 && !ds.m_19390_() && !onFire) {
                final boolean xlooting = isXtremeLooting(lootLevel);
                uncommonDrop = rng.nextInt(all || isLucky || xlooting ? 4 : 8)==0;
            }
            if (!_skipRavagerMeat) {
                // Meat is 1, or 2 with counted looting or a butchering tool, plus 0 to 2, charred
                // when burning.
                final int n = lootLevel<=0 && !all ? 1 : 2;
                if (onFire) {
                    dropItem(event, VfpObj.Ravager_Raw_Charred_obj, n + rng.nextInt(3));
                } else {
                    dropItem(event, VfpObj.Ravager_Raw_obj, n + rng.nextInt(3));
                }
                // Ravager bones come only when _ensureDrops is set. A rare roll gives exactly 2
                // bones plus 1 or 2 Ravager_Bone; otherwise 2 to 5 plain bones.
                if (!_skipBones && _ensureDrops) {
                    dropItem(event, Items.f_42500_, 2 + (uncommonDrop ? 0 : rng.nextInt(4)));
                    if (uncommonDrop) dropItem(event, VfpObj.Ravager_Bone_obj, 1 + rng.nextInt(2));
                }
            }
            // A horn needs the rare roll and then 1 in 4 with a butchering tool, else 1 in 8. A
            // horn is then left 25% and right 75% of the time.
            if (uncommonDrop && rng.nextInt(all ? 4 : 8)==0) {
                dropItem(event, new ItemStack(rng.nextFloat() < 0.25f ?  VfpObj.Ravager_Left_Horn_obj : VfpObj.Ravager_Right_Horn_obj));
            }
            // Hide is certain with a player killer and 15% otherwise.
            if (player!=null || rng.nextFloat() < 0.15f) {
                dropItem(event, VfpObj.Ravager_Hide_obj, 1);
            }
            return true;
        }

        private boolean doPhantomDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                final boolean all, final boolean onFire, final Player player, final boolean isLucky) {

            final boolean mine = entity.getClass() == Phantom.class;
            if (!mine) return false; //done
            int n;
            // Meat is 1, or 1 to 3 with looting above 1 or a butchering tool, plus 0 or 1. Unburnt
            // phantoms also give 1 small bone, or 2 at 1 in 4.
            n = event.getLootingLevel()<=1 && !all ? 1 : 1 + rng.nextInt(3);
            dropItem(event, new ItemStack(onFire ? VfpObj.Phantom_Cooked_obj : VfpObj.Phantom_Raw_obj,
                                          n + rng.nextInt(2)));
            if (!onFire) { //bones
                if (!_skipBones) {
                    n = 1 + (rng.nextInt(4)==0 ? 1:0);
                    dropItem(event, new ItemStack(VfpObj.Small_Bone_obj, n));
                }
            }
            return true;
        }

        private boolean doCreeperDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                                               final boolean all, final boolean onFire, final Player player, final boolean isLucky) {

            final boolean mine = entity.getClass() == Creeper.class;
            if (mine && player!=null) {
                // The chance is 3.4% plus 1.67% per clamped looting level, so looting 3 gives
                // about 8.4%. The dropped Bane carries binding curse 3, which bonusLivesStolen
                // checks.
                if (rng.nextFloat() < 0.034f + 0.0167f*Enchants.clampedLooting(event.getLootingLevel())) {
                    final ItemStack boo = new ItemStack(VfpObj.Bane_of_Ocelots_obj);
                    Enchants.addEnchantmentToStack(SharedGlue.Enchantment_bindingCurse, 3, boo);
                    dropItem(event, boo);
                }
            }
            // Returns true for any exact Creeper, with or without a player killer, so the chain
            // stops for creepers either way.
            return mine;
        }

        private boolean doGuardianDrops(final LivingDropsEvent event, final RandomGenerator rng, final LivingEntity entity,
                                                final boolean all, final boolean onFire, final Player player, final boolean isLucky) {

            final boolean mine = entity instanceof Guardian;
            if (mine) {
                if (entity.getClass() == Guardian.class) {
                    // A butchering tool raises the looting bonus to at least 2. Fins replace
                    // Items.f_42695_ at 10% plus 1.67% per bonus level.
                    int lootBonus = Enchants.clampedLooting(event.getLootingLevel());
                    if (lootBonus<2 && all) lootBonus = 2;
                    float chance = 0.1f + 0.0167f*lootBonus;
                    if (rng.nextFloat() < chance) Loot.replaceLoot(event, Items.f_42695_, VfpObj.Guardian_Fins_obj);
                    if (!onFire) {
                        // Air sacs use 10% plus 3% per bonus level. A second roll at the same odds
                        // raises the count from 1 to 2.
                        chance = 0.1f + 0.03f*lootBonus;
                        if (rng.nextFloat() < chance) dropItem(event, new ItemStack(VfpObj.Guardian_AirSac_obj,
                                                                                    1 + (rng.nextFloat() < chance ? 1 : 0)));
                    }
                    // At 25%, cod-type drops are swapped for guardian meat: 1 to 3 plus the bonus,
                    // capped at 6. At bonus 2 that is 4 to 5.
                    if (!_skipGuardianMeat && rng.nextFloat() < 0.25f) { //replace cod with guardian meat, up to 6
                        final int n = Math.min(6, 1 + rng.nextInt(3) + 1*lootBonus);
                        Loot.replaceLoot(event, Items.f_42526_, Items.f_42530_, new ItemStack(onFire
                                                                                                ? VfpObj.Guardian_Cooked_obj
                                                                                                : VfpObj.Guardian_Raw_obj,
                                                                                                n),
                                         false);
                    }
                }
            }
            return mine;
        }

        private final boolean _batDrops;
        private final boolean _pigDrops;
        private final boolean _horseDrops;
        private final boolean _goatDrops;
        private final boolean _wolfDrops;
        private final boolean _squidDrops;
        private final boolean _calfDrops;
        private final boolean _bearDrops;
        private final boolean _llamaDrops;
        private final boolean _ocelotDrops;
        private final boolean _phantomDrops;
        private final boolean _ravagerDrops;
        private final boolean _guardianDrops;
        private final boolean _skipHorseMeat;
        private final boolean _skipSquidMeat;
        private final boolean _skipWolfMeat;
        private final boolean _skipLlamaMeat;
        private final boolean _skipBearMeat;
        private final boolean _skipRavagerMeat;
        private final boolean _skipGuardianMeat;
        private final boolean _livingDrops;
        private final boolean _ensureDrops;
        private final boolean _skipBones;
        private final boolean _skipLeather;
        private final boolean _skipFleece;
        private final boolean _moreShrooms;
        private final boolean _moreWool;

    } //end:MobDropsHandler

    // ------------------------------------------------------------------
    // entity food interactions
    // ------------------------------------------------------------------

    public static final class EntityInteractHandler {

        /**
         * Built once at server start by initTemptationIngredients. Until then they are null, and
         * onAnimalJoinWorld passes them straight into the TemptGoal it builds.
         */
        private static Ingredient POLARBEAR_TEMPTATION_ITEMS;
        private static Ingredient LIVESTOCK_TEMPTATION_ITEMS;
        private static Ingredient BIRDIES_TEMPTATION_ITEMS;

        static EntityInteractHandler INSTANCE;

        /**
         * Registered whatever the config says; its listeners test their own flags instead.
         */
        static final void init(final VfpConfig config) {
            if (INSTANCE==null) {
                INSTANCE = new EntityInteractHandler(config);
                MinecraftForge.EVENT_BUS.register(INSTANCE);
            }
        }

        /**
         * Reflection reads Parrot's static field f_29357_ as a Set of Item and keeps that same
         * set, so later adds change what parrots accept. Any Throwable is logged as a warning and
         * leaves _PARROT_TAME_ITEMS null, after which addBirdieFood adds nothing.
         */
        static final void initFinal(final VfpConfig config) {
            if (INSTANCE!=null) {
                try {
                    Field f = ObfuscationReflectionHelper.findField(Parrot.class, "f_29357_");
                    INSTANCE._PARROT_TAME_ITEMS = (Set<Item>)(Set.class.cast(f.get(null)));
                    INSTANCE.iniBirdiesFood();
                    ModInfo.LOG.info("Parrot tame items hook initialized successfully!");
                } catch(Throwable ex) {
                    ModInfo.LOG.warn("Unable to initialize parrot tame items hook! ({})",
                                         ExceptionUtils.getRootCauseMessage(ex));
                }
            }
        }

        static final void checkTags() {
        }

        EntityInteractHandler(final VfpConfig config) {
            this._polarbearMateFlag = config.allowPolarbearBreeding();
            // Livestock luring and feeding are on when either acorn or spruce-tip drops are
            // enabled.
            this._livestockFeedFlag = config.includeAcornDrops() || config.includeSpruceTipDrops();
        }

        /**
         * Each of the five foods is added only if SharedGlue.isDefined accepts it; the others are
         * skipped without error.
         */
        final void iniBirdiesFood() {
            addBirdieFood(VfpObj.Bird_Food_obj);
            addBirdieFood(VfpObj.Roasted_Pumpkin_Seeds_obj);
            addBirdieFood(VfpObj.Roasted_Sunflower_Seeds_obj);
            addBirdieFood(VfpObj.Roasted_Melon_Seeds_obj);
            addBirdieFood(VfpObj.Acorn_Nuts_obj);
        }

        /**
         * Adds a standard bird food to the list of parrot-approved 'tricks'.
         * @param food The item, if defined. Checked first.
         * @return True if the food was added. False otherwise.
         */
        public static final boolean addBirdieFood(final Item food) {
            boolean present = false;
            if (INSTANCE!=null && INSTANCE._PARROT_TAME_ITEMS!=null &&
                SharedGlue.isDefined(food))
            {
                INSTANCE._PARROT_TAME_ITEMS.add(food);
                present = true;
            }
            return present;
        }

        /**
         * Exact Parrot or Chicken, or any PathfinderMob in the BIRDIES tag. Both listed classes
         * are PathfinderMob subclasses, so the cast in onAnimalJoinWorld holds for every match.
         */
        private boolean isaBirdie(final Entity entity) {
            final Class<?> e_klass = entity.getClass();
            return e_klass == Parrot.class || //original birds
                   e_klass == Chicken.class ||
                   (entity.m_6095_().m_204039_(BIRDIES) && entity instanceof PathfinderMob);
        }

        @SubscribeEvent
        public void initTemptationIngredients(final ServerAboutToStartEvent event) {
            // The null test inside the lock builds the ingredients once per process; later server
            // starts reuse them with the tag contents they were built from.
            synchronized(INSTANCE) {
                if (POLARBEAR_TEMPTATION_ITEMS==null) {
                    POLARBEAR_TEMPTATION_ITEMS = Ingredient.m_204132_(ModDrops.POLARBEAR_FEED);
                    LIVESTOCK_TEMPTATION_ITEMS = Ingredient.m_204132_(ModDrops.LIVESTOCK_FEED);
                    BIRDIES_TEMPTATION_ITEMS = Ingredient.m_204132_(ModDrops.BIRDY_FEED);
                }
            }
        }

        /**
         * Goals that the entity's goal selector rejects with a runtime exception are skipped, so
         * one odd entity cannot break world joining.
         */
        private void addTemptGoalConditonally(final Mob to, final int priority, TemptGoal goal) {
            try {
                to.f_21345_.m_25352_(priority, goal);
            } catch(RuntimeException e) {
                //goal could not be added; ignore
            }
        }

        /**
         * High priority adds the goals before listeners with normal priority see the entity. A
         * birdie returns right away, so it never also gets polar-bear or livestock goals.
         */
        @SubscribeEvent(priority = EventPriority.HIGH)
        public void onAnimalJoinWorld(final EntityJoinWorldEvent event) {
            final Entity joining = event.getEntity();
            if (isaBirdie(joining)) {
                final PathfinderMob birdie = (PathfinderMob) joining;
                addTemptGoalConditonally(birdie, 3, new TemptGoal(birdie, 1.0D, BIRDIES_TEMPTATION_ITEMS, false)); 
                return;
            }
            if (_polarbearMateFlag) {
                if (joining.getClass() == PolarBear.class) {
                    final PolarBear polarbear = (PolarBear) joining;
                    // Polar bears get a breeding goal at priority 2 and a luring goal at 3, moving
                    // faster (1.2) than the other lured animals (1.0).
                    polarbear.f_21345_.m_25352_(2, new BreedGoal(polarbear, 1.0D));
                    addTemptGoalConditonally(polarbear, 3, new TemptGoal(polarbear, 1.2D, POLARBEAR_TEMPTATION_ITEMS, false));
                }
            }
            if (_livestockFeedFlag) {
                if (SharedGlue.isaAnimal(joining) &&
                    joining.m_6095_().m_204039_(FEEDABLES)) {
                    final Animal animal = (Animal)joining; //so I don't have to worry about wrong type
                    addTemptGoalConditonally(animal, 3, new TemptGoal(animal, 1.0D, LIVESTOCK_TEMPTATION_ITEMS, false));
                }
            }
        }

        /**
         * Feeding on right click, server side only, for any entity SharedGlue.isaAnimal accepts.
         * The branches are tried in order and only the first matching one runs. A successful feed
         * swings the arm and cancels the event.
         */
        @SubscribeEvent
        public void onEntityInteract(final PlayerInteractEvent.EntityInteract event) {
            final Entity target = event.getTarget();
            if (SharedGlue.isaClientWorld(target.m_183503_()) || event.isCanceled())
                return;
            final Player player = event.getPlayer();
            final ItemStack holding = SharedGlue.getPlayerHeldItem(player, event.getHand());
            if (holding==null || !SharedGlue.isaAnimal(target)) return;

            final Animal animal = (Animal)target; //so I don't have to worry about wrong type
            final Item helditem = holding.m_41720_();
            boolean fed = false;
            final boolean birdie = isaBirdie(animal);
            final boolean hurt = animal.m_21223_() < animal.m_21233_();

            if (animal.getClass() == PolarBear.class) {
                // Strong food is Items.f_42527_ or anything outside ItemTags.f_13156_; it heals 8
                // instead of 5. An unhurt baby ages by 120 or 60 through m_146758_. An unhurt
                // adult takes only Items.f_42527_, and only when m_5957_() is true.
                if (holding.m_204117_(POLARBEAR_FEED)) {
                    final boolean salmon = helditem == Items.f_42527_;
                    final boolean strong = salmon || !holding.m_204117_(ItemTags.f_13156_);
                    if (NPE.healIfHurt(animal, strong ? 8f : 5f)) {
                        fed = true;
                    } else if (animal.m_6162_()) {
                        fed = true;
                        animal.m_146758_(strong ? 120 : 60);
                    } else if (salmon && animal.m_5957_()) {
                        fed = true;
                        if (_polarbearMateFlag) {
                            animal.m_27595_(player);
                        }
                    }
                    if (fed) {
                        SharedGlue.consumeItemFromStack(player, holding, event.getHand(), true);
                        ModMessages.sendShowHappySparklies(animal);
                    }
                }
            } else if (hurt && (helditem instanceof IFeedableItem) && (((IFeedableItem)helditem).canHealIfFed(animal))) {

                TendingContext use = TendingContext.forAnimal(animal, holding, player);
                if (((IFeedableItem)helditem).feed(use)) {
                    fed = true;
                }

            } else if (birdie && hurt && helditem==VfpObj.Bird_Food_obj) {
                if (NPE.healIfHurt(animal, -1f)) {
                    SharedGlue.consumeItemFromStack(player, holding, event.getHand(), true);
                    fed = true;
                    ModMessages.sendShowHappySparklies(animal);
                }
            } else if ((birdie && holding.m_204117_(BIRDY_FEED)) ||
                       (holding.m_204117_(LIVESTOCK_FEED) && target.m_6095_().m_204039_(FEEDABLES))) {
                // The feed-tag path heals 2 if hurt, else grows a baby, else tries breeding an
                // adult. A hurt baby is healed, not grown.
                if (NPE.healIfHurt(animal, 2f)) {
                    SharedGlue.consumeItemFromStack(player, holding, event.getHand(), true);
                    fed = true;
                    ModMessages.sendShowHappySparklies(animal);

                } else if (animal.m_6162_()) {
                    SharedGlue.consumeItemFromStack(player, holding, event.getHand(), true);
                    // Growth adds -(m_146764_() / 200) through m_146740_: a value of -24000 adds
                    // 120.
                    animal.m_146740_((int) (-animal.m_146764_() / 20.0F * 0.1F), true);
                    fed = true;
                    ModMessages.sendShowHappySparklies(animal, 1.0F);

                } else if (animal.m_5957_()) {
                    // The item is used up only if m_27593_() is true after m_27595_ is called, so
                    // a refused breeding attempt costs nothing.
                    animal.m_27595_(player);
                    if (animal.m_27593_()) {
                        SharedGlue.consumeItemFromStack(player, holding, event.getHand(), true);
                        fed = true;
                    }
                }
            }
            if (fed) {
                player.m_21011_(event.getHand(), true);
                event.setCanceled(true);
            }
        }

        private final boolean _polarbearMateFlag;
        private final boolean _livestockFeedFlag;
        /**
         * The parrot tame set obtained in initFinal; null when the lookup failed or has not run
         * yet.
         */
        private Set<Item> _PARROT_TAME_ITEMS;

    } //end:EntityInteractHandler

    //------------------------------------------------------------------------
    // trades
    //------------------------------------------------------------------------

    public static final class ModTradesInitializer {

        /**
         * Null until init registers it; bartering config decides whether any trades are added.
         */
        static ModTradesInitializer INSTANCE;

        static final void init(final VfpConfig config) {
            if (config.includeBartering(true) && INSTANCE==null) {
                INSTANCE = new ModTradesInitializer();
                MinecraftForge.EVENT_BUS.register(INSTANCE);
            }
        }

        static final ItemStack stackOf(final net.minecraft.world.item.Item item, final int amount) {
            return ItemStacks.create(item, amount);
        }

        static final ItemStack stackOf(final net.minecraft.world.item.Item item) {
            return ItemStacks.create(item);
        }

        static final ItemStack emerald() { return new ItemStack(Items.f_42616_); }

        static final ItemStack emeralds(final int amount) { return new ItemStack(Items.f_42616_, amount); }

        static final ItemStack diamonds(final int amount) { return new ItemStack(Items.f_42415_, amount); }

        static final ItemStack amethyst(final int amount) { return new ItemStack(Items.f_151049_, amount); }

        /**
         * event.getTrades().get(k) is the trade list for villager level k. Each BasicItemListing
         * takes price, result, max uses, XP and price multiplier; the forms starting with an int
         * take that many emeralds as the price.
         */
        @SubscribeEvent(priority=EventPriority.LOW)
        public void onInitVillagerTrades(final net.minecraftforge.event.village.VillagerTradesEvent event) {
            final VfpConfig config = VfpConfig.getInstance();
            final VillagerProfession vp = event.getType();
            // Level 1 takes one Knapped_Red_Flint and gives 2 RockSalt_Crystals. The other butcher
            // trades depend on the matching drop config.
            if (vp==VillagerProfession.f_35587_) { //butcher
                ((List)event.getTrades().get(1)).add(new BasicItemListing(stackOf(VfpObj.Knapped_Red_Flint_obj),
                                                                          stackOf(VfpObj.RockSalt_Crystals_obj, 2),
                                                                          8, 1, 0.05f));
                // Players sell 4 pigtails for an emerald at level 1 and 8 hocks for one at level
                // 3.
                if (config.includePigDrops()) {
                    ((List)event.getTrades().get(1)).add(new BasicItemListing(stackOf(VfpObj.Pigtail_Raw_obj, 4),
                                                                              emerald(),
                                                                              4, 1, 0.05f));
                    ((List)event.getTrades().get(3)).add(new BasicItemListing(stackOf(VfpObj.Hocks_Raw_obj, 8),
                                                                              emerald(),
                                                                              4, 3, 0.05f));
                }
                if (config.includeLlamaDrops() && !config.excludeLlamaMeatDrops()) {
                    ((List)event.getTrades().get(4)).add(new BasicItemListing(stackOf(VfpObj.Llama_Cooked_obj, 4),
                                                                              emerald(),
                                                                              16, 5, 0.05f));
                }
                if (config.includeRavagerDrops()) {
                    ((List)event.getTrades().get(2)).add(new BasicItemListing(stackOf(VfpObj.Ravager_Bone_obj),
                                                                              emerald(),
                                                                              4, 3, 0.05f));
                    ((List)event.getTrades().get(4)).add(new BasicItemListing(stackOf(VfpObj.Ravager_Hide_obj),
                                                                              emeralds(2),
                                                                              2, 5, 0.05f));
                }
                // Level 5 sells one raw bear meat for 1 emerald, only when bear meat drops are on.
                if (config.includePolarBearDrops() && !config.excludePolarBearMeatDrops()) {
                    ((List)event.getTrades().get(5)).add(new BasicItemListing(1, stackOf(VfpObj.Bear_Raw_obj),
                                                                              4, 1, 0.05f));
                }
                if (config.includeCalfDrops()) {
                    ((List)event.getTrades().get(5)).add(new BasicItemListing(1, stackOf(VfpObj.Calf_Stomach_obj),
                                                                              4, 1, 0.05f));
                }
            }
            if (vp==VillagerProfession.f_35591_) { //fisherperson
                ((List)event.getTrades().get(2)).add(new BasicItemListing(1, stackOf(VfpObj.Squid_OnStick_obj, 4),
                                                                          8, 1, 0.05f));
                if (config.includeSquidDrops() && !config.excludeSquidMeatDrops()) {
                    ((List)event.getTrades().get(2)).add(new BasicItemListing(stackOf(VfpObj.Squid_Raw_obj, 8),
                                                                              emerald(),
                                                                              16, 2, 0.05f));
                }
                if (config.includeGuardianDrops()) {
                    if (!config.excludeGuardianMeatDrops()) {
                        ((List)event.getTrades().get(3)).add(new BasicItemListing(stackOf(VfpObj.Guardian_Cooked_obj, 8),
                                                                                  emerald(),
                                                                                  16, 2, 0.05f));
                        ((List)event.getTrades().get(4)).add(new BasicItemListing(1, stackOf(VfpObj.Guardian_Raw_obj, 2),
                                                                                  4, 1, 0.05f));
                    }
                    // Fin sales need exo boxes allowed; the air sac sale for one amethyst needs
                    // only guardian drops.
                    if (config.allowExoBoxes()) {
                        ((List)event.getTrades().get(5)).add(new BasicItemListing(diamonds(2), stackOf(VfpObj.Guardian_Fins_obj, 3),
                                                                                  3, 1, 0.05f));
                    }
                    ((List)event.getTrades().get(5)).add(new BasicItemListing(amethyst(1), stackOf(VfpObj.Guardian_AirSac_obj, 2),
                                                                              3, 1, 0.05f));
                }
            }
            if (vp==VillagerProfession.f_35589_) { //cleric
                if (config.includeGuardianDrops()) {
                    ((List)event.getTrades().get(2)).add(new BasicItemListing(stackOf(VfpObj.Guardian_AirSac_obj, 2),
                                                                              emerald(),
                                                                              16, 2, 0.05f));
                }
                if (config.includeBatDrops()) {
                    ((List)event.getTrades().get(4)).add(new BasicItemListing(stackOf(VfpObj.Bat_Sonar_Sac_obj),
                                                                              emeralds(2),
                                                                              4, 3, 0.05f));
                }
                if (config.includeSquidDrops()) {
                    ((List)event.getTrades().get(2)).add(new BasicItemListing(stackOf(VfpObj.Ink_Pearl_Shard_obj, 2),
                                                                              emerald(),
                                                                              16, 2, 0.05f));
                }
            }
            if (vp==VillagerProfession.f_35597_) { //shepherd
                if (config.includeLlamaDrops() && !config.llamasDropRegularWool()) {
                    // One level-1 trade per sample fleece: 12 of that fleece for an emerald.
                    // Skipped when llamas drop regular wool.
                    for(ItemStack fleece: LlamaFleece.addSamples(new ArrayList<>())) {
                        ((List)event.getTrades().get(1)).add(new BasicItemListing(ItemStacks.copy(fleece, 12),
                                                                                  emerald(),
                                                                                  16, 2, 0.05f));
                    }
                }
            }
            if (vp==VillagerProfession.f_35590_) { //farmer
                ((List)event.getTrades().get(3)).add(new BasicItemListing(1, stackOf(VfpObj.Flesh_Meal_obj, 16),
                                                                          8, 1, 0.05f));
                if (config.includeAcornDrops()) {
                    ((List)event.getTrades().get(2)).add(new BasicItemListing(stackOf(VfpObj.Oak_Acorn_obj, 24),
                                                                              emerald(),
                                                                              16, 1, 0.05f));
                    ((List)event.getTrades().get(4)).add(new BasicItemListing(1, stackOf(VfpObj.Acorn_Nuts_obj, 8),
                                                                              8, 1, 0.05f));
                }
            }
            // The hide-for-3-amethyst trade is shared by both professions; the inner checks add
            // the trades unique to each.
            if (vp==VillagerProfession.f_35593_ || vp==VillagerProfession.f_35586_) { //leatherworker or armorer
                if (config.includeRavagerDrops()) {
                    ((List)event.getTrades().get(3)).add(new BasicItemListing(stackOf(VfpObj.Ravager_Hide_obj),
                                                                              amethyst(3),
                                                                              2, 5, 0.05f));
                }
                if (vp==VillagerProfession.f_35593_) {
                    ((List)event.getTrades().get(1)).add(new BasicItemListing(stackOf(VfpObj.Red_Flint_obj, 12),
                                                                              emerald(),
                                                                              8, 2, 0.05f));
                }
                // Sale of 24 Items.f_42414_ for an emerald, left out under strict vanilla
                // progression.
                if (vp==VillagerProfession.f_35586_ && !config.strictVanillaProgression(false)) { //armorer
                    ((List)event.getTrades().get(1)).add(new BasicItemListing(stackOf(Items.f_42414_, 24),
                                                                              emerald(),
                                                                              16, 1, 0.05f));
                }
            }
            if (vp==VillagerProfession.f_35599_) { //weaponsmith
                ((List)event.getTrades().get(3)).add(new BasicItemListing(stackOf(VfpObj.Red_Flint_obj,10),
                                                                          emerald(),
                                                                          8, 2, 0.05f));
                if (config.includeRavagerDrops()) {
                    ((List)event.getTrades().get(5)).add(new BasicItemListing(stackOf(VfpObj.Ravager_Right_Horn_obj),
                                                                              diamonds(1),
                                                                              2, 6, 0.05f));
                    ((List)event.getTrades().get(5)).add(new BasicItemListing(stackOf(VfpObj.Ravager_Left_Horn_obj),
                                                                              diamonds(2),
                                                                              1, 6, 0.05f));
                }
            }
        }

        @SubscribeEvent
        public void onInitWandererTrades(final net.minecraftforge.event.village.WandererTradesEvent event) {
            // Wandering traders always sell two crystal types in generic trades and two rare
            // items. The rare trades use a price multiplier of 0.
            event.getGenericTrades().add(new BasicItemListing(emerald(),
                                                              stackOf(VfpObj.RockSalt_Crystals_obj, 2),
                                                              8, 1, 0.05f));
            event.getGenericTrades().add(new BasicItemListing(emerald(),
                                                              stackOf(VfpObj.Natron_Crystals_obj, 2),
                                                              8, 1, 0.05f));
            event.getRareTrades().add(new BasicItemListing(emeralds(3),
                                                           stackOf(VfpObj.Kelp_Shake_obj),
                                                           2, 1, 0.0f));
            event.getRareTrades().add(new BasicItemListing(diamonds(4),
                                                           stackOf(VfpObj.Uncooked_Golden_Fruit_Pie_obj),
                                                           2, 1, 0.0f));
        }

    } //ModTradesInitializer

}
