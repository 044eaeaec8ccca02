/*
 * Holds the personal screen's state: a draft user that every edit updates, mirrored into
 * userState. Save sends the draft's profile fields and stores the weight only when it changed.
 * Actions run through launchUnitActionsInScope, which sets isLoading for their duration and routes
 * exceptions to errors. Navigation, saved, deletion and error-code results go out as one-off
 * SharedFlow events without replay, so an event emitted with no collector is lost. Init loads the
 * user, computes the recommended hydration goal and reads the subscription status.
 */
package tech.torravel.fastingapp.ui.profile.personal

import android.os.Bundle
import viewmodel.BaseViewModel
import app.core2.NetworkChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.ConflictException
import app.debug.flags.DeleteAccountConfig
import kotlinx.coroutines.flow.flowOf
import app.debug.flags.SettingsAccDeletionHighlightsSub
import app.user2.GetUserInteractor
import app.user2.GetUserWithPaidStatusInteractor
import app.user2.HydrationGoalCalculator
import app.user2.LogoutInteractor
import app.user2.RepositoryHolder
import app.user2.ScheduledHydrationGoalUpdater
import app.user2.UserProfileUpdater
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notification.permission.NotificationPermissionManager
import app.hydration2.HydrationPrefsProvider
import app.meal3.MutableUser
import app.meal3.UserFlowType
import user.applyResult
import androidx.lifecycle.viewModelScope
import app.fasting.model.ProfileField
import app.flags.Availability
import app.pedometer.util.currentDateTime
import app.reminder.NotificationPromptType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException
import tech.torravel.fastingapp.data.network.request.DownloadDataRequest

