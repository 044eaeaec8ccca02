/*
 * Holds the account settings state for AccountSettingsFragment, built on the user flow from
 * UserFlowInteractor. That flow is shared eagerly with a replay of one, so every derived flow and
 * trackUserUpdate see the latest user. Derived state flows give the paid status, password status,
 * loading state and toolbar mode. Shared flows without replay carry one-off events: focus targets,
 * account created and updated, refresh and errors. Coroutines are started through launchSafely,
 * and the three do* actions share updateJob, so starting one cancels any still running.
 */
package tech.torravel.fastingapp.ui.profile.account_settings

import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.accountsettings.loadProfileState
import app.accountsettings.notifySettingsChanged
import app.accountsettings.trackEmailChange
import app.meal3.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import app.user2.AppStartupSyncInteractor
import app.user2.UserFlowInteractor
import app.user2.UserProfileUpdater

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    getUserFlowInteractor: UserFlowInteractor,
    val profileUpdater: UserProfileUpdater,
    private val logoutInteractor: AppStartupSyncInteractor
) : BaseViewModel() {

    /**
     * Each do* action cancels this before launching, so at most one of them runs at a time.
     */
    private var updateJob: Job? = null

    /**
     * Collection starts at construction and lasts as long as viewModelScope; a replay of 1 gives
     * late subscribers and replayCache the latest user.
     */
    val user = getUserFlowInteractor.observeUser().shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * A null user maps to null, which the fragment filters out; false is the value until a
     * subscriber starts collection.
     */
    val isPaid = user.map { it?.isPaid }.distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * A null user or a null hasPassword gives null, which the fragment's == true check treats as
     * no password.
     */
    val hasPassword = user.map { it?.hasPassword }.distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val checkEmailState = MutableStateFlow<String?>(null)
    private val checkEmailUrl = checkEmailState.asStateFlow()

    private val isAccountCreatedState = MutableSharedFlow<Unit>()
    val isAccountCreated = isAccountCreatedState.asSharedFlow()

    private val isAccountUpdatedState = MutableSharedFlow<Unit>()
    val isAccountUpdated = isAccountUpdatedState.asSharedFlow()

    /**
     * combine emits only after both sources have a non-null value. For example, a user email "a"
     * against a checkEmailState of "b" gives true. loadProfile resets checkEmailState to the
     * user's own email, which makes the value false again.
     */
    val isLoading = combine(
        user.filterNotNull(),
        checkEmailUrl.filterNotNull()
    ) { currentUser, email -> currentUser.email != email }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Has no buffer: an emit with no subscriber is dropped, and with a subscriber it suspends
     * loadProfile's collect until the fragment takes the event.
     */
    private val settingsEventState = MutableSharedFlow<SettingsEvent.FocusTargetEvent>()
    val settingsEventFlow = settingsEventState.asSharedFlow()

    /** The user as edited on the screen: loaded once (loadProfileState), then changed by the email field (onEmailChanged) and the name field. */
    val userState = MutableStateFlow<User?>(null)
    val userFlow get() = user
    /**
     * These expose the mutable sources of isAccountUpdated and isAccountCreated, so emissions
     * through them reach the fragment's analytics.
     */
    val emailChangedEvents get() = isAccountUpdatedState
    val emailSetEvents get() = isAccountCreatedState

    /** Logout: the local data is cleared (startupSyncInteractor), then refreshEvents restarts the app. */
    val startupSyncInteractor get() = logoutInteractor
    /**
     * Has no replay, so an emit while the fragment is not STARTED restarts nothing.
     */
    val refreshEvents = MutableSharedFlow<Unit>()

    /** Whether the user has a password, false until a user arrives: the toolbar's save or the create-account button. */
    private val passwordToolbarState = user.map { it?.hasPassword == true }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    fun toolbarState(): StateFlow<Boolean> = passwordToolbarState

    /**
     * tryEmit never suspends; the single extra slot lets one error wait for a slow collector, and
     * any further error is dropped while the slot is full.
     */
    private val errorState = MutableSharedFlow<Exception>(extraBufferCapacity = 1)
    val errors = errorState.asSharedFlow()

    /** Runs block in the view model scope; an exception other than cancellation goes to errors. */
    private fun launchSafely(block: suspend CoroutineScope.() -> Unit) = launch(errorHandler = { errorState.tryEmit(it) }, block = block)

    /**
     * Both coroutines are launched, not awaited, so loadProfileState and the user collection run
     * side by side.
     */
    init {
        launchSafely { loadProfileState() }
        loadProfile()
    }

    fun doUpdateUserName() {
        updateJob?.cancel()
        updateJob = launchSafely {
            trackEmailChange()
        }
    }

    fun doUpdateUser() {
        updateJob?.cancel()
        updateJob = launchSafely {
            trackEmailChange()
        }
    }

    /**
     * Cancels a pending update before notifying the settings change.
     */
    fun doLogout() {
        updateJob?.cancel()
        updateJob = launchSafely {
            notifySettingsChanged()
        }
    }

    /**
     * Collects for the lifetime of the scope. Each non-null user resets checkEmailState and sends
     * one focus event; for example, hasPassword == true sends NAME.
     */
    private fun loadProfile() {
        launchSafely {
            user.collect {
                if (it != null) {
                    checkEmailState.emit(it.email)

                    // The focus follows the loaded user's own hasPassword: NAME with a password,
                    // otherwise EMAIL.
                    val emailField = if (it.hasPassword == true) {
                        SettingsEvent.SettingsFocusTarget.NAME
                    } else {
                        SettingsEvent.SettingsFocusTarget.EMAIL
                    }
                    settingsEventState.emit(SettingsEvent.FocusTargetEvent(emailField))
                }
            }
        }
    }
}
