/*
 * Builds the steps debug section: the current date and step count from one shared flow, buttons to
 * pick a date or to fill or clear storage, and fixed buttons that add 1, 10, 100 or 1000 steps.
 * Clearing uses the last date shown, which the Date value records while it maps the flow.
 */
package app.debugmenu2

import android.content.Context
import java.time.LocalDate
import kotlinx.coroutines.flow.map
import section.BaseSection
import menu.DebugMenuBuilder as SectionBuilder
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal class StepsItem(
    val actions: DebugMenuViewModel,
) : BaseSection(
    sectionId = "steps",
    displayName = "Steps",
) {
    // Shows the date, storage and clear controls of this section
    val enabled = true

    override suspend fun content(
        builder: SectionBuilder,
        context: Context,
    ) {
        if (enabled) {
            // Last date shown by the "Date" value, used by "Clear steps"
            var selectedDate: LocalDate? = null
            // If getDateAndCount gives no flow, the Date and Steps rows are skipped and
            // selectedDate stays null, so Clear steps passes null.
            actions.getDateAndCount()?.let { flow ->
                builder.addValue(
                    "Date",
                    flow.map {
                        selectedDate = it.first
                        it.first.toString()
                    },
                )
                builder.addValue("Steps", flow.map { it.second.toString() })
            }

            // Kinds 0 and 1 select date picking and storage filling in StepsCommand.
            builder.addButton(
                buttonTitle = "Pick date",
                onButtonClick = StepsCommand(this, 0),
            )
            builder.addButton(
                buttonTitle = "Fill storage",
                onButtonClick = StepsCommand(this, 1),
            )
            builder.addButton(
                buttonTitle = "Clear steps",
                onButtonClick = {
                    actions.clearSteps(selectedDate)
                },
            )
        }
        // These buttons are added whether or not enabled is set.
        addStepsButton(builder, 1)
        addStepsButton(builder, 10)
        addStepsButton(builder, 100)
        addStepsButton(builder, 1000)
    }

    fun addStepsButton(
        builder: SectionBuilder,
        stepsToAdd: Int,
    ) {
        builder.addButton(
            buttonTitle = "Add $stepsToAdd steps",
            onButtonClick = {
                actions.addSteps(stepsToAdd)
            },
        )
    }
}
