/*
 * Holds the library screen state by fetching the page url through GetLibraryUrlInteractor and
 * mapping web view reports into LoadingPage, Succeeded or ErrorState. The fetched url is kept in
 * currentUrl. The fragment reads currentUrl for its web state, and it decides whether retry
 * fetches again or sends FORWARD. Connectivity decides which error message and code are logged,
 * and history reports set showBackButton.
 */
package tech.torravel.fastingapp.ui.library

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import fasteasy.dailyburn.fastingtracker.R
import app.user.GetLibraryUrlInteractor
import app.ui.compose2.BaseNetworkViewModel
import app.core2.NetworkChecker
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject
import analytics.AnalyticsTracker
import app.navigation3.EmptyState
import app.navigation3.LibraryState
import app.navigation3.OnCanGoBackChanged
import app.navigation3.OnFileDownload
import app.navigation3.OnWebPageError
import app.navigation3.LoadingPage
import app.navigation3.NavEvent
import app.navigation3.Succeeded
import app.navigation3.OnWebPageLoading
import app.navigation3.OpenBrowser
import app.navigation3.UiEvent
import app.navigation3.NavEventReturn
import app.navigation3.UiEventCommand
import app.state4.EventLogger
import app.state4.ReducerBase
import app.navigation3.ErrorState

@HiltViewModel
class LibraryViewModel @Inject constructor(
    private val getLibraryUrlInteractor: GetLibraryUrlInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
    dispatcher: CoroutineDispatcher,
) : BaseNetworkViewModel<LibraryState, UiEvent, NavEvent>(
    internetConnectionManager,
    analyticsTracker,
    LibraryState(true, EmptyState.INSTANCE),
    dispatcher,
    logger,
) {

    /**
     * Null until a fetch returns a url; it is set before the state dispatch, so readers reacting
     * to the new state already see it.
     */
    var currentUrl: String? = null

    // R8 merged the three argument-less events into UiEventCommand: LEFT is Load, RIGHT BackPressed, CENTER Retry.
    init {
        sendEvent(UiEventCommand.LEFT)
    }

    fun logError(code: Int) {
        // Errors are tracked under one event name with the code as the only parameter, and 0 is
        // sent for the offline case.
        trackEvent("library_for_you__screen__error", mapOf("error" to code), true)
    }

    override fun ReducerBase<LibraryState, UiEvent>.handleEvent() {
        when (val event = event) {
            UiEventCommand.LEFT -> launchRequest(
                { getLibraryUrlInteractor() },
                { url -> currentUrl = url; dispatch { it.copy(webPageState = LoadingPage(url)) } },
                { error -> sendEvent(OnWebPageError(null, error.message)) },
            )

            UiEventCommand.RIGHT -> sendEffect(NavEventReturn.BACK, true)

            // Retry fetches the url again only while no fetch has succeeded; once a url is known
            // it sends FORWARD instead.
            UiEventCommand.CENTER -> {
                if (currentUrl == null) {
                    launchRequest(
                        { getLibraryUrlInteractor() },
                        { url -> currentUrl = url; dispatch { it.copy(webPageState = LoadingPage(url)) } },
                        { error -> sendEvent(OnWebPageError(null, error.message)) },
                    )
                } else {
                    sendEffect(NavEventReturn.FORWARD, true)
                }
            }

            is OnWebPageError -> {
                val code = event.code
                val messageRes: Int
                // Offline errors log code 0 and show the connection message, ignoring any code
                // from the web view.
                if (!internetConnectionManager.isOnline()) {
                    logError(0)
                    messageRes = R.string.check_internet_connection
                } else {
                    if (code != null) {
                        logError(code.toInt())
                    }
                    // Online failures are reported to Crashlytics with the current url and the web
                    // view's description, whether or not a code came with them.
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException(currentUrl, Throwable(event.description)))
                    messageRes = R.string.server_error
                }
                dispatch { it.copy(webPageState = ErrorState(messageRes)) }
            }

            is OnWebPageLoading -> {
                val isLoading = event.loading
                // Loading reports that arrive before a url is fetched are dropped.
                if (currentUrl != null) {
                    // A loading report without a page url is ignored
                    if (isLoading && event.url.isNullOrEmpty()) {
                        return
                    }
                    val url = requireNotNull(currentUrl)
                    // The page url comes from currentUrl, not from the event: with currentUrl u, a
                    // report of (false, v) gives Succeeded(u).
                    dispatch { it.copy(webPageState = if (isLoading) LoadingPage(url) else Succeeded(url)) }
                }
            }

            is OnCanGoBackChanged -> {
                val canGoBack = event.canGoBack
                // For example, canGoBack true gives showBackButton false, so the fragment's back
                // handler steps back in the web view.
                dispatch { it.copy(showBackButton = !canGoBack) }
            }

            is OnFileDownload -> sendEffect(OpenBrowser(event.url), true)
        }
    }

    /**
     * Runs [request] in the view model's scope: a url it returns goes to [onSuccess], a failure to [onError] (the
     * decompiled Load step stores a url only when there is one).
     */
    private fun ReducerBase<LibraryState, UiEvent>.launchRequest(
        request: suspend () -> String?,
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit,
    ) = launch(onError = { onError(it); true }) { request()?.let(onSuccess) }

    /**
     * The page's state under the screen's toolbar: EmptyState, LoadingPage, Succeeded or ErrorState.
     */
    abstract class WebPageState
}
