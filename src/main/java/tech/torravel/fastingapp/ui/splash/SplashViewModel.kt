/*
 * Decides where the app goes after the splash screen. Construction starts initJob, which enqueues
 * a hydration worker if one is needed and stops with Idle when onboarding is not complete.
 * Otherwise it schedules ID migrations, refreshes the session and syncs user data when online,
 * waits for launch tracking, sets launchState, and then starts plan and profile syncing.
 * handleDefaultLaunch waits for initJob and emits the final launchState on launchEvents, and
 * replaceScreenInFlow rewrites one screen's options in the held flow.
 */
package tech.torravel.fastingapp.ui.splash

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dr.InsightsMigrationChecker
import dr.ReadInsightsMigrationChecker
import f10.InternetConnectionManager
import ir.FeatureFlagManager
import ir.FlowRepository
import j10.ScreenRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import m00.InitialAction
import mr.ExperimentManager
import mr.PlanSyncer
import n00.LaunchState
import or.AnalyticsTracker
import or.DataSyncManager
import or.SessionRepository
import p40.HydrationChecker
import tech.torravel.fastingapp.workers.InitHydrationWorker
import tech.torravel.fastingapp.workers.MigrateInsightBookmarksIdWorker
import tech.torravel.fastingapp.workers.MigrateReadInsightsIdWorker
import tp.PrefsManager
import tr.RecipeScreenState
import tr.ScreenConfig
import tr.ScreenFlow
import tr.UserState
import uq.ProfileSyncer
import w10.BaseViewModel
import wq.OnboardingRepository

class SplashViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val onboardingRepository: OnboardingRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val flowRepository: FlowRepository,
    private val experimentManager: ExperimentManager,
    private val sessionRepository: SessionRepository,
    private val dataSyncManager: DataSyncManager,
    private val internetConnectionManager: InternetConnectionManager,
    hydrationChecker: HydrationChecker,
    planSyncer: PlanSyncer,
    profileSyncer: ProfileSyncer,
    private val workManager: WorkManager,
    private val insightsMigrationChecker: InsightsMigrationChecker,
    private val readInsightsMigrationChecker: ReadInsightsMigrationChecker,
    private val prefsManager: PrefsManager
) : BaseViewModel(Dispatchers.Main) {

    /**
     * Set from outside; while it is null, replaceScreenInFlow does nothing.
     */
    var flow: ScreenFlow<ScreenConfig>? = null
    /**
     * Filled only when onboarding is complete and a connection exists, so it stays null when
     * offline.
     */
    var userState: UserState? = null
        private set
    /**
     * Ends as Idle, Ready or NeedsFlow once initJob finishes; handleDefaultLaunch reads it only
     * after that.
     */
    var launchState: LaunchState = LaunchState.Idle
        private set

    /**
     * Has no replay, so an event emitted while nothing collects is lost.
     */
    private val launchEventsChannel = MutableSharedFlow<LaunchState>()
    val launchEvents = launchEventsChannel.asSharedFlow()

    private val currentPlanState = MutableStateFlow<Any?>(null)
    val currentPlan = currentPlanState.asStateFlow()

    private val navigationChannel = MutableSharedFlow<ScreenFlow<ScreenConfig>>()
    val navigationEvents = navigationChannel.asSharedFlow()

    private var initialAction = InitialAction.UPDATE_PLAN

    /**
     * Starts while the object is being constructed, which is why the properties above are declared
     * first.
     */
    private val initJob = launch {
        if (hydrationChecker.isRequired()) {
            val initHydrationWorkRequest = OneTimeWorkRequestBuilder<InitHydrationWorker>()
                .build()
            workManager.enqueue(initHydrationWorkRequest)
        }

        if (!onboardingRepository.isCompleted()) {
            launchState = LaunchState.Idle
            return@launch
        }

        // Migrations run in parallel on IO and are never awaited, so they can still be running
        // when launchState is set.
        this@SplashViewModel.launch(Dispatchers.IO) {
            scheduleMigrations()
        }
        if (internetConnectionManager.isConnected()) {
            // The session is refreshed before the sync so that the sync runs against it.
            sessionRepository.refresh()
            userState = dataSyncManager.sync()
        }

        val job = this@SplashViewModel.launch(Dispatchers.IO) {
            analyticsTracker.trackLaunch()
        }
        // Joining makes launch tracking finish before the start destination is decided.
        job.join()

        resolveStartDestination()
        this@SplashViewModel.launch {
            // Runs to completion even if the scope gets cancelled
            withContext(NonCancellable) {
                planSyncer.syncPlan()
                profileSyncer.syncProfile()
            }
        }
    }

    /**
     * A disabled feature flag gives Ready. With the flag enabled, the first stored flagFlow value
     * decides: false gives NeedsFlow carrying the repository's default flow, and true gives Ready.
     */
    private suspend fun resolveStartDestination() {
        if (!featureFlagManager.isEnabled()) {
            launchState = LaunchState.Ready
            return
        }

        val isFlowEnabled = prefsManager.flagFlow.first()
        if (!isFlowEnabled) {
            val defaultFlow = flowRepository.defaultFlow()

            launchState = LaunchState.NeedsFlow(defaultFlow)
        } else {
            launchState = LaunchState.Ready
        }
    }

    /**
     * Returns false when the flow has no screen list, instead of throwing.
     */
    private fun isScreenInFlow(
        flow: ScreenFlow<ScreenConfig>,
        screenRef: ScreenRef
    ) = flow.screens?.any { it.screen.id == screenRef.id } ?: false

    /**
     * Each worker is enqueued only while its checker reports the migration as not done. The tag
     * identifies the work in WorkManager.
     */
    private suspend fun scheduleMigrations() {
        if (!insightsMigrationChecker.isBookmarksMigrated()) {
            val migrateRequest = OneTimeWorkRequestBuilder<MigrateInsightBookmarksIdWorker>()
                .addTag("migrate_insight_bookmarks_id")
                .build()
            workManager.enqueue(migrateRequest)
        }
        if (!readInsightsMigrationChecker.isReadInsightsMigrated()) {
            val migrateRequest = OneTimeWorkRequestBuilder<MigrateReadInsightsIdWorker>()
                .addTag("migrate_read_insights_id")
                .build()
            workManager.enqueue(migrateRequest)
        }
    }

    /**
     * Copies the matching screen state with only options swapped for items and writes it back at
     * the same index of the flow's list. It then emits FlowUpdated with a new ScreenFlow that
     * wraps that same list. requireNotNull throws when the flow has no screen list.
     */
    private suspend fun replaceScreenInFlow(screenRef: ScreenRef, items: List<String>) {
        flow?.let {
            val screenState = requireNotNull(findScreenInFlow(it, screenRef))
            val index = requireNotNull(it.screens?.indexOf(screenState))
            val newScreenState = RecipeScreenState(
                screen = screenState.screen,
                index = screenState.index,
                enabled = screenState.enabled,
                options = items,
                config = screenState.config
            )
            it.screens?.set(index, newScreenState)
            launchEventsChannel.emit(
                LaunchState.FlowUpdated(
                    flow = ScreenFlow(
                        flowName = it.flowName,
                        screens = it.screens
                    )
                )
            )
        }
    }

    /**
     * first throws when no screen ID matches; the result is null only when screens is null.
     */
    private fun findScreenInFlow(
        flow: ScreenFlow<ScreenConfig>,
        screenRef: ScreenRef
    ) = flow.screens?.first { it.screen.id == screenRef.id }


    override fun onCleared() {
        super.onCleared()
        // Stops initialization if it is still running when the view model is cleared.
        initJob.cancel()
    }

    /**
     * The launchState value is captured after the join, so a cancelled initJob still emits
     * whatever state was reached. Emitting from a separate coroutine lets this coroutine finish
     * without waiting on the emit.
     */
    fun handleDefaultLaunch() {
        launch {
            initJob.join()
            val state = launchState
            this@SplashViewModel.launch {
                launchEventsChannel.emit(state)
            }
        }
    }
}
