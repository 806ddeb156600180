// Stand-in for Forge's PotionEvent: an effect about to be given to, or running out on, a living entity.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class PotionEvent extends LivingEvent {
    @Nullable
    protected final MobEffectInstance effect;

    public PotionEvent(LivingEntity living, @Nullable MobEffectInstance effect) {
        super(living);
        this.effect = effect;
    }

    @Nullable
    public MobEffectInstance getPotionEffect() { return effect; }

    /** Whether the effect may be given: denied, it is not; allowed, it is whatever the game says. */
    public static class PotionApplicableEvent extends PotionEvent {
        public PotionApplicableEvent(LivingEntity living, MobEffectInstance effect) { super(living, effect); }

        @Override
        public boolean hasResult() { return true; }
    }

    /** The effect has run out and is about to be taken off. */
    public static class PotionExpiryEvent extends PotionEvent {
        public PotionExpiryEvent(LivingEntity living, MobEffectInstance effect) { super(living, effect); }
    }
}
