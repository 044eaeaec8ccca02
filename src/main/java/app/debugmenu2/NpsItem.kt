/*
 * Builds the NPS debug section: a live "Times presented" value from insightsStringFlow and two
 * buttons that reset the NPS state or trigger a test presentation through the view model.
 */
package app.debugmenu2

import android.content.Context
import section.BaseSection
import menu.DebugMenuBuilder as SectionBuilder
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal class NpsItem(
    val npsActions: DebugMenuViewModel,
) : BaseSection(
    sectionId = "nps",
    displayName = "NPS",
) {
    override suspend fun content(
        builder: SectionBuilder,
        context: Context,
    ) {
        builder.addValue("Times presented", npsActions.insightsStringFlow())
        // These lambdas call into the view model on each click, and nothing is cached here.
        builder.addButton(
            buttonTitle = "Reset to default",
            onButtonClick = {
                npsActions.resetNpsState()
            },
        )
        builder.addButton(
            buttonTitle = "Test present",
            onButtonClick = {
                npsActions.showTestNps()
            },
        )
    }
}
