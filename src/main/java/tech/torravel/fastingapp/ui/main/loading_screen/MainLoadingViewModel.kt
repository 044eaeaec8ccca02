package tech.torravel.fastingapp.ui.main.loading_screen

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsTracker
import app.analytics5.ZenletoUnlockGate
import errors.AppError
import app.ui.compose2.BaseNetworkViewModel
import app.core2.NetworkChecker
import app.coroutines.FastingRepositoryWrapper
import app.coroutines.UpdateFastingWindows
import app.debug.flags.AppMenuShareFeedback
import app.fasting.usecase.FastingNotificationStore
import fasting2.PermissionInteractionsTracker
import app.hydration.PrefsBooleanAdapter
import app.hydration.ZeroValuePortionsSync
import app.hydration2.DefaultLiquidSeeder
import app.hydration2.GetLiquidTypesInteractor
import app.hydration2.HistoryRepositoryHolder
import app.insights2.ReadInsightsUseCase
import app.insights2.SaveInsightsUseCase
import app.loadingscreen.LoadingEvent
import app.loadingstate.LoadingState
import app.onboarding.flow2.OnboardingFlowResolver
import app.paging.ForceUpdateChecker
import app.paging.HealthDataPager
import app.paging.LongPrefsStore
import app.paging.TrackingMode
import app.paging.WebManagementAvailability
import logging.logError
import app.shortcuts.AppShortcutManager
import app.startup.StartupData
import app.state4.BatchingReducer
import app.state4.EventLogger
import app.state4.ReducerBase
import app.subscription.sync.DebugFeatureProvider
import app.subscription.sync.PurchaseConflictSyncInteractor
import app.subscription.sync.SmClientHolder
import app.subscription.sync.SmRetryInteractor
import app.zenleto.flow2.ZenletoUnlockChecker
import app.user2.FeatureFlagsSyncInteractor
import app.user2.GetUserWithPaidStatusInteractor
import app.user2.PurchaseSyncer
import app.user2.SyncRemoteConfigInteractor
import app.user2.UpdateDeviceInfoInteractor
import app.user2.UserRepositoryHolder3
import app.userstate.AppAccessState
import androidx.work.WorkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.deeplink.DeeplinkAction
import loadingmodel.MainLoadingEffect
import loadingmodel.OpenLinkAfterLoading
import loadingmodel.OpenMain
import loadingmodel.OpenOnboarding
import app.loading.ResolveResult
import app.loading.MainLoadingSyncCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import app.loading.resolveLoadingStateJob
import app.loading.checkAppUpdateJob
import app.meal3.User
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.sync5.FastingSynchronizer
import app.sync5.HydrationSynchronizer
import java.util.concurrent.Callable
import kotlin.reflect.KClass
import tech.torravel.fastingapp.workers.migration.MigrateDataWorker

