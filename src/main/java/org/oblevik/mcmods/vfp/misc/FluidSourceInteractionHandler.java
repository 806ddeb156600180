/*
 * Handles right-clicks on water source blocks while holding certain items. getWhatHeld first
 * classifies the held item; anything unrecognised exits immediately. A ray trace limited to fluid
 * source blocks then finds the target. A pipette used without sneaking bottles a water portion, or
 * dirty water when treated-water recipes are on and the source is not strictly potable. Raw
 * mushrooms or kelp used while sneaking are washed into their cleaned forms. Only when something
 * is produced does the handler note the craft, swing the hand, refresh the HUD and cancel the
 * event.
 */
package org.oblevik.mcmods.vfp.misc;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.oblevik.mcmods.lib.Effects;
import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Locations;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.NutritionNote;
import org.oblevik.mcmods.lib.impl.item.ItemSupport;
import org.oblevik.mcmods.lib.impl.item.NutritionProfile;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * Handlers that interact with fluid source blocks.
 */
public final class FluidSourceInteractionHandler {
    /**
     * Codes for the held-item categories returned by getWhatHeld.
     */
    private static final int _UNKNOWN = -1;
    private static final int _BIT_MEASURE = 1;
    private static final int _MUSHROOM = 2;
    private static final int _KELP = 3;

    private int getWhatHeld(ItemStack held) {
        int type = _UNKNOWN;
        Item item = held.m_41720_();
        // Already-washed kelp and purged fungi count as unknown, so they cannot be washed a second
        // time. The pipette check comes before the tag checks.
        if (!ItemStacks.isEmpty(held) && (item!=VfpObj.Fungi_Purged_obj) && (item!=VfpObj.Washed_Kelp_obj))
            if (item==VfpObj.Bit_Pipette_obj)
                type = _BIT_MEASURE;
            else if (RID.matches(held, "foods/raw_mushrooms"))
                type = _MUSHROOM;
            else if (RID.matches(held, "foods/raw_kelp"))
                type = _KELP;
        return type;
    }

    @SubscribeEvent
    public void onRightClickFluidSource(PlayerInteractEvent.RightClickBlock event) {
        final Level world = event.getWorld();
        final boolean ss = SharedGlue.isaServerWorld(world);
        final Player player = event.getPlayer();
        final boolean sneaking = SharedGlue.isEntitySneaking(player);
        final ItemStack held = player.m_21120_(event.getHand());
        int what = getWhatHeld(held);
        if (what!=_UNKNOWN) {
            final BlockHitResult rtr = ItemSupport.rayTraceFor(world, player, ClipContext.Fluid.SOURCE_ONLY);
            if (rtr.m_6662_()==HitResult.Type.BLOCK) {
                final BlockPos blockpos = rtr.m_82425_();
                final BlockState hit = world.m_8055_(blockpos);
                final boolean treat = VfpConfig.getInstance().useTreatedWaterRecipes();
                if (Fluids.IsWater.like(hit)) {
                    ItemStack generated = null;
                    // Sneaking with a pipette, or using mushrooms or kelp without sneaking,
                    // matches neither branch, so generated stays null and the event is left alone.
                    if (!sneaking && (what==_BIT_MEASURE)) { //no sneak+measure = bottled water
                        if (treat) {//some fluids may not be sipped at all
                            Fluid f = hit.m_60819_().m_76152_();
                            // Returning early leaves the event uncancelled, so normal click
                            // handling continues.
                            if (f.m_205067_(Fluids.Tags.DISALLOWED_SIPPING))
                                return;
                        }
                        generated = new ItemStack(treat && !Fluids.IsWaterLike.potable_strict(hit) ?
                                VfpObj.DirtyWater_Portion_obj : VfpObj.Water_Portion_obj);
                        // The pipette use stat is bumped on the server even if the portion later
                        // finds no inventory room.
                        if (ss) {
                            //bump pipette use stat
                            player.m_36246_(Stats.f_12982_.m_12902_(held.m_41720_()));
                        }
                        //and scoop it up on the way in, if there's room left
                        if (player.m_150109_().m_36054_(generated.m_41777_()))
                            Effects.playBottleOfWaterScoopedUp(world, player);
                        else
                            generated = null;
                    } else if (sneaking && ((what==_MUSHROOM) || (what==_KELP))) { //kelp/shrooms during sneak = veggie wash
                        if (treat) { //ocean and beach water is not ok for washing kelp/mushrooms
                            ResourceKey<Biome> biome = Locations.biomeKeyFor(world, blockpos);
                            // With treated-water recipes on, ocean or beach water refuses the wash
                            // without cancelling the event.
                            if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.OCEAN)
                                    || BiomeDictionary.hasType(biome, BiomeDictionary.Type.BEACH))
                                return;
                        }
                        generated = new ItemStack((what==_KELP) ? VfpObj.Washed_Kelp_obj : VfpObj.Fungi_Purged_obj);
                        NutritionProfile.applyIfAbsent(generated, NutritionNote.VEGGIES.bit());
                        // If the washed item doesn't fit in the inventory, it is handed to
                        // m_36176_ instead, so this branch always reaches the success steps.
                        if (!player.m_150109_().m_36054_(generated.m_41777_()))
                            player.m_36176_(generated, false);
                        Effects.playBottleOfWaterScoopedUp(world, player);
                        // One held item is consumed only for players in survival mode.
                        if (SharedGlue.getPlayerInSurvival(player))
                            SharedGlue.consumeItemFromStack(player, held, event.getHand(), false);
                    }
                    if (generated!=null) { //centralize success processing (above)
                        ItemSupport.noteItemCraftedNontraditionalMeans(player, world, generated);
                        player.m_6674_(event.getHand());
                        SharedGlue.refreshPlayerHUD(player);
                        event.setCanceled(true);
                    }
                }
            }
        }
    }
}
