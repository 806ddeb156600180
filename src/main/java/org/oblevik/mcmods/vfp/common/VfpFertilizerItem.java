package org.oblevik.mcmods.vfp.common;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.BlockXyz;
import org.oblevik.mcmods.lib.Effects;
import org.oblevik.mcmods.lib.Instructions;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.LibConfig;
import org.oblevik.mcmods.lib.ModIntegration;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Whatis;
import org.oblevik.mcmods.lib.api.PropertyDefinition;
import org.oblevik.mcmods.lib.api.farm.AmendmentType;
import org.oblevik.mcmods.lib.api.farm.ICompostable;
import org.oblevik.mcmods.lib.api.farm.IFertilizer;
import org.oblevik.mcmods.lib.api.farm.MixType;
import org.oblevik.mcmods.lib.api.farm.TendingContext;
import org.oblevik.mcmods.lib.impl.TriConsumer;

/**
 * Base class for fertilizer style items which can be applied in
 * world to boost or increase farm crop rate. By default we support
 * applying via traditional vanilla bonemeal behavior.
 */
public class VfpFertilizerItem extends VfpPlainItem implements ICompostable, IFertilizer {

    public VfpFertilizerItem(@Nonnull VfpProfile profile) {
        super(profile);
    }

    public VfpFertilizerItem(@Nonnull VfpProfile profile, Properties ip) {
        super(profile, ip);
    }

    protected final boolean isFleshmeal() { return this==VfpObj.Flesh_Meal_obj; }

    /**
     * @return (usually) true if we should act like or provide same behavior
     * as a flesh/bone meal.
     */
    protected boolean likeFleshmeal() { return isFleshmeal(); }

    //IFertilizer...

    @Nonnull
    public final String getFertilizerGeneralUseName(ItemStack fertilizer, @Nonnull String valueIfUndefined) {
        // A null default is rejected up front, so the result is never null even when no override
        // exists.
        String id = Objects.requireNonNull(valueIfUndefined);
        AmendmentType t = getCompostTypeOverride(fertilizer);
        if (t!=null) id = t.id();
        return id;
    }
    @Override
    @Nonnull
    public String getFertilizerGeneralUseName(ItemStack fertilizer) {
        // With no "ingredient_id" override, the name falls back to the interface's default name
        // for this stack.
        return getFertilizerGeneralUseName(fertilizer, IFertilizer.super.getFertilizerGeneralUseName(fertilizer));
    }
    public boolean isGeneralUsecase(@Nullable String ingredient, ItemStack fertilizer) {
        // A null ingredient always counts as the general use case; otherwise it must equal the
        // general use name exactly.
        return ingredient==null || getFertilizerGeneralUseName(fertilizer).equals(ingredient);
    }

    //ICompostable...

    /**
     * Fertilizers always build up the compost stack.
     */
    @Override
    public float getCompostChance(ItemLike fertilizer) {
        return 1.00F;  //always build up compost
    }
    /**
     * Compost type used when the item carries no override; defaults
     * to simpleCompostType().
     */
    protected AmendmentType getDefaultCompostType(ItemStack fertilizer) {
        return simpleCompostType();
    }
    protected AmendmentType simpleCompostType() {
        return likeFleshmeal() ? AmendmentType.NITROGEN : AmendmentType.NUTRIENT;
    }
    /**
     * Default implementation redirects to getDefaultCompostType(),
     * but replaces result with override if item tagged w/ serialized "ingredient_id"
     * data field.
     */
    @Override
    public AmendmentType getCompostType(ItemStack fertilizer) {
        AmendmentType t = getCompostTypeOverride(fertilizer);
        return t!=null? t : getDefaultCompostType(fertilizer);
    }

    //Tending quick-dispatch support (mostly)...

