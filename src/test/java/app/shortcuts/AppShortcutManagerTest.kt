/*
 * Drives AppShortcutManager against Robolectric's system ShortcutManager. A pinned SHARE_FEEDBACK
 * shortcut must come back as the single dynamic shortcut, with its id, label and "type" extra.
 * After refreshShortcuts, the next setDynamicShortcuts must leave the system list empty. The
 * manager and the system service keep their state across calls, so the order pin, clear, publish,
 * refresh, publish matters.
 */
package app.shortcuts

import android.app.Application
import android.content.Context
import android.content.pm.ShortcutManager
import androidx.test.core.app.ApplicationProvider
import app.shortcutdata.ShortcutType
import app.shortcutdata.ShortcutsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppShortcutManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val systemManager = context.getSystemService(ShortcutManager::class.java)!!

    @Test
    fun shortcutsArePublishedRepublishedAndDropped() {
        val manager = AppShortcutManager(context, ShortcutsRepository(context), systemManager)
        manager.pinShortcut(AppShortcutManager.createShortcutInfo(context, ShortcutType.SHARE_FEEDBACK))

        // Clearing first means single() below can only see what setDynamicShortcuts itself
        // published; it throws if there are zero or several.
        systemManager.removeAllDynamicShortcuts()
        manager.setDynamicShortcuts()
        val shortcut = systemManager.dynamicShortcuts.single()
        assertEquals("share_feedback", shortcut.id)
        assertEquals("Share feedback", shortcut.shortLabel.toString())
        assertEquals("share_feedback", shortcut.intent!!.getStringExtra("type"))

        // The assertion below expects refreshShortcuts to drop the pinned entry, so the next
        // setDynamicShortcuts leaves no dynamic shortcut.
        manager.refreshShortcuts()
        manager.setDynamicShortcuts()
        assertTrue(systemManager.dynamicShortcuts.isEmpty())
    }
}
