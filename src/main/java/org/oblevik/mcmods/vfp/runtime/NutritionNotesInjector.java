package org.oblevik.mcmods.vfp.runtime;

import java.util.Set;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.brewing.PlayerBrewedPotionEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.oblevik.mcmods.lib.api.NutritionNote;
import org.oblevik.mcmods.lib.impl.item.NutritionProfile;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Event handlers for injecting nutrition notes into newly crafted,
 * smelted, brewed, fished or picked up items.
 */
public final class NutritionNotesInjector
{

    /**
     * Skips stacks that already carry notes. Because crafted events fire on both server and
     * client, a second pass finds the notes and does nothing.
     */
    private boolean apply(final ItemStack stack) {
        return (!NutritionNote.present(stack)
               &&NutritionProfile.isTaggable(stack));
    }


    ///
    //  Crafted 'events' fire *both* on the server and client! We literally
    //  need to run only when stack has no notes for consistency
    ///

    @SubscribeEvent(priority=EventPriority.LOW)
    public void onItemCrafted(final PlayerEvent.ItemCraftedEvent e) {
        final ItemStack crafted=e.getCrafting();
        if (apply(crafted)) {
            //NOTE The inventory is *pre-crafting*, which is better since
            //NOTE we don't have to deal with concrete empty slots.
            final IItemHandler iih=new InvWrapper(e.getInventory());
            // Only the crafted item uses its ingredients. The other events compute from the output
            // stack alone.
            final long nn=NutritionProfile.compute(crafted,iih,BASE_NNOTES);
            NutritionNote.addTo(crafted,nn);
        }
    }

    @SubscribeEvent(priority=EventPriority.LOW)
    public void onItemSmelted(final PlayerEvent.ItemSmeltedEvent e) {
        final ItemStack smelted=e.getSmelting();
        if (apply(smelted)) {
            final long nn=NutritionProfile.compute(smelted,BASE_NNOTES); //prolly no crafting required
            NutritionNote.addTo(smelted,nn);
        }
    }

    @SubscribeEvent(priority=EventPriority.LOW)
    public void onItemBrewed(final PlayerBrewedPotionEvent e) {
        final ItemStack brewed=e.getStack();
        if (apply(brewed)) {
            final long nn=NutritionProfile.compute(brewed,BASE_NNOTES); //prolly no crafting
            NutritionNote.addTo(brewed,nn);
        }
    }


    ///
    //  World pickups *only* occur on server side!
    ///

    // ItemFishedEvent is also server-side
    @SubscribeEvent(priority=EventPriority.LOW)
    public void onItemFished(final ItemFishedEvent e) {
        // Each drop is tagged on its own. Drops that are not taggable are left as they are.
        for (final ItemStack fishedUp:e.getDrops()) {
            if (apply(fishedUp)) {
                final long nn=NutritionProfile.compute(fishedUp,BASE_NNOTES); //prolly no crafting
                NutritionNote.addTo(fishedUp,nn);
            }
        }
    }

    @SubscribeEvent(priority=EventPriority.LOW)
    public void onItemPickedUp(final EntityItemPickupEvent e) {
        // Pickups are tagged only when the config asks for it, because this runs on every item
        // pickup.
        if (VfpConfig.getInstance().checkNutritionNotesOnPickup()) {
            final ItemStack pickedUp=e.getItem().m_32055_(); 
            if (apply(pickedUp)) {
                final long nn=NutritionProfile.compute(pickedUp,BASE_NNOTES); //prolly no crafting...
                NutritionNote.addTo(pickedUp,nn);
            }
        }
    }


    // -- Implementation ------------------------------------------------------

    final static Set<NutritionNote> BASE_NNOTES =NutritionNote.BASE_SET;
}
