/*
 * A crafting recipe that mixes the effects of several potion-like items, placed with exactly one
 * empty bottle, into a single tonic. m_5874_ sorts the grid into bottles, effect sources and
 * fortifying additives. mergeEffects gathers every source's effects into one NBT tag and works out
 * a shared type label. normalizedEffects then folds duplicate effects together and enforces the
 * configured mix capacity. The result is built by TonicDrink.create, and leftover items come from
 * BasicTonicRecipe.
 */
package org.oblevik.mcmods.vfp.tonics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.StubbornPotionEffect;
import org.oblevik.mcmods.lib.impl.ObjRef;
import org.oblevik.mcmods.lib.recipes.ShapedRecipeWrapping;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;

public final class CompositeTonicRecipe extends ShapedRecipeWrapping {

    public static final String NAME = ModInfo.rstring("mixed_tonic_shaped");
    /**
     * The serializer rebuilds this recipe by wrapping the parsed ShapedRecipe through the
     * package-private constructor.
     */
    public static final Serializer<CompositeTonicRecipe> SERIALIZER = new Serializer<CompositeTonicRecipe>(CompositeTonicRecipe::new);

    CompositeTonicRecipe(ShapedRecipe from) {
        super(from);
    }

    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    /**
     * Gives effect diluted version of original.
     * <p>
     * @param effects list of effects to divide
     * @param div spread factor; nothing changes unless greater than one
     * @return effects; durations divided, instant effects other than saturation removed
     */
    static final List<MobEffectInstance> splitEffects(List<MobEffectInstance> effects, int div) {
        // A div of 1 or less returns the list untouched.
        if (div>1) {
            ListIterator<MobEffectInstance> litr = effects.listIterator();
            while (litr.hasNext()) {
                MobEffectInstance e = litr.next();
                // Instant effects are removed, except saturation, which is kept and divided like
                // the others.
                if (e.m_19544_().m_8093_() && e.m_19544_()!=SharedGlue.Potion_saturation) {
                    litr.remove();
                } else {
                    // Integer division is clamped to 1 tick: 600/4 gives 150, while 3/4 gives 0,
                    // which becomes 1.
                    int duration = Math.max(1, e.m_19557_()/div);
                    MobEffectInstance new_e = new MobEffectInstance(e.m_19544_(), duration, e.m_19564_(), e.m_19571_(), e.m_19572_());
                    // The list is changed in place through the iterator and is also returned, so
                    // callers see the same list.
                    litr.set(new_e);
                }
            }
        }
        return effects;
    }

    /**
     * Take all the stock mob effects and make sure there isn't two of each.
     * When a duplicate is found it is merged into the first one.
     * <p>
     * If the number of distinct effects exceeds the configured maximum
     * the returned list is empty.
     * <p>
     * @param effects effects to trim/normalize (worked on in place)
     * @param boosted if the stubborn effect copies are kept as is
     * @return effects with one of each everything
     */
    private List<MobEffectInstance> normalizedEffects(List<MobEffectInstance> effects, boolean boosted) {
        // A LinkedHashMap keeps effects in first-seen order, so the output order follows the grid
        // scan.
        final Map<MobEffect,MobEffectInstance> hits = new LinkedHashMap<>();
        for (MobEffectInstance e_next : effects) {
            MobEffect p = e_next.m_19544_();
            MobEffectInstance e_curr = hits.get(p);
            if (e_curr!=null) {
                // A later duplicate is merged into the kept instance through m_19558_ rather than
                // added again.
                e_curr.m_19558_(e_next);
            } else {
                hits.put(p, StubbornPotionEffect.from(e_next));
            }
        }
        effects.clear();
        // With a capacity of 3 and 4 distinct effects, effects stays empty after the clear above,
        // and that empty list makes m_5874_ produce nothing.
        if (hits.size()<=VfpConfig.getInstance().maxMoonshineMixCapacity()) {
            for (MobEffectInstance e_next : hits.values()) {
                if (boosted) {
                    effects.add(e_next);
                } else {
                    // Without boosting, each stubborn wrapper is swapped for a plain
                    // MobEffectInstance copy.
                    effects.add(new MobEffectInstance(e_next));
                }
            }
        }
        hits.clear();
        return effects;
    }

    private List<MobEffectInstance> mergeEffects(CraftingContainer grid, List<Integer> slots, ObjRef<String> type_id, boolean fortified) {
        // Every source writes into this one tag, so the later read returns the combined list,
        // duplicates included.
        CompoundTag holdNbt = new CompoundTag();
        ArrayList<String> registered_types = new ArrayList<>();
        int n_valid = 0;
        for (int slotindex : slots) {
            final ItemStack from = grid.m_8020_(slotindex);
            final List<MobEffectInstance> additional = Potions.getEffects(from, true);
            Potions.addCustomEffects(holdNbt, false, additional);
            if (!additional.isEmpty()) {
                // Only sources that have effects are asked for a type key, and n_valid counts
                // those that returned one.
                String type_id0 = Potions.getTypeTranslationKeyOrNull(from, "item.minecraft.potion.effect.");
                if (type_id0!=null) {
                    n_valid++;
                    if (!registered_types.contains(type_id0)) {
                        registered_types.add(type_id0);
                    }
                }
            }
            additional.clear();
        }
        // a shared type label is kept only when every source has the same one
        if (n_valid==slots.size() && registered_types.size()==1) {
            // For example, two sources with the same key set it as the label, but if one source
            // has no key, n_valid is 1 against 2 slots and the label stays unset.
            type_id.setValue(registered_types.get(0));
        }
        // fortified is passed as boosted, so fortified mixes keep the stubborn effect copies.
        return normalizedEffects(PotionUtils.m_43573_(holdNbt), fortified);
    }

    @Override
    public ItemStack m_5874_(final CraftingContainer grid) {
        ItemStack out = ItemStack.f_41583_;
        // Mixing needs to be enabled and the capacity to be above 1, since a single effect is
        // nothing to mix.
        if (VfpConfig.getInstance().allowMoonshineMixing() && VfpConfig.getInstance().maxMoonshineMixCapacity()>1) {
            final List<Integer> source_slots = new ArrayList<>();
            int n_spread = 0;
            boolean fortified = false;
            for (int i = 0; i<grid.m_6643_(); i++) {
                ItemStack next = grid.m_8020_(i);
                if (!ItemStacks.isEmpty(next)) {
                    if (RID.matches(next, "empty_bottles", VfpObj.Our_Empty_Bottle_obj)) {
                        n_spread++;
                    } else if (Potions.isa(next, true)) {
                        source_slots.add(i);
                    } else if (RID.matches(next, "carrots:additives/milk_neutralizing") || RID.matches(next, "ingredients/vinegar")) {
                        fortified = true;
                    }
                }
            }
            // Exactly one bottle is needed: two bottles, or none, leave the output empty.
            if (n_spread==1 && !source_slots.isEmpty()) {
                final ObjRef<String> type_id = ObjRef.empty();
                List<MobEffectInstance> final_effect = mergeEffects(grid, source_slots, type_id, fortified);
                // An empty merged list, for example when the capacity is exceeded, leaves out as
                // it was, and colour is passed as null.
                if (!final_effect.isEmpty()) out = TonicDrink.create(final_effect, fortified, null, type_id.getValue());
            }
        }
        return out;
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) {
        return BasicTonicRecipe.getRemainingIncludingEmptyGlassBottles(grid);
    }

    @Override
    public NonNullList m_7457_(Container container) {
        return this.getRemainingItems((CraftingContainer)container);
    }

}
