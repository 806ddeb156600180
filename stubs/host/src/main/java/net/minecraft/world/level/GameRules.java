// Stand-in for Minecraft's GameRules: a level's switches, on as the game starts.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    /** RULE_DOMOBLOOT (?) */
    public static final Key<BooleanValue> f_46135_ = new Key<>("doMobLoot");
    /** RULE_DOBLOCKDROPS (?) */
    public static final Key<BooleanValue> f_46136_ = new Key<>("doTileDrops");

    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    /** getRule */
    public BooleanValue m_46170_(Key<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue(true)); }

    /** getBoolean */
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    /** A rule's name. */
    public static final class Key<T> {
        private final String id;

        Key(String id) { this.id = id; }

        @Override
        public String toString() { return id; }
    }

    /** A rule that is on or off. */
    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        /** get, set (the host has no server to tell) */
        public boolean m_46223_() { return value; }
        public void m_46246_(boolean value, Object server) { this.value = value; }
    }
}
