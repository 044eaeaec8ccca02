/*
 * Base iterator over a node range: e is the next node to return and d is the end boundary. b_2's
 * direction picks which link to follow. a adjusts both ends when g_2 removes a node, so iteration
 * continues past the removed node.
 */
package r;

import java.util.Iterator;

public abstract class e_2 extends f_2 implements Iterator {
    public c_2 d;
    public c_2 e;

    @Override
    public final void a(c_2 node) {
        c_2 node2;
        c_2 node3 = null;
        // Removing the only node left in the range empties the range.
        if (this.d == node && node == this.e) {
            this.e = null;
            this.d = null;
        }
        node2 = this.d;
        // If the end node is removed, the end moves one step back toward the start. For example,
        // walking forward over A-B-C with C removed, the walk now ends at B.
        if (node2 == node) {
            // direction 0 walks forward, any other value walks backward
            switch (((b_2) this).i) {
                case 0:
                    this.d = node2.v;
                    break;
                default:
                    this.d = node2.i;
                    break;
            }
        }
        node2 = this.e;
        // If the next node is removed, e moves to that node's successor. It becomes null when the
        // end was already reached or is null.
        if (node2 == node) {
            c_2 node4 = this.d;
            if (node2 != node4 && node4 != null) {
                switch (((b_2) this).i) {
                    case 0:
                        node3 = node2.i;
                        break;
                    default:
                        node3 = node2.v;
                        break;
                }
            }
            this.e = node3;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.e != null;
    }

    @Override
    public final Object next() {
        c_2 node = this.e;
        c_2 node2 = this.d;
        c_2 node3 = null;
        // Returns e and advances, except when e is the end d, where iteration stops after this
        // node.
        if (!(node == node2 || node2 == null)) {
            switch (((b_2) this).i) {
                case 0:
                    node3 = node.i;
                    break;
                default:
                    node3 = node.v;
                    break;
            }
        }
        this.e = node3;
        return node;
    }
}
