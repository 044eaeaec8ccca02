/*
 * A key view that writes through to an `ArrayMap`, reading the map's count field `i` and its key
 * accessor `g`. Lookups, removals and bulk operations go to the map, and `clear` empties the whole
 * map. `add` and `addAll` throw because a key alone cannot form an entry. `equals`, `hashCode` and
 * both `toArray` forms follow the `Set` contract over the keys in index order, and iteration uses
 * b_2 in mode 0.
 */
package app.util.collections2;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import app.util.collections2.a0_2;
import app.util.collections2.b_2;

public final class MapKeySet implements Set {

    public final ArrayMap map;

    public MapKeySet(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public final boolean add(Object obj) {
        // A key has no value to store with, so insertion is refused.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof Set)) {
                return false;
            }
            Set set = (Set) obj;
            try {
                // Equal when sizes match and every element of the other set is a key here.
                // NullPointerException or ClassCastException from the other set's contents means
                // not equal.
                if (size() != set.size() || !containsAll(set)) {
                    return false;
                }
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Sums key hashes with null counting 0, the Set contract, so this agrees with other Set
        // implementations holding the same keys.
        for (int i2 = this.map.i - 1; i2 >= 0; i2--) {
            Object key = this.map.g(i2);
            i += key == null ? 0 : key.hashCode();
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Mode 0 makes b_2 yield keys; MapValues passes 1.
        return new b_2(this.map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        a0_2 map = this.map;
        // e() returns the key's index or a negative value when absent, and only a non-negative
        // index leads to removal.
        int i = map.e(obj);
        if (i >= 0) {
            map.i(i);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override
    public final int size() {
        return this.map.i;
    }

    @Override
    public final Object[] toArray() {
        a0_2 map = this.map;
        int i = map.i;
        Object[] array = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            array[i2] = map.g(i2);
        }
        return array;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        a0_2 map = this.map;
        int i = map.i;
        if (array.length < i) {
            // A too-small array is replaced by a new one of the same component type sized to the
            // key count.
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            array[i2] = map.g(i2);
        }
        if (array.length > i) {
            // When the given array is longer, the slot after the last key is set to null as the
            // Collection contract asks.
            array[i] = null;
        }
        return array;
    }
}
