/*
 * A list iterator over a plain array. The inherited cursor d indexes the array directly, and the
 * bound checks come from the base hasNext and hasPrevious.
 */
package app.view;

import java.util.NoSuchElementException;

public final class ArrayLeafIterator extends a1.a_2 {

    public final Object[] array;

    public ArrayLeafIterator(int i, int i2, Object[] array) {
        super(i, i2);
        this.array = array;
    }

    @Override // java.util.ListIterator
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object[] objArr = this.array;
        int i = this.d;
        this.d = i + 1;
        return objArr[i];
    }

    @Override // java.util.ListIterator
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        Object[] objArr = this.array;
        // Decrements before reading, so with d at 3, previous returns array[2] and leaves d at 2.
        int i = this.d - 1;
        this.d = i;
        return objArr[i];
    }
}
