/*
 * Writes once through the connection's l0 with the stored stream id and count, and returns -1
 * whether or not the write fails.
 */
package app.stream;

import app.stream.s_2;
import java.io.IOException;

/**
 * Async task that writes through the connection's writer; a write failure fails the connection.
 */
public final class ReplyTask extends dr.a_2 {
    public final s_2 connection;
    public final int streamId;
    public final int unackedBytes;

    public ReplyTask(String name, s_2 connection, int streamId, int unackedBytes) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.unackedBytes = unackedBytes;
    }

    @Override
    public long a() {
        int streamId = this.streamId;
        int unackedBytes = this.unackedBytes;
        s_2 connection = this.connection;
        try {
            // IntervalPingTask calls the same z0 with (1, false, 0); here the flag is true and
            // both stored values pass through unchanged.
            connection.l0.z0(streamId, true, unackedBytes);
        } catch (IOException e) {
            connection.b(e);
        }
        return -1L;
    }
}
