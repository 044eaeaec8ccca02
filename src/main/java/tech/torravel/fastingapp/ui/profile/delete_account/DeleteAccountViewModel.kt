package tech.torravel.fastingapp.ui.profile.delete_account

import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.AppError
import fasteasy.dailyburn.fastingtracker.R
import app.user2.GetUserWithPaidStatusInteractor
import app.user2.LogoutInteractor
import javax.inject.Inject
import app.diet.mvi.DeleteAccountState
import app.state4.Effect
import app.diet.mvi.Event
import app.diet.mvi.MoveToBackEffect
import app.diet.mvi.OnBackClickedEvent
import app.diet.mvi.OnCancelClickedEvent
import app.diet.mvi.OnConfirmDeleteClickedEvent
import app.diet.mvi.OnDeleteClickedEvent
import app.diet.mvi.OnEmailUpdated
import app.diet.mvi.OnInitEvent
import app.diet.mvi.OnRemoveEmailClickedEvent
import app.diet.mvi.OpenConfirmDialogEffect
import app.diet.mvi.ShowErrorToastEffect
import app.core2.NetworkChecker
import app.state4.BatchingReducer
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val deleteUserDataInteractor: LogoutInteractor,
    private val getUserInteractor: GetUserWithPaidStatusInteractor,

    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
    dispatcher: CoroutineDispatcher,
) : BaseNetworkViewModel<DeleteAccountState, Event, Effect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = DeleteAccountState.DEFAULT,
    dispatcher = dispatcher,
    logger = logger,
) {
    /**
     * Starts loading the email as soon as the view model exists, before the screen sends any
     * event.
     */
    init {
        sendEvent(OnInitEvent)
    }

    override fun ReducerBase<DeleteAccountState, Event>.setLoading(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    override fun ReducerBase<DeleteAccountState, Event>.handleError(
        appError: AppError,
    ) {
        // Network failures show the no-internet message. Every other error shows the generic
        // server message.
        val resource =
            if (appError.isNetworkError()) R.string.no_internet_error else R.string.server_error
        sendEffect(ShowErrorToastEffect(resource), true)
    }

    override fun ReducerBase<DeleteAccountState, Event>.handleEvent() {
        when (val event = this.event) {
            OnBackClickedEvent         -> sendEffect(MoveToBackEffect, true)

            OnCancelClickedEvent       -> sendEffect(MoveToBackEffect, true)

            OnConfirmDeleteClickedEvent -> {
                // handleError = true routes a failed delete call to onError, so a toast is shown.
                // logoutUser runs only after ensureSuccess passes.
                launch(handleError = true) {
                    val response = deleteUserDataInteractor.execute(param = Unit)
                    ensureSuccess(response)
                    logoutUser()
                }
            }

            // The delete button only opens the confirmation. Deletion itself starts on
            // OnConfirmDeleteClickedEvent.
            OnDeleteClickedEvent       -> sendEffect(OpenConfirmDialogEffect, true)

            is OnEmailUpdated          -> update { state -> state.copy(email = event.email) }

            // Clears the field to an empty string, never null.
            OnRemoveEmailClickedEvent  -> update { state -> state.copy(email = "") }

            OnInitEvent                -> {
                // Unlike the delete call, this launch does not pass handleError = true.
                launch {
                    val response = getUserInteractor.execute(param = Unit)
                    ensureSuccess(response)
                    val myUser = response.getOrThrow()
                    // A null user and a null email fail the same way. The state keeps its previous
                    // email.
                    val email = myUser?.email
                        ?: throw ExpectedException("User email is null!", myUser.toString())
                    update { state ->
                        state.copy(email = email)
                    }
                }
            }

        }
    }
}
