// Stand-in for the support library's Potions: helpers for giving and curing mob effects.
package org.oblevik.mcmods.lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.registries.ForgeRegistries;

import org.oblevik.mcmods.lib.api.IDrink;
import org.oblevik.mcmods.lib.impl.effects.MuscleBoostedEffect;

public final class Potions {
    /**
     * Gives the target a secondary effect that lasts as long as the primary has left on it. A
     * secondary effect is ambient and shows no particles: it comes from the primary, as a beacon's
     * does from the beacon. Nothing happens if the target lacks the primary.
     */
    public static void addSecondaryPotionEffect(final LivingEntity target, final MobEffect secondary,
            final MobEffect primary, final int amplifier) {
        final MobEffectInstance from = target.m_21124_(primary);
        if (from != null) {
            target.m_7292_(new MobEffectInstance(secondary, from.m_19557_(), amplifier, true, false));
        }
    }

    /**
     * True where the stack carries a potion: with effects, or (not requiring them) any potion data.
     */
    public static boolean isa(final ItemStack stack, final boolean withEffects) {
        if (withEffects) return !PotionUtils.m_43547_(stack).isEmpty();
        return stack.m_41783_() != null && (stack.m_41783_().m_128441_("Potion") || stack.m_41783_().m_128441_("CustomPotionEffects"));
    }

    /** The effects the stack carries; copies that the caller may change, where asked. */
    public static List<MobEffectInstance> getEffects(final ItemStack stack, final boolean copies) {
        final List<MobEffectInstance> effects = PotionUtils.m_43547_(stack);
        return copies ? effects.stream().map(MobEffectInstance::new).collect(Collectors.toCollection(ArrayList::new)) : effects;
    }

    /** Gives the target a copy of each effect of the stack's potion, and of its custom effects where asked. */
    public static void addPotionEffects(final LivingEntity target, final ItemStack stack, final boolean withCustom) {
        final List<MobEffectInstance> effects = withCustom ? PotionUtils.m_43547_(stack)
                : (PotionUtils.m_43579_(stack) == null ? List.of() : PotionUtils.m_43579_(stack).m_43488_());
        for (MobEffectInstance effect : effects) target.m_7292_(new MobEffectInstance(effect));
    }

    /** Gives the target a copy of each effect of the potion. */
    public static void addPotionEffects(final LivingEntity target, final Potion potion) {
        for (MobEffectInstance effect : potion.m_43488_()) target.m_7292_(new MobEffectInstance(effect));
    }

    /** A tooltip line per effect: its name, level and, for timed effects, the time left. */
    public static void addPotionInformation(final Collection<MobEffectInstance> effects, final List<Component> tips, final boolean advanced) {
        for (MobEffectInstance effect : effects) {
            final int secs = effect.m_19557_() / 20;
            tips.add(new TextComponent(effect.m_19544_().getRegistryName() + (effect.m_19564_() > 0 ? " " + (effect.m_19564_() + 1) : "")
                    + (secs > 1 ? " (" + secs / 60 + ":" + String.format("%02d", secs % 60) + ")" : "")));
        }
    }

    /** Gives the target an effect (duration in ticks); true where it took. */
    public static boolean addPotionEffect(final LivingEntity target, final MobEffect effect, final int ticks,
            final int amplifier, final boolean ambient, final boolean particles) {
        return target.m_7292_(new MobEffectInstance(effect, ticks, amplifier, ambient, particles));
    }

    /** Gives the target an effect that milk does not cure. */
    public static MobEffectInstance newPotionEffect(final MobEffect effect, final int ticks, final int amplifier,
            final boolean ambient, final boolean particles) {
        return new MobEffectInstance(effect, ticks, amplifier, ambient, particles);
    }

    /** An effect that no cure (milk) takes away. */
    public static MobEffectInstance newStubbornPotionEffect(final MobEffect effect, final int ticks, final int amplifier,
            final boolean ambient, final boolean particles) {
        final MobEffectInstance stubborn = newPotionEffect(effect, ticks, amplifier, ambient, particles);
        stubborn.setCurativeItems(List.of());
        return stubborn;
    }

