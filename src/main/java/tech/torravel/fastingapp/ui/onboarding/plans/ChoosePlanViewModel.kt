/*
 * Backs the onboarding plan picker by turning a list of fasting plans into display entries. When a
 * plan's eating window is edited, both the list and the plan being edited are updated. At start it
 * loads a legal document and emits it for the screen unless the saved state says to skip it, then
 * calls the onboarding completion. Screens observe the state flows and collect the event flows.
 */
package tech.torravel.fastingapp.ui.onboarding.plans

import androidx.lifecycle.SavedStateHandle
import viewmodel.BaseViewModel
import document.LegalDocument
import fk.x_2
import java.time.LocalTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import legal.LegalLoader
import legal.LegalRepository
import model.PlanInfo
import navigation.OnboardingCompletion
import fasting.FastingPlan
import provider.ProfileProvider
import provider.SettingsProvider
import repository.AnalyticsRepository
import repository.PlanRepository
import resources.ResourceProvider

class ChoosePlanViewModel(
    private val savedState: SavedStateHandle,
    onFinished: OnboardingCompletion,
    private val planRepository: PlanRepository,
    private val profileProvider: ProfileProvider,
    private val settingsProvider: SettingsProvider,
    private val analytics: AnalyticsRepository,
    private val resourceProvider: ResourceProvider,
    private val legalRepository: LegalRepository,
    private val legalLoader: LegalLoader,
) : BaseViewModel() {
    private val selectedPlanState = MutableStateFlow<FastingPlan?>(null)
    val selectedPlan = selectedPlanState.asStateFlow()

    /**
     * Holds the plan whose eating window is being edited. updateEatingWindowTime needs it to be
     * non-null and replaces it with the edited copy.
     */
    private val eatingWindowState = MutableStateFlow<FastingPlan?>(null)
    val eatingWindow = eatingWindowState.asStateFlow()

    private val planEvents = MutableSharedFlow<FastingPlan>()
    val planEventsFlow = planEvents.asSharedFlow()

    private val eatingWindowEvents = MutableSharedFlow<FastingPlan>()
    val eatingWindowEventsFlow = eatingWindowEvents.asSharedFlow()

    private val loadingState = MutableStateFlow(true)
    val loading = loadingState.asSharedFlow()

    private val legalEvents = MutableSharedFlow<LegalDocument>()
    val legalEventsFlow = legalEvents.asSharedFlow()

    private val plansState = MutableStateFlow(emptyList<FastingPlan>())
    /**
     * Each plan becomes a PlanInfo, and only the first one is marked startFromOneDay; for example,
     * three plans give true, false, false. Eager sharing keeps the value current from the start,
     * beginning with an empty list.
     */
    val plans = plansState
        .map { plansList ->
            plansList.mapIndexed { index, fastingPlan ->
                PlanInfo(
                    fastingPlan = x_2.f(fastingPlan),
                    startFromOneDay = index == 0,
                    startTime = fastingPlan.startTime,
                    endTime = fastingPlan.endTime,
                )
            }
        }.stateIn(scope(), SharingStarted.Eagerly, emptyList())

    private var job: Job? = null

    init {
        launch {
            // If the flag is absent it counts as false, so the legal document is shown by default.
            val skipLegal = savedState.get<Boolean>("skip legal") ?: false
            val legal = legalLoader.load()
            if (!skipLegal && legal != null) {
                // The shared flow has no replay, so a document emitted before anyone collects is
                // not delivered.
                legalEvents.emit(legal)
            }
            // This runs whether or not a document was emitted, after any emission has returned.
            onFinished.complete()
        }
    }

    fun updateEatingWindowTime(startTime: LocalTime, endTime: LocalTime) {
        launch {
            val selectedPlan = eatingWindowState.value

            // If no plan is being edited, this throws inside the launched coroutine and nothing is
            // updated.
            requireNotNull(selectedPlan)

            // Only the entry with the edited plan's id gets the new times. Assigning a new list
            // makes plans recompute its display entries.
            plansState.value = plansState.value.map { plan ->
                if (plan.id == selectedPlan.id) {
                    plan.copy(
                        startTime = startTime,
                        endTime = endTime,
                    )
                } else {
                    plan
                }
            }

            // The edited plan is updated too, so it matches its entry in the list.
            eatingWindowState.value = selectedPlan.copy(
                startTime = startTime,
                endTime = endTime,
            )
        }
    }
}
