/*
 * UiState holding a drawable resource id, plan and plan-type labels, an integer window and the
 * CalendarDayUi entries.
 */
package app.dashboard2

import androidx.annotation.DrawableRes
import app.core2.LabelProvider
import app.state4.UiState

data class MyFastingPlanState(
    @DrawableRes val imageResId: Int,
    val fastingPlan: LabelProvider,
    val fastingPlanType: LabelProvider,
    val fastingPlanWindow: Int,
    val calendarDays: List<CalendarDayUi>,
) : UiState