    public static boolean addStubbornPotionEffect(final LivingEntity target, final MobEffect effect, final int ticks,
            final int amplifier, final boolean ambient, final boolean particles) {
        final MobEffectInstance stubborn = new MobEffectInstance(effect, ticks, amplifier, ambient, particles);
        stubborn.setCurativeItems(List.of());
        return target.m_7292_(stubborn);
    }

    public static boolean removePotionEffect(final LivingEntity target, final MobEffect effect) { return target.m_21195_(effect); }

    /** The effects that eating a food gives, by food, each with its chance. */
    private static final Map<Item, List<FoodEffect>> FOOD_EFFECTS = new HashMap<>();

    private record FoodEffect(MobEffectInstance effect, float chance) { }

    /** Eating the food gives the effect, with that chance. */
    public static void addFoodEffect(final Item food, final MobEffectInstance effect, final float probability) {
        FOOD_EFFECTS.computeIfAbsent(food, k -> new ArrayList<>()).add(new FoodEffect(effect, probability));
    }

    /** Eating the food gives regeneration for so many seconds, as milk-based foods do. */
    public static void addMilkBasedRegenEffect(final Item food, final int secs, final int amplifier) {
        addFoodEffect(food, new MobEffectInstance(MobEffects.f_19605_, secs * 20, amplifier), 1f);
    }

    /** Gives the eater the effects of the food it ate, each by its chance. */
    public static void applyFoodEffects(final LivingEntity eater, final ItemStack food) {
        for (FoodEffect effect : FOOD_EFFECTS.getOrDefault(food.m_41720_(), List.of())) {
            if (eater.m_21187_().nextFloat() < effect.chance()) eater.m_7292_(new MobEffectInstance(effect.effect()));
        }
    }

    /** Seconds of regeneration that a milk boost gives. */
    static final int MILK_BOOST_REGEN_SECS = 5;

    /** A milk drink's boost: a short regeneration. */
    public static void addMilkBoostRegenEffect(final Player drinker) {
        addPotionEffect(drinker, MobEffects.f_19605_, MILK_BOOST_REGEN_SECS * 20, 0, false, true);
    }

    /** Muscle boost for so many minutes (-1 for the default) at that amplifier. */
    public static void addMuscleBoostPotionEffect(final Player drinker, final int minutes, final int amplifier) {
        onMuscleFoodEaten(drinker, minutes, amplifier);
    }

    /** Minutes of muscle boost that a protein-rich food gives by default. */
    static final int MUSCLE_BOOST_MINUTES = 3;

    /**
     * A protein-rich food was eaten: muscle boost for so many minutes (-1 for the default) at that
     * amplifier.
     */
    public static void onMuscleFoodEaten(final Player eater, final int minutes, final int amplifier) {
        final int ticks = (minutes < 0 ? MUSCLE_BOOST_MINUTES : minutes) * 60 * 20;
        eater.m_7292_(new MobEffectInstance(MuscleBoostedEffect.get(), ticks, amplifier));
    }

    /**
     * Whether an effect goes by a name: its full id ("minecraft:blindness"), or the path of its id
     * ("blindness", "muscle_boosted") whatever mod added it.
     */
    public static boolean isNamed(final MobEffect effect, final String name) {
        final ResourceLocation id = effect.getRegistryName();
        return id != null && (name.indexOf(':') >= 0 ? id.toString().equals(name) : id.m_135815_().equals(name));
    }

    /** Removes the target's effects that the test picks. */
    public static void removeEffectsWhere(final LivingEntity target, final Predicate<MobEffectInstance> which) {
        for (MobEffectInstance carried : new ArrayList<>(target.m_21220_())) {
            if (which.test(carried)) target.m_21195_(carried.m_19544_());
        }
    }

