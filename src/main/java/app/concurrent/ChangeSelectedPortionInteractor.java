/*
 * Node in a stack of threads waiting on a future, linked by next; only the no-argument constructor
 * records the creating thread, so UNSET has none.
 */
package app.concurrent;

public final class ChangeSelectedPortionInteractor {
    public static final ChangeSelectedPortionInteractor UNSET = new ChangeSelectedPortionInteractor(0);
    public volatile ChangeSelectedPortionInteractor next;
    public volatile Thread thread;

    public ChangeSelectedPortionInteractor() {
        ScreenEvent.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    public ChangeSelectedPortionInteractor(int i) {
    }
}
