/*
 * Runs the start screen: it decides whether the user is already signed in and then opens main,
 * plan onboarding, a deep link sign-in or the onboarding flow, each through a navigation effect.
 * Work starts in init, which sends StartEvent.Effect; that event runs initialize, which sends
 * either ContinueToMain or CheckDeeplink back through handleEvent. Deep link results come from
 * udlHandler, are tracked, and are turned into a user lookup by token plus a DeeplinkAction. The
 * intent field and the saved state arguments (shortcut type, notification type and payload) are
 * the shared inputs read later when tracking and when choosing what main should open.
 */
package tech.torravel.fastingapp.ui.start

import app.user2.GetUserByIdInteractor
import app.user2.SyncLegalPopupInteractor
import analytics.AnalyticsTracker
import android.content.Intent
import com.appsflyer.AppsFlyerLib
import androidx.lifecycle.SavedStateHandle
import app.paging.ContextHolder
import app.paging.ForceUpdateChecker
import app.paging.ZenletoFlowLoader
import errors.AppError
import app.auth2.IsUserAuthorizedInteractor
import app.core2.NetworkChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import deeplink.UdlHandler
import deeplink.DeepLinkKey
import deeplink.DeeplinkFailure
import deeplink.NotFoundResult
import deeplink.DeeplinkResult
import deeplink.DeeplinkSuccess
import app.meal3.User
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableSharedFlow
import app.deeplink.DeeplinkAction
import app.session.FirstOpenTracker
import app.state4.EventLogger
import app.state4.ReducerBase
import app.notification.permission.ReminderType
import coroutine.GetNeedToShowOnBoardingPlanInteractor
import coroutine.GetPlanOnboardingFlowInteractor
import app.push.PushPayload
import pelveno.push.Pelveno
import app.onboarding.flow2.OnboardingFlowResolver
import app.reminders.LocalRemindersSync
import pelveno.PelvenoClient
import pelveno.logEvent
import pelveno.model.StatusData
import pelveno.trackPushStatus
import api2.ApiSource
import app.shortcutdata.ShortcutType
import startscreen.DeepLinkValue
import app.launch.OnIntent
import app.launch.OpenMain
import app.launch.OpenPlanOnboarding
import tech.torravel.fastingapp.ui.start.model.LoadingFinished
import tech.torravel.fastingapp.ui.start.model.OpenOnboarding
import tech.torravel.fastingapp.ui.start.model.OpenStartUrl
import startscreen.OpenUrlEvent
import tech.torravel.fastingapp.ui.start.model.ShowStartError
import tech.torravel.fastingapp.ui.start.model.StartEffect
import app.launch.OnboardingAction
import startscreen.StartEvent
import app.launch.StartState
import app.deeplink.DeeplinkAction.HandlePelvenoPush
import common.getAge
import app.ui.compose2.BaseNetworkViewModel

/**
 * Start screen ViewModel whose last four constructor values are handed to BaseNetworkViewModel,
 * while the rest are kept as fields for the deep link, onboarding and analytics steps below.
 */