    public boolean includeIn(@Nonnull MixType mix, @Nonnull TendingContext use) {
        // With no hit block, only the compost type decides; with a hit block, that block must also
        // be fertilizable.
        return MixType.canInclude(mix, getCompostType(use.applied()))
                && (use.hit()==null || isFertilizable(use.hit()));
    }
    /**
     * Minimum work of this fertilizer.
     * @return always 1.0F
     */
    protected float simpleStrength() { return 1.0F; }
    /**
     * Gets built-in work effect value (strength) of this fertilizer.
     * First checks for override on the definition, then fallsback
     * to simpleStrength(). Normallly, one should not need
     * to call directly; see defaultStrength().
     * 
     * @param fertilizer potentially tagged working fertilizer.
     * @param hit possible target of work
     * @return built in strength value or in lieu thereof, simpleStrength().
     */
    public final float defaultStrengthBaseline(ItemStack fertilizer, @Nullable BlockXyz hit) {
        float strength = simpleStrength();
        // Looks up the definition field named after the general use name; if it is absent or not
        // numeric, simpleStrength() is returned.
        return getDefinition(fertilizer, getFertilizerGeneralUseName(fertilizer), strength);
    }
    public int defaultStrength(@Nonnull TendingContext use) {
        ItemStack fertilizer = use.applied();
        float strength = getDefinition(fertilizer, getFertilizerGeneralUseName(fertilizer), 0.0F);
        // A stored 0.0 is treated like a missing field, so an explicit zero still falls through to
        // the next lookup.
        if (strength==0.0F) strength = getDefinition(fertilizer, simpleCompostType().id(), 0.0F);
        if (strength==0.0F) strength = simpleStrength();
        // The result is truncated toward zero, so a stored 2.9 gives strength 2.
        return (int)strength;
    }
    public int defaultStrength(String ingredient, @Nonnull TendingContext use) {
        final ItemStack fertilizer = use.applied();
        float strength;
        if (isGeneralUsecase(ingredient, fertilizer)) { strength = defaultStrength(use); }
        else if (!simpleCompostType().id().equals(ingredient)) {
            // A named ingredient other than the simple compost type has no fallback; a missing
            // field gives 0.
            strength = getDefinition(fertilizer, ingredient, 0.0F);
        } else {
            // For the simple compost type, the lookup order is the reverse of
            // defaultStrength(use): simple type id first, then general use name, then
            // simpleStrength().
            strength = getDefinition(fertilizer, simpleCompostType().id(), 0.0F);
            if (strength==0.0F) strength = getDefinition(fertilizer, getFertilizerGeneralUseName(fertilizer), 0.0F);
            if (strength==0.0F) strength = simpleStrength();
        }
        return (int)strength;
    }
    @Override
    public int defaultTilth(@Nonnull TendingContext use) {
        int strength = IFertilizer.super.defaultTilth(use);
        // A STRUCTURE field in the definition replaces the interface default; a null floor
        // truncates, so 2.7 becomes 2.
        return getDefinition(use.applied(), AmendmentType.STRUCTURE.id(), strength, (Boolean)null);
    }
    public void defaultCompostIngredients(@Nonnull TendingContext use, @Nonnull BiConsumer<AmendmentType, Number> mixer) {
        // Only fleshmeal-like items feed the compost mixer; all others contribute nothing here.
        if (!likeFleshmeal() || !includeIn(MixType.COMPOST, use)) return;
        final ItemStack fertilizer = use.applied();
        AmendmentType t = getCompostType(fertilizer);
        mixer.accept(t, 0.375F);
        if (t!=AmendmentType.IRON) {
            // The default iron share of 0.0375 is one tenth of the main 0.375 share; a stored IRON
            // field replaces it.
            mixer.accept(AmendmentType.IRON, getDefinition(fertilizer, AmendmentType.IRON.id(), 0.0375F));
        }
        // Carbon is added only for the actual Flesh_Meal_obj item, not for subclasses that merely
        // override likeFleshmeal(); 0.046875 is 0.375 / 8.
        if (t!=AmendmentType.CARBON && isFleshmeal()) mixer.accept(AmendmentType.CARBON, 0.046875F);
    }
    public void defaultMixtureIngredients(MixType what_mix, @Nonnull TendingContext use, @Nonnull BiConsumer<String, Number> mixer) {
        if (!likeFleshmeal() || !includeIn(what_mix, use)) return;
        final ItemStack fertilizer = use.applied();
        AmendmentType t = getCompostType(fertilizer);
        mixer.accept(t.id(), 0.375F);
        // Iron is offered only when this mix type accepts IRON, unlike the compost variant, which
        // always adds it.
        if (t!=AmendmentType.IRON && what_mix.canInclude(AmendmentType.IRON)) {
            mixer.accept(AmendmentType.IRON.id(), getDefinition(fertilizer, AmendmentType.IRON.id(), 0.0375F));
        }
        if (what_mix.forConcocting() && isFleshmeal()) {
            //treat fleshmeal as a flesh meal ingredient of the concoction, too
            mixer.accept("carrots:flesh_meal", 0.375F);
        }
    }

