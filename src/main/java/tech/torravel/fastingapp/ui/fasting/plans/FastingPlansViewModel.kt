/*
 * Turns plan-screen events into state and one-off effects. handleEvent either updates
 * FastingPlansState.plans, sends MoveBack, OpenFastingDurationDialog or MoveToDetails, tracks
 * analytics, or calls an interactor. OnInit builds the displayed list by combining the regular
 * plans with custom plans built from CUSTOM_FASTING_DURATIONS. Each plan is mapped through toPlan,
 * which picks its title, description, background and colour by FastingDuration.
 */
package tech.torravel.fastingapp.ui.fasting.plans

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.core2.LiteralText
import app.core2.NetworkChecker
import app.fasting.plans.FastingEvent
import app.fasting.plans.FastingPlansState
import app.fasting.plans.MoveBack
import app.fasting.plans.MoveToDetails
import app.fasting.plans.OnBackClicked
import app.fasting.plans.OnCustomFastingDurationSelected
import app.fasting.plans.OnFastingPlanClicked
import app.fasting.plans.OnInit
import app.fasting.plans.OnScreenLoad
import app.fasting.plans.OpenFastingDurationDialog
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.coroutines.FastingPlansQuery
import app.coroutines.FastingStatsHolder
import fasting.FastingPlan
import app.fasting.plans.FastingAction
import androidx.lifecycle.viewModelScope
import app.analytics.events2.CustomProductEvent
import fasteasy.dailyburn.fastingtracker.R
import images.toBackgroundRes
import app.fasting.usecase.AllPlansFlowProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mappers.toFastingDuration
import app.fasting.model.FastingDuration
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import texts.toTextResource
import theme.ExtraColors
import theme.PlanColors
import app.meal3.Plan