@HiltViewModel
class PersonalViewModel @Inject constructor(
    private val internetConnectionManager: NetworkChecker,
    private val getUserInteractor: GetUserWithPaidStatusInteractor,
    private val updateUserInteractor: UserProfileUpdater,
    private val downloadUserDataInteractor: RepositoryHolder,
    private val deleteUserDataInteractor: LogoutInteractor,
    private val saveUserWeightInteractor: ScheduledHydrationGoalUpdater,
    private val propertyUseRecommendationInteractor: HydrationPrefsProvider,
    private val calculateRecommendedDailyHydrationGoalInteractor: HydrationGoalCalculator,
    val notificationPermissionHandler: NotificationPermissionManager,
    private val shouldShowManageSubscriptionScreen: SettingsAccDeletionHighlightsSub,
    getMutableUserInteractor: GetUserInteractor,
    newDeleteAccount: DeleteAccountConfig,
) : BaseViewModel() {

    /**
     * Stays false until refreshSubscriptionStatus finishes in init, so a delete click before then
     * always leads to the confirmation popup.
     */
    private var hasAndroidSubscription = false

    /** True while an action of launchUnitActionsInScope runs. */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** Failures of those actions, for the screen's collectErrors. */
    private val _errors = MutableSharedFlow<Exception>(extraBufferCapacity = 1)
    val errors: SharedFlow<Exception> = _errors.asSharedFlow()

    /**
     * Runs block in the view model scope with isLoading set; an exception other than cancellation
     * goes to errors.
     */
    private fun launchUnitActionsInScope(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            _isLoading.value = true
            // Cancellation is rethrown so the coroutine still cancels when the scope ends; the
            // finally block clears isLoading either way.
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _errors.tryEmit(e)
            } finally {
                _isLoading.value = false
            }
        }
    }

    private val _userState = MutableStateFlow(MutableUser())
    val userState: StateFlow<MutableUser> = _userState.asStateFlow()

    private val _draftUserState = MutableStateFlow(MutableUser())
    val draftUserState: StateFlow<MutableUser> = _draftUserState.asStateFlow()

    /**
     * A single-value flow: the flag's availability is read once the first collector arrives, and
     * the state is false until then.
     */
    val deleteAccountEnabled: StateFlow<Boolean> =
        flowOf(newDeleteAccount)
            .map { flag -> (flag.findOption() as Availability).isAvailable() }
            .distinctUntilChanged()
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                false
            )

    /**
     * Recomputed on each change of the user state or the loading flag. It is false while loading,
     * and true only when the stored preference is true.
     */
    val hydrationRecommendation: StateFlow<Boolean> =
        combine(_userState, isLoading) { _, isLoading ->
            if (isLoading) null else propertyUseRecommendationInteractor.prefsManager.useRecommendation
        }
            .map { it == true }
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                false,
            )

    /**
     * No replay and no buffer: emit suspends until the current collectors receive the event, and
     * with none the event is dropped.
     */
    private val _navigationEvent = MutableSharedFlow<PersonalUiEvents>()
    val navigationEventFlow: SharedFlow<PersonalUiEvents> = _navigationEvent.asSharedFlow()

    private val _userSavedEvents = MutableSharedFlow<Unit>()
    val userSavedEventFlow: SharedFlow<Unit> = _userSavedEvents.asSharedFlow()

    private val _notificationPromptEvents = MutableSharedFlow<Unit>()
    val notificationPromptEventFlow: SharedFlow<Unit> = _notificationPromptEvents.asSharedFlow()

    private val _errorCodeEvents = MutableSharedFlow<Int>()
    val errorCodeEventFlow: SharedFlow<Int> = _errorCodeEvents.asSharedFlow()

    private val _dataDeletedEvents = MutableSharedFlow<Unit>()
    val dataDeletedEventFlow: SharedFlow<Unit> = _dataDeletedEvents.asSharedFlow()

    /**
     * The recommended goal in millilitres, read by the fragment for the hydration dialog; it is
     * 2000 until init computes it or when the calculator returns null.
     */
    var hydrationGoal = 2000f

    /** The weight the user was loaded with: saveUser stores a weight entry only when it changed. */
    private var loadedWeight: Double? = null

    init {
        launchUnitActionsInScope {
            // A missing user falls back to an empty MutableUser; both flows and loadedWeight start
            // from that same user.
            val user = getMutableUserInteractor.getUser() ?: MutableUser()
            _userState.value = user
            _draftUserState.value = user
            loadedWeight = user.weight
            hydrationGoal = calculateRecommendedDailyHydrationGoalInteractor.calculateHydrationGoal(null) ?: 2000f
            refreshSubscriptionStatus()
        }
        // Copies each draft into userState. The StateFlow skips a copy equal to its current value,
        // so the screen's rows are rewritten only when something changed.
        viewModelScope.launch(EmptyCoroutineContext) {
            draftUserState.collect { user ->
                _userState.tryEmit(user.copy())
            }
        }
    }

    fun onUserFieldResult(result: Bundle) {
        // The result bundle comes from the selector or the picker; applyResult returns the updated
        // user that replaces the draft.
        _draftUserState.update { it.applyResult(result) }
    }

    fun onNameChanged(name: String) {
        _draftUserState.update { it.copy(name = name) }
    }

    /**
     * The goal is stored in the draft only. After that the hydration notification prompt may be
     * sent; the view model's loading state is set while it runs.
     */
    fun onHydrationGoalSelected(goal: Float) {
        _draftUserState.update { it.copy(hydrationGoalMl = goal.toDouble()) }
        launchUnitActionsInScope {
            notificationPermissionHandler.sendPromptIfNeeded(NotificationPromptType.HYDRATION)
        }
    }

    fun saveUser() {
        launchUnitActionsInScope {
            // Reads the draft once, so later edits during the save are not part of this request.
            val user = _draftUserState.value
            updateUserInteractor.updateProfileAndGoal(user.toProfileBody())
            // For example, loaded 74.0 and draft 72.5 stores 72.5; a null weight or an unchanged
            // one stores nothing. Updating loadedWeight afterwards stops a second save from
            // storing the same weight again.
            user.weight?.takeIf { it != loadedWeight }?.let { saveUserWeightInteractor.updateHydrationGoal(currentDateTime(), it.toFloat()) }
            loadedWeight = user.weight
            _userSavedEvents.emit(Unit)
        }
    }

    fun onDownloadDataClicked() {
        launchUnitActionsInScope {
            _navigationEvent.emit(PersonalUiEvents.NavigateToEmailPopup)
        }
    }

    fun downloadUserData(email: String) {
        launchUnitActionsInScope {
            downloadUserDataInteractor.repository.apiService.requestDataExport(DownloadDataRequest(email))
        }
    }

    fun onDeleteDataClicked() {
        launchUnitActionsInScope {
            // The manage-subscription screen is chosen only when the user has an Android
            // subscription and the highlights flag is available; otherwise the confirmation popup.
            val event = if (hasAndroidSubscription && (shouldShowManageSubscriptionScreen.findOption() as Availability).isAvailable()) {
                PersonalUiEvents.NavigateToManageSubscription
            } else {
                PersonalUiEvents.NavigateToConfirmationPopup
            }
            _navigationEvent.emit(event)
        }
    }

    fun deleteUserData() {
        launchUnitActionsInScope {
            // Failures are caught here and reported as error codes, so they do not reach the
            // errors flow.
            try {
                deleteUserDataInteractor.logout("")
                _dataDeletedEvents.emit(Unit)
            } catch (exception: Exception) {
                emitErrorCode(exception)
            }
        }
    }

    private suspend fun refreshSubscriptionStatus() {
        val user = getUserInteractor.getUserWithPaidStatus()
        // True only for a user whose payment platform is ANDROID and whose product name is set.
        hasAndroidSubscription =
            user != null && user.paymentPlatform == UserFlowType.ANDROID && user.productName != null
    }

    // Error code 0 means no internet connection, 1 an error without its own code
    private suspend fun emitErrorCode(exception: Exception): Boolean {
        // Being offline wins over the exception's type; online, a ConflictException gives its own
        // code and any other exception gives 1.
        val errorCode = if (!internetConnectionManager.isOnline()) {
            0
        } else {
            (exception as? ConflictException)?.code ?: 1
        }
        _errorCodeEvents.emit(errorCode)
        return true
    }
}

/**
 * The profile fields the personal screen edits, under their API keys, for the profile update. The
 * weight is left out (saveUser stores it as a weight entry) and so is any field still unset.
 */
private fun MutableUser.toProfileBody(): HashMap<String, Any?> {
    val fields = listOf(
        ProfileField.NAME, ProfileField.GENDER, ProfileField.AGE, ProfileField.UNITS, ProfileField.HEIGHT,
        ProfileField.START_WEIGHT, ProfileField.TARGET_WEIGHT, ProfileField.GOAL, ProfileField.STEP_GOAL,
        ProfileField.ACTIVITY_LEVEL, ProfileField.HYDRATION_GOAL_ML,
    )
    val body = HashMap<String, Any?>()
    // A field whose value is null is left out of the body, not sent under its key as null.
    fields.forEach { field -> getUserFieldValue(field)?.let { body[field.apiKey] = it } }
    return body
}
