package app.prefs.ext

import app.coroutine6.PreferenceProperty
import app.coroutine6.PreferenceValue

/** Stores [newValue] under the preference's key. */
suspend fun <T> PreferenceValue<T>.setValue(newValue: T) {
    value.set(newValue)
}

/** The stored value, or the default while none is stored or it cannot be read. */
suspend fun <T> PreferenceValue<T>.getValue(): T = value.get() ?: defaultValue

/** Stores [newValue] under the preference's key; null removes it. */
suspend fun <T> PreferenceProperty<T>.setValue(newValue: T?) {
    set(newValue)
}
