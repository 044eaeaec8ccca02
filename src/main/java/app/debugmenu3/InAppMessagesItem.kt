/*
 * Debug section showing the Firebase Installation ID, plus a Copy button that hands that same ID
 * to copyToClipboard.
 */
package app.debugmenu3

import android.content.Context
import menu.DebugMenuBuilder as DebugBuilder
import section.BaseSection
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.tasks.await
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

class InAppMessagesItem(
    private val actions: DebugMenuViewModel,
) : BaseSection(
    "in-app messages", "In-App messages"
) {
    override suspend fun content(builder: DebugBuilder, context: Context) {
        // Suspends until the installation ID task finishes; await rethrows the task's failure, so
        // in that case the info row and button below are not added.
        val id = FirebaseInstallations.getInstance().id.await()
        builder.addInfo("Firebase Installation ID", id)
        builder.addButton("Copy") {
            actions.copyToClipboard(id)
        }

    }
}
