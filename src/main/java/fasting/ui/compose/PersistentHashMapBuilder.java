/*
 * Mutable builder for PersistentHashMap that applies the map's type checks: lookups and remove
 * with a key that is not an a0_2 return false, null or the default. The map field caches the last
 * map built, or the map it was seeded from.
 */
package fasting.ui.compose;

import w0.a0_2;
import w0.m3_2;

public final class PersistentHashMapBuilder extends b1.f_2 {
    public PersistentHashMap map;

    @Override
    public final boolean containsKey(Object key) {
        return key instanceof a0_2 && super.containsKey((a0_2) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return value instanceof m3_2 && super.containsValue((m3_2) value);
    }

    @Override
    public final Object get(Object key) {
        if (key instanceof a0_2) return (m3_2) super.get((a0_2) key);
        return null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (key instanceof a0_2) return super.getOrDefault((a0_2) key, (m3_2) defaultValue);
        return defaultValue;
    }

    @Override
    public final PersistentHashMap c() {
        PersistentHashMap result = this.map;
        // i is compared with the cached map's v by reference. When they are equal the cached map
        // is returned unchanged; otherwise e is replaced with a new d1.b_2, and a new map of size
        // d() is built and cached.
        if (this.i != result.v) {
            this.e = new d1.b_2();
            result = new PersistentHashMap(this.i, this.d());
        }
        this.map = result;
        return result;
    }

    @Override
    public final Object remove(Object key) {
        if (key instanceof a0_2) return (m3_2) super.remove((a0_2) key);
        return null;
    }

    public PersistentHashMapBuilder(b1.d_2 persistentMap) {
        super(persistentMap);
    }
}
