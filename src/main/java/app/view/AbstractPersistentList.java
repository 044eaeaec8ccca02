/*
 * Supplies the List methods that can be built from others. Membership goes through indexOf, both
 * iterators start from listIterator(0), sub-lists come from a z0.a_2 view over this list, and bulk
 * adds pass through the builder from l().
 */
package app.view;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.view.g_2;

public abstract class AbstractPersistentList extends kotlin.collections.h_2 implements z0.d_2 {
    @Override // z0.d_2
    public z0.d_2 addAll_2(Collection elements) {
        // Adds the elements through the builder from l(). The caller receives whatever o()
        // returns, not this object.
        g_2 builder = l();
        builder.addAll(elements);
        return builder.o();
    }

    @Override // java.util.List
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override // java.util.List
    public final boolean containsAll(Collection elements) {
        if (elements.isEmpty()) {
            return true;
        }
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.List
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        return new z0.a_2(this, i, i2);
    }
}
