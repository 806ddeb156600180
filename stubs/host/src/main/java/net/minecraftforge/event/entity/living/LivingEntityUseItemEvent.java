// Stand-in for Forge's LivingEntityUseItemEvent: an entity's use of an item (here only its finish).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;

    protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
        super(entity);
        this.item = item;
    }

    /** The item used, as it was before the use. */
    public ItemStack getItem() { return item; }

    /** The item is used up (eaten, drunk); what it leaves may be changed. */
    public static class Finish extends LivingEntityUseItemEvent {
        private ItemStack result;

        public Finish(LivingEntity entity, ItemStack item, ItemStack result) {
            super(entity, item);
            this.result = result;
        }

        public ItemStack getResultStack() { return result; }

        public void setResultStack(ItemStack result) { this.result = result; }
    }
}
