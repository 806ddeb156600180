/*
 * Represents an item used in brewing that can register a brewing effect and add a named concoction
 * strength to a tending mix. When registries are ready, the effect given to the constructor is
 * registered, provided the config includes potion brewing. During tending, `defaultAmendment`
 * passes the concoction id and strength to the mix, but only for stacks of this item. The
 * chainable setters change the id, which starts as the profile's resource id, and the strength,
 * which starts at 1; a null strength turns the contribution off.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.Objects;
import java.util.function.BiConsumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.item.CreativeModeTab;

import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.IRegistriesLoadedListener;
import org.oblevik.mcmods.lib.api.farm.IFreeformAmendment;
import org.oblevik.mcmods.lib.api.farm.TendingContext;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * A VFP producing item that is used in brewing.
 */
public class VfpBrewingItem extends VfpPlainItem implements IRegistriesLoadedListener,IFreeformAmendment {

    public VfpBrewingItem(final @Nonnull VfpProfile profile, final @Nullable BrewEffect potionEffect, CreativeModeTab tab) {
        super(profile,tab);
        _potionEffect=potionEffect;
        _concoction_id=profile.resourceid();
    }

    public VfpBrewingItem(final @Nonnull VfpProfile profile, final @Nullable BrewEffect potionEffect) {
        this(profile,potionEffect,SharedGlue.CreativeTabs_brewing);
    }

    @Override
    public void notifyRegistriesReady() {
        if (_potionEffect!=null && VfpConfig.getInstance().includePotionBrewing()) {
            _potionEffect.register(this);
        }
    }

    public void defaultAmendment(@Nonnull TendingContext use, @Nonnull BiConsumer<String,Number> mix) {
        // Nothing is added when the strength was cleared by `inert_concocting`, or when the
        // applied stack does not test as this item.
        if (_concoction_strength!=null && use.applied().m_150930_(this)) {
            mix.accept(_concoction_id,_concoction_strength);
        }
    }

    /**
     * Returns this item cast to whatever subtype the caller expects, so setters can be chained;
     * the cast is unchecked.
     */
    public final <T extends VfpBrewingItem> T
    strength(final float value) {
        _concoction_strength=value;
        return (T)this;
    }

    public final <T extends VfpBrewingItem> T
    inert_concocting() {
        _concoction_strength=null;
        return (T)this;
    }

    public final <T extends VfpBrewingItem> T
    concoction_id(final @Nonnull String s) {
        // A null id throws here instead of being stored.
        String id=Objects.requireNonNull(s);
        // An id that already contains ':' is kept as given; any other id is first passed through
        // `ModInfo.rstring`.
        if (id.indexOf(':')<0) id=ModInfo.rstring(id);
        _concoction_id=id;
        return (T)this;
    }

    public final <T extends VfpBrewingItem> T
    concoction_id(final @Nonnull VfpProfile oid) {
        return concoction_id(oid.resourceid());
    }

    private String _concoction_id=null;
    private @Nullable Float _concoction_strength=1f;
    private @Nullable BrewEffect _potionEffect;

}
