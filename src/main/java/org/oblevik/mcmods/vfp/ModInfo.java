/*
 * Holds this mod's fixed identity strings, config version, logger and one shared SecureRandom, and
 * exposes them as static constants and through a single IModInfo instance from getInstance. The
 * static helpers build ids and keys by joining MOD_ID or MOD_MNEMONIC with a given suffix. A
 * static check at class load stops initialization if the ModIntegration constant names a different
 * mod id.
 */
package org.oblevik.mcmods.vfp;

import java.security.SecureRandom;
import java.util.Random;
import java.util.random.RandomGenerator;

import net.minecraft.resources.ResourceLocation;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.oblevik.mcmods.lib.ModIntegration;
import org.oblevik.mcmods.lib.api.mod.IModInfo;

/**
 * Runtime informational pointers and helpers about this mod.
 */
public final class ModInfo implements IModInfo {

    @Override
    public String mod_id() {
        return MOD_ID;
    }

    @Override
    public int config_version() {
        return MOD_CONFIG_VERSION;
    }

    @Override
    public final String itemid_prefix() {
        return MOD_ITEMID_PREFIX;
    }

    @Override
    public RandomGenerator getPRNG() {
        // Each call returns the same SecureRandom held in RNG, so all callers share one generator.
        return RNG;
    }

    public final static ModIntegration ID = ModIntegration.VANILLA_FOODPANTRY;

    /**
     * For example r("whisk") gives a location with namespace vanillafoodpantry and path whisk,
     * while rstring("whisk") gives the plain string "vanillafoodpantry:whisk".
     */
    public final static ResourceLocation r(String path) { return new ResourceLocation(MOD_ID, path); }

    public final static String rstring(String path) { return MOD_RESOURCES_LOC_ROOT+path; }

    /**
     * For a key "x", lstring gives "vanillafoodpantry.x", cc gives "vanillafoodpantry_x" and
     * uilang gives "gui.vfp.x".
     */
    public final static String lstring(String key) { return MOD_ID+"."+key; }

    public final static String cc(String name) { return MOD_ID+"_"+name; }

    public final static String uilang(String rest) { return "gui."+MOD_MNEMONIC+"."+rest; }

    public final static Logger LOG = LogManager.getLogger("VFP");

    public final static String MOD_NAME = "Vanilla Food Pantry";
    /**
     * Shared registry ID for this mod.
     */
    public final static String MOD_ID = "vanillafoodpantry";
    public final static String MOD_MNEMONIC = "vfp";
    public final static String MOD_RESOURCES_LOC_ROOT = MOD_ID+":";
    /**
     * Prefix for item ids of this mod.
     */
    public final static String MOD_ITEMID_PREFIX = MOD_MNEMONIC+"_";
    public final static String MOD_VERSION = "7.0a3";
    public final static String MOD_VERSION_CHECK_URL = "http://updates.example/files/mcmods/versions/vanillafoodpantry.json";

    public final static int MOD_CONFIG_VERSION = 2;

    public final static Random RNG = new SecureRandom();

    public static final ModInfo getInstance() { return _sharedINSTANCE; }

    private ModInfo() { }

    private final static ModInfo _sharedINSTANCE = new ModInfo();

    static {
        // A mismatch throws IllegalStateException while the class loads, so class initialization
        // fails before any caller can use these constants.
        Validate.validState(ID.modid().equals(MOD_ID), "ModIntegration const and MOD_ID string are mis-matched!");
    }
}
