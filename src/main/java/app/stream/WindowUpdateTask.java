/*
 * Performs one write through the connection's l0 with the stored stream id and increment, reports
 * an IOException to connection.b, and returns -1.
 */
package app.stream;

import app.stream.a0_2;
import app.stream.s_2;
import java.io.IOException;

/**
 * Async task that hands the stored stream id and amount to the connection's writer.
 */
public final class WindowUpdateTask extends dr.a_2 {
    public final s_2 connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(String name, s_2 connection, int streamId, long increment) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public long a() {
        s_2 connection = this.connection;
        try {
            a0_2 writer = connection.l0;
            int streamId = this.streamId;
            // V takes the increment first and the stream id second, the reverse of the constructor
            // order.
            writer.V(increment, streamId);
        } catch (IOException e) {
            connection.b(e);
        }
        return -1L;
    }
}
