/*
 * Backs Kotlin delegated properties with SharedPreferences. The getters return the stored value
 * when the key exists and fall back to a default or null otherwise, while writes go through
 * writePref. readPref picks the getter from the KClass it is handed, but writePref picks the
 * setter from the value's runtime type. Any class outside SharedPreferences' own types is kept as
 * a Gson JSON string, so the delegate's type must name that class for the value to read back.
 */
package app.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A value under [key] in [prefs]; [defaultValue] while the key is absent.
 */
class PrefDelegateWithDefault<T : Any>(
    private val prefs: SharedPreferences,
    private val defaultValue: T,
    private val key: String,
    private val type: KClass<*>
) : ReadWriteProperty<Any, T> {

    /**
     * contains is checked first, so an absent key yields defaultValue, not the fallbacks (false,
     * 0, empty set) passed to the getters in readPref.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        if (prefs.contains(key)) readPref(prefs, key, type) else defaultValue

    /**
     * T is non-null, so every write stores a value; unlike PrefDelegate, the key is never removed
     * here.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        writePref(prefs, key, value)
    }
}

/**
 * SharedPreferences' own types are stored as they are; any other class as its Gson JSON.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> readPref(prefs: SharedPreferences, key: String, type: KClass<*>): T = when (type) {
    // type is compared to each KClass with equality; only these six classes use a typed getter.
    Boolean::class -> prefs.getBoolean(key, false)
    String::class -> prefs.getString(key, null)
    Long::class -> prefs.getLong(key, 0L)
    Int::class -> prefs.getInt(key, 0)
    Float::class -> prefs.getFloat(key, 0f)
    // Matches only when type is exactly Set, and its entries are read as strings.
    Set::class -> prefs.getStringSet(key, emptySet())
    else -> Gson().fromJson(prefs.getString(key, null), type.java)
} as T

/**
 * Branches on the runtime type of value: for example, a data class instance becomes its Gson JSON
 * string under key and reads back only through the Gson branch of readPref.
 */
@Suppress("UNCHECKED_CAST")
internal fun writePref(prefs: SharedPreferences, key: String, value: Any) {
    val editor = prefs.edit()
    when (value) {
        is Boolean -> editor.putBoolean(key, value)
        is String -> editor.putString(key, value)
        is Long -> editor.putLong(key, value)
        is Int -> editor.putInt(key, value)
        is Float -> editor.putFloat(key, value)
        is Set<*> -> editor.putStringSet(key, value as Set<String>)
        else -> editor.putString(key, Gson().toJson(value))
    }
    // apply updates the in-memory map at once and writes to disk later, so a following getValue
    // already sees the new value.
    editor.apply()
}
