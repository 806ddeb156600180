// Stand-in for the support library's EffectBase: a mod's mob effect, named under the mod's id.
package org.oblevik.mcmods.lib.impl;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.api.mod.IModInfo;

public class EffectBase extends MobEffect {
    /** Ticks in a second. */
    public static final int _1SEC_TICKS = 20;

    private final boolean _canBeMilked;

    /**
     * An effect of the mod, registered as modid:name. Whether it shows on the player's screen
     * ({@code visible}) is for the screen alone, which the host does not draw.
     */
    protected EffectBase(final IModInfo modinfo, final String name, final boolean visible, final boolean bad,
            final int liquidColor, final boolean canBeMilked) {
        this(modinfo, name, visible, (bad ? MobEffectCategory.HARMFUL : MobEffectCategory.BENEFICIAL), liquidColor, canBeMilked);
    }

    protected EffectBase(final IModInfo modinfo, final String name, final boolean visible, final MobEffectCategory category,
            final int liquidColor, final boolean canBeMilked) {
        super(category, liquidColor);
        setRegistryName(new ResourceLocation(modinfo.mod_id(), name));
        _canBeMilked = canBeMilked;
    }

    /**
     * isReady, the older name of isDurationEffectTick: whether the effect does its periodic work
     * at this remaining duration. By default it does none.
     */
    public boolean func_76397_a(final int duration, final int amplifier) {
        return false;
    }

    @Override
    public boolean m_6584_(final int duration, final int amplifier) {
        return func_76397_a(duration, amplifier);
    }

    /** Milk cures the effect only if the effect says it can be milked. */
    @Override
    public List<ItemStack> getCurativeItems() {
        return (_canBeMilked ? super.getCurativeItems() : List.of());
    }
}
