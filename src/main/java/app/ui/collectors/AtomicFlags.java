/*
 * Holds two process-wide AtomicBoolean flags, enabled and pending, which both start false.
 */
package app.ui.collectors;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AtomicFlags {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static final AtomicBoolean pending = new AtomicBoolean(false);
}
