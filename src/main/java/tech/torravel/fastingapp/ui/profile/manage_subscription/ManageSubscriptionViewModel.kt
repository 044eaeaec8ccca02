/*
 * Loads a subscription-management URL once at start-up and turns back, support and manage clicks
 * into navigation effects. OnInit, sent from init, calls the interactor inside launch with
 * showLoading set. The loading flag reaches isDataLoading through the setLoading override. The URL
 * is kept in a private field rather than in the state. OnManageClicked emits
 * OpenManageSubscription only once that field is non-null.
 */
package tech.torravel.fastingapp.ui.profile.manage_subscription

import analytics.AnalyticsTracker
import app.ui.compose2.BaseNetworkViewModel
import app.core2.NetworkChecker
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.legal.NavigationEvent
import app.ui.legal.ViewEvent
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
) : BaseNetworkViewModel<ManageSubscriptionState, ViewEvent, NavigationEvent>(
    internetConnectionManager, analyticsTracker, logger = logger,
    initialState = ManageSubscriptionState()
) {
    /**
     * Null until the interactor returns. It stays null if the call throws or returns null, and
     * manage clicks then do nothing.
     */
    private var cancelUrl: String? = null

    init {
        sendEvent(OnInit.instance)
    }

    /**
     * Copies the base class's loading flag into isDataLoading in the state.
     */
    override fun ReducerBase<ManageSubscriptionState, ViewEvent>.setLoading(loading: Boolean) {
        updateState { copy(isDataLoading = loading) }
    }

    override fun ReducerBase<ManageSubscriptionState, ViewEvent>.handleEvent() {
        when (event) {
            OnInit.instance -> launch(showLoading = true) {
                cancelUrl = getCancelMobileSubscriptionUrlInteractor.buildSubscriptionsUrl()
            }
            OnBackClicked.instance -> sendEffect(NavigateBack.instance, true)
            OnSupportClicked -> sendEffect(OpenSupport, true)
            // A click that arrives before the URL is loaded is dropped, not queued.
            OnManageClicked -> cancelUrl?.let { url ->
                sendEffect(OpenManageSubscription(url ), true)
            }
        }
    }
}
