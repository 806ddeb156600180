// Stand-in for Minecraft's LootContext: what a loot roll knows: the level, a random, the luck and its parameters.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final ServerLevel level;
    private final Random random;
    private final float luck;
    private final Map<LootContextParam<?>, Object> params;

    private LootContext(ServerLevel level, Random random, float luck, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.random = random;
        this.luck = luck;
        this.params = params;
    }

    /** getRandom */
    public Random m_78933_() { return random; }

    /** getLuck */
    public float m_78945_() { return luck; }

    /** getLevel */
    public ServerLevel m_78952_() { return level; }

    /** hasParam */
    public boolean m_78936_(LootContextParam<?> param) { return params.containsKey(param); }

    /** getParamOrNull */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T m_78953_(LootContextParam<T> param) { return (T) params.get(param); }

    /** Builds a context, as the game does when a block is broken or a mob dies. */
    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private Random random;
        private float luck;

        public Builder(ServerLevel level) {
            this.level = level;
            this.random = level.f_46441_;
        }

        /** withParameter */
        public <T> Builder m_78972_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        /** withOptionalParameter: a null value is left out */
        public <T> Builder m_78984_(LootContextParam<T> param, @Nullable T value) {
            if (value != null) params.put(param, value);
            return this;
        }

        /** withRandom, withLuck */
        public Builder m_78977_(Random random) { this.random = random; return this; }
        public Builder m_78963_(float luck) { this.luck = luck; return this; }

        public LootContext create() { return new LootContext(level, random, luck, new HashMap<>(params)); }
    }
}
