/*
 * Runs one callback on the connection's e, chosen by kind: 0 passes the connection and a field of
 * the payload to e.a, any other value hands the payload to e.b, logging and notifying the payload
 * on IOException.
 */
package app.stream;

import app.stream.c_2;
import app.stream.d0_2;
import app.stream.s_2;
import app.stream.z_2;
import app.tls.l_2;
import java.io.IOException;
import kn.i0_2;

/**
 * Async task that reports to the connection's listener.
 */
public final class ListenerTask extends dr.a_2 {
    public final Object payload;
    public final int kind;
    public final s_2 connection;

    public ListenerTask(String name, s_2 connection, Object payload, int kind) {
        super(name, true);
        this.kind = kind;
        this.connection = connection;
        this.payload = payload;
    }

    @Override
    public long a() {
        switch (kind) {
            case 0: {
                s_2 conn = this.connection;
                // The payload must be an i0_2 whose d is a d0_2; a wrong type throws
                // ClassCastException, which is not caught here.
                conn.e.a(conn, (d0_2) ((i0_2) payload).d);
                return -1L;
            }
            default: {
                try {
                    // The callee does not declare IOException; this keeps the catch below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.e.b((z_2) payload);
                } catch (IOException e) {
                    l_2 logger = l_2.a;
                    l_2 loggerInst = l_2.a;
                    // The log text is the fixed message plus connection.v, passed to l_2.i with
                    // argument 4 and the exception.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Http2Connection.Listener failure for ");
                    sb.append(connection.v);
                    loggerInst.getClass();
                    l_2.i(4, sb.toString(), e);
                    // The payload's c then gets PROTOCOL_ERROR and the same exception; an
                    // IOException from it is dropped, so the task still returns -1.
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((z_2) payload).c(c_2.PROTOCOL_ERROR, e);
                    } catch (IOException ex) {
                        // Silently ignore
                    }
                }
                return -1L;
            }
        }
    }
}
