package tech.torravel.fastingapp.ui.profile.manage_subscription

import analytics.AnalyticsTracker
import app.ui.compose2.BaseNetworkViewModel
import app.core2.NetworkChecker
import app.state4.EventLogger
import app.state4.ReducerBase
import state.intent
import subscription.ManageSubscriptionState
import app.ui.legal.NavigateBack
import app.ui.legal.OnBackClicked
import app.ui.legal.OnInit
import subscription.OnManageClicked
import subscription.OnSupportClicked
import app.subscription.OpenManageSubscription
import subscription.OpenSupport
import app.user2.ManageSubscriptionUrlInteractor

class ManageSubscriptionViewModel(
    private val getCancelMobileSubscriptionUrlInteractor: ManageSubscriptionUrlInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel(
    internetConnectionManager, analyticsTracker, logger = logger,
    initialState = ManageSubscriptionState
) {
    /**
     * Null until the OnInit load assigns it; kept outside state, so the screen never renders it.
     */
    private var cancelUrl: String? = null

    init {
        sendEvent(OnInit)
    }

    /**
     * Routes intent's loading flag into state so the screen can show progress during the URL load.
     */
    override fun ReducerBase.setLoading(loading: Boolean) {
        updateState { copy(isDataLoading = loading) }
    }

    override fun ReducerBase.handleEvent() {
        when (event) {
            OnInit -> intent(withLoading = true) {
                cancelUrl = getCancelMobileSubscriptionUrlInteractor()
            }
            OnBackClicked -> sendEffect(NavigateBack, true)
            OnSupportClicked -> sendEffect(OpenSupport, true)
            // While the URL is still null, a manage click emits no effect and is silently dropped.
            OnManageClicked -> cancelUrl?.let { url ->
                sendEffect(OpenManageSubscription(url ), true)
            }
        }
    }
}
