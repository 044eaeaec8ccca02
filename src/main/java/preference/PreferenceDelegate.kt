/*
 * Backs a Kotlin property with one SharedPreferences key. Reads choose a getter by clazz, and
 * writes choose a setter by the runtime type of the value, so a value only round-trips when the
 * two agree.
 */
package preference

import android.content.SharedPreferences
import java.time.LocalDate
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A property kept in prefs under key, read as clazz; defaultValue while the key is absent. A
 * LocalDate is kept as ISO text.
 */
class PreferenceDelegate<T>(
    private val prefs: SharedPreferences,
    private val defaultValue: T,
    private val key: String,
    private val clazz: KClass<*>,
) : ReadWriteProperty<Any?, T> {

    /**
     * The casts are unchecked: T must be the type clazz names, or a ClassCastException follows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (clazz) {
        Boolean::class -> prefs.getBoolean(key, defaultValue as Boolean)
        Float::class -> prefs.getFloat(key, defaultValue as Float)
        Int::class -> prefs.getInt(key, defaultValue as Int)
        Long::class -> prefs.getLong(key, defaultValue as Long)
        // An absent key gives defaultValue without parsing, and stored text goes through
        // LocalDate.parse, which throws on text that is not ISO.
        LocalDate::class -> prefs.getString(key, null)?.let { LocalDate.parse(it) } ?: defaultValue
        else -> prefs.getString(key, defaultValue as String?)
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        // A null value goes to the else branch, and putString with null removes the key, so the
        // next read returns defaultValue.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is LocalDate -> editor.putString(key, value.toString())
            else -> editor.putString(key, value as String?)
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
    }
}
