/*
 * A Hilt view model that exposes its injected interactors publicly, so the fragment and helper
 * classes such as the collectors and LegalPopupCoroutine can drive them through it. On creation it
 * loads the user and starts the legal-popup coroutine. Popup events come in through actionEvents
 * and reach the fragment read-only as events. It also decides whether the recipe library is
 * available.
 */
package tech.torravel.fastingapp.ui.main

import app.userstate.AppAccessState
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.meal3.FeatureGroup
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.notification.permission.NotificationPermissionManager
import app.recipes.PrefsFlagWriterHint
import app.recipes.PrefsFlagWriterTutorial
import steps.ForceOpenStepsInteractor
import app.download.PriorityHolder
import app.user2.GetUserWithPaidStatusInteractor
import app.user2.LegalPopupVisibilityInteractor
import app.user2.ScheduledHydrationGoalUpdater
import app.fasting.ui2.LegalPopupCoroutine

@HiltViewModel
class BottomNavigationViewModel
@Inject
constructor(
    val getUserInteractor: GetUserWithPaidStatusInteractor,
    val saveUserWeightInteractor: ScheduledHydrationGoalUpdater,
    val featureManager: AppAccessState,
    val notificationPermissionHandler: NotificationPermissionManager,
    val needToShowLegalPopupInteractor: LegalPopupVisibilityInteractor,
    val forceOpenRecipesPropertyInteractor: PrefsFlagWriterTutorial,
    val forceOpenKetoMealPlanPropertyInteractor: PrefsFlagWriterHint,
    val forceOpenStepsInStatisticsPropertyInteractor: ForceOpenStepsInteractor,
) : BaseViewModel() {

    // Stays null until getUserWithPaidStatus returns in the init coroutine.
    val currentUser = MutableStateFlow<Any?>(null)

    // It has the default settings of no replay and no extra buffer. An emit with no collector is
    // lost, and with collectors it suspends until each one receives it.
    val actionEvents = MutableSharedFlow<PriorityHolder>()
    val events: SharedFlow<PriorityHolder> = actionEvents.asSharedFlow()

    init {
        launch { currentUser.value = getUserInteractor.getUserWithPaidStatus() }
        // The legal popup, when the remote policy asks for the user's agreement again (app.fasting.ui2's coroutine).
        launch { LegalPopupCoroutine(this@BottomNavigationViewModel).run() }
    }

    // Without feature limits every feature is available.
    fun isRecipeLibraryAvailable(): Boolean {
        val userFeatures = arrayOf(FeatureGroup.RECIPE_LIBRARY, FeatureGroup.ALL_FEATURES)
        val featureLimitsEnabled = featureManager.isUserAllowedToUseApp.value
        // If isUserAllowedToUseApp is true, the loop returns true when the current feature set
        // contains RECIPE_LIBRARY or ALL_FEATURES. For example, {ALL_FEATURES} gives true, while a
        // null or empty set gives false. If it is false, the method returns true.
        if (featureLimitsEnabled || FeatureGroup.WORKOUT_LIBRARY in userFeatures) {
            for (feature in userFeatures) {
                val availableFeatures = featureManager.userFeatures.value
                if (availableFeatures != null && availableFeatures.contains(feature)) {
                    return true
                }
            }
            return false
        }
        return true
    }
}
