/*
 * Insertion-ordered map built as a doubly linked list of nodes, with head d, tail e and v counting
 * entries. Iterators from iterator() are kept in a WeakHashMap and are told of each removal
 * through a(), so they can step off a node before it is unlinked. An iterator drops out of that
 * map once nothing else references it.
 */
package r;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class g_2 implements Iterable {
    public c_2 d;
    public final WeakHashMap i = new WeakHashMap();
    public int v = 0;
    public c_2 e;

    public c_2 c(Object obj) {
        c_2 node = this.d;
        // Linear scan from head to tail, comparing obj with each node's d using equals; returns
        // null when no key matches.
        while (node != null && !node.d.equals(obj)) {
            node = node.i;
        }
        return node;
    }

    /**
     * Put-if-absent: an existing key keeps its value and that value is returned. A new key is
     * appended at the tail and null is returned.
     */
    public Object e(Object obj, Object obj2) {
        c_2 findEntry = c(obj);
        if (findEntry != null) {
            return findEntry.e;
        }
        c_2 node = new c_2(obj, obj2);
        this.v++;
        c_2 node2 = this.e;
        if (node2 == null) {
            this.d = node;
            this.e = node;
        } else {
            node2.i = node;
            node.v = node2;
            this.e = node;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof g_2)) {
            return false;
        }
        g_2 other = (g_2) obj;
        // Order matters: both maps need the same size and equal entries at each position.
        if (this.v != other.v) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = other.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object next = it2.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        return !it.hasNext() && !it2.hasNext();
    }

    @Override
    public final int hashCode() {
        // The sum of the entry hashes ignores order, which still agrees with equals because equal
        // maps hold the same entries.
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((Map.Entry) it.next()).hashCode();
        }
        return i;
    }

    public Object i(Object obj) {
        c_2 findEntry = c(obj);
        if (findEntry == null) {
            return null;
        }
        this.v--;
        // Iterators are notified before any links change, so their a() can still read the removed
        // node's neighbours.
        if (!this.i.isEmpty()) {
            for (f_2 onNodeRemoved : (Set<f_2>) this.i.keySet()) {
                onNodeRemoved.a(findEntry);
            }
        }
        c_2 node = findEntry.v;
        if (node != null) {
            node.i = findEntry.i;
        } else {
            this.d = findEntry.i;
        }
        c_2 node2 = findEntry.i;
        if (node2 != null) {
            node2.v = node;
        } else {
            this.e = node;
        }
        findEntry.i = null;
        findEntry.v = null;
        return findEntry.e;
    }

    @Override
    public final Iterator iterator() {
        // Always walks forward from head to tail (direction 0) and registers the iterator for
        // removal callbacks.
        b_2 mapIterator = new b_2(this.d, this.e, 0);
        this.i.put(mapIterator, Boolean.FALSE);
        return mapIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sb.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
