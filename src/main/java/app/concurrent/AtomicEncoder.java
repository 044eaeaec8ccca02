/*
 * Performs compare-and-set and ordered writes through five AtomicReferenceFieldUpdater instances,
 * without taking locks. The cas methods swap a ScreenEvent future's listeners, waiters or value
 * field from an expected reference to a new one and report whether the swap succeeded. putNext and
 * putThread link a waiter node and record that node's thread.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.util2.BaseEncoder;

public final class AtomicEncoder extends BaseEncoder {
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    /**
     * Arguments bind in the order thread, next, listeners, waiters, value; passing them in another
     * order would make each method update the wrong field.
     */
    public AtomicEncoder(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.listenersUpdater = atomicReferenceFieldUpdater3;
        this.waitersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override // app.util2.BaseEncoder
    public final boolean casListeners(ScreenEvent screenEvent, ColorRole colorRole, ColorRole colorRole2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // A failed compareAndSet is retried only while the field still holds the expected
        // reference. Example: if listeners holds A and the call expects A, B is swapped in and the
        // method returns true; if listeners holds C, the swap fails, get returns C, C != A, and
        // the method returns false.
        do {
            atomicReferenceFieldUpdater = this.listenersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(screenEvent, colorRole, colorRole2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(screenEvent) == colorRole);
        return false;
    }

    @Override // app.util2.BaseEncoder
    public final boolean casWaiters(ScreenEvent screenEvent, ChangeSelectedPortionInteractor changeSelectedPortionInteractor, ChangeSelectedPortionInteractor changeSelectedPortionInteractor2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Same retry rule as casListeners, applied to the head of the waiters stack.
        do {
            atomicReferenceFieldUpdater = this.waitersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(screenEvent, changeSelectedPortionInteractor, changeSelectedPortionInteractor2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(screenEvent) == changeSelectedPortionInteractor);
        return false;
    }

    @Override // app.util2.BaseEncoder
    public final boolean casValue(ScreenEvent screenEvent, Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Same rule for value; the comparison is by reference, so an equal but distinct object
        // counts as a mismatch.
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(screenEvent, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(screenEvent) == obj);
        return false;
    }

    @Override // app.util2.BaseEncoder
    public final void putNext(ChangeSelectedPortionInteractor changeSelectedPortionInteractor, ChangeSelectedPortionInteractor changeSelectedPortionInteractor2) {
        // lazySet makes an ordered write without an immediate fence, which costs less than a
        // volatile store.
        this.nextUpdater.lazySet(changeSelectedPortionInteractor, changeSelectedPortionInteractor2);
    }

    @Override // app.util2.BaseEncoder
    public final void putThread(ChangeSelectedPortionInteractor changeSelectedPortionInteractor, Thread thread) {
        this.threadUpdater.lazySet(changeSelectedPortionInteractor, thread);
    }
}
