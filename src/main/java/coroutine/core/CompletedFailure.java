/*
 * Job state for completion with a throwable; the handled flag is a volatile int so HANDLED_UPDATER
 * can change it atomically.
 */
package coroutine.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedFailure {
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(CompletedFailure.class, "_handled$volatile");
    public final Throwable cause;
    // Looked up by name through HANDLED_UPDATER.
    private volatile int _handled$volatile;

    public CompletedFailure(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Uses the runtime class name, so subclasses print their own name before the bracketed
        // cause.
        return getClass().getSimpleName() + '[' + cause + ']';
    }
}
