/*
 * Iterator that starts before the head of a g_2, follows next links, and keeps going when its
 * current node is removed.
 */
package r;

import java.util.Iterator;

public final class d_2 extends f_2 implements Iterator {

    public c_2 d;
    public final g_2 i;
    /**
     * True before the first next() call, or after a reset, so the next step reads the map's
     * current head.
     */
    public boolean e;

    public d_2(g_2 map) {
        this.i = map;
        this.e = true;
    }

    @Override
    public final void a(c_2 node) {
        // When the current node is removed, this steps back to its predecessor so the next call to
        // next() lands on the successor. With no predecessor, iteration restarts from the head.
        c_2 node2 = this.d;
        if (node == node2) {
            this.d = node2.v;
            this.e = this.d == null;
        }
    }

    @Override
    public final boolean hasNext() {
        boolean hasMore = false;
        if (this.e) {
            if (this.i.d != null) {
                hasMore = true;
            }
            return hasMore;
        }
        c_2 node = this.d;
        if (node != null && node.i != null) {
            hasMore = true;
        }
        return hasMore;
    }

    @Override
    public final Object next() {
        if (this.e) {
            this.e = false;
            this.d = this.i.d;
        } else {
            c_2 node = this.d;
            this.d = node != null ? node.i : null;
        }
        return this.d;
    }
}
