/*
 * Wraps the Throwable that made a future fail; FAILURE is a shared instance that carries a
 * CodedException.
 */
package app.concurrent;

import java.util.Objects;

import app.errors.CodedException;

public final class ReminderState {
    public static final ReminderState FAILURE = new ReminderState(new CodedException("Failure occurred while trying to finish a future.", 2));
    public final Throwable exception;

    public ReminderState(Throwable th) {
        // Reading the flag makes sure ScreenEvent is initialized.
        boolean generateCauses = ScreenEvent.GENERATE_CANCELLATION_CAUSES;
        // A null throwable causes a NullPointerException here.
        Objects.requireNonNull(th);
        this.exception = th;
    }
}
