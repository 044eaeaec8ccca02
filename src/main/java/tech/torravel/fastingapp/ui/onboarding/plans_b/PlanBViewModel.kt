/*
 * Runs the second plan onboarding: it loads the user, seeds the stored plans, records the chosen
 * fasting level, builds the plan summary and saves the plan before moving on. Actions enter
 * through handleEvent, which updates PlanBState through dispatch and emits PlanBEffect.Next to
 * advance screens. Start must finish before Initialize, since Initialize reads the profile that
 * Start stores, and a level must be selected by then. CalculatePlan caches the profile and plan
 * that ContinuePlan later saves, and TimeSelected keeps the chosen start so that later
 * calculations reuse it.
 */
package tech.torravel.fastingapp.ui.onboarding.plans_b

import analytics.AnalyticsTracker
import com.google.common.collect.ImmutableList
import app.core2.NetworkChecker
import app.state4.ReducerBase
import fasteasy.dailyburn.fastingtracker.R
import app.coroutines.DefaultPlansSeeder
import app.paging.LongPrefsStore
import app.ui.compose2.BaseNetworkViewModel
import fasting.FastingPlan
import fastingplan.SelectFastingPlanInteractor
import kotlinx.coroutines.flow.first
import measure.isMetricSystem
import kotlinx.coroutines.Job
import onboardingplan.GetRecommendedPlanCListInteractor
import user.UpdateUserInteractor
import app.familiarity.FastingFamiliarityLevel as FastingLevel
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.FastingLevelItem
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBAction
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBEffect
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBState
import app.meal3.User as UserProfile
import units.UnitSystem as ChartUnits
import app.user2.UserFlowInteractor as UserRepository
import app.state4.ViewModelConfig
import java.time.LocalTime

/**
 * The initial state lists every fasting level with no status and none selected, and shows the
 * beginner level's title and icon.
 */
