/*
 * Drives the fasting screen by turning each FastingIntent into repository calls, state updates, UI
 * effects and analytics events. Init starts the one-second ticker, subscribes to the session and
 * plan flows and loads the current fast. Each session emission comes back as a SessionUpdated
 * intent, which stores it in fastingState. The click handlers then read that field to build edit
 * and stage-selection effects, and they do nothing until a session has arrived.
 */
package tech.torravel.fastingapp.ui.fasting

import android.os.CountDownTimer
import analytics.AnalyticsViewModel
import availability.AvailabilityState
import bodystatus.BodyStatusUseCase
import dispatchers.AppDispatchers
import extensions.toLocalDateTime
import features.FreemiumFeatures
import freemium.FreemiumFeature
import freemium.FreemiumManager
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import model.FastingEffect
import model.FastingIntent
import model.FastingState
import plan.PlanRepository
import plan.SessionStore
import prefs.Preferences
import profile.ProfileRepository
import repository.FastingRepository
import session.FastingSessionState
import stage.FastingStageType
import status.FastingStatus

internal class FastingViewModel(
    private val profileRepository: ProfileRepository,
    private val fastingRepository: FastingRepository,
    private val bodyStatusUseCase: BodyStatusUseCase,
    private val sessionStore: SessionStore,
    private val planRepository: PlanRepository,
    private val preferences: Preferences,
    private val freemiumManager: FreemiumManager,
) : AnalyticsViewModel<FastingState, FastingIntent, FastingEffect>(
    initialState = FastingState(
        false,
        false,
        false,
        "",
        emptyList(),
        FastingStatus.Loading,
        timerAvailable = FreemiumFeatures.Fasting.config.available,
    )
) {
    /**
     * Latest active session, written only by the SessionUpdated branch; while it is null,
     * EditStartTimeClick, TimeRangeClick, DurationClick and selectFastingPlan emit nothing.
     */
    private var fastingState: FastingSessionState.Active? = null

    /**
     * Read once at construction; Init uses it to decide whether the ticker starts at all.
     */
    private val freemiumAvailable = FreemiumFeatures.Premium.config.isAvailable

    // Ticks once a second for up to a day
    private val timer = object : CountDownTimer(86_400_000L, 1_000L) {
        // Each tick is routed through the normal intent path as Tick, which calls tickFasting;
        // onFinish does nothing, so ticking stops silently after 86,400 ticks.
        override fun onTick(millisUntilFinished: Long) {
            sendIntent(FastingIntent.Tick)
        }

        override fun onFinish() {
        }
    }

    /**
     * Sending Init here starts the subscriptions and the first load as soon as the view model is
     * created.
     */
    init {
        sendIntent(FastingIntent.Init)
    }

    override fun onCleared() {
        super.onCleared()
        // Without this the CountDownTimer would keep sending Tick intents after the view model is
        // cleared.
        timer.cancel()
    }

    override fun handleIntent(action: Action) {
        when (action.intent) {

            FastingIntent.ScreenLoad -> {
                logEvent(event = "fasting__screen__load")
            }

            FastingIntent.Init -> {
                if (freemiumAvailable) {
                    // When the flag is false no Tick intents are ever produced, so tickFasting is
                    // never called from this class.
                    timer.start()
                }

                val sessionFlow = fastingRepository.storage.sessions.observe()
                viewModelScope.launch(AppDispatchers.IO) {
                    // Each emission is fed back as an intent instead of writing fastingState here,
                    // so the field is only assigned inside handleIntent.
                    sessionFlow.collect { session ->
                        sendIntent(FastingIntent.SessionUpdated(session))
                    }
                }

                val profileFlow = planRepository.observe()
                viewModelScope.launch(AppDispatchers.IO) {
                    // Plan list updates go straight into state through action.update, with no
                    // intent in between.
                    profileFlow.collect { items ->
                        action.update { copy(plans = items) }
                    }
                }

                // Runs after both collectors are launched; launch returns at once, so this call
                // does not wait for the first emissions.
                action.run { fastingRepository.loadFasting() }
            }

            FastingIntent.Tick -> {
                action.run { fastingRepository.tickFasting() }
            }

            is FastingIntent.PlanClick -> {
                logEvent(
                    event = "fasting_body_status_click",
                    params = mapOf("source" to "circle"),
                )
                selectFastingPlan(action, action.intent.id)
            }

            FastingIntent.EditStartTimeClick -> {
                logEvent(event = "fasting__edit_start_time__click")
                val session = fastingState
                if (session != null) {
                    // A session without a recorded start opens the editor at the current time.
                    val startTime = session.startMillis?.toLocalDateTime() ?: LocalDateTime.now()
                    action.effect(FastingEffect.EditStartTime(startTime), true)
                }
            }

            FastingIntent.ShowInfo -> {
                action.effect(FastingEffect.ShowInfo, true)
            }

            FastingIntent.SelectDefaultPlan -> {
                selectFastingPlan(action, null)
            }

            FastingIntent.Dismiss -> {
                action.effect(FastingEffect.Close, true)
            }

            is FastingIntent.TimeRangeChanged -> {
                val start = action.intent.start
                val end = action.intent.end
                action.run { fastingRepository.changeTime(start, end) }
            }

            FastingIntent.TimeRangeClick -> {
                val session = fastingState
                if (session != null) {
                    // The editor is seeded with the plan's configured window, not with the
                    // session's recorded times.
                    val startTime = session.plan.startTime
                    val endTime = session.plan.endTime
                    action.effect(FastingEffect.EditTimeRange(startTime, endTime), true)
                }
            }

            FastingIntent.CenterClick -> {
                logEvent(
                    event = "fasting_body_status_click",
                    params = mapOf("source" to "center"),
                )
                selectFastingPlan(action, null)
            }

            FastingIntent.DurationClick -> {
                val session = fastingState
                if (session != null) {
                    val fastingHours = session.plan.fastingHours
                    // toHours truncates and a null duration counts as 0. For example, 5,400,000 ms
                    // gives 1, and a plan with fastingHours 16 then gives false below.
                    val fastedHours = Duration.ofMillis(session.durationMillis ?: 0).toHours().toInt()
                    val eatingOpened = fastedHours >= fastingHours
                    action.effect(FastingEffect.EditDuration(eatingOpened), true)
                }
            }

            FastingIntent.StartClick -> {
                logEvent(event = "fasting__start__click")
                analyticsTracker.track(mapOf("started_fasting" to true))
                // startFasting runs only inside the callback handed to requestAccess for the TIMER
                // feature.
                freemiumManager.requestAccess(FreemiumFeature.TIMER) {
                    action.run { fastingRepository.startFasting() }
                }
            }

            is FastingIntent.SessionUpdated -> {
                val session = action.intent.session
                analyticsTracker.track(
                    mapOf("fasting_plan" to "${session.plan.fastingHours}:${session.plan.eatingHours}")
                )
                fastingState = session
            }

            FastingIntent.Reload -> {
                action.run { bodyStatusUseCase.reloadCards() }
            }

            FastingIntent.Retry -> {
                action.run { bodyStatusUseCase.retryLoad() }
            }

            FastingIntent.Stop -> {
                action.run { fastingRepository.stopFasting() }
            }

            FastingIntent.Refresh -> {
                // Opens an article only when status is Blocks, its first item exists and that
                // block has a non-null articleId; otherwise nothing is emitted.
                val state = action.currentState()
                (state.status as? FastingStatus.Blocks)
                    ?.items
                    ?.firstOrNull()
                    ?.block
                    ?.articleId
                    ?.let { articleId -> action.effect(FastingEffect.OpenArticle(articleId), true) }
            }

            is FastingIntent.ExplainerClick -> {
                val explainerItem = action.intent.item
                val state = action.currentState()
                // orEmpty yields an empty list when status is not Blocks, so the effect then
                // carries only the clicked block.
                val explainerItems = (state.status as? FastingStatus.Blocks)
                    ?.items
                    .orEmpty()
                action.effect(
                    FastingEffect.OpenExplainer(
                        explainerBlockRef = explainerItem.block,
                        explainerBlockRefs = explainerItems.map { it.block },
                    ),
                    true,
                )
                logEvent(
                    event = "fasting_explained__block__click",
                    params = mapOf("c_block_id" to explainerItem.block.id),
                )
            }

            is FastingIntent.ArticleClick -> {
                // An article click reloads the fasting data rather than opening anything.
                action.run { fastingRepository.loadFasting() }
            }

            is FastingIntent.Close -> {
                action.effect(FastingEffect.Dismiss, true)
            }
        }
    }

    override fun Emitter<FastingEffect>.emitEffects(availability: AvailabilityState) {
        // Blocks being available maps to Active and anything else to Inactive.
        val status = if (availability.isBlocksAvailable()) FastingStatus.Active else FastingStatus.Inactive
        emit { FastingEffect.StatusChanged(status = status) }
    }

    private fun selectFastingPlan(action: Action, key: String?) {
        // Returns silently when no session has arrived yet.
        val session = fastingState ?: return

        val plan =
            if (key != null) {
                // With a key, the stage whose key matches is chosen; first throws
                // NoSuchElementException when no stage has that key.
                FastingStageType.values()
                    .first { it.key == key }
            } else {
                // Without a key, the stage follows whole fasted hours, so 14 h 59 min counts as 14
                // and a missing duration counts as 0.
                val fastedHours = Duration.ofMillis(session.durationMillis ?: 0).toHours().toInt()
                FastingStageType.forHours(fastedHours)
            }
        action.effect(FastingEffect.SelectStage(plan), true)
    }
}
