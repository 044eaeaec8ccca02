package app.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A nullable value under [key] in [prefs]; null while the key is absent. Writing null removes it.
 */
class PrefDelegate<T : Any>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val type: KClass<*>
) : ReadWriteProperty<Any, T?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T? =
        if (prefs.contains(key)) readPref(prefs, key, type) else null

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        if (value == null) prefs.edit().remove(key).apply() else writePref(prefs, key, value)
    }
}
