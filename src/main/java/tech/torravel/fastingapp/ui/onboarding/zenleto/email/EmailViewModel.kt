package tech.torravel.fastingapp.ui.onboarding.zenleto.email

import app.auth2.IsUserAuthorizedInteractor
import app.coroutine5.PelvenoHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.user2.EmailValidator
import app.user2.UserProfileUpdater
import viewmodel.BaseViewModel
import app.onboarding.email.contactCreationCoroutine
import app.onboarding.email.marketingConsentCoroutine

/**
 * One instance is shared by the email screens: both fragments obtain it scoped to the activity, so
 * state set by one screen is seen by the other.
 */
@HiltViewModel
class EmailViewModel @Inject constructor(
    val validateEmailInteractor: EmailValidator,
    val updateUserInteractor: UserProfileUpdater,
    val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    val createEmailChannelInteractor: PelvenoHolder,
) : BaseViewModel() {

    /**
     * Read only when a screen's view is created, so it must be set before the email screen opens
     * to affect the skip button.
     */
    var skipAvailable = false

    val tag = "EmailViewModel"

    private val email = MutableStateFlow<String?>(null)

    /**
     * First value is the error flag, second an optional message. With no replay, an emission made
     * while nothing is collecting is lost.
     */
    val _events = MutableSharedFlow<Pair<Boolean, String?>>()
    val events = _events.asSharedFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    val _uiActions = MutableSharedFlow<Unit>()
    val uiActions = _uiActions.asSharedFlow()

    fun updateLoading(loading: Boolean) {
        launch {
            _isLoading.value = loading
        }
    }

    /** Failures of a submit (the backend's e-mail check), for the form's collectErrors. */
    private val _errors = MutableSharedFlow<Exception>(extraBufferCapacity = 1)
    val errors = _errors.asSharedFlow()

    /**
     * The e-mail form's continue (ClickDispatcher kind 5): contactCreationCoroutine checks the
     * address and records it; an exception goes to errors.
     */
    fun submitEmail(email: String) = launch(errorHandler = { _errors.tryEmit(it) }) {
        contactCreationCoroutine(this@EmailViewModel, email)
    }

    /**
     * The consent step's answer (EmailConsentFragment's two buttons): marketingConsentCoroutine
     * sends it to a signed-in user's profile, then emits a ui action, on which the step moves on.
     */
    fun setEmailConsentGiven(given: Boolean) = launch {
        marketingConsentCoroutine(this@EmailViewModel, given)
    }
}
