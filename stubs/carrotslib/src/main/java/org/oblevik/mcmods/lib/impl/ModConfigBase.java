// Stand-in for the support library's ModConfigBase: a mod's TOML config, its cached answers, recipe flags and presence marks.
package org.oblevik.mcmods.lib.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.oblevik.mcmods.lib.ModIntegration;
import org.oblevik.mcmods.lib.api.mod.FlexibleBoolean;
import org.oblevik.mcmods.lib.api.mod.IModInfo;

public abstract class ModConfigBase {

    /**
     * One option: its property name and default, and the spec value it is read from once defined.
     * It is its own default supplier. The section names the group it belongs to.
     */
    public static class Option<T, V extends ForgeConfigSpec.ConfigValue<T>> implements Supplier<T> {
        public final String PROPERTY;
        public final T DFLT;
        public V val;

        public Option(String property, String section, T dflt) {
            PROPERTY = property;
            DFLT = dflt;
        }

        /** The configured value; the default while the option is not defined. */
        public T value() { return val != null ? val.get() : DFLT; }

        @Override
        public T get() { return DFLT; }
    }

    protected static final Predicate<Object> IS_NONEMPTY_STRING = o -> o instanceof String s && !s.isEmpty();

    protected ModConfigBase(IModInfo info) {
        _info = info;
        _spec = new ForgeConfigSpec.Builder();
        fullyDefineInternal();
        _configSpec = _spec.build();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, _configSpec);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onLoading);
    }

    /** Defines every option on {@link #_spec}. */
    protected abstract void fullyDefineInternal();

    protected void define_version() {
        _spec.comment("Version of this config file.").define("config_version", _info.config_version());
    }

    private void onLoading(ModConfigEvent.Loading event) {
        if (_info.mod_id().equals(event.getConfig().getModId())) setRecipeFlagsEarly();
    }

    /** The file was changed: answers cached from the old values are dropped (the options kept there stay), and the flags set again. */
    public void changed() {
        _cache.values().removeIf(v -> !(v instanceof Option));
        setRecipeFlagsEarly();
    }

    /** Sets the recipe flags from the loaded options. */
    public void setRecipeFlagsEarly() { }

    /** True where the mod's recipes use its own elements to avoid clashing with other mods. */
    public abstract boolean isSuperCompatibilityMode();

    /** The recipe flag of that name, or the default where none is set. */
    public boolean isAllowed(@Nonnull String option, boolean defaultValue) {
        Boolean flag = _recipeFlags.get(option);
        return flag != null ? flag : defaultValue;
    }

    public void setRecipeFlag(boolean value, String name) { _recipeFlags.put(name, value); }

    public void setPresent(String key) { _present.add(key); }

    public void setNotPresent(String key) { _present.remove(key); }

    /** Marked present, or its recipe flag is set. */
    public boolean isPresent(String key) {
        return _present.contains(key) || Boolean.TRUE.equals(_recipeFlags.get(key));
    }

    protected boolean _getBooleanOrDefault(String raw, boolean dflt) {
        FlexibleBoolean v = FlexibleBoolean.fromLString(raw);
        return v == null || v == FlexibleBoolean.DEFAULT ? dflt : v == FlexibleBoolean.TRUE;
    }

    public static boolean isExtendedFoodPantryPresent() { return ModIntegration.EXTENDED_FOODPANTRY.isLoaded(); }

    public static boolean isSuperBlocksPresent() { return ModIntegration.SUPERBLOCKS.isLoaded(); }

    protected final ForgeConfigSpec.Builder _spec;
    protected final Map<String, Object> _cache = new HashMap<>();
    private final ForgeConfigSpec _configSpec;
    private final IModInfo _info;
    private final Map<String, Boolean> _recipeFlags = new HashMap<>();
    private final Set<String> _present = new HashSet<>();
}
