/*
 * Adds a debug section for the total-active-days counter: one editable element bound to the view
 * model's value stream and update method, plus a button that resets the counter.
 */
package app.debugmenu2

import android.content.Context
import app.ui.form.ConfigurableElement
import kotlinx.coroutines.flow.filterNotNull
import section.BaseSection
import menu.DebugMenuBuilder as SectionBuilder
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import app.util2.UiHelpers.Companion.toSnakeCase

/**
 * The section id is fixed as "app_user_activity", and every read and write in this class goes
 * through the given view model.
 */
internal class AppUserActivityItem(
    val appUserActivityActions: DebugMenuViewModel,
) : BaseSection(
    "app_user_activity",
    "App User Activity",
) {
    override suspend fun content(
        builder: SectionBuilder,
        context: Context,
    ) {
        // Editable value built from getTotalActiveDays. Each change goes to updateTotalActiveDays;
        // its id comes from the label through toSnakeCase.
        builder.elements.add(
            ConfigurableElement(
                value = appUserActivityActions.getTotalActiveDays().filterNotNull(),
                onChanged = appUserActivityActions::updateTotalActiveDays,
                id = "Total active days".toSnakeCase(),
            ),
        )
        // The button gets the method reference itself, so each click calls resetTotalActiveDays
        // with no extra logic in this class.
        builder.addButton(
            buttonTitle = "Reset to default",
            onButtonClick = appUserActivityActions::resetTotalActiveDays,
        )
    }
}