    //IUsable...

    protected boolean isUsable(ItemStack fertilizer, UseOnContext context) {
        return true;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // A null player, an unusable stack or a failed apply all fall through to the superclass
        // behavior.
        Player player = context.m_43723_();
        if (player!=null) {
            final Level world = context.m_43725_();
            final Direction side = context.m_43719_();
            final ItemStack stack = context.m_43722_();
            final BlockPos hit_pos = context.m_8083_();
            // growth_pos is the neighbour of the clicked block on the clicked side.
            final BlockPos growth_pos = hit_pos.m_142300_(side);
            if (isUsable(stack, context) && player.m_36204_(growth_pos, side, stack)) {
                if (applyFertilizer(stack, world, hit_pos, growth_pos, context)) {
                    // The stat is awarded only after a successful apply, on both client and
                    // server.
                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                    // Effects and advancements run only on the server, so they are not doubled on
                    // the client.
                    if (SharedGlue.isaServerWorld(world)) {
                        reflectAppliedToPlayer(world, hit_pos);
                        checkApplyAdvancements(world, player, hit_pos, stack);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return super.m_6225_(context);
    }
    /**
     * Callback that can be used to spawn SFX/PFX or whatnot that 
     * reflects to the player fact that something was 
     * bonemealed... by him. Default implementation uses base game.
     * @param world non-null non-client world
     * @param hit_pos where success reflecting event occurred
     */
    protected void reflectAppliedToPlayer(Level world, BlockPos hit_pos) {
        if (SharedGlue.isaServerWorld(world)) {
            Effects.playFertilizedSuccessfully(world, hit_pos);
        }
    }
    /**
     * Potential callback you can use to trigger some special achievement/advancement
     * for the player apply-ing a special fertilizer. Default implementation does
     * nothing.
     * @param world world never null never client
     * @param player the player actually causing the fertilize action (not null)
     * @param hit_pos the pos of block affected
     * @param with the item tested/applied to block
     */
    protected void checkApplyAdvancements(Level world, Player player, BlockPos hit_pos, ItemStack with) {
    }
    /**
     * Applies this item to getting the target block to grow faster
     * with the aid of fertilizer, bonemeal mostly and us a custom fertilizer
     * applicator second.
     * @param fertilizer non-empty fertilizer stack applied
     * @param world non-client world fertilizing actually occurring in
     * @param hit_pos position in world where fertilized action occurred
     * @param growth_pos some pos a block may grow into (generally the side block)
     * @param iuc original item use context (never null)
     * @return true if successfully executed fertilizer apply action, false
     * if applying not possible/no-effect.
     */
    protected boolean applyFertilizer(ItemStack fertilizer, Level world, BlockPos hit_pos, BlockPos growth_pos, UseOnContext iuc) {
        // Traditional fertilizers, or setups with no custom applicator configured, use the
        // bonemeal path; all others go to the configured applicator.
        return (isTraditionalFertilizer() || !LibConfig.hasCustomFertilizerApplicator())
            ? applyBonemeal(fertilizer, world, hit_pos, growth_pos, iuc)
            : LibConfig.defaultFertilizerApplicator().applyFertilizer(fertilizer, world, hit_pos, growth_pos, iuc);
    }
    /**
     * Applies this (bonemeal type) item to getting the target block to grow faster
     * with the aid of fertilizer.
     * Intended to be usable with a world use item 
     * (with the help of an item use context).
     * 
     * @param fertilizer non-empty fertilizer stack applied
     * @param world non-client world fertilizing actually occurring in
     * @param to position in world where fertilized action occurred
     * @param growth_pos some pos a block may grow into (generally the side block)
     * @param iuc original item use context (never null)
     * @return true if successfully executed fertilizer apply action, false
     * if applying not possible/no-effect.
     * @see BoneMealItem#m_40631_(ItemStack, Level, BlockPos, Direction)
     */
    public static final boolean applyBonemeal(final ItemStack fertilizer, final Level world, BlockPos to, BlockPos growth_pos, UseOnContext iuc) {
        BlockState hit = world.m_8055_(to);
        int hook = ForgeEventFactory.onApplyBonemeal(iuc.m_43723_(), world, to, hit, fertilizer);
        // A non-zero event result ends the call without applying: positive means handled and
        // returns true, negative returns false.
        if (hook!=0) return (hook>0);
        if (applyBonemealImpl(fertilizer, world, to, iuc.m_43723_(), iuc.m_43724_())) return true;
        // The vanilla bone meal fallback runs against growth_pos, and only when the hit block
        // reports solid for the clicked side.
        boolean solid = hit.m_60783_(world, to, iuc.m_43719_());
        return (solid && BoneMealItem.m_40631_(iuc.m_43722_(), world, growth_pos, iuc.m_43719_()));
    }
    private static final boolean bonemealAlwaysEffective(BlockState state, BonemealableBlock growable) {
        // For an IFertilizer item these blocks skip the random success roll in applyBonemealImpl.
        return growable instanceof GrassBlock || Whatis.isMushroom(state) || Whatis.isLikelySapling(state);
    }
    /**
     * Applies this (bonemeal type) item to getting the target block to grow
     * or take its next step in the growth process.
     * @param fertilizer non-empty fertilizer stack applied
     * @param world non-client world fertilizing actually occurring in
     * @param to position in world where fertilized action occurred
     * @param player the actually user of this fertilizer (actor)
     * @param hand who initiated the request
     * @return true if successfully executed fertilizer apply action, false
     * if applying not possible/no-effect.
     * @see BoneMealItem#m_40631_(ItemStack, Level, BlockPos, Direction)
     */
    public static final boolean applyBonemeal(final ItemStack fertilizer, final Level world, BlockPos to, Player player, InteractionHand hand) {
        BlockState hit = world.m_8055_(to);
        int hook = ForgeEventFactory.onApplyBonemeal(player, world, to, hit, fertilizer);
        if (hook!=0) return (hook>0);
        // Unlike the use-context variant, there is no vanilla fallback against a neighbouring
        // position.
        return applyBonemealImpl(fertilizer, world, to, player, hand);
    }
    /*
     * Contain all the instructions for applying a standard bonemeal
     * item into a block.
     * @return true if block was potentially affected.
     */
    public static final boolean applyBonemealImpl(final ItemStack fertilizer, final Level world, BlockPos to, LivingEntity user, InteractionHand hand) {
        final BlockState hit = world.m_8055_(to);
        final Block block = hit.m_60734_();
        // The stack is consumed only for a player in survival; other users never lose items here.
        final boolean updateStack = SharedGlue.isaPlayer(user) && SharedGlue.getPlayerInSurvival((Player)user);
        // Blossom_Bloomeal on this block makes drops instead of growth, and always returns true
        // even when the roll fails.
        if (hit.m_60713_(Blocks.f_152540_) && fertilizer.m_150930_(VfpObj.Blossom_Bloomeal_obj)) {
            // A real or friendly player succeeds 55% of the time (roll above 0.45); any other user
            // succeeds 35% of the time (roll above 0.65).
            float failrate = SharedGlue.isaRealPlayerOrFriendly(user)?0.45F : 0.65F;
            if (SharedGlue.isaServerWorld(world) && user.m_21187_().nextFloat()>failrate) {
                BlockXyz xyz = BlockXyz.of(world, hit, to);
                // One item drops, plus one extra on a roll below 0.0625 (6.25%), so the drop is
                // either 1 or 2 items.
                ItemStack dropped = ItemStacks.modded_create(xyz, 1+(user.m_21187_().nextFloat()<0.0625F?1:0));
                Block.m_49840_(world, to, dropped);
            }
            if (updateStack) SharedGlue.usedItem(user, fertilizer, hand);
            return true;
        }
        if (block instanceof BonemealableBlock growable) {
            if (growable.m_7370_(world, to, hit, SharedGlue.isaClientWorld(world))) {
                // On the client the block only needs to accept bonemeal for true to be returned;
                // the server decides whether growth actually happens.
                boolean used = true; //opt-in (for client events thing)
                if (SharedGlue.isaServerWorld(world)) {
                    boolean always = (fertilizer.m_41720_() instanceof IFertilizer && bonemealAlwaysEffective(hit, growable));
                    // On the server the stack counts as used only when growth actually ran.
                    used = false; //opt-out (for actual server world)
                    if (always || growable.m_5491_(world, user.m_21187_(), to, hit)) {
                        growable.m_7719_((ServerLevel)world, user.m_21187_(), to, hit);
                        used = true;
                    }
                    if (used && updateStack) SharedGlue.usedItem(user, fertilizer, hand);
                }
                return used;
            }
        }
        else {
            //note: not actual growable (sapling) but acts like one so we borrow of the code from Sapling in some cases
            if (hit.m_204336_(RID.Tags.OTHER_BONEMEALABLE)) {
                if (SharedGlue.isaServerWorld(world)) {
                    PropertyDefinition ageinfo = PropertyDefinition.getAgeFrom(hit);
                    //can:grow?
                    if (ageinfo!=null && ageinfo.immature()) {
                        if (ModIntegration.MINECRAFT.belongsTo(block.getRegistryName())) {
                            // A vanilla block without a block entity jumps straight to its maximum
                            // age before the extra tick below.
                            if (world.m_7702_(to)==null) world.m_46597_(to, hit.m_61124_(ageinfo.property, ageinfo.max_value));
                        }
                        BlockState current = world.m_8055_(to);
                        current.m_60735_((ServerLevel)world, to, user.m_21187_()); //think of me as a bonemeal!
                        // Success needs an age above the one read before growing, so a block that
                        // was replaced or lost age does not count.
                        if (ageinfo.reading(current)>ageinfo.value) {
                            //sanity: we didn't destroy it trying to grow it!
                            if (updateStack) SharedGlue.usedItem(user, fertilizer, hand);
                            return true;
                        }
                        // For this block a failed grow stops here instead of falling through to
                        // the harvest roll.
                        if (SharedGlue.isSame(block, Blocks.f_50200_)) //already tall (or too tall)
                            return false;
                    }
                    //harvest:crop?
                    if (!SharedGlue.isaPlayer(user)) 
                        return false;   //requires a "real" breaker to work
                    boolean always = (SharedGlue.isSame(block, Blocks.f_50200_) || hit.m_204336_(BlockTags.f_13037_) || hit.m_204336_(RID.Tags.VINES));
                    // For blocks outside the always set, 28% of attempts (roll above 0.72) use up
                    // the stack without dropping anything.
                    if (!always && user.m_21187_().nextFloat()>0.72F) {
                        if (updateStack) SharedGlue.usedItem(user, fertilizer, hand);
                        return true;
                    }
                    //safe enough: believe they are us...
                    BlockXyz xyz = BlockXyz.of(world, hit, to);
                    ItemStack dropped = ItemStacks.modded_create(xyz, 1+(user.m_21187_().nextFloat()<0.0625F?1:0));
                    Block.m_49840_(world, to, dropped);
                    if (updateStack) SharedGlue.usedItem(user, fertilizer, hand);
                }
                // On the client a tagged block always returns true without changing anything.
                return true;
            }
        }
        return false;
    }
    /**
     * Convenience routine for triggering the bonemeal effect
     * in an arbitrary world at an arbitrary location.
     * @param fertilizer the fertilizer to run bone-meal action on
     * @param world the effected world
     * @param to location in world to bone-meal (if supported type)
     * @return true if block was potentially affected; false otherwise
     */
    public static boolean applyBonemeal(ItemStack fertilizer, Level world, BlockPos to) {
        // The client always gets false; on the server the Forge fake player is the user, so
        // player-only branches behave as they would for a player.
        return (SharedGlue.isaServerWorld(world)
                ?applyBonemeal(fertilizer, world, to, FakePlayerFactory.getMinecraft((ServerLevel)world), InteractionHand.MAIN_HAND) 
                :false);
    }
    /**
     * Registers the dispenser behavior so the bonemeal (or equivalent)
     * {@code instance} can execute properly and be used from a dispenser
     * like the vanilla bonemeal is.
     * @param event setup ide event token (must not be null)
     * @param instance non-null fertilizer item
     */
    public static final void initDispenseBehavior(ParallelDispatchEvent event, Item instance) {
        Validate.notNull(instance, "A non-null fertilizer item is required");
        // Registration is queued so that it runs as deferred main-thread work, not inside the
        // parallel setup dispatch.
        event.enqueueWork(() ->
            DispenserBlock.m_52672_(instance, new DefaultDispenseItemBehavior() {
                private boolean _dispensed = true;
                @Override
                protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
                    this._dispensed = true;
                    Level world = source.m_7727_();
                    // The target is the block directly in front of the dispenser's facing side.
                    BlockPos blockpos = source.m_7961_().m_142300_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
                    // The mod's bonemeal path runs first, and vanilla bone meal with no player
                    // runs only if that fails.
                    if (!applyBonemeal(stack, world, blockpos)
                            && !BoneMealItem.m_40631_(stack, world, blockpos, null))
                        this._dispensed = false;
                    else {
                        // 2005 is the same value as _BONEMEAL_DONE_SFX.
                        if (SharedGlue.isaServerWorld(world)) world.m_46796_(2005, blockpos, 0);
                    }
                    // The same stack is returned, so any consumption happens inside the apply
                    // calls.
                    return stack;
                }
                @Override
                protected void m_6823_(BlockSource source) {
                    // The dispense sound uses 1000 after success and 1001 after failure, matching
                    // _DISPENSE_DONE_SFX and _DISPENSE_FAIL_SFX.
                    if (this._dispensed) source.m_7727_().m_46796_(1000, source.m_7961_(), 0);
                    else source.m_7727_().m_46796_(1001, source.m_7961_(), 0);
                }
        }));
    }
    private static final int _BONEMEAL_DONE_SFX = 2005;
    private static final int _DISPENSE_DONE_SFX = 1000;
    private static final int _DISPENSE_FAIL_SFX = 1001;

    //many static data access/manipulation helpers and constants...

    private static final float _MIX_STRENGTH = 0.375F;
    public static final String _NBT_AMEND ="amendment";
    public static final String _FLD_TYPE_OVERRIDE ="ingredient_id";

    @Nullable
    public static final CompoundTag getDefinition(ItemStack fertilizer) {
        return Instructions.getMap(fertilizer, _NBT_AMEND);
    }
    @Nullable
    public static final CompoundTag getDefinition(FluidStack fertilizer) {
        final CompoundTag instr = Instructions.get(fertilizer);
        // Returns null when the fluid has no instructions or no amendment entry of the expected
        // kind.
        return (instr!=null && instr.m_128425_(_NBT_AMEND, 10)) ? instr.m_128469_(_NBT_AMEND) : null;
    }
    @Nonnull
    public static final CompoundTag addDefinition(ItemStack fertilizer) {
        // An existing definition is reused, so repeated calls return the same tag attached to the
        // stack.
        CompoundTag data = getDefinition(fertilizer);
        if (data==null) {
            CompoundTag instr = Instructions.createshell(fertilizer);
            data = new CompoundTag();
            // The new tag is stored in the stack before it is returned, so edits made by the
            // caller persist.
            instr.m_128365_(_NBT_AMEND, data);
        }
        return data;
    }
    public static final void addDefinition(ItemStack fertilizer, @Nonnull CompoundTag data) {
        if (data!=null) {
            CompoundTag instr = Instructions.createshell(fertilizer);
            // This replaces any definition the stack already had, without merging.
            instr.m_128365_(_NBT_AMEND, data);
        }
    }
    public static final void addDefinition(FluidStack fertilizer, @Nonnull CompoundTag data) {
        if (data!=null) {
            CompoundTag instr = Instructions.createshell(fertilizer.getOrCreateTag());
            instr.m_128365_(_NBT_AMEND, data);
        }
    }
    public static final boolean hasDefinition(ItemStack fertilizer, boolean emptyIsOk) {
        final CompoundTag data = getDefinition(fertilizer);
        // An empty definition counts only when emptyIsOk is true; a missing one never counts.
        return data!=null && (!data.m_128456_() || emptyIsOk);
    }
    public static final boolean hasDefinition(FluidStack fertilizer, boolean emptyIsOk) {
        final CompoundTag data = getDefinition(fertilizer);
        return data!=null && (!data.m_128456_() || emptyIsOk);
    }
    public static final void removeDefinition(ItemStack fertilizer) {
        CompoundTag instr = Instructions.get(fertilizer);
        // This does nothing when the stack has no instructions at all.
        if (instr!=null) instr.m_128473_(_NBT_AMEND);
    }
    public static final float getDefinition(ItemStack amendment, String field_id, float valueIfMissing) {
        float out = valueIfMissing;
        CompoundTag data = getDefinition(amendment);
        if (data!=null) {
            // String concatenation turns a null field_id into the key "null" instead of throwing.
            final String KEY= (field_id+"");
            // A field stored with a non-numeric type is ignored and the default is returned.
            if (data.m_128425_(KEY, 99))
                out = data.m_128457_(KEY);
        }
        return out;
    }
    /**
     * Gets an integer field from the definition of an amendment item.
     * @param amendment the fertilzer item
     * @param field_id (des)ignation of field we're interested in
     * @param valueIfMissing default value if field no present
     * @param floor true to force floor, false to force ceiling; null to truncate
     * @return found, rounded value from definition or default
     */
    public static final int getDefinition(ItemStack amendment, String field_id, int valueIfMissing, Boolean floor) {
        float f = getDefinition(amendment, field_id, (float)valueIfMissing);
        // For 2.5, floor gives 2, ceiling gives 3 and null gives 2; for -2.5, null gives -2 but
        // floor gives -3.
        return (floor==null ? (int)f : (floor ? Mth.m_14143_(f) : Mth.m_14167_(f)));
    }
    @Nullable
    public static final String getDefinition(ItemStack amendment, String field_id, @Nullable String valueIfMissing) {
        String out = valueIfMissing;
        CompoundTag data = getDefinition(amendment);
        if (data!=null) {
            final String KEY = (field_id+"");
            // Only string fields are read; any other type yields valueIfMissing.
            if (data.m_128425_(KEY, 8))
                out = data.m_128461_(KEY);
        }
        return out;
    }
    @Nullable
    public static final AmendmentType getCompostTypeOverride(@Nonnull CompoundTag definition) {
        // An id that fromLStringOr cannot map yields null, which callers treat as no override.
        return AmendmentType.fromLStringOr(definition.m_128461_(_FLD_TYPE_OVERRIDE), null);
    }
    @Nullable
    public static final AmendmentType getCompostTypeOverride(ItemStack amendment) {
        return AmendmentType.fromLStringOr(getDefinition(amendment, _FLD_TYPE_OVERRIDE, (String)null), null);
    }
    /**
     * Tags the given ({@code definition}) amendment instruction with a special override 
     * to conerce the default compost type behavior to something other than the item's usual 
     * preconcieved behavior.
     * @param definition instr to tag. Must not be null.
     * @param forcedType type requested
     */
    public static final void addCompostTypeOverride(@Nonnull CompoundTag definition, AmendmentType forcedType) {
        definition.m_128359_(_FLD_TYPE_OVERRIDE, forcedType.id());
    }
    /**
     * Tag the given {@code fertilizer} item with a special override
     * to coerce the default compost type behavior to something other than
     * the (usual) preconcieved value.
     * @param fertilizer item to tag.
     * @param forcedType type requested
     * @return modifiable definition (instruction) created
     */
    public static final CompoundTag addCompostTypeOverride(ItemStack fertilizer, AmendmentType forcedType) {
        CompoundTag out = addDefinition(fertilizer);
        // This overwrites any earlier override on the same definition.
        out.m_128359_(_FLD_TYPE_OVERRIDE, forcedType.id());
        return out;
    }
    @ParametersAreNonnullByDefault
    public static final void transferMixables(CompoundTag definition, MixType mix, BiConsumer<AmendmentType, Number> mixer) {
        if (definition!=null) {
            definition.m_128431_().stream()
            .map(s->AmendmentType.fromFqString(s))
            .filter(a->a!=null && mix.canInclude(a))
            .forEach(amendtype -> {
                Tag val = definition.m_128423_(amendtype.id());
                // Non-numeric values are skipped, so the mixer only receives numbers.
                if (val instanceof NumericTag) {
                    mixer.accept(amendtype, ((NumericTag)val).m_8103_());
                }
            });
        }
    }
    /**
     * Same as other version but returns definition instead (null if none).
     * @param amendment item to inspect
     * @param mix contract
     * @param mixer results accept client
     * @return instruction with data transferred (null if none)
     */
    @Nullable
    public static final CompoundTag transferMixables(ItemStack amendment, MixType mix, BiConsumer<AmendmentType, Number> mixer) {
        CompoundTag data = getDefinition(amendment);
        // The definition is returned even when no field was passed to the mixer.
        if (data!=null) transferMixables(data, mix, mixer);
        return data;
    }
    public static final <T> T getTypedDefinition(ItemStack amendment, String field_id, T out, @Nonnull BiConsumer<T, Tag> reducer) {
        final CompoundTag data = getDefinition(amendment);
        if (data!=null) {
            final String KEY = (field_id+""); //force
            if (data.m_128441_(KEY)) {
                // The reducer runs only when the key exists; otherwise out is returned untouched.
                reducer.accept(out, data.m_128423_(KEY));
            }
        }
        return out;
    }
    /**
     * Dump some kind of information to a collector object
     * of an arbitrary type (Builder idea)
     * @param amendment  the fertilizer item
     * @param out initial/helper object (may be changed/returned)
     * @param mapper consumer of all found field info in data
     * @return out (changed)
     */
    public static final <T> T getTypedDefinition(ItemStack amendment, T out, @Nonnull TriConsumer<T, String, Tag> mapper) {
        final CompoundTag data = getDefinition(amendment);
        if (data!=null) {
            for (String KEY : data.m_128431_()) {
                mapper.accept(out, KEY, data.m_128423_(KEY));
            }
        }
        return out;
    }
    /**
     * Transfers any fertilizer definition directly from one item to another.
     */
    @Nullable
    static final CompoundTag copyDefinition(@Nonnull IFertilizer fertilizer, ItemStack from, ItemStack to) {
        // Copies every field, with no filter.
        return copyDefinition(from, to, (key,nbt)-> true);
    }
    @Nullable
    public static final CompoundTag copyDefinition(ItemStack from, ItemStack to, BiPredicate<String, Tag> include) {
        CompoundTag to_data = null;
        CompoundTag fr_data = getDefinition(from);
        if (fr_data!=null) {
            //NOTE: we transfer every field the filter accepts
            to_data = addDefinition(to);
            for (String KEY : fr_data.m_128431_()) {
                final Tag field = fr_data.m_128423_(KEY);
                if (include.test(KEY, field)) {
                    // Only accepted fields are written, and fields already on the target but
                    // absent from the source are kept.
                    to_data.m_128365_(KEY, field.m_6426_());
                    continue;
                }
            }
            // This is true only if the target had no fields of its own and none passed the filter;
            // the empty entry is then dropped.
            if (to_data.m_128456_()) {
                Instructions.get(to).m_128473_(_NBT_AMEND);
                Instructions.normalizeData(to);
            }
        }
        // The definition is re-read, so the result is null when the empty entry was removed.
        return getDefinition(to);
    }

}
