/*
 * Holds the onboarding answers as a MutableUser in a state flow and, at the end of the flow, turns
 * them into an account and a first navigation step. Kotlin runs property initializers and init
 * blocks in declaration order. So state exists before the blocking loadSignUpPlan call, and
 * loadSignUpFlag is launched only after that call returns. signUp then submits the answers, signs
 * up, uploads the push token and saves the start weight, in that order. It then pairs the returned
 * user with the destination from resolveNextStep and emits the pair on events.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsTracker
import app.auth2.IsUserAuthorizedInteractor
import app.auth2.SignUpUseCase
import coroutine.GetNeedToShowOnBoardingPlanInteractor
import coroutine.GetPlanOnboardingFlowInteractor
import app.coroutine5.PushTokenUploader
import app.coroutine5.ProfileDataSender
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import app.fasting.model.ProfileField
import app.fasting4.FastingHelpers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.meal3.MutableUser
import app.meal3.User
import app.onboarding.flow.BaseViewModel
import app.onboarding.flow.DismissAction
import app.onboarding.flow.loadSignUpFlag
import app.onboarding.flow.loadSignUpHeader
import app.onboarding.flow.loadSignUpPlan
import app.onboarding.flow.SourceType
import app.onboarding.flow.submitSignUp
import kotlinx.coroutines.flow.stateIn
import app.prefs2.CaloriesPreferences
import app.reminders.LocalRemindersSync
import app.start.MainDestination
import app.start.NavDestination
import app.start.UpgradeScreenPlan
import app.prefs.ext.getValue
import app.pedometer.util.currentDateTime
import app.paging.LongPrefsStore
import units.UnitSystem
import pelveno.PelvenoClient
import viewmodel.launchSafe
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.runBlocking
import app.user2.GetUserWithPaidStatusInteractor
import app.user2.PrefsManagerHolder
import app.user2.PrefsValueStore
import app.user2.ScheduledHydrationGoalUpdater
import app.user2.UserFlowInteractor
import app.user2.UserProfileUpdater
import java.util.HashMap
import retrofit2.HttpException

class SignUpViewModel(
    stateHandle: SavedStateHandle,
    val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    private val analyticsTracker: AnalyticsTracker,
    private val signUpInteractor: SignUpUseCase,
    private val sendPushTokenInteractor: PushTokenUploader,
    val setMedicationsInteractor: PrefsManagerHolder,
    getUserFlowInteractor: UserFlowInteractor,
    val getUserInteractor: GetUserWithPaidStatusInteractor,
    val setPregnantInteractor: PrefsManagerHolder,
    private val saveUserWeightInteractor: ScheduledHydrationGoalUpdater,
    private val updateUserInteractor: UserProfileUpdater,
    val propertyFirstMealTimeInteractor: LongPrefsStore,
    private val getNeedToShowOnBoardingPlanInteractor: GetNeedToShowOnBoardingPlanInteractor,
    private val getPlanOnboardingFlowInteractor: GetPlanOnboardingFlowInteractor,
    private val updatePelvenoContractOnOnboardingInteractor: ProfileDataSender,
    val propertyTempUserInteractor: PrefsValueStore,
    private val pelvenoClient: PelvenoClient,
    private val getPushTokenInteractor: FastingHelpers,
    private val prefsManager: CaloriesPreferences,
    private val syncRemoteToLocalRemindersConfigInteractor: LocalRemindersSync,
) : BaseViewModel<MutableUser>() {

    /**
     * Starts as an empty MutableUser; updateState swaps in a whole new value rather than editing
     * fields.
     */
    override val state = MutableStateFlow(MutableUser())

    /**
     * If the extra is absent from the saved state, DismissAction is used.
     */
    val extraSourceType: SourceType =
        stateHandle.get<SourceType?>("extra_source_type")
            ?: DismissAction

    /** The stored user with the screen resolveNextStep names for it, once a screen collects it (AuthActivity). */
    val stateFlow = getUserFlowInteractor.observeUser().filterNotNull()
        .map { it to resolveNextStep() }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Has no replay or buffer, so a pair emitted while nothing collects events is dropped.
     */
    private val eventChannel = MutableSharedFlow<Pair<User, NavDestination>>()
    val events = eventChannel.asSharedFlow()

    /** A sign-up the server refused for a taken e-mail: OnboardingActivity shows the account-exists step. */
    val accountExists = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    var pendingRequest: Job? = null

    var isProcessing: Boolean = false

    /**
     * Blocks the constructing thread until loadSignUpPlan returns.
     */
    init {
        runBlocking {
            loadSignUpPlan(this@SignUpViewModel)
        }
    }

    /**
     * Declared after the init block, so this launch happens only once the blocking load above has
     * finished.
     */
    private val initJob: Job = launchSafe {
        loadSignUpFlag(this@SignUpViewModel)
    }

    /**
     * Reads state.value on every access, so each call sees the latest updateState.
     */
    val currentState
        get() = state.value

    override fun updateState(value: MutableUser) {
        state.value = value
    }

    /**
     * Hands out the live state object itself, with no copy made here.
     */
    override fun snapshotState(): MutableUser = currentState

    /**
     * With true, the constructing values are kept except five profile fields. If loadSignUpHeader
     * returns null, units become METRIC and height, weight, birthday and gender become null,
     * clearing any answers already given.
     */
    fun buildStateWithRemote(isLoadFromRemote: Boolean): MutableUser {
        if (!isLoadFromRemote) return currentState

        // Blocks the calling thread until the remote header is loaded.
        val remoteUser = runBlocking(EmptyCoroutineContext) { loadSignUpHeader() }
        return currentState.copy(
            units = remoteUser?.units ?: UnitSystem.METRIC,
            height = remoteUser?.height,
            weight = remoteUser?.weight,
            birthday = remoteUser?.birthday,
            gender = remoteUser?.gender,
        )
    }

    /**
     * The flow's end (OnboardingActivity): a user who was not signed in when the flow opened
     * (isProcessing) is signed up with the answers, the push token is sent and the start weight
     * saved, and the user goes out on events with the screen resolveNextStep names; then finished
     * is told. An e-mail that has an account (the server's 409) is told on accountExists; another failure stops here,
     * so the flow stays on its last step.
     */
    fun signUp(finished: MutableSharedFlow<Unit>) = launchSafe({ if ((it as? HttpException)?.code() == 409) accountExists.tryEmit(Unit) }) {
        if (!isProcessing) {
            // Runs before the network call, and currentState is read after it. Anything it writes
            // into state is therefore what gets sent.
            submitSignUp(this@SignUpViewModel)
            val user = signUpInteractor.signUp(currentState)
            sendPushToken()
            // Reads currentState again after sign-up, not the value sent above.
            saveStartWeight(currentState)
            eventChannel.emit(user to resolveNextStep())
        }
        // Also reached when isProcessing is true, skipping sign-up entirely.
        finished.emit(Unit)
    }

    /**
     * Example: if no onboarding plan is needed, the result is Main. If a plan is needed and the
     * skip flag is false, the result is UpgradeScreenPlan with the loaded flow. If a plan is
     * needed but the skip flag is true, the result is Main.
     */
    private suspend fun resolveNextStep(): NavDestination {
        if (!getNeedToShowOnBoardingPlanInteractor()) {
            return MainDestination.INSTANCE
        }
        val shouldSkipInternalOnboarding = prefsManager.isSkipInternalOnboarding
        return if (!shouldSkipInternalOnboarding.getValue()) {
            UpgradeScreenPlan(getPlanOnboardingFlowInteractor())
        } else MainDestination.INSTANCE
    }

    private suspend fun sendPushToken() {
        // A null token skips the upload without error.
        FastingHelpers.getFirebaseToken()?.let { pushToken ->
            sendPushTokenInteractor.uploadPushToken(pushToken)
        }
    }

    private suspend fun saveStartWeight(user: MutableUser) {
        // Without a weight, neither the hydration goal nor the profile is updated.
        val weight = user.weight ?: return
        // Stamped with the current date-time and the weight narrowed to Float.
        saveUserWeightInteractor.updateHydrationGoal(
            currentDateTime(),
            weight.toFloat()
        )

        // The same weight goes to the profile as a Double under START_WEIGHT's API key, in a
        // one-entry map.
        val map: HashMap<String, Any?> = hashMapOf(ProfileField.START_WEIGHT.apiKey to weight.toDouble())
        updateUserInteractor.updateProfileAndGoal(map)
    }
}
