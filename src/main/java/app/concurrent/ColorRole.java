/*
 * Listener node that pairs a Runnable with its Executor, chained through next; EMPTY has both set
 * to null.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public final class ColorRole {
    public static final ColorRole EMPTY = new ColorRole(null, null);
    public final Executor executor;
    public ColorRole next;
    public final Runnable runnable;

    public ColorRole(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
