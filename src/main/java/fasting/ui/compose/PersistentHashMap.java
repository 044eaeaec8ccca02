/*
 * Persistent map from a0_2 keys to m3_2 values built on b1.d_2, with EMPTY as the shared empty
 * map. Lookups check the argument's type first and answer false, null or the given default for any
 * other type without reaching the superclass. Both g_3 and l return a PersistentHashMapBuilder
 * seeded with this map.
 */
package fasting.ui.compose;

import b1.r_2;

import w0.a0_2;
import w0.m3_2;
import w0.s1_2;

public final class PersistentHashMap extends b1.d_2 implements s1_2 {
    public static final PersistentHashMap EMPTY = new PersistentHashMap(r_2.e, 0);

    @Override
    public final boolean containsKey(Object key) {
        return key instanceof a0_2 && super.containsKey((a0_2) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return value instanceof m3_2 && super.containsValue((m3_2) value);
    }

    @Override
    public final b1.f_2 g_3() {
        // Setting builder.map to this lets the builder's c return this same map when nothing has
        // changed.
        PersistentHashMapBuilder builder = new PersistentHashMapBuilder(this);
        builder.map = this;
        return builder;
    }

    @Override
    public final Object get(Object key) {
        if (key instanceof a0_2) {
            return (m3_2) super.get((a0_2) key);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (key instanceof a0_2) {
            return (m3_2) super.getOrDefault((a0_2) key, (m3_2) defaultValue);
        }
        return defaultValue;
    }

    @Override
    public final z0.e_2 l() {
        PersistentHashMapBuilder builder = new PersistentHashMapBuilder(this);
        builder.map = this;
        return builder;
    }

    public PersistentHashMap(r_2 carry, int size) {
        super(carry, size);
    }
}
