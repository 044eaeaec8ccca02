/*
 * Timeout hook for one stream: on expiry it cancels the stream and, unless c0 is behind b0 on the
 * stream's connection, bumps b0, sets deadline d0 and queues a task; throwIfTimedOut turns an
 * expiry into a SocketTimeoutException.
 */
package app.stream;

import app.stream.c_2;
import app.stream.s_2;
import app.stream.z_2;
import java.io.IOException;
import java.net.SocketTimeoutException;
import kotlin.Unit;

public final class TimeoutWatchdog extends nr.d_2 {
    public final z_2 stream;

    public TimeoutWatchdog(z_2 stream) {
        this.stream = stream;
    }

    @Override
    public final IOException j(IOException e) {
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        // When e is null, as from throwIfTimedOut, no cause is set.
        if (e != null) {
            ste.initCause(e);
        }
        return ste;
    }

    @Override
    public final void k() {
        stream.e(c_2.CANCEL);
        s_2 c = stream.b;
        synchronized (c) {
            long received = c.c0;
            long sent = c.b0;
            // Example: b0=7, c0=7 passes, b0 becomes 8 and d0 is one second ahead in nanoseconds;
            // another expiry before c0 reaches 8 returns here without queuing.
            if (received < sent) {
                return;
            }
            c.b0 = sent + 1;
            c.d0 = System.nanoTime() + 1000000000;
            Unit unit = Unit.a;
        }
        dr.c_2 taskRunner = c.L;
        StringBuilder sb = new StringBuilder();
        sb.append(c.v);
        sb.append(" ping");
        // Queued with delay 0 after the lock is released; the task name is connection.v followed
        // by " ping".
        taskRunner.c(new dr.b_2(2, c, sb.toString()), 0L);
    }

    public final void throwIfTimedOut() {
        try {
            if (i()) {
                throw j(null);
            }
        } catch (Throwable th) {
            // Rethrows checked exceptions without declaring them
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