@HiltViewModel
class FastingPlansViewModel @Inject constructor(
    private val getAllFastingPlansFlowInteractor: FastingPlansQuery,
    private val getFastingPlansGroupedByFastingLevelInteractor: AllPlansFlowProvider,
    private val selectFastingPlanByDurationInteractor: FastingStatsHolder,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : BaseNetworkViewModel<FastingPlansState, FastingEvent, FastingAction>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = FastingPlansState.EMPTY,
    dispatcher = dispatcher
) {

    companion object {

        /**
         * The hours offered as custom plans; each OnInit passes a mutable copy to the
         * grouped-plans interactor. The ends of the list, 10 and 23, match the custom title
         * "10-23" built in toPlan.
         */
        private val CUSTOM_FASTING_DURATIONS = listOf(10, 12, 14, 16, 18, 20, 23)
    }

    /**
     * Read on first use and then kept for the life of the view model.
     */
    private val screenContext by lazy { savedStateHandle.get<String>("open_from") }

    init {
        // Sent from the constructor, so the plan flows start once per view model rather than on
        // each screen entry.
        sendEvent(OnInit.INSTANCE)
    }

    private fun toPlan(fastingPlan: FastingPlan, isCustom: Boolean): Plan {
        // A custom plan always gets DURATION_CUSTOM, whatever its own window, so it shows the
        // custom description and colour. A regular plan's value comes from toFastingDuration.
        val fastingDuration = if (isCustom) {
            FastingDuration.DURATION_CUSTOM
        } else {
            fastingPlan.toFastingDuration()
        }
        // Plan.fastingDuration holds this raw window, not the enum, and the click handling passes
        // that number on. For example, a regular plan with a window of 16 is titled "16" with the
        // hours subtitle.
        val duration = fastingPlan.fastingWindow
        return Plan(
            fastingDuration = duration,
            isCustom = isCustom,
            title = LiteralText(if (isCustom) "10-23" else duration.toString()),
            subTitle = (if (isCustom) R.string.fasting_plan_custom else R.string.hours).toTextResource(),
            description = when (fastingDuration) {
                // Neither when has an else branch, so both must cover every FastingDuration value;
                // a new value needs a description here and a colour below.
                FastingDuration.DURATION_10 -> R.string.fasting_plan_short_description_10
                FastingDuration.DURATION_12 -> R.string.fasting_plan_short_description_12
                FastingDuration.DURATION_14 -> R.string.fasting_plan_short_description_14
                FastingDuration.DURATION_16 -> R.string.fasting_plan_short_description_16
                FastingDuration.DURATION_18 -> R.string.fasting_plan_short_description_18
                FastingDuration.DURATION_20 -> R.string.fasting_plan_short_description_20
                FastingDuration.DURATION_23 -> R.string.fasting_plan_short_description_23
                FastingDuration.DURATION_CUSTOM -> R.string.fasting_plan_short_description_custom_plan
            }.toTextResource(),
            drawableId = fastingDuration.toBackgroundRes(),
            backGroundColor = when (fastingDuration) {
                // Colours repeat: 12 and 20 share primaryTint, 16 and 23 share tertiaryTint, and
                // 14 and custom share secondaryTint.
                FastingDuration.DURATION_10 -> ExtraColors.highlightTint
                FastingDuration.DURATION_12 -> PlanColors.primaryTint
                FastingDuration.DURATION_14 -> PlanColors.secondaryTint
                FastingDuration.DURATION_16 -> PlanColors.tertiaryTint
                FastingDuration.DURATION_18 -> PlanColors.accentTint
                FastingDuration.DURATION_20 -> PlanColors.primaryTint
                FastingDuration.DURATION_23 -> PlanColors.tertiaryTint
                FastingDuration.DURATION_CUSTOM -> PlanColors.secondaryTint
            }
        )
    }

    override fun ReducerBase<FastingPlansState, FastingEvent>.handleEvent() {
        when (val event = event) {
            is OnInit -> {
                // The interactor's grouping by level is dropped. The plans of all groups are
                // flattened in the map's order of values, and every one is marked custom.
                val customPlansFlow =
                    getFastingPlansGroupedByFastingLevelInteractor(CUSTOM_FASTING_DURATIONS.toMutableList())
                        .map { plansByLevel -> plansByLevel.values.flatten() }
                        .map { plans -> plans.map { toPlan(it, isCustom = true) } }

                val plansFlow = getAllFastingPlansFlowInteractor.getFastingPlans()
                    .map { plans -> plans.map { toPlan(it, isCustom = false) } }

                // combine emits only once both flows have emitted, then on each later emission of
                // either. The state therefore keeps its initial plans until both have loaded, and
                // custom plans always come after the regular ones.
                val combinedPlansFlow = combine(plansFlow, customPlansFlow) { plans, customPlans ->
                    plans to customPlans
                }

                // Runs until the view model is cleared; each further OnInit would start another
                // collector updating the same state.
                viewModelScope.launch {
                    combinedPlansFlow.collect { (plans, customPlans) ->
                        updateState {
                            copy(
                                plans = plans + customPlans
                            )
                        }
                    }
                }
            }

            is OnScreenLoad -> {
                // Read from the "open_from" saved-state key. It may be null and is then sent as a
                // null value.
                val value = screenContext
                // Sent through the base class's trackEvent with a single context parameter.
                trackEvent(
                        "fasting_protocols",
                        mapOf(
                            "context" to value
                        )
                )
            }

            is OnBackClicked -> sendEffect(MoveBack.INSTANCE, true)

            is OnFastingPlanClicked -> {
                // A custom plan opens the duration dialog and a regular one opens its details,
                // both with the plan's raw window. The click event is tracked only after the
                // effect is sent.
                with(event.plan) {
                    if (isCustom) {
                        sendEffect(OpenFastingDurationDialog(fastingDuration), true)
                    } else {
                        sendEffect(MoveToDetails(fastingDuration), true)
                    }
                }
                analyticsTracker.trackEvent(
                    CustomProductEvent("fasting_protocols__plan__click")
                )
            }

            is OnCustomFastingDurationSelected -> launch {
                // Runs in BaseNetworkViewModel's launch, so handling returns before the plan is
                // selected. The hours arrive from the duration dialog through
                // FastingPlansFragment.
                selectFastingPlanByDurationInteractor(event.fastingDuration)
            }
        }
    }
}
