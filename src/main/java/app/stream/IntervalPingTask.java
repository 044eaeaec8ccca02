/*
 * Each run checks two counters on the shared connection while holding its lock, then either writes
 * through l0 or reports failure to connection.b.
 */
package app.stream;

import app.stream.s_2;
import java.io.IOException;

public final class IntervalPingTask extends dr.a_2 {
    public final s_2 connection;
    public final long intervalNanos;

    public IntervalPingTask(String name, s_2 connection, long intervalNanos) {
        super(name, true);
        this.connection = connection;
        this.intervalNanos = intervalNanos;
    }

    @Override
    public final long a() {
        boolean failed;
        // A new ping is only written once Z has caught up with Y
        synchronized (connection) {
            // Example: Y=4 and Z=4 lets this run set Y to 5 and write; if Z is still 4 on the next
            // run, 4 < 5 fails the check.
            long answered = connection.Z;
            long sent = connection.Y;
            if (answered < sent) {
                failed = true;
            } else {
                connection.Y = sent + 1L;
                failed = false;
            }
        }

        if (failed) {
            connection.b(null);
            // Returns -1 rather than intervalNanos, and b gets null because no exception occurred.
            return -1L;
        }

        try {
            connection.l0.z0(1, false, 0);
        } catch (IOException e) {
            connection.b(e);
        }
        return intervalNanos;
    }
}
