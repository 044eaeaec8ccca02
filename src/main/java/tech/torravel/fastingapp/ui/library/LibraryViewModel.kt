package tech.torravel.fastingapp.ui.library

import com.google.firebase.messaging.q_2
import dagger.hilt.android.lifecycle.HiltViewModel
import fasteasy.dailyburn.fastingtracker.R
import app.user.GetLibraryUrlInteractor
import app.ui.compose2.BaseNetworkViewModel
import app.core2.NetworkChecker
import app.core2.ReportLevel
import javax.inject.Inject
import analytics.AnalyticsTracker
import app.navigation3.EmptyState
import app.navigation3.LibraryState
import app.navigation3.OnCanGoBackChanged
import app.navigation3.OnFileDownload
import app.navigation3.OnWebPageError
import app.navigation3.OnWebPageLoading
import app.navigation3.OpenBrowser
import app.navigation3.UiEvent
import app.navigation3.UiEventCommand
import app.state4.EventLogger
import app.state4.ReducerBase
import xc.HiltViewModelUtils

@HiltViewModel
class LibraryViewModel @Inject constructor(
    private val getLibraryUrlInteractor: GetLibraryUrlInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
    dispatcher: AnalyticsTracker,
) : BaseNetworkViewModel<LibraryState, UiEvent>(
    internetConnectionManager,
    analyticsTracker,
    LibraryState(true, EmptyState),
    dispatcher,
    logger,
) {

    /**
     * Null until the url request succeeds. Retry uses this to choose between fetching the url
     * again and reloading the page.
     */
    var currentUrl: String? = null

    init {
        dispatchEvent(UiEvent.Load)
    }

    /**
     * Code 0 stands for "no connection" in this event.
     */
    fun logError(code: Int) {
        trackEvent("library_for_you__screen__error", mapOf("error" to code), true)
    }

    override fun ReducerBase<LibraryState, UiEvent>.handleEvent() {
        when (val event = event) {
            // A failed url request goes through OnWebPageError without a code, so it gets the same
            // offline/server error handling.
            UiEvent.Load -> launchRequest(
                { getLibraryUrlInteractor() },
                { url -> currentUrl = url },
                { error -> dispatchEvent(OnWebPageError(null, error.message)) },
            )

            // Back reaches here only when the web view has no history left.
            UiEvent.BackPressed -> sendEffect(UiEventCommand.Close, true)

            UiEvent.Retry -> {
                if (currentUrl == null) {
                    launchRequest(
                        { getLibraryUrlInteractor() },
                        { url -> currentUrl = url },
                        { error -> dispatchEvent(OnWebPageError(null, error.message)) },
                    )
                } else {
                    sendEffect(UiEventCommand.Reload, true)
                }
            }

            is OnWebPageError -> {
                val code = event.code
                val messageRes: Int
                // Offline errors log 0 and are not reported. Online errors log their code when
                // present and are always reported with the current url.
                if (!internetConnectionManager.isConnected()) {
                    logError(0)
                    messageRes = R.string.check_internet_connection
                } else {
                    if (code != null) {
                        logError(code.toInt())
                    }
                    HiltViewModelUtils.reportError(q_2(currentUrl, Throwable(event.message), 5), ReportLevel.ERROR)
                    messageRes = R.string.server_error
                }
                // Any error ends the loading state and selects the message to show.
                dispatch { it.copy(isLoading = false, errorMessageRes = messageRes) }
            }

            is OnWebPageLoading -> {
                val isLoading = event.isLoading
                // Loading reports that arrive before the library url is known are dropped.
                if (currentUrl != null) {
                    // A loading report without a page url is ignored
                    if (isLoading && event.url.isNullOrEmpty()) {
                        return
                    }
                    // currentUrl is a mutable property, so it cannot be smart-cast after the null
                    // check.
                    val url = requireNotNull(currentUrl)
                    // pageUrl holds the library url from the request, not the url in the event.
                    dispatch { it.copy(isLoading = isLoading, pageUrl = url) }
                }
            }

            is OnCanGoBackChanged -> {
                val canGoBack = event.canGoBack
                dispatch { it.copy(canGoBack = canGoBack) }
            }

            is OnFileDownload -> sendEffect(OpenBrowser(event.url), true)
        }
    }
}
