// Stand-in for the support library's nutrition-notes tooltip: lists a food's notes of the scopes asked.
package org.oblevik.mcmods.lib.impl.client;

import java.util.Arrays;

import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.oblevik.mcmods.lib.api.NutritionNote;

public final class NutritionNotesTooltip {
    public static void onItemTooltip(ItemTooltipEvent event, boolean debug, NutritionNote.Scope[] scopes) {
        long bits = NutritionNote.notesOf(event.getItemStack());
        for (NutritionNote note : NutritionNote.values()) {
            if ((bits & note.bit()) != 0 && Arrays.asList(scopes).contains(note.scope)) {
                event.getToolTip().add(new TextComponent(note.name().toLowerCase() + (debug ? " (" + note.scope + ")" : "")));
            }
        }
    }

    private NutritionNotesTooltip() { }
}
