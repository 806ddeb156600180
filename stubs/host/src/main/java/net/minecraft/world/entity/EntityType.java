// Stand-in for Minecraft's EntityType: a registered kind of entity that makes its entities; the vanilla types the code names, under the minecraft namespace.
package net.minecraft.world.entity;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Panda;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.animal.horse.TraderLlama;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Holds, for each registered type, the entity class and an optional factory, and registers the
 * types into Forge's entity registry from a static block. Types are found by id or by class, and
 * create makes entities through the factory.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /** What makes an entity of a type in a level. */
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    private final Class<? extends Entity> entityClass;
    @Nullable
    private final EntityFactory<T> factory;

    private EntityType(Class<? extends Entity> entityClass, @Nullable EntityFactory<T> factory) {
        this.entityClass = entityClass;
        this.factory = factory;
    }

    /** create: a new entity of this type in the level; null for a type that is not made so (a player) */
    @Nullable
    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }

    /** is(TagKey): the type is a member of the entity type tag */
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return ForgeRegistries.ENTITIES.tags().getTag(tag).contains(this); }

    /** byString: the type registered under an id */
    public static Optional<EntityType<?>> m_20632_(String id) {
        return Optional.ofNullable(ForgeRegistries.ENTITIES.getValue(new ResourceLocation(id)));
    }

    /** The type of entities of a class (or of its nearest registered superclass). */
    static EntityType<?> forClass(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (EntityType<?> type : ForgeRegistries.ENTITIES) {
                if (type.entityClass == c) return type;
            }
        }
        throw new IllegalStateException("No entity type for " + cls);
    }

    @Override
    public String toString() { return "EntityType{" + getRegistryName() + "}"; }

    private static <T extends Entity> void register(String id, Class<T> cls, @Nullable EntityFactory<T> factory) {
        EntityType<T> type = new EntityType<>(cls, factory);
        type.setRegistryName("minecraft:" + id);
        ForgeRegistries.ENTITIES.register(type);
    }

    static {
        // Only these types exist, unlike Minecraft's full set, which also has villagers, arrows
        // and boats.
        register("player", Player.class, null);
        // Item and experience orb get no factory here, so create returns null for them, unlike
        // Minecraft, where both types make their entities.
        register("item", ItemEntity.class, null);
        register("experience_orb", ExperienceOrb.class, null);
        register("bat", Bat.class, Bat::new);
        register("cat", Cat.class, Cat::new);
        register("chicken", Chicken.class, Chicken::new);
        register("cow", Cow.class, Cow::new);
        register("mooshroom", MushroomCow.class, MushroomCow::new);
        register("dolphin", Dolphin.class, Dolphin::new);
        register("fox", Fox.class, Fox::new);
        register("ocelot", Ocelot.class, Ocelot::new);
        register("panda", Panda.class, Panda::new);
        register("parrot", Parrot.class, Parrot::new);
        register("pig", Pig.class, Pig::new);
        register("polar_bear", PolarBear.class, PolarBear::new);
        register("rabbit", Rabbit.class, Rabbit::new);
        register("sheep", Sheep.class, Sheep::new);
        register("squid", Squid.class, Squid::new);
        register("glow_squid", GlowSquid.class, GlowSquid::new);
        register("wolf", Wolf.class, Wolf::new);
        register("goat", Goat.class, Goat::new);
        register("horse", Horse.class, Horse::new);
        register("donkey", Donkey.class, Donkey::new);
        register("mule", Mule.class, Mule::new);
        register("llama", Llama.class, Llama::new);
        register("trader_llama", TraderLlama.class, TraderLlama::new);
        register("blaze", Blaze.class, Blaze::new);
        register("spider", Spider.class, Spider::new);
        register("cave_spider", CaveSpider.class, CaveSpider::new);
        register("creeper", Creeper.class, Creeper::new);
        register("enderman", EnderMan.class, EnderMan::new);
        register("guardian", Guardian.class, Guardian::new);
        register("elder_guardian", ElderGuardian.class, ElderGuardian::new);
        register("phantom", Phantom.class, Phantom::new);
        register("ravager", Ravager.class, Ravager::new);
        register("shulker", Shulker.class, Shulker::new);
        register("skeleton", Skeleton.class, Skeleton::new);
        register("stray", Stray.class, Stray::new);
        register("wither_skeleton", WitherSkeleton.class, WitherSkeleton::new);
        register("zombie", Zombie.class, Zombie::new);
        register("hoglin", Hoglin.class, Hoglin::new);
    }
}
