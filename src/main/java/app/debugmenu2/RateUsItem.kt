/*
 * Builds the Rate Us debug section from view model flows: the presentation count, the
 * positive-answer value as text, and buttons that reset the state or show a test dialog.
 */
package app.debugmenu2

import android.content.Context
import kotlinx.coroutines.flow.map
import section.BaseSection
import menu.DebugMenuBuilder as SectionBuilder
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal class RateUsItem(
    val rateUsActions: DebugMenuViewModel,
) : BaseSection(
    sectionId = "rate_us",
    displayName = "Rate Us",
) {
    override suspend fun content(
        builder: SectionBuilder,
        context: Context,
    ) {
        builder.addValue(
            "Times presented",
            rateUsActions.insightsPrefsStepsFlow(),
        )
        // Each value emitted by insightsPrefsFlow is shown as its toString text.
        builder.addValue(
            "User did answer positive",
            rateUsActions.insightsPrefsFlow().map { it.toString() },
        )
        builder.addButton(
            buttonTitle = "Reset to default",
            onButtonClick = {
                rateUsActions.resetRateUsState()
            },
        )
        builder.addButton(
            buttonTitle = "Test present",
            onButtonClick = {
                rateUsActions.showTestRateUsDialog()
            },
        )
    }
}
