/*
 * login and onSubmitButtonClick both go through submit. submit raises the shared loading flag
 * while its request runs and marks the given state successful only when the request returns
 * normally. The two requests share that one flag, so if they overlap, the first to finish clears
 * it while the other is still running. Neither state is reset here, so once isSuccess is true it
 * stays true.
 */
package authstate

import errors.AppError
import errors.toAppError
import interactors.ResetPasswordInteractor
import interactors.SignInInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import viewmodel.BaseViewModel

/**
 * The sign-in and reset-password screens' view model, built by ResetPasswordViewModelFactory.
 * uiState tells of the sign-in, resetState of the reset request; a failed request goes to
 * errorFlow as an AppError.
 */
class AuthViewModel(
    private val resetPasswordInteractor: ResetPasswordInteractor,
    private val signInInteractor: SignInInteractor,
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(AuthState())
    val uiState: StateFlow<AuthState> = _uiState.asStateFlow()

    private val _resetState = MutableStateFlow(AuthState())
    val resetState: StateFlow<AuthState> = _resetState.asStateFlow()

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    /**
     * There is no replay, so errors emitted while nothing collects are lost. The one-slot buffer
     * holds a single error while a collector is busy.
     */
    private val errors = MutableSharedFlow<AppError>(extraBufferCapacity = 1)

    fun errorFlow(): Flow<AppError> = errors

    fun login(login: String, password: String) {
        submit(_uiState) { signInInteractor(login, password) }
    }

    fun onSubmitButtonClick(email: String?) {
        // A null email is sent as an empty string.
        submit(_resetState) { resetPasswordInteractor(email.orEmpty()) }
    }

    private fun submit(state: MutableStateFlow<AuthState>, request: suspend () -> Unit) {
        launch(errorHandler = { errors.emit(it.toAppError()); true }) {
            _loadingState.value = true
            try {
                request()
                state.value = AuthState(isSuccess = true)
            } finally {
                _loadingState.value = false
            }
        }
    }
}
