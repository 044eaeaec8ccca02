/*
 * Drives the delete-account screen in MVI style. Screen events go through handleEvent, which
 * either updates DeleteAccountState (email text, subscription message, button state) or emits
 * one-shot effects for back navigation, the confirm dialog, error toasts and the move to login.
 * Deletion takes two steps: OnDeleteClickedEvent only opens the confirm dialog, and the hosting
 * fragment turns that dialog's result into OnConfirmDeleteClickedEvent. setLoading and handleError
 * are the hooks that map launched work to the button state and to error toasts.
 */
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
import app.diet.mvi.IdleState
import app.diet.mvi.LoadingState
import app.diet.mvi.MoveToLoginEffect
import app.core2.LiteralText
import app.core2.ResourceText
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
     * Sent at construction, so the subscription message starts loading before the screen sends
     * anything.
     */
    init {
        sendEvent(OnInitEvent.INSTANCE)
    }

    /**
     * Only buttonState changes: true gives LoadingState, false gives IdleState.
     */
    override fun ReducerBase<DeleteAccountState, Event>.setLoading(isLoading: Boolean) {
        updateState { copy(buttonState = if (isLoading) LoadingState.INSTANCE else IdleState.INSTANCE) }
    }

    override fun ReducerBase<DeleteAccountState, Event>.handleError(
        appError: AppError,
    ) {
        // Network errors get the no-internet text; every other AppError gets the generic server
        // error.
        val resource =
            if (appError.isNetworkError()) R.string.no_internet_error else R.string.server_error
        sendEffect(ShowErrorToastEffect(resource), true)
    }

    override fun ReducerBase<DeleteAccountState, Event>.handleEvent() {
        when (val event = this.event) {
            // Back and cancel both emit the same MoveToBackEffect.
            OnBackClickedEvent.INSTANCE -> sendEffect(MoveToBackEffect.INSTANCE, true)

            OnCancelClickedEvent.INSTANCE -> sendEffect(MoveToBackEffect.INSTANCE, true)

            OnConfirmDeleteClickedEvent.INSTANCE -> {
                // A failed delete call goes to handleError, so a toast is shown; the user is logged
                // out only after the call returns.
                launch(showLoading = true) {
                    // Only a LiteralText email is used, trimmed, so " name " becomes "name"; any
                    // other text type gives "".
                    deleteUserDataInteractor.logout((state.email as? LiteralText)?.value?.trim() ?: "")
                    // Reached only if logout returns normally.
                    sendEffect(MoveToLoginEffect.INSTANCE, true)
                }
            }

            // No deletion happens here; it waits for the confirm event.
            OnDeleteClickedEvent.INSTANCE -> sendEffect(OpenConfirmDialogEffect.INSTANCE, true)

            is OnEmailUpdated          -> update { state -> state.copy(email = LiteralText(event.email)) }

            // After this, a confirm would pass "" to logout.
            OnRemoveEmailClickedEvent.INSTANCE -> update { state -> state.copy(email = LiteralText("")) }

            OnInitEvent.INSTANCE       -> {
                // The message names where the user's subscription is managed; with no user it stays empty.
                launch {
                    val platform = getUserInteractor.getUserWithPaidStatus()?.platformName ?: return@launch
                    // Matching is exact, so "android" and "ios" get their own texts, while any
                    // other value, "Android" included, gets the web text.
                    update { state ->
                        state.copy(subscriptionMessage = ResourceText(when (platform) {
                            "android" -> R.string.delete_account_android
                            "ios" -> R.string.delete_account_ios
                            else -> R.string.delete_account_web
                        }))
                    }
                }
            }

        }
    }
}
