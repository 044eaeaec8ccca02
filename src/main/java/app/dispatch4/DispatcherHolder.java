package app.dispatch4;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Holds the dispatcher, assigned once from MainDispatcherLoader.dispatcher at class initialization.
 */
public abstract class DispatcherHolder {
    public static final MainCoroutineDispatcher dispatcher;

    static {
        kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        dispatcher = MainDispatcherLoader.dispatcher;
    }
}
