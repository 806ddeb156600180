// Stand-in for Minecraft's MobEffect: a registered kind of effect that a living entity carries for a while.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MobEffect extends ForgeRegistryEntry<MobEffect> {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** getCategory */
    public MobEffectCategory m_19483_() { return category; }

    /** isDurationEffectTick: whether applyEffectTick runs at this remaining duration; the host's own effects do no work */
    public boolean m_6584_(int duration, int amplifier) { return false; }

    /** getColor */
    public int m_19484_() { return color; }

    /** isInstantenous: works at once (healing, harming, saturation) rather than for a while */
    public boolean m_8093_() { return false; }

    /** applyEffectTick */
    public void m_6742_(LivingEntity entity, int amplifier) { }

    /** addAttributeModifier */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), String.valueOf(getRegistryName()), amount, operation));
        return this;
    }

    /** getAttributeModifiers */
    public Map<Attribute, AttributeModifier> m_19485_() { return attributeModifiers; }

    /** Forge: the items that cure the effect, a milk bucket unless the effect says otherwise. */
    public List<ItemStack> getCurativeItems() { return List.of(new ItemStack(Items.f_42455_)); }
}
