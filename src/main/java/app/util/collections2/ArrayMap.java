/*
 * A `java.util.Map` over the array-backed storage of `a0_2`, where `i` is the entry count,
 * `g(index)` reads a key and `i(index)` removes an entry. Lookups delegate to the superclass.
 * `entrySet`, `keySet` and `values` each create their view on the first call and then return that
 * same cached object. The key view's bulk operations call `containsAllKeys`, `removeAllKeys` and
 * `retainAllKeys` here, and all views write through to this map.
 */
package app.util.collections2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.util.collections2.a0_2;

public class ArrayMap extends a0_2 implements Map {

    /**
     * Each view is null until its accessor first runs.
     */
    public MapEntrySet entrySetView;
    public MapKeySet keySetView;
    public MapValues valuesView;

    public ArrayMap() {}

    public ArrayMap(int i) {
        super(i);
    }

    /**
     * A null source yields an empty map; otherwise h() adds the source's entries.
     */
    public ArrayMap(ArrayMap arrayMap) {
        super(0);
        if (arrayMap != null) {
            h(arrayMap);
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        return super.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        return super.containsValue(obj);
    }

    @Override
    public final Set entrySet() {
        MapEntrySet mapEntrySet = this.entrySetView;
        if (mapEntrySet == null) {
            MapEntrySet mapEntrySet2 = new MapEntrySet(this, 0);
            this.entrySetView = mapEntrySet2;
            return mapEntrySet2;
        }
        return mapEntrySet;
    }

    @Override
    public final Object get(Object obj) {
        return super.get(obj);
    }

    @Override
    public final Set keySet() {
        MapKeySet mapKeySet = this.keySetView;
        if (mapKeySet == null) {
            MapKeySet mapKeySet2 = new MapKeySet(this);
            this.keySetView = mapKeySet2;
            return mapKeySet2;
        }
        return mapKeySet;
    }

    public final boolean containsAllKeys(Collection collection) {
        for (Object obj : collection) {
            if (!super.containsKey(obj)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The result compares the entry count before and after, so absent or repeated keys do not make
     * it true.
     */
    public final boolean removeAllKeys(Collection collection) {
        int i = this.i;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return i != this.i;
    }

    public final boolean retainAllKeys(Collection collection) {
        int i = this.i;
        // Walks from the last index down, so removing at i2 shifts only entries already checked.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(g(i2))) {
                i(i2);
            }
        }
        return i != this.i;
    }

    @Override
    public final void putAll(Map map) {
        // b() gets the sum of both sizes before inserting; keys already present make the final
        // size smaller than that.
        b(map.size() + this.i);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Object remove(Object obj) {
        return super.remove(obj);
    }

    @Override
    public final Collection values() {
        MapValues mapValues = this.valuesView;
        if (mapValues == null) {
            MapValues mapValues2 = new MapValues(this);
            this.valuesView = mapValues2;
            return mapValues2;
        }
        return mapValues;
    }
}
