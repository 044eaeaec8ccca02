package app.dispatch4;

import coroutine.core.d2_2;
import kotlinx.coroutines.Dispatchers;

import iq.t_2;

/**
 * Holds the dispatcher, assigned once from t_2.a at class initialization.
 */
public abstract class DispatcherHolder {
    public static final d2_2 dispatcher;

    static {
        jq.f_2 coroutineDispatcher = Dispatchers.getDefault();
        dispatcher = t_2.a;
    }
}
