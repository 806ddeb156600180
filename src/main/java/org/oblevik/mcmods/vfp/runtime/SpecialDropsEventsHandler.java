/*
 * Event handlers that block or undo potion effects and damage for players who hold the matching
 * protections. Effect application is denied in a fixed order: iron stomach with a passing shield
 * check, then guardian's grace, then bat-sighted or carrot vision against blindness-type effects.
 * Non-players can never receive the bat-sighted effect. On the server, stomach holders also get
 * poison-cure profiles reapplied on ticks, the end of bat-sighted triggers a clean-up, and attacks
 * from guardians are cancelled under guardian's grace.
 */
package org.oblevik.mcmods.vfp.runtime;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.advancements.AdvancementPredicate;
import org.oblevik.mcmods.lib.impl.AttributeSupport;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.tonics.BatSightedEffect;

/**
 * Catches effects added and hurt delivered to players and mitigates them when the
 * player has an iron stomach, guardian's grace, or bat-sighted/carrot vision. On the
 * server the iron stomach also requires a completed advancement.
 */
public final class SpecialDropsEventsHandler
{
    SpecialDropsEventsHandler() { }

    /**
     * Advancement that the server requires before the iron stomach takes effect.
     */
    private static final ResourceLocation BRAVE_STOMACH=ModInfo.r("mod/bravestomach");

    private boolean hasIronStomach(final Player wearer) {
        // The advancement check only applies on the server; on the client, being affected by the
        // iron stomach alone is enough.
        return (SharedGlue.isAffectingPlayer(VfpObj.Iron_Stomach_obj,wearer,false,true)
                &&(!SharedGlue.isaServerWorld(wearer)||AdvancementPredicate.isDone(BRAVE_STOMACH,wearer)));
    }


    // -- Added effects processing

    @SubscribeEvent
    public final void onTryAddEffect(final PotionEvent.PotionApplicableEvent event) {
        final MobEffect effect=event.getPotionEffect().m_19544_();
        if (event.getEntity() instanceof Player player) {
            // The stomach branch comes first and also depends on the shield modifier check with
            // "attr_stomach_shield" and 2.0; if that check fails, the later branches still get a
            // chance.
            if (hasIronStomach(player)&&AttributeSupport.isMitigatedByShieldModifier(event.getPotionEffect(),"attr_stomach_shield",2.0f)) {
                event.setResult(Event.Result.DENY);
            }
            else if (effect==MobEffects.f_19599_&&player.m_21023_(VfpPotions.GUARDIANS_GRACE)) {
                event.setResult(Event.Result.DENY);
            }
            else if ((player.m_21023_(VfpPotions.BAT_SIGHTED)||player.m_21023_(VfpPotions.CARROT_VISION))
                &&Potions.isIn(effect,MobEffects.f_19610_,Potions.Tags.BLINDNESS)) {
                event.setResult(Event.Result.DENY);
            }
        }
        else if (effect==VfpPotions.BAT_SIGHTED) { //only players can be bat-sighted
            event.setResult(Event.Result.DENY);
        }
    }

    /**
     * Runs at LOW priority and does work only on the server, at the interval given to
     * intervalElapsed (4), and only while the player has active effects; this keeps the stomach
     * lookup off most ticks.
     */
    @SubscribeEvent(priority=EventPriority.LOW)
    public final void onLivingTicked(final LivingEvent.LivingUpdateEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (SharedGlue.isaServerWorld(player)&&SharedGlue.intervalElapsed(player.f_19797_,4)&&SharedGlue.hasPotionsInEffect(player)) {
                if (hasIronStomach(player)) {
                    Potions.CureProfiles.applyForPoison(player);
                }
            }
        }
    }


    // -- Player BAT_SIGHTED effect management

    @SubscribeEvent
    public final void onAboutToExpireEffect(final PotionEvent.PotionExpiryEvent event) {
        // May be null for non-player entities; the server check comes before any use of the
        // player.
        final Player player=SharedGlue.getPlayerOrNull(event.getEntity());
        if (SharedGlue.isaServerWorld(player)) {
            final MobEffect potion=event.getPotionEffect().m_19544_();
            // Only expiry of bat-sighted triggers a clean-up; other expiring effects are ignored.
            if (potion==VfpPotions.BAT_SIGHTED) BatSightedEffect.cleanUp(player);
        }
    }


    // -- Guardian Grace on-hurt processing

    @SubscribeEvent(priority=EventPriority.LOWEST)
    public final void onGuardianAttacked(final LivingAttackEvent event) {
        if (event.getEntity() instanceof Player player&&SharedGlue.isaServerWorld(player)) {
            final MobEffectInstance effect=player.m_21124_(VfpPotions.GUARDIANS_GRACE);
            if (effect!=null&&event.getSource() instanceof EntityDamageSource ds) {
                if (ds.m_7639_() instanceof Guardian) event.setCanceled(true);
            }
        }
    }
}
