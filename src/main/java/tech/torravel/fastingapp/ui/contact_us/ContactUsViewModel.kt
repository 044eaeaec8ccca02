package tech.torravel.fastingapp.ui.contact_us

import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import contactusstate.ContactUsEffect
import contactusstate.ContactUsIntent
import contactusstate.ContactUsState
import dagger.hilt.android.lifecycle.HiltViewModel
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.state4.EventLogger
import app.state4.ReducerBase
import resources.textResource
import usecases.GetFormedContactUsUrlInteractor
import app.ui.compose2.BaseNetworkViewModel

@HiltViewModel
class ContactUsViewModel @Inject constructor(
    private val getFormedContactUsUrl: GetFormedContactUsUrlInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<ContactUsState, ContactUsIntent, ContactUsEffect>(
    internetConnectionManager,
    analyticsTracker,
    ContactUsState.Initial,
    logger = logger,
) {
    init {
        // The contact URL is requested once, when the view model is created.
        dispatch(ContactUsIntent.OnInit)
    }

    override fun ReducerBase<ContactUsState, ContactUsIntent>.handleEvent() {
        when (val intent = intent) {
            is ContactUsIntent.OnInit -> reloadUrl()
            is ContactUsIntent.MoveBack -> sendEffect(ContactUsEffect.NavigateBack, true)
            is ContactUsIntent.ReloadWebPage -> sendEffect(ContactUsEffect.ReloadPage, true)
            is ContactUsIntent.ShowFileChooser -> sendEffect(ContactUsEffect.OpenFileChooser, true)
            is ContactUsIntent.OnWebPageLoading -> {
                val loading = intent.loading
                updateState { copy(isLoading = loading) }
            }
            is ContactUsIntent.OnWebViewError -> showWebViewError()
            else -> Unit
        }
    }

    private fun ReducerBase<ContactUsState, ContactUsIntent>.reloadUrl() {
        // The interactor returns a flow. Each URL it emits replaces the url in state.
        val urlFlow = getFormedContactUsUrl("https://contact-us.example/page.html")
        coroutineScope.launch {
            urlFlow.collect { url -> updateState { copy(url = url) } }
        }
    }

    private fun ReducerBase<ContactUsState, ContactUsIntent>.showWebViewError() {
        // Connectivity is checked when the error happens: offline shows the no internet text,
        // online shows the server error text.
        val errorText = textResource(
            if (internetConnectionManager.isConnected()) R.string.server_error else R.string.no_internet_error
        )
        updateState { copy(errorText = errorText) }
    }
}
