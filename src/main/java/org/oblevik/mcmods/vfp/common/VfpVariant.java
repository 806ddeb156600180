package org.oblevik.mcmods.vfp.common;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

import org.apache.commons.lang3.Validate;

/**
 * A single named and possibly transient parameterized member of a VFP <code>VfpProfile</code>.
 * Equality and hashing are based on the variant's metadata and name.
 */
public class VfpVariant implements StringRepresentable, Comparable<VfpVariant>, Named {

    /**
     * Source of auto-assigned variant indexes; starts at a random offset.
     */
    private final static AtomicInteger nextIndex = new AtomicInteger(123 + new Random().nextInt(1024));

    /**
     * A profile whose capacity is NONE yields a null capacity, so such variants report null from
     * capacity() rather than NONE.
     */
    private static final VfpCapacity capFrom(final VfpProfile profile) {
        return profile.capacity()==VfpCapacity.NONE ? null : profile.capacity();
    }

    // ctor for all other reduced arg forms
    protected VfpVariant(int idx, String varname, LikeFood food, VfpCapacity cap, Integer max, Object other, CreativeModeTab tab) {
        // Names must be non-null and already lower-case. Locale.US keeps the check from depending
        // on the default locale's case rules. Validate throws on either failure.
        Validate.notNull(varname,"A non-null variant name is required");
        Validate.isTrue(varname.equals(varname.toLowerCase(Locale.US)),"All variant names MUST be lower-case");
        // A negative index draws the next value from the shared counter. Auto indexes start
        // between 123 and 1146, so they differ from run to run. An explicit index is kept as
        // given, so two variants can share one.
        _index = idx < 0 ? nextIndex.getAndIncrement() : idx;
        _name = varname;
        // A missing food becomes LikeFood.air, which is why food() never returns null.
        _food = (food==null ? LikeFood.air : food);
        _capacity = cap;
        _data = other;
        _tab = tab;
        _maxstack = max;
    }

    /**
     * Main initializer for creating individual variants.
     *
     * @param varname lower-case name of variant.
     * @param food    optional 'food traits' of the variant.
     * @param cap     optional capacity of the variant.
     * @param maxs    optional maxstack override for item representation of a variant.
     * @param other   optional user object (passed transparently) used by item.
     */
    public VfpVariant(String varname, LikeFood food, VfpCapacity cap, Integer maxs, Object other) {
        // Every constructor without an index argument takes one value from the shared counter,
        // even if the variant is discarded.
        this(nextIndex.getAndIncrement(),varname,food,cap,maxs,other,null);
    }

    /**
     * Initializer for creating a variant with a given index from a profile.
     */
    public VfpVariant(int idx, VfpProfile profile, LikeFood food) {
        this(idx,profile.fmlid(),food,capFrom(profile),null,null,null);
    }

    /** Convenience form to generate a new unique index for the variant instance. */
    public VfpVariant(VfpProfile profile, LikeFood food) {
        this(nextIndex.getAndIncrement(),profile.fmlid(),food,capFrom(profile),null,null,null);
    }

    /** Convenience form to generate a new unique index for the variant instance. Includes a creativetab. */
    public VfpVariant(VfpProfile profile, LikeFood food, CreativeModeTab tab) {
        this(nextIndex.getAndIncrement(),profile.fmlid(),food,capFrom(profile),null,null,tab);
    }

    /**
     * Initializer for a variant with a given index, name and food traits only.
     */
    public VfpVariant(int idx, String registryname, LikeFood food) {
        this(idx,registryname,food,null,null,null,null);
    }

    /**
     * Convenience initializer for a simple variant with optional user object and creative tab.
     */
    public VfpVariant(int idx, String varname, LikeFood food, Object other, CreativeModeTab tab) {
        this(idx,varname,food,null,null,other,tab);
    }

    /** Convenience form to generate a new unique index for the variant instance. */
    public VfpVariant(String varname, LikeFood food, Object other, CreativeModeTab tab) {
        this(nextIndex.getAndIncrement(),varname,food,null,null,other,tab);
    }

    /**
     * Convenience initializer for a variant with an explicit capacity.
     */
    public VfpVariant(int idx, String varname, LikeFood food, VfpCapacity cap) {
        this(idx,varname,food,cap,null,null,null);
    }

    /** Convenience initializer for a variant with an explicit capacity and maxstack. */
    public VfpVariant(int idx, String varname, LikeFood food, VfpCapacity cap, Integer maxstack) {
        this(idx,varname,food,cap,maxstack,null,null);
    }

    /** Convenience form to generate a new unique index for the variant instance. */
    public VfpVariant(VfpProfile profile, LikeFood food, VfpCapacity cap) {
        this(nextIndex.getAndIncrement(),profile.fmlid(),food,cap,null,null,null);
    }

    /**
     * Initializer for variants given plain heal amount and saturation modifier.
     */
    public VfpVariant(int idx, String varname, int food, float sat) {
        // The food traits are built with no backing item.
        this(idx,varname,new LikeFood(food,sat,(Item)null),null,null,null,null);
    }