@Suppress("LongParameterList")
class PlanBViewModel(
    private val userRepository: UserRepository,
    private val planRepository: GetRecommendedPlanCListInteractor,
    private val levelRepository: UpdateUserInteractor,
    private val plansSeeder: DefaultPlansSeeder,
    private val selectFastingPlanInteractor: SelectFastingPlanInteractor,
    private val firstMealTime: LongPrefsStore,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    config: ViewModelConfig,
) : BaseNetworkViewModel<PlanBState, PlanBAction, PlanBEffect>(
    internetConnectionManager,
    analyticsTracker,
    PlanBState(
        ImmutableList.copyOf(
            FastingLevel.values().map { FastingLevelItem(it, FastingLevelItem.ItemState.None, false) },
        ),
        0,
        0.0,
        FastingLevel.BEGINNER.fastingLevelResId,
        FastingLevel.BEGINNER.fastingLevelIconResId,
        16,
        8,
        LocalTime.now(),
        LocalTime.now(),
        0f,
        0,
        ChartUnits.METRIC,
    ),
    config.dispatcher,
    config.logger,
) {
    // The save job for the latest unsaved level pick; a new unsaved pick cancels it, so a stale
    // save cannot report success for a level the user moved away from.
    private var pendingJob: Job? = null
    // Set by Start and replaced by each CalculatePlan; Initialize fails while it is null.
    private var userProfile: UserProfile? = null
    // Set only by CalculatePlan; the requireNotNull in ContinuePlan fails while it is null.
    private var plan: FastingPlan? = null
    // Set only by TimeSelected and never cleared, so once the user picks a time, later
    // CalculatePlan actions keep that start instead of the one in state.
    private var startTime: LocalTime? = null
    // Reset only if saving fails, so ContinuePlan saves the plan and navigates at most once per view model.
    private var isNavigating: Boolean = false

    init {
        // Start is queued on construction, so loading the profile and seeding begin without any
        // screen asking for them.
        sendEvent(PlanBAction.Start)
    }

    override fun ReducerBase<PlanBState, PlanBAction>.handleEvent() {
        when (val action = event) {
            // The stored plans are seeded as the plan onboarding A does, for the recommendation below.
            PlanBAction.Start -> launch {
                // Only the first emitted user is taken; later profile changes do not update this
                // copy.
                userProfile = userRepository.observeUser().first()
                plansSeeder.seedDefaultPlans(firstMealTime.read())
            }
            // Throws unless Start has loaded the profile and a level is chosen: the plan is the chosen level's default.
            PlanBAction.Initialize -> launch {
                sendEvent(PlanBAction.CalculatePlan(requireNotNull(userProfile), planRepository(state.levels.first { it.selected }.level).first { it.isDefault }.plan))
            }
            // Only advances the flow; it changes no state.
            PlanBAction.ShowLevels -> launch {
                sendEffect(PlanBEffect.Next, true)
            }
            is PlanBAction.LevelSelected -> {
                val item = action.item
                // A level that is already saved is just reselected and advanced, with no second
                // save and no analytics.
                if (item.status == FastingLevelItem.ItemState.Succeeded) {
                    dispatch { state ->
                        state.copy(
                            levels = ImmutableList.copyOf(
                                state.levels.map { it.copy(selected = it.level == item.level) },
                            ),
                        )
                    }
                    sendEffect(PlanBEffect.Next, true)
                } else {
                    // A save still running for an earlier pick is cancelled before the new level
                    // is marked Loading and selected, so, if that save had not finished, it can no
                    // longer mark its level Succeeded or advance.
                    pendingJob?.cancel()
                    dispatch { state ->
                        state.copy(
                            levels = ImmutableList.copyOf(
                                state.levels.map {
                                    if (it.level == item.level) {
                                        it.copy(status = FastingLevelItem.ItemState.Loading, selected = true)
                                    } else {
                                        it.copy(selected = false)
                                    }
                                },
                            ),
                        )
                    }

                    // The level's analytics parameter is sent both with the click event and as a
                    // user property.
                    val params = hashMapOf("fasting_level" to item.level.analyticParam)
                    trackEvent("internal_familiarity__continue__click", params)
                    analyticsTracker.setUserProperties(params)
                    // On success the level becomes Succeeded, so picking it again skips the save,
                    // and the flow advances. On error it returns to None but stays selected, so
                    // Initialize can still find a selected level.
                    pendingJob = launch(
                        block = {
                            levelRepository(item.level, item.level.fastedBefore)
                            dispatch { state ->
                                state.copy(
                                    levels = ImmutableList.copyOf(
                                        state.levels.map {
                                            if (it.level == item.level) {
                                                it.copy(status = FastingLevelItem.ItemState.Succeeded)
                                            } else {
                                                it
                                            }
                                        },
                                    ),
                                )
                            }
                            sendEffect(PlanBEffect.Next, true)
                        },
                        onError = {
                            dispatch { state ->
                                state.copy(
                                    levels = ImmutableList.copyOf(
                                        state.levels.map {
                                            if (it.level == item.level) {
                                                it.copy(status = FastingLevelItem.ItemState.None)
                                            } else {
                                                it
                                            }
                                        },
                                    ),
                                )
                            }
                            true
                        },
                    )
                }
            }
            is PlanBAction.CalculatePlan -> {
                val profile = action.profile
                val newPlan = action.plan
                // Throws NoSuchElementException when no level is selected.
                val level = state.levels.first { it.selected }.level
                // Metric units show the weight in kilograms; otherwise it is converted, so 70 kg
                // becomes 70 / 0.45359236 ≈ 154.3 lb. A null weight throws in either branch.
                val (weightRes, weight) = if (profile.units.isMetricSystem(false)) {
                    Pair(R.string.kg, requireNotNull(profile.weight))
                } else {
                    // Kilograms to pounds
                    Pair(R.string.lb, requireNotNull(profile.weight) / 0.45359236f)
                }
                // The plan's fasting window is counted in hours.
                val fastingHours = action.plan.fastingWindow.toLong()
                // Until a time is selected the fasting start is the one shown.
                val fastingStart = startTime ?: state.fastingStart
                // plusHours wraps past midnight: a 20:00 start with a 16 hour fast gives a 12:00
                // eating start.
                val eatingStart = fastingStart.plusHours(fastingHours)
                // All values are computed from the current state before launching; only the cached
                // fields and the state update are written inside the launched block.
                launch {
                    userProfile = profile
                    plan = newPlan
                    dispatch { state ->
                        state.copy(
                            selectedLevelTitle = level.fastingLevelResId,
                            selectedLevelIcon = level.fastingLevelIconResId,
                            fastingHours = newPlan.fastingWindow,
                            eatingHours = newPlan.eatingWindow,
                            fastingStart = fastingStart,
                            eatingStart = eatingStart,
                            weight = weight.toFloat(),
                            weightDisplayValue = weightRes,
                        )
                    }
                }
            }
            PlanBAction.EditEating -> {
                trackEvent("internal_fasting_plan__edit_eating__click")
                // The current fasting and eating starts are passed, so the editor opens at the
                // times the user is being shown.
                sendEffect(PlanBEffect.EditEating(state.fastingStart, state.eatingStart), true)
            }
            PlanBAction.EditFasting -> {
                trackEvent("internal_fasting_plan__edit_fasting__click")
                sendEffect(PlanBEffect.EditFasting, true)
            }
            is PlanBAction.TimeSelected -> {
                // The start and end are stored as given; the end is not recomputed from the plan's
                // fasting hours.
                startTime = action.start
                dispatch { state -> state.copy(fastingStart = action.start, eatingStart = action.end) }
            }
            PlanBAction.ContinuePlan -> {
                trackEvent("internal_fasting_plan__continue__click")
                launch {
                    // The flag is set before the save suspends, so repeated taps while it runs are
                    // ignored. It is cleared only when the save throws, and the exception is then
                    // rethrown.
                    if (!isNavigating) {
                        isNavigating = true
                        try {
                            // When no plan has been calculated, this throws
                            // IllegalArgumentException, which the catch also handles, so the flag
                            // is cleared.
                            selectFastingPlanInteractor(requireNotNull(plan))
                        } catch (e: Exception) {
                            isNavigating = false
                            throw e
                        }
                        sendEffect(PlanBEffect.Next, true)
                    }
                }
            }
            // The welcome screen's continue button only logs the click and advances; it changes no
            // state.
            PlanBAction.ContinueWelcome -> {
                trackEvent("internal_welcome__continue__click")
                sendEffect(PlanBEffect.Next, true)
            }
        }
    }
}
