/*
 * Holds a profile's resource id, a long bit mask of attributes, a crafting xp value and a
 * capacity, and answers each VfpProfile query by testing bits in that mask. Constructors build a
 * profile from a single block flag, from a full mask, or as a copy of another profile with extra
 * bits OR-ed in. The two derivative methods use those copying constructors to spin off variant
 * profiles. Setters flip one bit with OR or AND-NOT, so each flag changes without touching the
 * others. saveXp records positive xp values in a static map that all profiles share, keyed by mod
 * id and resource id.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

import org.oblevik.mcmods.lib.LiquidType;

public class VfpProfileSupport implements VfpProfile {

    /**
     * Answers a canonical -- and safe -- lowercase resource name string.
     */
    public static final String normalize(@Nonnull String name) {
        // Locale.ROOT keeps the lowercasing independent of the host's default locale, so "TOMATO"
        // becomes "tomato" on every machine.
        return name.toLowerCase(Locale.ROOT);
    }

    /**
     * Attribute bit flags, all held in a single long mask.
     */

    public static final long _NONE = 0L;
    /**
     * Each flag is one bit, and successive flags sit four bit positions apart: 1 is bit 0, 16 is
     * bit 4, 256 is bit 8, and so on up to _DEHYDRATING at bit 60. Every flag therefore fits in
     * the signed long without overlapping another.
     */
    public static final long _BLOCK = 1L;
    public static final long _PANTRY = 16L;
    public static final long _EDIBLE = 256L;
    public static final long _HARMFUL = 4096L;
    public static final long _HARMFUL_LITE = 65536L;
    public static final long _COMPRESS = 1048576L;
    public static final long _DENSE = 16777216L;
    public static final long _PACKABLE = 268435456L;
    public static final long _PACKAGED = 4294967296L;
    public static final long _GRADEABLE = 68719476736L;
    public static final long _DYNAMIC = 1099511627776L;
    public static final long _LIQUID = 17592186044416L;
    public static final long _SUGAR_HIGH = 281474976710656L;
    public static final long _THIRST = 4503599627370496L;
    public static final long _HEAVY_THIRST = 72057594037927936L;
    public static final long _DEHYDRATING = 1152921504606846976L;
    /**
     * This is a composite of two bits, so a test of the form (mask & _REJUVENATING) ==
     * _REJUVENATING holds only when both _DENSE and _EDIBLE are set.
     */
    public static final long _REJUVENATING = _DENSE | _EDIBLE;

    /**
     * Utility method for capturing the configured xp reward of a profile into a
     * static lookup map. Xp values of zero or less are not tracked.
     */
    public static final void saveXp(VfpProfile profile) {
        final float xp = profile.craftingXp();
        // The key joins modid and fmlid, so a later save for the same pair replaces the earlier
        // value. Zero or negative xp leaves the map untouched rather than storing the value.
        if (xp > 0) _XP_VALUES.put(new ResourceLocation(profile.modid(), profile.fmlid()), xp);
    }

    /**
     * This map is static and package-visible, so every profile and any class in the package share
     * it. It is created with an initial capacity of 2001 and a load factor of 0.85.
     */
    static final Map<ResourceLocation, Float> _XP_VALUES = new HashMap<>(2001, 0.85f);

    /**
     * Leaves the id null, the mask at zero, the xp at its default and the capacity at
     * VfpCapacity.NONE.
     */
    public VfpProfileSupport() { }

    /**
     * A new object's mask starts at zero, so the else branch keeps it zero, and _BLOCK is the only
     * bit that can end up set.
     */
    public VfpProfileSupport(String id, boolean block) {
        _fmlid = id;
        if (block) {
            _attrs |= _BLOCK;
        } else {
            _attrs &= ~ _BLOCK;
        }
    }

    /**
     * The definition becomes the whole mask as given, with xp and capacity left at their defaults.
     */
    public VfpProfileSupport(String id, long definition) {
        _fmlid = id;
        _attrs = definition;
    }

    /**
     * Copies the mask, xp and capacity of the source but takes the new id. The capacity object is
     * shared by reference, not rebuilt.
     */
    public VfpProfileSupport(String id, VfpProfileSupport from) {
        _fmlid = id;
        _attrs = from._attrs;
        _newXp = from._newXp;
        _capty = from._capty;
    }

    public VfpProfileSupport(String id, VfpProfileSupport from, long additional) {
        _fmlid = id;
        // The additional bits can only be added here, never cleared; for example, a source mask of
        // 0x101 with additional 0x10 gives 0x111.
        _attrs =  from._attrs | additional;
        _newXp = from._newXp;
        _capty = from._capty;
    }

    @Override
    public VfpProfile derivative(VfpVariant of) {
        // Takes the id from the variant and extra bits from addlmask. The capacity is replaced
        // only when the variant supplies one; otherwise the source's capacity is kept.
        VfpProfileSupport p = new VfpProfileSupport(of.fmlid(), this, addlmask(of));
        if (of.capacity() != null) {
            p.setCapacity(of.capacity());
        }
        // The edible bit can only be removed here, never added. It is cleared when the source is
        // edible but LikeFood.something rejects the variant's food.
        if (isEdible() && ! LikeFood.something(of.food())) {
            p.setEdible(false);
        }
        return p;
    }

    @Override
    public VfpProfile derivative(String suffix, boolean item) {
        // The suffix is joined with an underscore, so "apple" plus "dried" gives "apple_dried".
        // Everything is copied from this profile, then the block bit is forced by the item
        // argument.
        VfpProfileSupport p = new VfpProfileSupport(fmlid()+"_"+suffix, this);
        if (item) p.setTypeItem(); else p.setTypeBlock();
        return p;
    }

    @Override
    public final long attrmask() { return _attrs; }

    @Override
    public String fmlid() { return _fmlid; }

    @Override
    public boolean isBlock() { return (_attrs & _BLOCK) == _BLOCK; }

    public void setTypeBlock() {  _attrs |= _BLOCK; }

    @Override
    public boolean isItem() { return ! isBlock(); }

    public void setTypeItem() { _attrs &= ~ _BLOCK; }

    @Override
    public boolean isPantryStoreable() { return (_attrs & _PANTRY) == _PANTRY; }

    public void setPantryStoreable(boolean flag) {
        if (flag) {
            _attrs |= _PANTRY;
        } else {
            _attrs &= ~ _PANTRY;
        }
    }

    @Override
    public boolean isEdible() { return (_attrs & _EDIBLE) == _EDIBLE; }

    public void setEdible(boolean flag) {
        if (flag) {
            _attrs |= _EDIBLE;
        } else {
            _attrs &= ~ _EDIBLE;
        }
    }

    @Override
    public boolean isHarmfulIfEatenDirectly() { return (_attrs&_HARMFUL) == _HARMFUL || (_attrs&_HARMFUL_LITE) == _HARMFUL_LITE; }

    @Override
    public boolean isHarmfulIfEatenDirectlyAlways() { return (_attrs&_HARMFUL) == _HARMFUL; }

    /**
     * The always argument only picks which of the two bits the flag acts on, and the other bit is
     * left alone. So setHarmfulIfEatenDirectly(false, true) can leave _HARMFUL_LITE set, and
     * isHarmfulIfEatenDirectly still answers true.
     */
    public void setHarmfulIfEatenDirectly(boolean flag, boolean always) {
        if (always) {
            if (flag) {
                _attrs |= _HARMFUL;
            } else {
                _attrs &= ~ _HARMFUL;
            }
        } else {
            if (flag) {
                _attrs |= _HARMFUL_LITE;
            } else {
                _attrs &= ~ _HARMFUL_LITE;
            }
        }
    }

    @Override
    public boolean isInstantEnergyBoost() { return (_attrs&_SUGAR_HIGH) == _SUGAR_HIGH; }

    public void setEmptyCalorieSugarHigh(boolean flag) {
        if (flag) {
            _attrs |= _SUGAR_HIGH;
        } else {
            _attrs &= ~ _SUGAR_HIGH;
        }
    }

    @Override
    public boolean causesThirst() {
        // For liquids only the dehydrating bit counts. For anything else, any of thirst, heavy
        // thirst, dehydrating or sugar high counts. A liquid with only _THIRST set therefore
        // answers false.
        return isLiquid() ? isDehydrating() : ((_attrs&_THIRST) == _THIRST || (_attrs&_HEAVY_THIRST) == _HEAVY_THIRST || (_attrs&_DEHYDRATING) == _DEHYDRATING || (_attrs&_SUGAR_HIGH) == _SUGAR_HIGH);
    }

    public boolean causesNoticeableThirst() {
        // Matches causesThirst without the plain _THIRST bit, so a non-liquid with only _THIRST
        // set causes thirst but not noticeable thirst.
        return isLiquid() ? isDehydrating() : ((_attrs&_HEAVY_THIRST) == _HEAVY_THIRST || (_attrs&_DEHYDRATING) == _DEHYDRATING || (_attrs&_SUGAR_HIGH) == _SUGAR_HIGH);
    }

    @Override
    public boolean isDehydrating() { return (_attrs & _DEHYDRATING) == _DEHYDRATING; }

    @Override
    public LiquidType thirstType() {
        // Blocks always answer NONE. Dehydrating is tested before noticeable thirst because
        // dehydrating also counts as noticeable. For example, an item with only _THIRST gives
        // FOOD, with _HEAVY_THIRST gives MEAL_FOOD, and with _DEHYDRATING gives DEHYDRATING_FOOD.
        if (isItem() && causesThirst()) {
           return isDehydrating() ? LiquidType.DEHYDRATING_FOOD : (causesNoticeableThirst() ? LiquidType.MEAL_FOOD : LiquidType.FOOD);
        }
        return LiquidType.NONE;
    }

    @Override
    public boolean isCompressible() { return (_attrs & _COMPRESS) == _COMPRESS; }

    public void setCompressible(boolean flag) {
        if (flag) {
            _attrs |= _COMPRESS;
        } else {
            _attrs &= ~ _COMPRESS;
        }
    }

    @Override
    public boolean isDynamic() { return (_attrs & _DYNAMIC) == _DYNAMIC; }

    public void setDynamic(boolean flag) {
        if (flag) {
            _attrs |= _DYNAMIC;
        } else {
            _attrs &= ~ _DYNAMIC;
        }
    }

    @Override
    public boolean isDense() {
        return (_attrs & _DENSE) == _DENSE;
    }

    public void setDense(boolean flag) {
        if (flag) {
            _attrs |= _DENSE;
        } else {
            _attrs &= ~ _DENSE;
        }
    }

    @Override
    public boolean isPackageable() { return (_attrs & _PACKABLE) == _PACKABLE; }

    public void setPackageable(boolean flag) {
        if (flag) {
            _attrs |= _PACKABLE;
        } else {
            _attrs &= ~ _PACKABLE;
        }
    }

    @Override
    public boolean isPackaged() {
        return (_attrs & _PACKAGED) == _PACKAGED;
    }

    public void setPackaged(boolean flag) {
        if (flag) {
            _attrs |= _PACKAGED;
        } else {
            _attrs &= ~ _PACKAGED;
        }
    }

    @Override
    public boolean isGradeable() { return (_attrs & _GRADEABLE) == _GRADEABLE; }

    public void setGradeable(boolean flag) {
        if (flag) {
            _attrs |= _GRADEABLE;
        } else {
            _attrs &= ~ _GRADEABLE;
        }
    }

    @Override
    public boolean isLiquid() { return (_attrs & _LIQUID) == _LIQUID; }

    public void setLiquid(boolean flag) {
        if (flag) {
            _attrs |= _LIQUID;
        } else {
            _attrs &= ~ _LIQUID;
        }
    }

    @Override
    public float craftingXp() { return _newXp; }

    public void setCraftingXp(float xp) { _newXp = xp; }

    @Override
    public VfpCapacity capacity() { return _capty; }

    public void setCapacity(@Nonnull VfpCapacity capty) {
        // A null argument is stored as VfpCapacity.NONE, so this setter never leaves the capacity
        // null.
        _capty = capty == null ? VfpCapacity.NONE : capty;
    }

    public VfpCapacity compressedCapacity() { return null; }

    private long addlmask(VfpVariant of) {
        long addl = 0L;
        // Only an attrmaskType of 1 contributes bits. Any other type adds nothing, so the derived
        // mask equals the source's mask.
        final int alter = of.attrmaskType();
        if (alter == 1) {
            addl = of.attrmask();
        }
        return addl;
    }

    public String toString(@Nullable String name) {
        StringBuilder sb = new StringBuilder(150);
        // A null or empty name falls back to resourceid().
        if (name == null || name.isEmpty()) name = resourceid();
        sb.append(name);
        // The mask is appended in hex only when nonzero, so a mask of 257 gives "name -> 0x101"
        // and a zero mask gives the bare name.
        if (_attrs != 0) sb.append(" -> 0x").append(Long.toHexString(_attrs));
        return sb.toString();
    }

    @Override
    public String toString() { return toString(null); }

    private String _fmlid;
    private long _attrs;
    /**
     * The xp starts at OneXp.Never.value(), so saveXp records nothing for this profile unless that
     * value is positive or setCraftingXp changes it.
     */
    private float _newXp = OneXp.Never.value();
    private VfpCapacity _capty = VfpCapacity.NONE;

}
