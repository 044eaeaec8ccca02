/*
 * An iterator whose base is given a bound of 1. next and previous move the inherited cursor by
 * one, and both return the single stored element whatever the position.
 */
package app.view;

import java.util.NoSuchElementException;

public final class SingleElementIterator extends a1.a_2 {
    public final Object element;

    public SingleElementIterator(int i, Object element) {
        super(i, 1);
        this.element = element;
    }

    @Override // java.util.ListIterator
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.d++;
        return this.element;
    }

    @Override // java.util.ListIterator
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.d--;
        return this.element;
    }
}
