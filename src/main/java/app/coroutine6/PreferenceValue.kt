package app.coroutine6

import app.preferences.get
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

public class PreferenceValue(val value: PreferenceProperty, val defaultValue: Any?) {
    public fun get(): Any?  {
        // Blocks the calling thread until read. An absent value or a failed decode both yield
        // defaultValue.
        return runBlocking(EmptyCoroutineContext) { value.get() } ?: defaultValue
    }

    public fun asFlow(): Flow<Any?>  = value.asFlow().map {
        it ?: defaultValue
    }
}