    /** Convenience form to generate a new unique index for the variant instance. */
    public VfpVariant(VfpProfile profile, int food, float sat) {
        this(nextIndex.getAndIncrement(),profile.fmlid(),new LikeFood(food,sat,(Item)null),capFrom(profile),null,null,null);
    }

    /**
     * Initializer for variants with a user object and optional maxstack override.
     */
    public VfpVariant(int idx, String varname, Object userobj, Integer maxstack) {
        this(idx,varname,null,null,maxstack,userobj,null);
    }

    /** Convenience form to generate a new unique index for the variant instance. */
    public VfpVariant(String varname, Object userobj, CreativeModeTab tab) {
        this(nextIndex.getAndIncrement(),varname,null,null,null,userobj,tab);
    }

    public VfpVariant(String varname, Object userobj) {
        this(nextIndex.getAndIncrement(),varname,(LikeFood)null,null,null,userobj,(CreativeModeTab)null);
    }

    /**
     * Initializer for variants that are not really foods.
     */
    public VfpVariant(int idx, String varname) {
        this(idx,varname,(LikeFood)null,null,null,null,(CreativeModeTab)null);
    }

    /** General index of variant or metadata. */
    public final int index() {
        return _index;
    }

    /** Metadata of this variant; same as its index. */
    public int metadata() {
        return index();
    }

    /**
     * Gets the name of this variant; also used as its serialized form.
     */
    @Nonnull
    public String fmlid() {
        return _name;
    }

    /**
     * name(), toString() and this serialized form all return fmlid(), so the name is also the
     * value written out.
     */
    @Nonnull
    @Override
    public final String m_7912_() {
        return fmlid();
    }

    @Nonnull
    @Override
    public final String name() {
        return m_7912_();
    }

    @Override
    public final String toString() {
        return m_7912_();
    }

    /**
     * Expand out this variant to a bundle of name/value pairs describing it's ivars.
     */
    public String toDebugString() {
        StringBuilder sb = new StringBuilder(75);
        sb.append("refid=").append(System.identityHashCode(this)).append("|");
        sb.append("index=").append(index()).append(",meta=").append(metadata());
        sb.append(",name=").append(fmlid()).append(",cap=").append(capacity());
        sb.append(",maxs=").append(maxstack()).append(",food=").append(food());
        sb.append(",data=").append(_data);
        return sb.toString();
    }

    @Nonnull
    public LikeFood food() {
        return _food;
    }

    public VfpCapacity capacity() {
        return _capacity;
    }

    /**
     * Returns the user object only when it is an instance of the given type. Otherwise, or when
     * there is no user object, it returns null.
     */
    @Nullable
    public <T> T datadata(Class<? extends T> ofType) {
        return ofType.isInstance(_data) ? ofType.cast(_data) : null;
    }

    @Nullable
    public CreativeModeTab tab() {
        return _tab;
    }

    @Nullable
    public Integer maxstack() {
        return _maxstack;
    }

    /** Marks this variant as harmful if eaten directly. */
    public VfpVariant setHarmful() {
        // This flag can't be cleared, and it takes no part in equals or hashCode.
        _harmful = true;
        return this;
    }

    /**
     * Whether to be considered harmful if eaten directly.
     */
    public boolean isHarmfulIfEatenDirectly() {
        return _harmful;
    }

    /** Sets the attribute mask; <code>replace</code> selects replace (2) rather than merge (1) mode.
     */
    public VfpVariant attrmask(long newmask, boolean replace) {
        // attrmaskType() stays 0 until this is called. It is 1 for merge and 2 for replace; each
        // call overwrites both the mask and the mode.
        _attrs = newmask;
        _attrs_op = replace ? 2 : 1;
        return this;
    }

    public VfpVariant attrmask(long newmask) {
        return attrmask(newmask,false);
    }

    public long attrmask() {
        return _attrs;
    }

    public int attrmaskType() { return _attrs_op; }

    @Override
    public int compareTo(VfpVariant o) {
        // Ordering uses metadata only, with null sorting first. Variants with the same index but
        // different names compare as 0 even though equals() is false.
        if (o==null) return 1;
        if (o == this) return 0;
        // Plain comparisons avoid the overflow that subtracting two large indexes could cause.
        return (metadata() > o.metadata()) ? 1 : (metadata() < o.metadata()) ? -1 : 0;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals(). For example, a name hash of 10 and metadata 5 give
        // 31*10+5 = 315.
        return 31*fmlid().hashCode()+metadata();
    }

    @Override
    public boolean equals(Object o) {
        if (o==null) return false;
        if (o == this) return true;
        // Requires the exact class, so a subclass instance never equals a base instance with the
        // same name and index.
        if (getClass().equals(o.getClass())) {
            final VfpVariant other = VfpVariant.class.cast(o);
            return (metadata()==other.metadata() && fmlid().equals(other.fmlid()));
        }
        return false;
    }

    public static final VfpVariant[] EMPTY_ARRAY = new VfpVariant[0];
    protected final int _index;
    protected final String _name;
    protected final LikeFood _food;
    private final VfpCapacity _capacity;
    protected final Object _data;
    private final CreativeModeTab _tab;
    private final Integer _maxstack;
    private boolean _harmful;
    private int _attrs_op=0;
    private long _attrs=0;
}
