package tech.torravel.fastingapp.ui.onboarding.plans_b

import cg.AndroidExtensions
import com.google.common.collect.ImmutableList
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import fasteasy.dailyburn.fastingtracker.R
import gp.PreferenceStore
import gp.ResourceProvider
import gp.UnitsProvider
import fasting.FastingPlan
import ir.ReminderScheduler
import ir.WeightRepository
import jn.s1_2
import kotlinx.coroutines.Job
import nr.AnalyticsHelper
import or.LevelRepository
import or.PlanMapper
import or.PlanRepository
import ov.FastingLevel
import ov.FastingLevelItem
import pv.PlanBAction
import pv.PlanBEffect
import pv.PlanBState
import app.state4.ViewModelHelper
import tr.UserProfile
import x60.ChartUnits
import app.recipe.UserRepository
import app.state4.ViewModelConfig
import java.time.LocalTime

@Suppress("LongParameterList")
class PlanBViewModel @AssistedInject constructor(
    private val userRepository: UserRepository,
    private val planRepository: PlanRepository,
    private val levelRepository: LevelRepository,
    private val weightRepository: WeightRepository,
    private val unitsProvider: UnitsProvider,
    private val reminderScheduler: ReminderScheduler,
    private val preferenceStore: PreferenceStore,
    private val resourceProvider: ResourceProvider,
    private val analyticsHelper: AnalyticsHelper,
    private val planMapper: PlanMapper,
    @Assisted config: ViewModelConfig,
) : ViewModelHelper<PlanBState, PlanBAction, PlanBEffect>(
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
    config
) {
    // Holds the save for the most recently clicked level, so a newer click can cancel it.
    private var pendingJob: Job? = null
    private var userProfile: UserProfile? = null
    private var plan: FastingPlan? = null
    // Set only by TimeSelected. CalculatePlan requires it, so a time must be selected before the
    // plan is calculated.
    private var startTime: LocalTime? = null
    // Never reset, so ContinuePlan saves the plan and navigates at most once per view model.
    private var isNavigating: Boolean = false

    init {
        sendAction(PlanBAction.Start)
    }

    override fun Transition.handleAction() {
        when (val action = action) {
            PlanBAction.Start -> launchAction(s1_2.B, action = {
                userProfile = userRepository.getUserProfile()
                plan = planRepository.getFastingPlan()
            })
            // Throws unless Start has already loaded both the profile and the plan.
            PlanBAction.Initialize -> launchAction(action = {
                sendAction(PlanBAction.CalculatePlan(requireNotNull(userProfile), requireNotNull(plan)))
            })
            PlanBAction.ShowLevels -> launchAction(action = {
                goToStep(PlanBEffect.Next, true)
            })
            is PlanBAction.LevelSelected -> {
                val item = action.item
                // A level that is already saved only advances and is not saved again.
                if (item.status == FastingLevelItem.ItemState.Succeeded) {
                    goToStep(PlanBEffect.Next, true)
                } else {
                    pendingJob?.cancel()
                    // The clicked level is marked Loading and selected, and every other level is
                    // deselected, so at most one level is selected from here on.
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

                    // The same map is sent both as the click event and as a user property.
                    val params = hashMapOf("fasting_level" to item.level.analyticParam)
                    trackEvent("internal_familiarity__continue__click", params)
                    analyticsTracker.setUserProperties(params)
                    pendingJob = launchAction(
                        action = {
                            levelRepository.saveFastingLevel(item.level)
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
                            goToStep(PlanBEffect.Next, true)
                        },
                        error = {
                            dispatch { state ->
                                state.copy(
                                    levels = ImmutableList.copyOf(
                                        state.levels.map {
                                            // A failed save puts the level back to None so it can
                                            // be tapped again, and the selection stays on it.
                                            if (it.level == item.level) {
                                                it.copy(status = FastingLevelItem.ItemState.None)
                                            } else {
                                                it
                                            }
                                        },
                                    ),
                                )
                            }
                        },
                    )
                }
            }
            is PlanBAction.CalculatePlan -> {
                val profile = action.profile
                val newPlan = action.plan
                // Throws if no level is selected, and the initial state selects none, so
                // LevelSelected must succeed first.
                val level = state.levels.first { it.selected }.level
                // A weight of 70 kg is shown as 70 / 0.45359236 ≈ 154.3 lb.
                val (weightRes, weight) = if (AndroidExtensions.isMetric(profile.unit, false)) {
                    Pair(R.string.kg, profile.weight())
                } else {
                    // Kilograms to pounds
                    Pair(R.string.lb, profile.weight() / 0.45359236f)
                }
                val fastingHours = action.plan.fastingHours.toLong()
                val fastingStart = requireNotNull(startTime)
                // LocalTime wraps past midnight, so a 20:00 start plus 16 fasting hours gives an
                // eating start of 12:00.
                val eatingStart = fastingStart.plusHours(fastingHours)
                // The stored profile and plan are replaced with the ones in the action, so
                // ContinuePlan later saves this plan.
                launchAction(action = {
                    userProfile = profile
                    plan = newPlan
                    dispatch { state ->
                        state.copy(
                            selectedLevelTitle = level.fastingLevelResId,
                            selectedLevelIcon = level.fastingLevelIconResId,
                            fastingStart = fastingStart,
                            eatingStart = eatingStart,
                            weight = weight.toFloat(),
                            weightDisplayValue = weightRes,
                        )
                    }
                })
            }
            PlanBAction.EditEating -> {
                trackEvent("internal_fasting_plan__edit_eating__click")
                // The edit screen receives the window currently shown.
                goToStep(PlanBEffect.EditEating(state.fastingStart, state.eatingStart), true)
            }
            PlanBAction.EditFasting -> {
                trackEvent("internal_fasting_plan__edit_fasting__click")
                goToStep(PlanBEffect.EditFasting, true)
            }
            is PlanBAction.TimeSelected -> {
                // Kept outside the state so that CalculatePlan can derive the eating start from
                // it. The end time shown is taken directly from the action.
                startTime = action.start
                emit { state -> state.copy(fastingStart = action.start, eatingStart = action.end) }
            }
            PlanBAction.ContinuePlan -> {
                trackEvent("internal_fasting_plan__continue__click")
                launchAction(action = {
                    if (!isNavigating) {
                        isNavigating = true
                        // Throws if no plan has been loaded or calculated.
                        planRepository.saveFastingPlan(requireNotNull(plan))
                        goToStep(PlanBEffect.Next, true)
                    }
                })
            }
            PlanBAction.ContinueWelcome -> {
                trackEvent("internal_welcome__continue__click")
                goToStep(PlanBEffect.Next, true)
            }
        }
    }
}
