// Stand-in for Minecraft's ItemStack: an item with a count and optional data (its damage and enchantments among them).
package net.minecraft.world.item;

import java.util.Objects;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.nbt.ListTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.ToolAction;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }

    /** getItem */
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    /** is(Item) */
    public boolean m_150930_(Item other) { return m_41720_() == other; }

    /** is(TagKey): the item is a member of the item tag */
    public boolean m_204117_(TagKey<Item> tag) { return !m_41619_() && ForgeRegistries.ITEMS.tags().getTag(tag).contains(item); }

    /** getMaxStackSize: as the item says for this stack (Forge) */
    public int m_41741_() { return m_41720_().getItemStackLimit(this); }

    /** isDamageableItem: the item wears out */
    public boolean m_41763_() { return !m_41619_() && m_41776_() > 0; }

    /** getDamageValue, setDamageValue: the wear, kept as "Damage" in the data */
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }

    /** getMaxDamage: as the item says for this stack (Forge) */
    public int m_41776_() { return m_41720_().getMaxDamage(this); }

    /** enchant: adds the enchantment at a level to the data's "Enchantments" */
    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag data = m_41784_();
        if (!data.m_128425_("Enchantments", 9)) data.m_128365_("Enchantments", new ListTag());
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", String.valueOf(enchantment.getRegistryName()));
        entry.m_128344_("lvl", (byte) level);
        ((ListTag) data.m_128423_("Enchantments")).add(entry);
    }

    /** isEnchanted */
    public boolean m_41793_() { return tag != null && tag.m_128425_("Enchantments", 9) && tag.m_128437_("Enchantments", 10).size() > 0; }

    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }

    /** setCount */
    public void m_41764_(int count) { this.count = count; }

    /** grow, shrink */
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }

    /** isEdible */
    public boolean m_41614_() { return m_41720_().m_41472_(); }

    /** getHoverName: the custom name where one is set, else the item's name */
    public Component m_41786_() {
        return m_41788_() ? new TextComponent(tag.m_128469_("display").m_128461_("Name")) : m_41720_().m_7626_(this);
    }

    /** hasCustomHoverName */
    public boolean m_41788_() { return tag != null && tag.m_128469_("display").m_128441_("Name"); }

    /** setHoverName; the text is kept plain */
    public ItemStack m_41714_(@Nullable Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        if (name == null) display.m_128473_("Name"); else display.m_128359_("Name", name.getString());
        tag.m_128365_("display", display);
        return this;
    }

    /** getUseAnimation */
    public UseAnim m_41780_() { return m_41720_().m_6164_(this); }

    /** getTag */
    @Nullable
    public CompoundTag m_41783_() { return tag; }

    /** hasTag */
    public boolean m_41782_() { return tag != null && !tag.m_128456_(); }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** setTag */
    public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    /**
     * hurtAndBreak: a damageable stack used by an entity on a server wears by the amount, unless the
     * entity is a player in creative mode; worn out, it breaks (is used up) and the entity is told.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_183503_().m_5776_() || (entity instanceof Player p && p.m_7500_()) || !m_41763_()) return;
        m_41721_(m_41773_() + amount);
        if (m_41773_() >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    /** Forge: canPerformAction */
    public boolean canPerformAction(ToolAction action) { return m_41720_().canPerformAction(this, action); }

    /** Forge: getBurnTime, the item's own burn time; -1 to leave it to the game */
    public int getBurnTime(@Nullable RecipeType<?> recipeType) { return m_41720_().getBurnTime(this, recipeType); }

    /** isStackable */
    public boolean m_41753_() { return m_41741_() > 1 && (!m_41763_() || m_41773_() == 0); }

    /** isSame: same item */
    public static boolean m_41746_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

    /** matches: same item, count and data */
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && a.m_41613_() == b.m_41613_() && Objects.equals(a.tag, b.tag);
    }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_() + (tag == null ? "" : tag.toString()); }
}
