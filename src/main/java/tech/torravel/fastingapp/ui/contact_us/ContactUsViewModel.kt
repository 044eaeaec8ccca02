/*
 * Manages the contact-us web page state: the url to show and whether the page is loading, loaded
 * or failed. On creation, OnInit collects the formed url from the interactor, and each emitted url
 * becomes a LoadingState. Loading events from the web view then switch between LoadingState and
 * SuccessState, and errors become ErrorState. Back, reload and file chooser clicks are passed to
 * the fragment as effects.
 */
package tech.torravel.fastingapp.ui.contact_us

import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import app.webview.WebViewCommand
import app.webview.WebPageEvent
import app.webview.ContactUsSource
import app.webview.ErrorState
import app.webview.LoadingState
import app.webview.MoveBack
import app.webview.OnBackClicked
import app.webview.OnInit
import app.webview.OnReloadClicked
import app.webview.OnShowFileChooser
import app.webview.OnWebPageLoading
import app.webview.OnWebViewError
import app.webview.ReloadWebPage
import app.webview.ShowFileChooser
import app.webview.SuccessState
import dagger.hilt.android.lifecycle.HiltViewModel
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject
import app.state4.EventLogger
import app.state4.ReducerBase
import app.core2.ResourceText
import usecases.GetFormedContactUsUrlInteractor
import app.ui.compose2.BaseNetworkViewModel

@HiltViewModel
class ContactUsViewModel @Inject constructor(
    private val getFormedContactUsUrl: GetFormedContactUsUrlInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<ContactUsSource, WebPageEvent, WebViewCommand>(
    internetConnectionManager,
    analyticsTracker,
    ContactUsSource.CONTACT_US_URL,
    logger = logger,
) {
    init {
        sendEvent(OnInit.INSTANCE)
    }

    override fun ReducerBase<ContactUsSource, WebPageEvent>.handleEvent() {
        when (val intent = event) {
            is OnInit -> reloadUrl()
            is OnBackClicked -> sendEffect(MoveBack.INSTANCE, true)
            is OnReloadClicked -> sendEffect(ReloadWebPage.INSTANCE, true)
            is OnShowFileChooser -> sendEffect(ShowFileChooser.INSTANCE, true)
            is OnWebPageLoading -> {
                val loading = intent.loading
                // Only the url is carried over into the new state (StateChangeLambda kind 2).
                updateState { if (loading) LoadingState(url) else SuccessState(url) }
            }
            is OnWebViewError -> showWebViewError()
            else -> Unit
        }
    }

    private fun ReducerBase<ContactUsSource, WebPageEvent>.reloadUrl() {
        // The flow is built right away but only collected inside launch, so each url it emits
        // replaces the state with a fresh LoadingState.
        val urlFlow = getFormedContactUsUrl("https://contact-us.example/page.html")
        launch {
            urlFlow.collect { url -> updateState { LoadingState(url) } }
        }
    }

    private fun ReducerBase<ContactUsSource, WebPageEvent>.showWebViewError() {
        // The message depends on connectivity at the moment of the error: online gives
        // server_error, offline gives no_internet_error.
        val errorText = ResourceText(
            if (internetConnectionManager.isOnline()) R.string.server_error else R.string.no_internet_error
        )
        updateState { ErrorState(url, errorText) }
    }
}
