/*
 * Extends g_2 with a HashMap from key to node, so lookups skip the linear scan. The index is
 * updated on every insert and every removal.
 */
package r;

import java.util.HashMap;

public final class a_2 extends g_2 {
    public final HashMap w = new HashMap<>();

    @Override
    public final c_2 c(Object obj) {
        return (c_2) this.w.get(obj);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // A duplicate key keeps its old value, which is returned. A new key is appended at the
        // tail, indexed, and null is returned.
        c_2 findEntry = c(obj);
        if (findEntry != null) {
            return findEntry.e;
        }
        HashMap hashMap = this.w;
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
        hashMap.put(obj, node);
        return null;
    }

    @Override
    public final Object i(Object obj) {
        Object remove = super.i(obj);
        this.w.remove(obj);
        return remove;
    }
}
