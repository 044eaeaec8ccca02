/*
 * Exposes one static dispatcher, read from t_2.a once when the class is first initialized.
 */
package app.dispatch4;

import coroutine.core.d2_2;
import coroutine.core.u0_2;

import iq.t_2;

public abstract class DispatcherHolder {
    public static final d2_2 dispatcher;

    static {
        jq.f_2 coroutineDispatcher = u0_2.a;
        dispatcher = t_2.a;
    }
}
