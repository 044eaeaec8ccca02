/*
 * Debug menu section titled "Data sync" whose content is a single DataSyncFeature built around the
 * view model, which is passed where DebugMenuActions is expected.
 */
package app.debugmenu3

import android.content.Context
import menu.DebugMenuBuilder as DebugBuilder
import section.BaseSection
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

class DataSyncItem(private val actions: DebugMenuViewModel) : BaseSection(
    "data sync", "Data sync") {
    override suspend fun content(b: DebugBuilder, context: Context) {
        b.add(DataSyncFeature(actions))
    }
}