    /**
     * Cures of effects, shaped by options: "forced" cures even the effects that milk cannot.
     */
    public static final class CureProfiles {
        /** Cures whatever it names. */
        public static final Map<String, Boolean> UNCONDITIONALLY = Map.of("forced", true);

        /** A new set of options, as the filler puts them. */
        public static Map<String, Boolean> newopts(final Consumer<Map<String, Boolean>> filler) {
            final Map<String, Boolean> opts = new HashMap<>();
            filler.accept(opts);
            return opts;
        }

        /** Removes the named effects from the target, those that milk cures unless forced. */
        public static void applyAll(final LivingEntity target, final Map<String, Boolean> opts, final String... names) {
            final boolean forced = opts.getOrDefault("forced", false);
            removeEffectsWhere(target, carried -> Arrays.stream(names).anyMatch(name -> isNamed(carried.m_19544_(), name))
                    && (forced || carried.getCurativeItems().stream().anyMatch(cure -> cure.m_150930_(Items.f_42455_))));
        }

        /** Puts out a burning target. */
        public static void applyForBurning(final LivingEntity target) { target.m_20095_(); }

        /** Cures poison, as honey does. */
        public static void applyForPoison(final LivingEntity target) { target.m_21195_(MobEffects.f_19614_); }

        /** Cures what milk cures; everything where forced. */
        public static void applyForMilk(final Player target, final Map<String, Boolean> opts) {
            final boolean forced = opts.getOrDefault("forced", false);
            removeEffectsWhere(target, carried -> forced || carried.getCurativeItems().stream().anyMatch(cure -> cure.m_150930_(Items.f_42455_)));
        }

        /** Cures as honey does (poison); "forced" also cures as milk does. */
        public static void applyForHoney(final Player target, final Map<String, Boolean> opts) {
            applyForPoison(target);
            if (opts.getOrDefault("forced", false)) applyForMilk(target, opts);
        }

        private CureProfiles() { }
    }

    /**
     * Whoever finishes eating the item gets the effect for so many seconds, with that chance (as
     * a vanilla food's effects).
     */
    public static void addPotionEffect(final Item food, final MobEffect effect, final int seconds, final int amplifier, final float chance) {
        addFoodEffect(food, new MobEffectInstance(effect, seconds * 20, amplifier), chance);
    }

    /** True where the effect is the one given, or is in the effect tag. */
    public static boolean isIn(final MobEffect effect, final MobEffect like, final TagKey<MobEffect> tag) {
        return effect == like || ForgeRegistries.MOB_EFFECTS.tags().getTag(tag).contains(effect);
    }

    /** Takes away what chokes: the effects of the choking tag. */
    public static void cureChokingEffects(final LivingEntity target) {
        removeEffectsWhere(target, carried -> isIn(carried.m_19544_(), null, Tags.CHOKING));
    }

    /** The library's effect tags. */
    public static final class Tags {
        /** Effects that blind, as blindness does. */
        public static final TagKey<MobEffect> BLINDNESS = tag("blindness");
        /** Effects that choke, that a breath of air takes away. */
        public static final TagKey<MobEffect> CHOKING = tag("choking");

        private static TagKey<MobEffect> tag(final String path) {
            return TagKey.m_203882_(ForgeRegistries.MOB_EFFECTS.getRegistryName(), LibInfo.r(path));
        }

        private Tags() { }
    }

    /** True where the stack is a potion-like drink (a potion, or a drink carrying potion data) with a potion, or with effects where asked. */
    public static boolean isap(final ItemStack stack, final boolean withEffects) {
        return (stack.m_150930_(Items.f_42589_) || stack.m_41720_() instanceof IDrink) && isa(stack, withEffects);
    }

    /** True where the stack is a potion-like drink with effects. */
    public static boolean isad(final ItemStack stack) { return isap(stack, true); }

    /** A potion that gives effects (water and awkward are no real potions). */
    public static boolean isReal(@Nullable final Potion potion) { return potion != null && !potion.m_43488_().isEmpty(); }

    /** True for no effect at all. */
    public static boolean isEmpty(@Nullable final MobEffect effect) { return effect == null; }

