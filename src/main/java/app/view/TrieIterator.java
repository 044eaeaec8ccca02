/*
 * A list iterator over a trie root followed by a tail array. The inner l_2 iterator yields indices
 * below the trie end, and the tail supplies the rest, indexed by the cursor minus that end.
 */
package app.view;

import java.util.NoSuchElementException;

import app.view.l_2;

public final class TrieIterator extends a1.a_2 {

    public final Object[] tail;

    public final l_2 leafIterator;

    public TrieIterator(int i, int i2, int i3, Object[] root, Object[] tail) {
        super(i, i2);
        this.tail = tail;
        // index where the tail starts, rounded down to a 32-element leaf
        int i4 = (i2 - 1) & (-32);
        // The start is clamped to the trie end so that a cursor inside the tail still gets a valid
        // trie position; i3 is passed through as the height.
        this.leafIterator = new l_2(root, i > i4 ? i4 : i, i4, i3);
    }

    @Override // java.util.ListIterator
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        l_2 leaf = this.leafIterator;
        if (leaf.hasNext()) {
            this.d++;
            return leaf.next();
        }
        // Past the trie: for example, i2 of 40 gives a trie end of 32, so cursor 35 reads tail[3].
        Object[] objArr = this.tail;
        int i = this.d;
        this.d = i + 1;
        return objArr[i - leaf.e];
    }

    @Override // java.util.ListIterator
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.d;
        l_2 leaf = this.leafIterator;
        int i2 = leaf.e;
        if (i > i2) {
            Object[] objArr = this.tail;
            int i3 = i - 1;
            this.d = i3;
            return objArr[i3 - i2];
        }
        this.d = i - 1;
        return leaf.previous();
    }
}
