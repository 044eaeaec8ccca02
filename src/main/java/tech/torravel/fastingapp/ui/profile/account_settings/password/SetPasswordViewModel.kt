/*
 * Holds the state and actions behind the password screen. It observes the user once and derives
 * hasPassword as userFlowState and the email at startup. savePassword either changes the password
 * with old and new values or writes a new one through updateUser. Success emits passwordSaved,
 * while a 401 ConflictException becomes OLD_PASSWORD_INCORRECT. resetPassword sends a reset mail,
 * runs logoutInteractor.runStartupTasks and emits RESET_PASSWORD, or emits FAILED_RESET_PASSWORD.
 * Every action runs through load, which drives isLoading.
 */
package tech.torravel.fastingapp.ui.profile.account_settings.password

import auth.ChangePasswordInteractor
import interactors.ResetPasswordInteractor
import kotlinx.coroutines.Job
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import errors.ConflictException
import app.profile.password.PasswordState
import app.user2.AppStartupSyncInteractor
import app.user2.UserFlowInteractor
import app.user.UserRepositoryHolder
import viewmodel.BaseViewModel
import java.net.HttpURLConnection

class SetPasswordViewModel(
    getUserFlowInteractor: UserFlowInteractor,
    private val resetPasswordInteractor: ResetPasswordInteractor,
    private val setUserPasswordInteractor: UserRepositoryHolder,
    private val changePasswordInteractor: ChangePasswordInteractor,
    private val logoutInteractor: AppStartupSyncInteractor,
) : BaseViewModel() {

    /**
     * Keeps the latest save job so that savePassword ignores calls while it is still active.
     */
    var passwordState: Job? = null

    private val userFlow = getUserFlowInteractor.observeUser().shareIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
    )

    /**
     * The value is null before the first user and when the user is null, and repeats are dropped.
     * It only updates while something collects it, yet savePassword reads its current value.
     */
    val userFlowState = userFlow.map { user -> user?.hasPassword }.distinctUntilChanged().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = null,
    )

    /**
     * Filled once in init. If reset runs before then, orEmpty sends an empty address.
     */
    val email = MutableStateFlow<String?>(null)

    /**
     * Has no replay and no buffer, so an event emitted while the fragment is below STARTED reaches
     * no collector and is lost.
     */
    private val passwordErrorEvents = MutableSharedFlow<PasswordState>()
    val passwordErrors = passwordErrorEvents.asSharedFlow()
    private val resetPasswordEvents = MutableSharedFlow<Unit>()
    val passwordSaved = resetPasswordEvents.asSharedFlow()

    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()
    /**
     * A buffer of one lets the non-suspending tryEmit in load's error handler hand over an error
     * while a collector is busy.
     */
    private val errorState = MutableSharedFlow<Exception>(extraBufferCapacity = 1)
    val errorFlow = errorState.asSharedFlow()

    /**
     * Runs block in the view model scope with isLoading set; an exception other than cancellation
     * goes to errorFlow.
     */
    private fun load(block: suspend CoroutineScope.() -> Unit): Job = launch(errorHandler = { errorState.tryEmit(it) }) {
        loadingState.value = true
        try {
            block()
        } finally {
            // Runs on success, failure and cancellation, so the loading state cannot stay true.
            loadingState.value = false
        }
    }

    /**
     * Written by the fragment on every text change and read only when savePassword runs.
     */
    var oldPassword: String = ""
    var newPassword: String = ""
    var confirmPassword: String = ""

    init {
        load {
            email.value = userFlow.filterNotNull().first().email
        }
    }

    fun savePassword() {
        if (passwordState?.isActive == true) return
        passwordState = load {
            try {
                if (userFlowState.value == true) {
                    changePasswordInteractor(oldPassword, newPassword)
                } else {
                    // A user without a password gets one by sending a "password" field to
                    // updateUser.
                    setUserPasswordInteractor.userRepository.updateUser(hashMapOf("password" to newPassword))
                }
            } catch (exception: Exception) {
                // A rejected old password has already been reported, so the block ends without
                // emitting passwordSaved.
                if (isOldPasswordIncorrect(exception)) return@load
                // Any other failure escapes load and reaches errorFlow.
                throw exception
            }
            resetPasswordEvents.emit(Unit)
        }
    }

    fun resetPassword() {
        load {
            // The catch swallows the exception, so reset failures surface only as
            // FAILED_RESET_PASSWORD and never in errorFlow.
            val isSent = try {
                resetPasswordInteractor(email.value.orEmpty())
                true
            } catch (exception: Exception) {
                notifyResetFailed()
            }
            // Startup tasks run before RESET_PASSWORD is emitted, and that event sends the
            // fragment to the check-email screen.
            if (isSent) logoutInteractor.runStartupTasks()
            if (isSent) passwordErrorEvents.emit(PasswordState.RESET_PASSWORD)
        }
    }

    suspend fun isOldPasswordIncorrect(exception: Exception): Boolean {
        // Both the type and the code must match. A ConflictException with any other code returns
        // false and is rethrown by savePassword.
        if (exception is ConflictException && exception.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // 401 means the old password does not match
            passwordErrorEvents.emit(PasswordState.OLD_PASSWORD_INCORRECT)
            return true
        }
        return false
    }

    /**
     * Returns false so that the call can serve as the catch value of isSent.
     */
    suspend fun notifyResetFailed(): Boolean {
        passwordErrorEvents.emit(PasswordState.FAILED_RESET_PASSWORD)
        return false
    }
}
