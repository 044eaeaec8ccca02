/*
 * A values view that writes through to an `ArrayMap`, reading the map's count field `i` and its
 * value accessor `m`. Value lookups and single removals go through `a()`, which gives the index of
 * a matching value or a negative number. Removing a value deletes its whole entry, and `clear`
 * empties the map. `add` is refused because a value has no key. Bulk removal walks indices forward
 * and steps back after each deletion, and iteration uses b_2 in mode 1.
 */
package app.util.collections2;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

import app.util.collections2.a0_2;
import app.util.collections2.b_2;

public final class MapValues implements Collection {

    public final ArrayMap map;

    public MapValues(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public final boolean add(Object obj) {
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
        // A negative index from a() means no entry holds this value.
        return this.map.a(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        // An empty collection gives true.
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new b_2(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        a0_2 map = this.map;
        // Only the entry at the index a() returns is removed, even when several entries hold equal
        // values.
        int i = map.a(obj);
        if (i >= 0) {
            map.i(i);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        a0_2 map = this.map;
        int i = map.i;
        boolean changed = false;
        // Removal at i2 shifts later entries down, so both the index and the bound step back. With
        // values [x, y, z], removing y moves z to index 1, and that index is checked next.
        for (int i2 = 0; i2 < i; i2++) {
            if (collection.contains(map.m(i2))) {
                map.i(i2);
                i2--;
                i--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        a0_2 map = this.map;
        int i = map.i;
        boolean changed = false;
        for (int i2 = 0; i2 < i; i2++) {
            // Same index handling as removeAll, but entries whose value is missing from the
            // collection are deleted.
            if (!collection.contains(map.m(i2))) {
                map.i(i2);
                i2--;
                i--;
                changed = true;
            }
        }
        return changed;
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
            array[i2] = map.m(i2);
        }
        return array;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        a0_2 map = this.map;
        int i = map.i;
        // A too-small array is replaced by a new one of the same component type, and a longer one
        // gets a null after the last value.
        if (array.length < i) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            array[i2] = map.m(i2);
        }
        if (array.length > i) {
            array[i] = null;
        }
        return array;
    }
}