@HiltViewModel
class MainLoadingViewModel @Inject constructor(
    private val fetchInternalUnlockScreenDataInteractor: ZenletoUnlockChecker,
    private val getUserFeaturesInteractor: DebugFeatureProvider,
    private val validatePurchasesInteractor: PurchaseConflictSyncInteractor,
    private val syncUserFeaturesInteractor: SmRetryInteractor,
    private val setDefaultFeaturesInteractor: SmClientHolder,
    private val needToInitLiquidsInteractor: GetLiquidTypesInteractor,
    val hasOldBookmarksIdInteractor: SaveInsightsUseCase,
    val hasOldReadInsightsIdInteractor: ReadInsightsUseCase,
    val syncWeightDataInteractor: UserRepositoryHolder3,
    private val syncDataInteractor: HealthDataPager,
    private val syncUserInteractor: UpdateDeviceInfoInteractor,
    private val tryToAddNewFastingPlansInteractor: UpdateFastingWindows,
    private val propertyFirstMealTimeInteractor: LongPrefsStore,
    private val getUserInteractor: GetUserWithPaidStatusInteractor,
    val workManager: WorkManager,
    val checkAppUpdateInteractor: ForceUpdateChecker,
    private val initLiquidsInteractor: DefaultLiquidSeeder,
    val pelvenoPushDataHandler: OnboardingFlowResolver,
    private val sendFeatureFlagsEventInteractor: FeatureFlagsSyncInteractor,
    private val patchUserPaymentPlatform: PurchaseSyncer,
    private val explicitFirstNotificationRequestAcknowledgmentInteractor: PermissionInteractionsTracker,
    private val syncRemoteConfigInteractor: SyncRemoteConfigInteractor,
    private val getNotSynchronizedFastingExistInteractor: FastingRepositoryWrapper,
    private val getNotSynchronizedHydrationExistInteractor: HistoryRepositoryHolder,
    private val needToFetchFastingHistoryPropertyInteractor: FastingNotificationStore,
    private val needToFetchHydrationHistoryPropertyInteractor: PrefsBooleanAdapter,
    private val checkForIncorrectValueInHydrationInteractor: ZeroValuePortionsSync,
    featureManager: AppAccessState,
    freemiumManager: ZenletoUnlockGate,
    val shortcutController: AppShortcutManager,
    val needToShowManageSubscriptionPopupInteractor: WebManagementAvailability,
    val rcAppShareFeedback: AppMenuShareFeedback,
    savedStateHandle: SavedStateHandle,
    logger: EventLogger,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker
) : BaseNetworkViewModel<LoadingState, LoadingEvent, MainLoadingEffect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = LoadingState(),
    logger = logger
) {
    var startupData: StartupData? = null

    // The signed-in user as the sync left it; a Pelveno push flow is resolved for this user.
    var uiState: User? = null

    val logTag = "MainLoadingViewModel"

    // Screen data of the Pelveno push the app was launched from, if any
    val notificationScreenData =
        when (val launchAction = savedStateHandle.get<DeeplinkAction>("arg_launch_action")) {
            is DeeplinkAction.HandlePelvenoPush -> launchAction.notificationScreenData
            else -> null
        }

    // Loading starts as soon as the view model is created. No outside event is needed to trigger
    // it.
    init {
        sendEvent(LoadingEvent.Start)
    }

    // A failure is reported and logged, then turned into SyncSuccess. The loading screen moves on
    // the same way whether or not the sync steps finished.
    override fun ReducerBase<LoadingState, LoadingEvent>.handleError(
        appError: AppError
    ) {
        appError.throwable?.logError()
        Log.e(logTag, appError.throwable.toString())
        launch {
            sendEvent(LoadingEvent.SyncSuccess)
        }
    }

    // Only Start triggers the sequence. Other events pass through this reducer without starting
    // work.
    override fun ReducerBase<LoadingState, LoadingEvent>.handleEvent() {
        if (event is LoadingEvent.Start) {
            launch {
                handleStart()
            }
        }
        // When the sync is over (or failed), the launch push decides where the user goes: main, main then the
        // push's onboarding flow, or main then its link.
        if (event is LoadingEvent.SyncSuccess) {
            launch {
                val effect = when (val result = resolveLoadingStateJob(this@MainLoadingViewModel)) {
                    is ResolveResult.Flow -> OpenOnboarding(result.flow)
                    is ResolveResult.Link -> OpenLinkAfterLoading(result.link)
                    ResolveResult.None -> OpenMain
                }
                sendEffect(effect, latest = true)
            }
        }
    }

    // Each step is awaited before the next one begins, so any step that reads data written by an
    // earlier one sees the finished result.
    private suspend fun handleStart() {
        // Old bookmark and read-insight ids are migrated by workers. MainLoadingSyncCoroutine's kind 7 is a coroutine
        // block of its own, so it does not wait for the steps below; its table checks run on the calling thread,
        // where Room refuses the main thread.
        viewModelScope.launch(Dispatchers.IO) { MainLoadingSyncCoroutine(this@MainLoadingViewModel, 7).invokeSuspend() }

        fetchInternalUnlockScreenDataInteractor.checkAndUnlock()

        validatePurchasesInteractor.execute()

        patchUserPaymentPlatform.refreshActivePurchase()

        // takeIf keeps only a value equal to true. A null or false result skips seeding, so
        // liquids are created only when the check explicitly asks for it.
        needToInitLiquidsInteractor().takeIf { needToInit ->
            needToInit == true
        }?.let { initLiquidsInteractor() }

        tryToAddNewFastingPlansInteractor.updateWindows(propertyFirstMealTimeInteractor.read(), NEW_FASTING_PLANS)

        syncUserInteractor.updateDeviceInfo()
        uiState = getUserInteractor.getUserWithPaidStatus()

        syncDataInteractor.loadAllPages(TrackingMode.FASTING, needToFetchFastingHistoryPropertyInteractor)
        syncDataInteractor.loadAllPages(TrackingMode.HYDRATION, needToFetchHydrationHistoryPropertyInteractor)
        // The user's weights, while none is stored here (MainLoadingSyncCoroutine kind 12; its table check runs on
        // the calling thread, as kind 7's does).
        withContext(Dispatchers.IO) { MainLoadingSyncCoroutine(this@MainLoadingViewModel, 12).invokeSuspend() }

        // Fastings and drinks stored while the server was out of reach go to it in the background.
        migrateWhenNotSynchronized(getNotSynchronizedFastingExistInteractor.repository.database,
            "SELECT EXISTS (SELECT 1 FROM fasting WHERE is_synchronized = 0)", FastingSynchronizer::class)
        migrateWhenNotSynchronized(getNotSynchronizedHydrationExistInteractor.historyRepository.database,
            "SELECT EXISTS (SELECT 1 FROM daily_history WHERE is_synchronized = 0)", HydrationSynchronizer::class)

        // Remote config is synced before the feature steps below, so they run only after this sync
        // has finished.
        syncRemoteConfigInteractor.syncRemoteConfig()

        // The force-update check reads the synced config (its update type goes to the activity's AppUpdateViewModel).
        checkAppUpdateJob(this)

        // The features are read first and then handed to the holder. This way the holder receives
        // whatever the provider returns at this point in the sequence.
        setDefaultFeaturesInteractor(getUserFeaturesInteractor())

        shortcutController.setDynamicShortcuts()

        // Scheduled only after the purchase, user, data and config steps above have completed.
        workManager.setOneTimeHydrationNotificationAfterEverythingUpdated()

        sendFeatureFlagsEventInteractor.syncFeatureFlags()

        explicitFirstNotificationRequestAcknowledgmentInteractor.trackInteraction()

        // The app-menu shortcuts the flags and the user's subscription call for (MainLoadingSyncCoroutine kind 0).
        MainLoadingSyncCoroutine(this, 0).invokeSuspend()

        sendEvent(LoadingEvent.SyncSuccess)
    }

    /**
     * The migration step of the decompiled start-up sequence (app.loading.MainLoadingSyncCoroutine, kinds 13 and 14):
     * when [notSynchronizedQuery] finds a row not yet on the server, MigrateDataWorker sends them with [strategy]
     * (named as the worker reads it) once a network is there; a newer request replaces a pending one.
     */
    private suspend fun migrateWhenNotSynchronized(database: RoomDatabase, notSynchronizedQuery: String, strategy: KClass<*>) {
        val notSynchronizedExist = CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            database.query(notSynchronizedQuery, null).use { it.moveToFirst() && it.getInt(0) != 0 }
        })
        if (!notSynchronizedExist) return
        val request = OneTimeWorkRequest.Builder(MigrateDataWorker::class.java)
            .setInputData(Data.Builder().putString("type_arg", strategy.qualifiedName).build())
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManager.enqueueUniqueWork("migration_work_" + strategy.simpleName, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        // The plans of the plan list (FastingDuration) that the default plans asset does not seed.
        val NEW_FASTING_PLANS = listOf(10, 23)
    }
}
