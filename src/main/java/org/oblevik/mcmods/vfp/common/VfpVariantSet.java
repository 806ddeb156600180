/*
 * Keeps variants keyed by integer metadata in a HashMap and also presents them as a named
 * property, so they can be looked up by number through register and lookup or by name through
 * parseValue. In ByMap, parseValue resolves names through a name map built lazily from
 * declaredVariants. ByMapInstance ties a set to a profile for its type name and to a marker class
 * for isOneOf, and declares its variants as the map's current values sorted by metadata.
 * ByMapInstanceVType differs only in reporting VfpVariant as its value class.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.world.item.ItemStack;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.ItemStacks;

public interface VfpVariantSet<T extends VfpVariant> {

    //---------  PropertyHelper section
    String getName();

    Collection<T> getAllowedValues();

    Class<T> getValueClass();

    String getName(Comparable variant);

    Optional<T> parseValue(String variant_);


    //--------- VarSet section
    String typeName();

    VfpVariant register(int itemish_variantish_index, VfpVariant variant);

    VfpVariant lookup(int index_or_metadata);

    boolean isOneOf(ItemStack actual,Object markerObject);

    int size();

    VfpVariant[] variants();

    Object markerObject();



    abstract class ByMap extends HashMap<Integer,VfpVariant> implements VfpVariantSet {
        // variants this set declares; variants() returns a copy of them
        protected abstract VfpVariant[] declaredVariants();

        protected ByMap() {
        }

        protected ByMap(final String newPropname) {
            _propertyName = newPropname;
        }

        @Override
        public final VfpVariant[] variants() {
            // Copying into a fresh array keeps callers' writes away from whatever array
            // declaredVariants returned.
            final VfpVariant[] declared = declaredVariants();
            final VfpVariant[] out = new VfpVariant[declared.length];
            for (int i=0;i<declared.length;i++)
                out[i] = declared[i];
            return out;
        }

        @Override
        public final VfpVariant register(int meta, VfpVariant instance) {
            // HashMap.put replaces any variant already at that meta and returns it, or null if the
            // slot was empty.
            return put(meta, instance);
        }

        @Override
        public final VfpVariant lookup(int meta) {
            // Returns null when nothing is registered at that meta.
            return get(meta);
        }

        @Override
        public String getName() {
            // With the no-arg constructor no property name is set, so the set's type name is used
            // instead.
            return _propertyName!=null ? _propertyName : typeName();
        }

        @Override
        public Collection<VfpVariant> getAllowedValues() {
            // A live read-only view of the map's values, so later registrations appear here but
            // callers cannot add or remove through it.
            return _readonlyView.values();
        }

        @Override
        public Class<VfpVariant> getValueClass() {
            return VfpVariant.class;
        }

        @Override
        public String getName(Comparable variant) {
            return variant instanceof VfpVariant ? ((VfpVariant)variant).m_7912_() : "";
        }

        @Override
        public boolean equals(Object o) {
            if (o==null) return false;
            if (o == this) return true;
            if (o.getClass()==this.getClass()) {
                final VfpVariantSet.ByMap other = VfpVariantSet.ByMap.class.cast(o);
                // Overrides HashMap equality: contents are ignored, so two sets of the same class
                // with the same value class and name are equal even when they hold different
                // variants.
                return (getValueClass().equals(other.getValueClass()) && getName().equals(other.getName()));
            } else
                return false;
        }

        @Override
        public int hashCode() {
            return 31*getValueClass().hashCode() + getName().hashCode();
        }

        @Nonnull
        protected Map<String,VfpVariant> declaredVariantNames() {
            // The shared EMPTY_MAP instance marks "not built yet" by identity, so the map is
            // filled once on first use; register every variant before the first parseValue, since
            // later ones are not added. If two declared variants share a name, the later one wins.
            if (_nameToValues == Collections.EMPTY_MAP) {
                final VfpVariant[] declared = declaredVariants();
                _nameToValues = new HashMap<>();
                for (int i=0;i<declared.length;i++)
                    _nameToValues.put(declared[i].m_7912_(),declared[i]);
            }
            return _nameToValues;
        }

        @Override
        public Optional<VfpVariant> parseValue(String variant_) {
            // Unknown names give an empty Optional rather than null.
            return Optional.ofNullable(declaredVariantNames().get(variant_));
        }

        private Map<Integer,VfpVariant> _readonlyView = Collections.unmodifiableMap(this);
        private String _propertyName;
        private Map<String,VfpVariant> _nameToValues = Collections.EMPTY_MAP;
    }


    abstract class ByMapInstance extends ByMap {
        protected VfpProfile _profile;
        protected final Class<?> _markerObject;

        protected ByMapInstance(VfpProfile typedef, Class<?> marker,String propname) {
            super(propname);
            // The marker is dereferenced in isOneOf via isInstance, so null is refused here.
            Validate.notNull(marker,"A non-null marker class (usually multi-x class) is required");
            _profile = typedef;
            _markerObject = marker;
        }

        @Override
        public String typeName() {
            return _profile.fmlid();
        }

        @Override
        public Object markerObject() {
            return _markerObject;
        }

        @Override
        public boolean isOneOf(ItemStack actual, Object markerObject) {
            // Matches when the caller passes this set's own marker (identity, not equals), or when
            // the stack is non-empty and its m_41720_ item is an instance of the marker class.
            return markerObject==_markerObject || (!ItemStacks.isEmpty(actual) && _markerObject.isInstance(actual.m_41720_()));
        }

        @Override
        public Class getValueClass() {
            // Reports VfpTransientVariant even though the map is typed to hold any VfpVariant.
            return VfpTransientVariant.class;
        }

        @Override
        protected VfpVariant[] declaredVariants() {
            List<VfpVariant> list = new ArrayList<>(values());
            // Sorting uses VfpVariant.compareTo, i.e. ascending metadata: entries with metas 7, 3,
            // 5 come out as 3, 5, 7.
            Collections.sort(list);
            return list.toArray(VfpVariant.EMPTY_ARRAY);
        }
    }


    class ByMapInstanceVType extends ByMapInstance {
        public ByMapInstanceVType(VfpProfile typedef, Class<?> marker, String propname) {
            super(typedef, marker, propname);
        }

        @Override
        public Class getValueClass() {
            return VfpVariant.class; //overrides base-class one
        }
    }


}
