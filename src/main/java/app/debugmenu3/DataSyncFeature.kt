/*
 * Debug menu entry for data sync: evaluate turns the current sync state into a two-line summary,
 * and createView hosts DataSyncContent in a ComposeView using the same actions.
 */
package app.debugmenu3

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.ui.form.DebugMenuEntry
import debugmenu.DebugMenuActions
import kotlinx.coroutines.CoroutineScope

class DataSyncFeature(private val actions: DebugMenuActions) : DebugMenuEntry {
    override fun getId(): String = "data_sync_feature"
    override fun getDescription(): String = "data_sync_feature"

    override fun performAction(vararg args: String) {
    }

    override suspend fun evaluate(syncNames: Array<String>): String {
        val summary = StringBuilder()
        // The cast throws unless dataSyncState holds a DataSyncState; for example, counts 3 and 5
        // yield "Fasting synced: 3" and "Hydration synced: 5" on separate lines.
        val lastSyncInfo = actions.dataSyncState.value as DataSyncState

        summary.append("Fasting synced: ${lastSyncInfo.fastingsCount}\n")
        summary.append("Hydration synced: ${lastSyncInfo.hydrationCount}")

        return summary.toString()
    }

    override fun createView(context: Context, scope: CoroutineScope): View {
        return ComposeView(context).apply {
            setContent {
                DataSyncContent(actions)
            }
        }
    }
}
