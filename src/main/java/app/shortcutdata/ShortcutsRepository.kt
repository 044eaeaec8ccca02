package app.shortcutdata

import android.content.Context

/**
 * Keeps the keys of the shortcuts the app has published, so they can be published again or
 * dropped together.
 */
class ShortcutsRepository(context: Context) {

    private val prefs = context.getSharedPreferences("pref_shortcuts", Context.MODE_PRIVATE)

    fun getKeys(): Set<String> = prefs.getStringSet(KEY_SHORTCUTS, emptySet()).orEmpty()

    fun add(key: String) {
        prefs.edit().putStringSet(KEY_SHORTCUTS, getKeys() + key).apply()
    }

    fun remove(key: String) {
        prefs.edit().putStringSet(KEY_SHORTCUTS, getKeys() - key).apply()
    }

    fun clear() {
        prefs.edit().remove(KEY_SHORTCUTS).apply()
    }

    companion object {
        private const val KEY_SHORTCUTS = "pref_shortcut_keys"
    }
}
