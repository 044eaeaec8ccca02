package app.shared

import app.core2.EmptyLabel
import app.core2.ResourceText
import app.dashboard2.DashboardScreenState
import app.dashboard2.DashboardState
import app.dashboard2.MealTrackerState
import app.dashboard2.MyFastingPlanState
import app.dashboard2.PermissionEvent
import app.dashboard2.ToolbarState
import app.dashboard2.WeightWidgetState
import app.fasting.mvi.DataState
import app.fasting.mvi.FastingState
import app.state4.UiState
import app.text.TextFactory
import fasteasy.dailyburn.fastingtracker.R

/**
 * Members of AppUtils that name the dashboard states, which are still out of the build. They move
 * back into AppUtils when those classes compile.
 */
open class AppUtilsPending {
    public fun combineStates(state1: UiState, state2: UiState, state3: UiState, state4: UiState, state5: UiState): DashboardScreenState {
      // Each state must be of the listed type, or the cast throws ClassCastException.
      state1 as DashboardState
      state2 as PermissionEvent
      state3 as MealTrackerState
      state4 as MyFastingPlanState
      state5 as FastingState
      val dataState = state5 as? DataState
      val isFasting = dataState?.isFasting
      val currentDurationString = TextFactory.resourceText(R.string.format_hour_without_space, state4.fastingPlanWindow.toString())
      var nextTimerTitleStringRes: ResourceText? = TextFactory.resourceText(if (isFasting == true) {
        R.string.dashboard_title_fasting
      } else {
        R.string.dashboard_title_eating
      })
      // When the fasting state is not a DataState, no title is chosen and the toolbar shows
      // EmptyLabel.
      if (isFasting == null) {
        nextTimerTitleStringRes = null
      }
      val emptyLabel: ResourceText = EmptyLabel
      // A negative plan window shows EmptyLabel in place of the duration.
      val fastingPhaseStringRes = if (state4.fastingPlanWindow >= 0) currentDurationString else null
      return DashboardScreenState(WeightWidgetState(state1.currentWeightValue, state1.currentWeightResId), state1.insightsState, state1.scrollToPosition, state5, state1.hydrationData, state2, state1.libraryState, state3, state4, state1.reminderPermissionState, ToolbarState(nextTimerTitleStringRes ?: emptyLabel, fastingPhaseStringRes ?: emptyLabel), state1.showProductBundlingWf, state1.showFastingChallengeBanner, state1.prompt)
    }

}
