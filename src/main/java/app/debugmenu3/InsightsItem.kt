/*
 * Debug section with a single toggle for draft insights.
 */
package app.debugmenu3

import android.content.Context
import menu.DebugMenuBuilder as DebugBuilder
import section.BaseSection
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

class InsightsItem(
    private val actions: DebugMenuViewModel,
) : BaseSection(
    "insights", "Insights"
) {
    override suspend fun content(b: DebugBuilder, context: Context) {
        // The initial state is read from preferences once, when content is built; each later
        // change goes to setDraftEnabled.
        b.addToggle("Enable draft", actions.prefManager.isEnableDraftForInsights.get()) { enabled ->
            actions.setDraftEnabled(enabled)
        }
    }
}
