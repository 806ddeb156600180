// Stand-in for Minecraft's Player: inventory, food data, stats, luck, what it drops and what it right-clicks.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    /** Custom stats awarded, by id. */
    public final Map<ResourceLocation, Integer> stats = new HashMap<>();
    /** Other stats awarded (items used, ...), by stat. */
    public final Map<Stat<?>, Integer> statCounts = new HashMap<>();
    /** The block the player looks at, where the host was told of one (it traces no view). */
    @Nullable
    public BlockPos lookingAt;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /** Items the player dropped into the world. */
    public final List<ItemEntity> dropped = new ArrayList<>();
    /** Whether the player only watches. */
    public boolean spectator;

    public Player(Level level) { super(level); }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }

    /** getAbilities */
    public Abilities m_150110_() { return abilities; }

    /** isCreative */
    public boolean m_7500_() { return abilities.f_35937_; }

    /** getCooldowns */
    public ItemCooldowns m_36335_() { return cooldowns; }

    /** getFoodData */
    public FoodData m_36324_() { return foodData; }

    /** getLuck: a luck effect's level up, a bad luck's down */
    public float m_36336_() {
        float luck = 0;
        if (m_21124_(MobEffects.f_19621_) != null) luck += m_21124_(MobEffects.f_19621_).m_19564_() + 1;
        if (m_21124_(MobEffects.f_19590_) != null) luck -= m_21124_(MobEffects.f_19590_).m_19564_() + 1;
        return luck;
    }

    /** isSpectator: the host makes a player a spectator by setting it */
    @Override
    public boolean m_5833_() { return spectator; }

    /**
     * interactOn: a right-click on an entity; Forge asks the listeners first, and where one
     * cancels, the interaction comes to what it set; else the entity answers
     */
    public InteractionResult m_36157_(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        return target.m_6096_(this, hand);
    }

    /** canEat */
    public boolean m_36391_(boolean canAlwaysEat) { return abilities.f_35937_ || canAlwaysEat || foodData.m_38721_(); }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }

    /** eat: the food's points go to the food data, and one item is used up */
    @Override
    public ItemStack m_5584_(Level level, ItemStack food) {
        FoodProperties props = food.m_41720_().getFoodProperties(food, this);
        if (props != null) foodData.m_38707_(props.m_38744_(), props.m_38745_());
        return super.m_5584_(level, food);
    }

    /** awardStat (custom stat): the game names a stat by its registered id, so an unregistered one fails */
    public void m_36220_(ResourceLocation stat) {
        if (!Registry.f_122832_.m_7804_(stat)) throw new IllegalArgumentException("Unregistered custom stat " + stat);
        stats.merge(stat, 1, Integer::sum);
    }

    /** awardStat */
    public void m_36246_(Stat<?> stat) { statCounts.merge(stat, 1, Integer::sum); }

    /** mayUseItemAt: the stand-in has no adventure mode, so a player may use items anywhere */
    public boolean m_36204_(BlockPos pos, Direction side, ItemStack stack) { return true; }

    /** drop */
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        dropped.add(item);
        level.m_7967_(item);
        return item;
    }

    /**
     * Right-clicks the block it looks at: Forge asks the listeners first, and where one cancels, the
     * click comes to what it set; else the held item is used on the block.
     */
    public InteractionResult useItemOn(InteractionHand hand) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, lookingAt);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        ItemStack held = m_21120_(hand);
        return held.m_41720_().m_6225_(new UseOnContext(level, this, hand, held, lookingAt, Direction.UP));
    }

    /** Uses the item in a hand as a player does: right-click, and hold until it is finished. */
    public void useItem(InteractionHand hand) {
        ItemStack held = m_21120_(hand);
        m_21008_(hand, held.m_41720_().m_7203_(level, this, hand).m_19095_());
        if (m_6117_()) m_8095_();
    }
}