    /** Gives the target a copy of each effect the stack carries. */
    public static void addPotionEffects(final LivingEntity target, final ItemStack stack) { addPotionEffects(target, stack, true); }

    /** Gives the target stubborn copies (that milk does not cure) of each effect the stack carries. */
    public static void addStubbornPotionEffects(final LivingEntity target, final ItemStack stack) {
        for (MobEffectInstance effect : PotionUtils.m_43547_(stack)) target.m_7292_(StubbornPotionEffect.from(effect));
    }

    /** Gives the target a fortified effect: one milk does not cure. */
    public static boolean addFortifiedPotionEffect(final LivingEntity target, final MobEffect effect, final int ticks,
            final int amplifier, final boolean ambient, final boolean particles) {
        return addStubbornPotionEffect(target, effect, ticks, amplifier, ambient, particles);
    }

    /** Puts out a target burning from outside (fire, lava), where asked. */
    public static void cureExternalBurningEffects(final LivingEntity target, final boolean fire) { if (fire) target.m_20095_(); }

    /** Puts the effects into the data's custom effects; replacing those there, where asked. */
    public static void addCustomEffects(final CompoundTag data, final boolean replace, final Collection<MobEffectInstance> effects) {
        final ListTag custom = replace ? new ListTag() : data.m_128437_("CustomPotionEffects", 10);
        for (MobEffectInstance effect : effects) custom.add(effect.m_19555_(new CompoundTag()));
        data.m_128365_("CustomPotionEffects", custom);
    }

    /** The data keys that define a potion-like stack: its potion, custom effects and colour. */
    private static final List<String> DEFINITION = List.of("Potion", "CustomPotionEffects", "CustomPotionColor");

    /** Copies the potion definition of one stack onto another. */
    public static void copyDefinition(final ItemStack from, final ItemStack to) {
        if (from.m_41783_() == null) return;
        for (String key : DEFINITION) {
            if (from.m_41783_().m_128441_(key)) to.m_41784_().m_128365_(key, from.m_41783_().m_128423_(key).m_6426_());
        }
    }

    /** Defines the stack by the effects alone (no potion), with its own colour where given. */
    public static void copyDefinition(final ItemStack to, final Collection<MobEffectInstance> effects, @Nullable final Integer color) {
        final CompoundTag data = to.m_41784_();
        data.m_128473_("Potion");
        addCustomEffects(data, true, effects);
        if (color != null) data.m_128405_("CustomPotionColor", color);
    }

    /** The stack's own colour, else the effects' colour; null for neither. */
    @Nullable
    public static Integer getColorOrNull(final ItemStack origin, final Collection<MobEffectInstance> effects) {
        if (origin.m_41783_() != null && origin.m_41783_().m_128441_("CustomPotionColor")) return origin.m_41783_().m_128451_("CustomPotionColor");
        return effects.isEmpty() ? null : PotionUtils.m_43564_(effects);
    }

    /** The prefix and the name of the registered potion the stack holds; null for none. */
    @Nullable
    public static String getTypeTranslationKeyOrNull(final ItemStack stack, final String prefix) {
        final Potion potion = PotionUtils.m_43579_(stack);
        return isReal(potion) ? prefix + ForgeRegistries.POTIONS.getKey(potion).m_135815_() : null;
    }

    /** The display name of the registered potion the stack holds; null for none. */
    @Nullable
    public static Component getTypeDisplayNameOrNull(final ItemStack stack) {
        final String key = getTypeTranslationKeyOrNull(stack, "item.minecraft.potion.effect.");
        return key == null ? null : Strings.translatable(key);
    }

    /** Gives a soakable stack the placeholder definition (water: a potion of no effects), so it is never without one. */
    public static ItemStack setSoakedPotionPlaceholderItem(final ItemStack stack) {
        return PotionUtils.m_43549_(stack, net.minecraft.world.item.alchemy.Potions.f_43599_);
    }

    private Potions() { }
}
