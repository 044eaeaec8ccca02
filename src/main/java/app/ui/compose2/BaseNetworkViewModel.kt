package app.ui.compose2

import analytics.ProviderType
import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import errors.AppError
import errors.AppError.NetworkError
import fasteasy.dailyburn.fastingtracker.R
import app.state4.EventLogger
import app.state4.UiState
import app.state4.ViewModelHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class BaseNetworkViewModel(
    private val internetConnectionManager: NetworkChecker,
    private val analyticsTracker: AnalyticsTracker,
    private val initialUiState: UiState,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    eventLogger: EventLogger? = null
) : ViewModelHelper(
    initialUiState = initialUiState,
    dispatcher = dispatcher,
    eventLogger = eventLogger
) {

    /**
     * Any error counts as a network error while offline, even one returned by the server.
     */
    fun AppError.isNetworkError(): Boolean {
        return this is NetworkError || !internetConnectionManager.isOnline
    }

    /**
     * Offline or network failures show the no-internet message; all other errors show the generic
     * server error.
     */
    fun AppError.getErrorMessageRes(): Int {
        return when {
            isNetworkError() -> R.string.details_no_internet_error
            else -> R.string.server_error_message
        }
    }

    fun trackEvent(
        event: String,
        params: Map<String, Any?>? = null,
        force: Boolean = false,
        target: Set<ProviderType>? = null,
    ) {
        // Passes all arguments through unchanged; force and target are handled by the tracker.
        analyticsTracker.trackEvent(event, params, force, target)
    }
}
