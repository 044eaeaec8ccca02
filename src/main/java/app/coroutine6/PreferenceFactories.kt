package app.coroutine6

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.mapping.ValueMapper

/**
 * A value kept as it is under key; defaultValue while the key is absent.
 */
@Suppress("UNCHECKED_CAST")
fun <T> preference(dataStore: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: T): PreferenceValue<T> =
    PreferenceValue(PreferenceProperty(dataStore, key as Preferences.Key<Any>, ValueMapper<Any>(0) as StoredValueMapper<Any, T>), defaultValue)

/**
 * A value kept as it is under key; null while the key is absent.
 */
@Suppress("UNCHECKED_CAST")
fun <T> nullablePreference(dataStore: DataStore<Preferences>, key: Preferences.Key<T>): PreferenceProperty<T> =
    PreferenceProperty(dataStore, key as Preferences.Key<Any>, ValueMapper<Any>(0) as StoredValueMapper<Any, T>)

/**
 * A value stored in the form mapper gives it under key.
 */
@Suppress("UNCHECKED_CAST")
fun <S, T> mappedPreference(dataStore: DataStore<Preferences>, key: Preferences.Key<S>, mapper: StoredValueMapper<S, T>): PreferenceProperty<T> =
    PreferenceProperty(dataStore, key as Preferences.Key<Any>, mapper as StoredValueMapper<Any, T>)
