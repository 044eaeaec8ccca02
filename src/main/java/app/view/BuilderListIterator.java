/*
 * A list iterator that reads and edits a g_2 builder, whose elements sit in a trie under root A
 * followed by a tail array B. An inner l_2 iterator covers indices below the trie end e, and later
 * indices read B at the cursor minus e. next, previous, add, remove and set first compare the
 * saved modCount with builder.y() and throw on a mismatch. After editing, they re-read modCount
 * and call resetPath.
 */
package app.view;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

import app.view.g_2;
import app.view.l_2;

public final class BuilderListIterator extends a1.a_2 {

    public l_2 leafIterator;
    public final g_2 builder;
    public int modCount;
    /**
     * The index of the element last returned, or -1 before any move and after add or remove; at
     * -1, set and remove throw.
     */
    public int lastIndex;

    public BuilderListIterator(g_2 builder, int i) {
        super(i, builder.e());
        this.builder = builder;
        this.modCount = builder.y();
        this.lastIndex = -1;
        resetPath();
    }

    public final void checkForComodification() {
        if (this.modCount != this.builder.y()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override // java.util.ListIterator
    public void add(Object element) {
        checkForComodification();
        this.builder.add(this.d, element);
        this.d++;
        this.e = this.builder.e();
        this.modCount = this.builder.y();
        this.lastIndex = -1;
        resetPath();
    }

    // Rebuilds or repositions the leaf iterator over the builder's current root.
    public final void resetPath() {
        Object[] root = this.builder.A;
        if (root == null) {
            this.leafIterator = null;
            return;
        }
        // The trie end is H-1 with the low five bits cleared; for example, H of 70 gives 69 & ~31
        // = 64.
        int rootSize = this.builder.H - 1 & ~0x1f;
        int i = this.d;
        if (i > rootSize) {
            i = rootSize;
        }
        // The trie height comes from v at five bits per level; for example, v of 5 gives 2.
        int height = this.builder.v / 5 + 1;
        l_2 leafIterator = this.leafIterator;
        if (leafIterator == null) {
            this.leafIterator = new l_2(root, i, rootSize, height);
        } else {
            leafIterator.d = i;
            leafIterator.e = rootSize;
            leafIterator.i = height;
            if (leafIterator.v.length < height) {
                leafIterator.v = new Object[height];
            }
            leafIterator.v[0] = root;
            // At the trie end, b gets i - 1, for example 63 when rootSize and the cursor are both
            // 64; elsewhere it gets i.
            int atEnd = i == rootSize ? 1 : 0;
            leafIterator.w = atEnd != 0;
            leafIterator.b(i - atEnd, 1);
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public Object next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Saved before d moves, so that remove and set target the element just returned.
        this.lastIndex = this.d;
        l_2 leafIterator = this.leafIterator;
        if (leafIterator == null) {
            Object[] tail = this.builder.B;
            int i = this.d;
            this.d = i + 1;
            return tail[i];
        }
        if (leafIterator.hasNext()) {
            this.d++;
            return leafIterator.next();
        }
        // Once the trie is exhausted, the tail index is the cursor minus the trie end; for
        // example, d of 65 with e of 64 reads tail[1].
        Object[] tail2 = this.builder.B;
        int i2 = this.d;
        this.d = i2 + 1;
        return tail2[i2 - leafIterator.e];
    }

    @Override // java.util.ListIterator
    public Object previous() {
        checkForComodification();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.d;
        this.lastIndex = i - 1;
        l_2 leafIterator = this.leafIterator;
        if (leafIterator == null) {
            Object[] tail = this.builder.B;
            int i2 = i - 1;
            this.d = i2;
            return tail[i2];
        }
        int i3 = leafIterator.e;
        if (i > i3) {
            Object[] tail2 = this.builder.B;
            int i4 = i - 1;
            this.d = i4;
            return tail2[i4 - i3];
        }
        this.d = i - 1;
        return leafIterator.previous();
    }

    @Override // java.util.ListIterator
    public void remove() {
        checkForComodification();
        int i = this.lastIndex;
        if (i == -1) {
            throw new IllegalStateException();
        }
        this.builder.i(i);
        int i2 = this.lastIndex;
        // After next, the removed element lay before the cursor, so the cursor drops to its index;
        // after previous, the cursor already points there.
        if (i2 < this.d) {
            this.d = i2;
        }
        this.e = this.builder.e();
        this.modCount = this.builder.y();
        this.lastIndex = -1;
        resetPath();
    }

    @Override // java.util.ListIterator
    public void set(Object element) {
        checkForComodification();
        int i = this.lastIndex;
        if (i == -1) {
            throw new IllegalStateException();
        }
        this.builder.set(i, element);
        // Size and lastIndex stay as they were, so another set or a remove still targets the same
        // index.
        this.modCount = this.builder.y();
        resetPath();
    }
}
