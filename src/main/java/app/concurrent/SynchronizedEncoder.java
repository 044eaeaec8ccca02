/*
 * Offers the same compare-and-set and write operations as AtomicEncoder but guards each
 * compare-and-set with the ScreenEvent's own monitor, so checks and writes made through this
 * helper on one future run one at a time. Node writes are plain assignments to volatile fields.
 */
package app.concurrent;

import app.util2.BaseEncoder;

public final class SynchronizedEncoder extends BaseEncoder {
    public SynchronizedEncoder() {
    }

    @Override // app.util2.BaseEncoder
    public final boolean casListeners(ScreenEvent screenEvent, ColorRole colorRole, ColorRole colorRole2) {
        synchronized (screenEvent) {
            // This is an identity check: if listeners is not the expected reference, the swap is
            // refused at once and not retried.
            if (screenEvent.listeners != colorRole) {
                return false;
            }
            screenEvent.listeners = colorRole2;
            return true;
        }
    }

    @Override // app.util2.BaseEncoder
    public final boolean casWaiters(ScreenEvent screenEvent, ChangeSelectedPortionInteractor changeSelectedPortionInteractor, ChangeSelectedPortionInteractor changeSelectedPortionInteractor2) {
        synchronized (screenEvent) {
            if (screenEvent.waiters != changeSelectedPortionInteractor) {
                return false;
            }
            screenEvent.waiters = changeSelectedPortionInteractor2;
            return true;
        }
    }

    @Override // app.util2.BaseEncoder
    public final boolean casValue(ScreenEvent screenEvent, Object obj, Object obj2) {
        synchronized (screenEvent) {
            // Same identity test for value; for example, a Flow2 task held in value is replaced
            // only when that same task is passed as the expected object.
            if (screenEvent.value != obj) {
                return false;
            }
            screenEvent.value = obj2;
            return true;
        }
    }

    @Override // app.util2.BaseEncoder
    public final void putNext(ChangeSelectedPortionInteractor changeSelectedPortionInteractor, ChangeSelectedPortionInteractor changeSelectedPortionInteractor2) {
        changeSelectedPortionInteractor.next = changeSelectedPortionInteractor2;
    }

    @Override // app.util2.BaseEncoder
    public final void putThread(ChangeSelectedPortionInteractor changeSelectedPortionInteractor, Thread thread) {
        changeSelectedPortionInteractor.thread = thread;
    }
}
