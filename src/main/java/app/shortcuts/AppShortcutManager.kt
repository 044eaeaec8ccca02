package app.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import app.shortcutdata.ShortcutType
import app.shortcutdata.ShortcutsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Publishes the app-menu shortcuts through the system ShortcutManager and remembers them in the
 * repository.
 */
class AppShortcutManager(
    val context: Context,
    private val shortcutsRepository: ShortcutsRepository,
    val systemShortcutManager: ShortcutManager,
) {
    val scope = CoroutineScope(SupervisorJob())

    fun pinShortcut(shortcutInfo: ShortcutInfo) {
        systemShortcutManager.addDynamicShortcuts(listOf(shortcutInfo))
        shortcutsRepository.add(shortcutInfo.id)
    }

    fun removeShortcut(key: String) {
        systemShortcutManager.removeDynamicShortcuts(listOf(key))
        shortcutsRepository.remove(key)
    }

    /** Publishes again every remembered shortcut, with labels in the current locale. */
    fun setDynamicShortcuts() {
        val keys = shortcutsRepository.getKeys()
        val shortcuts = ShortcutType.values().filter { it.key in keys }.map { createShortcutInfo(context, it) }
        systemShortcutManager.setDynamicShortcuts(shortcuts)
    }

    /** Drops every shortcut, e.g. after the user's data is gone. */
    fun refreshShortcuts() {
        systemShortcutManager.removeAllDynamicShortcuts()
        shortcutsRepository.clear()
    }

    companion object {
        private const val START_ACTIVITY = "tech.torravel.fastingapp.ui.start.StartActivity"

        /** The shortcut opens StartActivity with the type's key under "type". */
        fun createShortcutInfo(context: Context, type: ShortcutType): ShortcutInfo {
            val intent = Intent(Intent.ACTION_VIEW)
                .setClassName(context, START_ACTIVITY)
                .putExtra("type", type.key)
            return ShortcutInfo.Builder(context, type.key)
                .setShortLabel(context.getString(type.labelRes))
                .setIntent(intent)
                .build()
        }
    }
}
