/*
 * Adds a fallback on top of a PreferenceProperty: whenever the property yields null (missing or
 * undecodable), defaultValue is used instead.
 */
package app.coroutine6

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

public class PreferenceValue<T>(val value: PreferenceProperty<T>, val defaultValue: T) {
    public fun get(): T  {
        // runBlocking blocks the calling thread until the DataStore read completes.
        return runBlocking(EmptyCoroutineContext) { value.get() } ?: defaultValue
    }

    public fun asFlow(): Flow<T>  = value.asFlow().map {
        it ?: defaultValue
    }
}
