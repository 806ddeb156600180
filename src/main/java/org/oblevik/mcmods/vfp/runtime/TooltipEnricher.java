/*
 * Client-only listener that appends allergen and food-group nutrition notes to item tooltips,
 * passing the debug flag along when the config enables nutrition notes.
 */
package org.oblevik.mcmods.vfp.runtime;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.oblevik.mcmods.lib.api.NutritionNote;
import org.oblevik.mcmods.lib.impl.client.NutritionNotesTooltip;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Listener for tooltip building events.
 */
@OnlyIn(Dist.CLIENT)
public final class TooltipEnricher
{
    @SubscribeEvent
    public void onItemTooltip(final ItemTooltipEvent event) {
        // The config is fetched on every tooltip event, so option changes take effect at once.
        final VfpConfig config=VfpConfig.getInstance();
        if (config.showNutritionNotes()) {
            // Only the ALLERGENS and FOOD_GROUPS scopes are requested from the shared tooltip
            // code.
            NutritionNotesTooltip.onItemTooltip(event,config.isDebugMode(),new NutritionNote.Scope[]{NutritionNote.Scope.ALLERGENS,NutritionNote.Scope.FOOD_GROUPS});
        }
    }
}