@HiltViewModel
@Suppress("TooManyFunctions")
class StartViewModel @Inject constructor(
    private val getOnboardingFlowInteractor: ZenletoFlowLoader,
    private val getUserByTokenInteractor: GetUserByIdInteractor,
    private val getNeedToShowOnBoardingPlanInteractor: GetNeedToShowOnBoardingPlanInteractor,
    private val getPlanOnboardingFlowInteractor: GetPlanOnboardingFlowInteractor,
    private val getDeviceAndAdvertisingIdInteractor: ContextHolder,
    private val updateLegalAgreementInteractor: SyncLegalPopupInteractor,
    private val udlHandler: UdlHandler,
    private val pelvenoClient: PelvenoClient,
    private val acceptLicenceInteractor: FirstOpenTracker,
    private val checkAppUpdateInteractor: ForceUpdateChecker,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    private val pelvenoPushDataHandler: OnboardingFlowResolver,
    private val syncRemoteToLocalRemindersConfigInteractor: LocalRemindersSync,
    private val savedStateHandle: SavedStateHandle,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
    dispatcher: CoroutineDispatcher,
) : BaseNetworkViewModel<StartState, OnboardingAction, StartEffect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = StartState.INITIAL,
    dispatcher = dispatcher,
    logger = logger,
) {
    /**
     * Set only by the OnIntent event; while null, a not-found deep link is tracked with
     * is_deep_link_in_intent as null.
     */
    var intent: Intent? = null

    var initJob: Job? = null

    val resultFlow = MutableSharedFlow<Unit>(replay = 1)

    init {
        // Sending Effect from init means the start checks run once per ViewModel instance, without
        // waiting for the screen to ask.
        sendEvent(StartEvent.Effect)
    }

    override fun ReducerBase<StartState, OnboardingAction>.handleError(appError: AppError) {
        // Only network errors are shown to the user as ShowStartError; any other error is ignored
        // by this override.
        if (appError.isNetworkError()) {
            sendEffect(ShowStartError(appError), true)
        }
    }

    override fun ReducerBase<StartState, OnboardingAction>.setLoading(isLoading: Boolean) {
        // Rebuilds the whole StartState, so only the loading flag and trustedSourcesEnabled
        // survive into the new state.
        updateState { StartState(isLoading, trustedSourcesEnabled) }
        // The splash stays up until the first load has finished.
        if (!isLoading) sendEffect(LoadingFinished, true)
    }

    override fun ReducerBase<StartState, OnboardingAction>.handleEvent() {
        when (val event = event) {
            StartEvent.Effect -> {
                // Launched without showLoading, since initialize only picks the next event and
                // does no loading of its own.
                initJob = launch { initialize() }
            }

            // showLoading keeps the loading state on while the deferred deep link is awaited,
            // which can take until udlHandler gives up.
            StartEvent.CheckDeeplink -> launch(showLoading = true) { handleDeferredDeeplink() }

            StartEvent.StartOnboarding -> launch(showLoading = true) { navigateToOnboardingFlow() }

            is OpenUrlEvent -> sendEffect(OpenStartUrl(event.url, true), true)

            is OnIntent -> launch {
                // Stored before awaiting, so trackDeepLinkResult can inspect this intent's host
                // when no deep link is found.
                intent = event.intent
                val deeplink = getDeferredDeeplink()
                if (deeplink is DeeplinkSuccess) {
                    // Unlike handleDeferredDeeplink, a missing or failed deep link here is only
                    // tracked and does not open onboarding.
                    handleDeepLinkFlow(deeplink)
                }
            }

            // A null action lets handleDeeplinkAction choose the target from plan onboarding, push
            // data or a shortcut instead.
            StartEvent.ContinueToMain -> launch(showLoading = true) { handleDeeplinkAction(null) }
        }
    }

    /**
     * The start checks: a signed-in user goes on to main (plan onboarding first when due), a new
     * user waits for the deferred deep link and goes on with it or with the onboarding flow.
     */
    private suspend fun initialize() {
        // Signed-in users skip the deep link wait entirely; only unauthorized users wait for the
        // deferred link.
        sendEvent(if (isUserAuthorizedInteractor()) StartEvent.ContinueToMain else StartEvent.CheckDeeplink)
    }

    // ================================== DEEPLINKS ===================================================

    /**
     * Waits for the deferred deep link and continues either with it or with the onboarding flow.
     */
    private suspend fun ReducerBase<StartState, OnboardingAction>.handleDeferredDeeplink() {
        // null when no deep link arrived in time
        val deeplink = udlHandler.awaitDeeplink(true)
        // A null result (nothing arrived in time) is not tracked at all.
        if (deeplink != null) {
            trackDeepLinkResult(deeplink)
        }
        // Null, NotFoundResult and DeeplinkFailure all lead to the onboarding flow; only a success
        // tries the deep link sign-in.
        if (deeplink is DeeplinkSuccess) {
            handleDeepLinkFlow(deeplink)
        } else {
            navigateToOnboardingFlow()
        }
    }

    private suspend fun getDeferredDeeplink(): DeeplinkResult? {
        val deeplink = udlHandler.awaitDeeplink(true)
        if (deeplink != null) {
            trackDeepLinkResult(deeplink)
        }
        return deeplink
    }

    /**
     * Maps each result type to one analytics event, e.g. a failure becomes
     * deeplink_processing_failed with the error's name as its only parameter.
     */
    private fun trackDeepLinkResult(result: DeeplinkResult) {
        val (eventName, params) = when (result) {
            is DeeplinkSuccess -> "deeplink_data_received" to result.data?.let { extractAttribution(it) }

            is NotFoundResult -> {
                // True only when the stored intent's data host equals this literal; false for
                // another host and null when no intent or no data is present.
                val isDeepLinkInIntent = intent?.let { it.data?.host == "links.example" }
                "deeplink_data_not_found" to mapOf("is_deep_link_in_intent" to isDeepLinkInIntent)
            }

            is DeeplinkFailure ->
                "deeplink_processing_failed" to mapOf("error_localized_description" to result.error.name)
        }
        trackEvent(eventName, params, true)
    }

    private fun extractAttribution(attributionData: Map<String, Any?>): Map<String, Any?> {
        // Drops deep_link_sub1, the key that carries the sign-in token, so it never reaches
        // analytics; e.g. {deep_link_value: a, deep_link_sub1: t} becomes {deep_link_value: a}.
        return attributionData.filterKeys {
            it != "deep_link_sub1"
        }
    }

    private fun getDeepLinkSubValue(deeplink: DeeplinkSuccess): String? {
        // Only the keto meal plan value and "auth" yield a sub value; every other value gives
        // null, which handleDeepLinkFlow treats as no token.
        return when (deeplink.get(DeepLinkKey.DEEP_LINK_VALUE.apiKey)) {
            DeepLinkValue.KETO_MEAL_PLAN.key ->
                deeplink.get(DeepLinkKey.DEEP_LINK_SUB_1.apiKey)

            "auth" ->
                deeplink.get(DeepLinkKey.DEEP_LINK_SUB_1.apiKey)

            else -> null
        }
    }

    /**
     * Signs the user in with the token from the deep link and opens the screen the deep link points to.
     * Falls back to the onboarding flow when there is no token or when signing in fails.
     */
    private suspend fun ReducerBase<StartState, OnboardingAction>.handleDeepLinkFlow(deeplink: DeeplinkSuccess) {
        if (getDeepLinkSubValue(deeplink) == null) {
            navigateToOnboardingFlow()
            return
        }

        // Track attribution data when available
        val attribution = deeplink.data?.let { extractAttribution(it) }
        // Checking keys after filtering means a payload holding only deep_link_sub1 sends no
        // attribution event.
        if (attribution != null && attribution.keys.isNotEmpty()) {
            trackEvent(eventName = "attribution_received", params = attribution)
        }

        val user = try {
            // The non-null assertion relies on the null check above, which reads the same key from
            // the same deep link.
            getUserByTokenInteractor.getUserById(getDeepLinkSubValue(deeplink)!!)
        } catch (e: Exception) {
            navigateToOnboardingFlow()
            return
        }

        try {
            // User properties and identify are set before navigation, so events tracked by
            // handleDeeplinkAction are already tied to this user.
            syncUser(user = user)
            handleDeeplinkAction(deeplink.toDeeplinkAction())
            // Runs as its own coroutine after the navigation effect was sent, so its failures go
            // to this onError handler and not to the catch below.
            launch(onError = { true }) {
                acceptLicenceInteractor.trackFirstOpen()
                updateLegalAgreementInteractor.syncLegalPopupTime()
            }
        } catch (e: Exception) {
            // Reached when syncUser or handleDeeplinkAction throws.
            navigateToOnboardingFlow()
        }
    }
    // ================================================================================================

    /**
     * Tracks the onboarding flow name together with the device and advertising ids.
     */
    private suspend fun handleBackendTest(abTestName: String) {
        // The holder is invoked as a function and destructured into the device id and the
        // advertising id.
        val (hardDeviceId, idfa) = getDeviceAndAdvertisingIdInteractor()

        val properties = mapOf(
            "ab_test_name" to abTestName,
            "hard_device_id" to hardDeviceId,
            "idfa" to idfa,
            "appsFlyerID" to AppsFlyerLib.getInstance().getAppsFlyerUID(analyticsTracker.analyticsManager.appContext)
        )
        // The same map is set as user properties and sent as event parameters, so both carry the
        // flow name and ids.
        analyticsTracker.setUserProperties(properties)
        trackEvent(eventName = "backend_start_response", params = properties)
    }

    /**
     * Updates user properties and tracks the sign-in event.
     */
    private fun syncUser(user: User) {
        // A HashMap with nullable values, so missing user fields are sent as null rather than left
        // out.
        val properties = hashMapOf<String, Any?>(
            "userID" to user.id,
            "type" to "deep_link",
            "name" to user.name,
            "is_paid" to user.isPaid,
            "units" to user.units.key,
            "gender" to user.gender.apiKey,
            "height" to user.height,
            "weight" to user.weight,
            "target_weight" to user.targetWeight,
            "age" to user.getAge(),
            "step_goal" to user.stepsGoal,
            "water_goal" to user.hydrationGoalMl?.toInt(),
            "BMI" to user.bmi,
            "marketing_branch_name" to user.marketingBranchName
        )
        analyticsTracker.setUserProperties(properties)
        // Identifies by the user id as text, matching the userID property set just above.
        analyticsTracker.identify(userId = user.id.toString())
        trackEvent(eventName = "user_sign_in", params = properties)
        val params = mapOf(
            "type" to "deep_link",
            "marketing_branch_name" to user.marketingBranchName
        )
        // The same sign-in is also logged through pelvenoClient, with only the type and marketing
        // branch.
        pelvenoClient.logEvent(eventName = "user_sign_in", eventParameters = params)
    }

    private fun DeeplinkResult.toDeeplinkAction(): DeeplinkAction? {
        // Any non-success result has no action.
        val deeplink = this as? DeeplinkSuccess ?: return null
        val value = deeplink.get(DeepLinkKey.DEEP_LINK_VALUE.apiKey).orEmpty()
        val target = DeepLinkValue.values().firstOrNull { it.key == value }
        // A value that matches no DeepLinkValue key gives a null action; a match builds its action
        // from sub1 and a lookup of any other key.
        return target?.toLaunchAction(deeplink.get(DeepLinkKey.DEEP_LINK_SUB_1.apiKey)) { key -> deeplink.get(key) }
    }

    private suspend fun ReducerBase<StartState, OnboardingAction>.handleDeeplinkAction(deepLinkAction: DeeplinkAction?) {
        // Only actions that define an event are tracked here, with their own parameters.
        deepLinkAction?.deeplinkEvent?.let { deeplinkEvent ->
            trackEvent(deeplinkEvent, deepLinkAction.deeplinkEventParams, true)
        }

        // When plan onboarding is due it wins, carrying the deep link action along; shortcut and
        // notification arguments are not read in that case.
        val effect = if (getNeedToShowOnBoardingPlanInteractor()) {
            val flow = getPlanOnboardingFlowInteractor()
            OpenPlanOnboarding(flow, deepLinkAction)
        } else {
            // Shortcut menu action
            val shortcutType = savedStateHandle
                .get<String>("type")
                ?.let { key -> ShortcutType.values().firstOrNull { it.key == key } }

            val notificationData = savedStateHandle
                .get<PushPayload>("notification_data")
            (notificationData as? Pelveno)?.let { trackPushOpen(it) }

            val pelvenoFastiesAction =
                savedStateHandle.get<String>("notification_type")

            val pelvenoPushNotification =
                savedStateHandle.get<PushPayload>("notification_data")

            // Marketing pushes map to no category action; takeIf on a null category also gives
            // null.
            val action =
                (pelvenoPushNotification as? Pelveno)?.pushCategory.takeIf { it != "marketing" }

            // An explicit notification_type wins over the push category.
            val pelvenoAction = pelvenoFastiesAction ?: action

            val shortcutMenuAction = shortcutType?.launchAction
            if (shortcutType != null) {
                trackEvent(eventName = "app_menu__click", params = mapOf("action" to shortcutType.key))
            }

            // Priority is deep link action, then a reminder type named by the push, then any push
            // payload, then the shortcut; e.g. an unknown notification_type with a payload present
            // gives HandlePelvenoPush.
            OpenMain(
                deepLinkAction
                    ?: pelvenoAction?.let { key ->
                        ReminderType.values().firstOrNull { it.key == key }
                            ?.let { type ->
                                when (type) {
                                    // All five fasting reminders open the same fasting screen.
                                    ReminderType.FASTING_GOAL_REACHED, ReminderType.FASTING_START,
                                    ReminderType.LAST_HOUR, ReminderType.OVERFULFILLED_GOAL,
                                    ReminderType.ONE_HOUR_BEFORE_FAST -> DeeplinkAction.OpenFasting

                                    ReminderType.WEIGHT -> DeeplinkAction.LogWeight
                                    ReminderType.HYDRATION -> DeeplinkAction.TrackHydration
                                    ReminderType.STEPS -> DeeplinkAction.ShowSteps
                                    ReminderType.DAILY_INSIGHTS -> DeeplinkAction.ShowDailyInsights
                                }
                            }
                    }
                    ?: notificationData?.let { HandlePelvenoPush(it) }
                    ?: shortcutMenuAction
            )
        }
        // Sent once, for whichever of the two branches built the effect.
        sendEffect(effect, true)
    }

    /**
     * A Pelveno push opened from its notification: push_open goes to analytics and the click to the push's
     * interaction in Pelveno.
     */
    private fun trackPushOpen(pushData: Pelveno) {
        val category = pushData.pushCategory
        val text = pushData.text
        val campaignId = pushData.pushCampaignId
        trackEvent(
            "push_open",
            mapOf(
                "push_category" to category,
                "push_text" to text.take(100),
                "push_campaign_id" to campaignId,
                "utm_source" to ApiSource.PELVENO.apiKey,
                "utm_campaign" to pushData.utmCampaign,
                "utm_medium" to pushData.utmMedium,
                "utm_content" to pushData.utmContent,
                "utm_term" to pushData.utmTerm
            )
        )
        val interactionId = pushData.interactionId
        // An empty interaction id skips the clicked status; the analytics event above is still
        // sent.
        if (interactionId.isNotEmpty()) pelvenoClient.trackPushStatus(interactionId, StatusData.CLICKED)
    }

    /**
     * Fetches and starts the zenleto onboarding flow.
     */
    private suspend fun ReducerBase<StartState, OnboardingAction>.navigateToOnboardingFlow() {
        // Loading, tracking and the effect run in this order, so if loading or tracking throws,
        // onboarding is not opened and the error propagates to the caller.
        val onboardingFlow = getOnboardingFlowInteractor.loadFlow()
        handleBackendTest(onboardingFlow.flowName)
        sendEffect(OpenOnboarding(onboardingFlow), true)
    }
}
