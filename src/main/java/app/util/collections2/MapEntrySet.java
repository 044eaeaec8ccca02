/*
 * An entry-set view over one of five backing maps, chosen by `kind`: 0 is `ArrayMap`, 1 `u1_2`, 2
 * `a8_2`, 3 `y1_2` and 4 `zo.d0_2`. Each operation switches on `kind`, casts `map` and calls that
 * map's own get, put, remove, clear and size methods. Membership means the entry's key is stored
 * with an equal value, and `add` and `remove` test membership first. Kind 0 falls back to
 * `AbstractSet` behaviour for `add`, `contains`, `remove` and `clear`, but uses its own iterator
 * and size. Kind 2 has no typed constructor and is reached only through the `(Map, int)` one.
 */
package app.util.collections2;

import androidx.datastore.preferences.protobuf.u1_2;

import com.google.android.gms.internal.measurement.a8_2;
import com.google.protobuf.y1_2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import app.util.collections2.d_2;

public class MapEntrySet extends AbstractSet {

    /**
     * Must agree with the runtime type of `map`, since every method casts by this value.
     */
    public int kind;
    public final Map map;

    public MapEntrySet(Map map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    /**
     * Delegates with kind 1 and then sets the same value again.
     */
    public MapEntrySet(u1_2 datastoreMap) {
        this(datastoreMap, 1);
        this.kind = 1;
    }

    public MapEntrySet(y1_2 protobufMap) {
        this(protobufMap, 3);
        this.kind = 3;
    }

    public MapEntrySet(zo.d0_2 sortedMap) {
        this(sortedMap, 4);
        this.kind = 4;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 1:
                // Kinds 1, 3 and 4 insert through addEntry; kind 2 inserts here, and kind 0
                // reaches AbstractSet.add, which throws UnsupportedOperationException.
                return addEntry((Map.Entry) obj);
            case 2:
                Map.Entry entry = (Map.Entry) obj;
                // An entry already present with an equal value returns false and writes nothing.
                if (!contains(entry)) {
                    a8_2 measurementMap = (a8_2) this.map;
                    measurementMap.f((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            case 3:
                return addEntry((Map.Entry) obj);
            case 4:
                return addEntry((Map.Entry) obj);
            default:
                return super.add(obj);
        }
    }

    public final boolean addEntry(Map.Entry entry) {
        switch (this.kind) {
            case 1:
                if (!contains(entry)) {
                    u1_2 datastoreMap = (u1_2) this.map;
                    datastoreMap.o((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            case 2:
            // `add` never routes kind 2 here, so this arm serves kind 4 through `default`, casting
            // to the sorted map.
            default:
                if (!contains(entry)) {
                    zo.d0_2 sortedMap = (zo.d0_2) this.map;
                    sortedMap.j((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            case 3:
                if (!contains(entry)) {
                    y1_2 protobufMap = (y1_2) this.map;
                    protobufMap.o((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 1:
                ((u1_2) this.map).d();
                return;
            case 2:
                a8_2 measurementMap = (a8_2) this.map;
                measurementMap.a();
                return;
            case 3:
                ((y1_2) this.map).d();
                return;
            case 4:
                zo.d0_2 sortedMap = (zo.d0_2) this.map;
                sortedMap.d();
                return;
            default:
                // Kind 0 clears through AbstractCollection, which removes entries one by one via
                // the kind-0 iterator.
                super.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 1: {
                // A non-entry argument throws ClassCastException in kinds 1 to 4.
                Map.Entry entry = (Map.Entry) obj;
                u1_2 datastoreMap = (u1_2) this.map;
                Object stored = datastoreMap.h(entry.getKey());
                Object value = entry.getValue();
                // Identity first, then equals; a null stored value matches only a null entry
                // value.
                return stored == value || (stored != null && stored.equals(value));
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                a8_2 measurementMap = (a8_2) this.map;
                Object stored = measurementMap.b(entry.getKey());
                Object value = entry.getValue();
                return stored == value || (stored != null && stored.equals(value));
            }
            case 3: {
                Map.Entry entry = (Map.Entry) obj;
                y1_2 protobufMap = (y1_2) this.map;
                Object stored = protobufMap.h(entry.getKey());
                Object value = entry.getValue();
                return stored == value || (stored != null && stored.equals(value));
            }
            case 4: {
                Map.Entry entry = (Map.Entry) obj;
                zo.d0_2 sortedMap = (zo.d0_2) this.map;
                Object stored = sortedMap.g(entry.getKey());
                Object value = entry.getValue();
                return stored == value || (stored != null && stored.equals(value));
            }
            default:
                // Kind 0 scans with the iterator and compares whole entries.
                return super.contains(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Only kind 0 uses d_2; the other kinds share one iterator class built over their
                // own map.
                return new d_2((ArrayMap) this.map);
            case 1:
                return new androidx.datastore.preferences.protobuf.y1_2((u1_2) this.map);
            case 2:
                return new androidx.datastore.preferences.protobuf.y1_2((a8_2) this.map);
            case 3:
                return new androidx.datastore.preferences.protobuf.y1_2((y1_2) this.map);
            default:
                return new androidx.datastore.preferences.protobuf.y1_2((zo.d0_2) this.map);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                // Removes by key only after confirming the key holds an equal value, so an entry
                // with a different value leaves the map unchanged.
                if (contains(entry)) {
                    u1_2 datastoreMap = (u1_2) this.map;
                    datastoreMap.p(entry.getKey());
                    return true;
                }
                return false;
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    a8_2 measurementMap = (a8_2) this.map;
                    measurementMap.d(entry.getKey());
                    return true;
                }
                return false;
            }
            case 3: {
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    y1_2 protobufMap = (y1_2) this.map;
                    protobufMap.p(entry.getKey());
                    return true;
                }
                return false;
            }
            case 4: {
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    zo.d0_2 sortedMap = (zo.d0_2) this.map;
                    sortedMap.m(entry.getKey());
                    return true;
                }
                return false;
            }
            default:
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the ArrayMap's entry count field directly.
                return ((ArrayMap) this.map).i;
            case 1:
                return ((u1_2) this.map).r();
            case 2:
                return ((a8_2) this.map).e();
            case 3:
                return ((y1_2) this.map).r();
            default:
                return ((zo.d0_2) this.map).o();
        }
    }
}
