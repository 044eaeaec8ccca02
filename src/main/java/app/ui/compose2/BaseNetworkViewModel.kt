/*
 * Base view model for network-backed screens: it passes state, dispatcher and logger to
 * ViewModelHelper, picks error messages by network or server failure, and relays analytics to the
 * tracker.
 */
package app.ui.compose2

import analytics.AnalyticsTracker
import analytics.ProviderType
import app.core2.NetworkChecker
import errors.AppError
import errors.AppError.NetworkError
import fasteasy.dailyburn.fastingtracker.R
import app.state4.Effect
import app.state4.EventLogger
import app.state4.UiEvent
import app.state4.UiState
import app.state4.ViewModelHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class BaseNetworkViewModel<S : UiState, E : UiEvent, F : Effect>(
    val internetConnectionManager: NetworkChecker,
    val analyticsTracker: AnalyticsTracker,
    private val initialState: S,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    logger: EventLogger? = null
) : ViewModelHelper<S, E, F>(
    initialState = initialState,
    dispatcher = dispatcher,
    logger = logger
) {

    /**
     * True for a NetworkError and also for any error raised while the checker reports offline, so
     * a server failure seen offline gets the no-internet message.
     */
    fun AppError.isNetworkError(): Boolean {
        return this is NetworkError || !internetConnectionManager.isOnline()
    }

    /**
     * Resolves through isNetworkError, so the connectivity check runs on every call; any other
     * error maps to the server error message.
     */
    fun AppError.getErrorMessageRes(): Int {
        return when {
            isNetworkError() -> R.string.details_no_internet_error
            else -> R.string.server_error_message
        }
    }

    fun trackEvent(
        eventName: String,
        params: Map<String, Any?>? = null,
        force: Boolean = false,
        targets: Set<ProviderType>? = null,
    ) {
        // Passes all arguments through unchanged; force and targets are handled by the tracker.
        analyticsTracker.trackEvent(eventName, params, force, targets)
    }
}
