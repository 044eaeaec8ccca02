/*
 * Drives the subscription-management banner, recording each screen event with analytics before
 * acting on it. Close ends the dialog through an effect. Continue fetches a redirect link in the
 * background and emits it as a store redirect effect. State, effects and background work go
 * through the base view model's updateState, sendEffect and launch helpers, and the only state
 * this class changes is the loading flag.
 */
package tech.torravel.fastingapp.ui.lordetec

import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import app.core2.NetworkChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.state4.EventLogger
import app.state4.ReducerBase
import app.user2.ManageSubscriptionUrlInteractor
import subscriptioncontract.ManageSubscriptionEffect
import app.web.links.ManageSubscriptionEvent
import subscriptioncontract.ManageSubscriptionState
import app.ui.compose2.BaseNetworkViewModel

@HiltViewModel
internal class ManageSubscriptionViewModel @Inject constructor(
    private val fetchCancelSubscriptionUrlInteractor: ManageSubscriptionUrlInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
    dispatcher: CoroutineDispatcher,
) : BaseNetworkViewModel<ManageSubscriptionState, ManageSubscriptionEvent, ManageSubscriptionEffect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = ManageSubscriptionState.INITIAL,
    dispatcher = dispatcher,
    logger = logger
) {

    /**
     * Override the base class calls to reflect loading; here it only copies the flag into
     * isLoading.
     */
    override fun ReducerBase<ManageSubscriptionState, ManageSubscriptionEvent>.setLoading(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    override fun ReducerBase<ManageSubscriptionState, ManageSubscriptionEvent>.handleEvent() {
        when (event) {
            is ManageSubscriptionEvent.ScreenLoad -> {
                trackEvent(EVENT_MANAGE_SUBSCRIPTION_SCREEN_LOAD)
            }
            is ManageSubscriptionEvent.Close -> {
                trackEvent(
                    EVENT_MANAGE_SUBSCRIPTION_BANNER_CLICK,
                    mapOf(TRACKING_FIELD_ACTION to TRACKING_VALUE_ACTION_CLOSE)
                )
                sendEffect(ManageSubscriptionEffect.Close, true)
            }
            is ManageSubscriptionEvent.Continue -> {
                trackEvent(
                    EVENT_MANAGE_SUBSCRIPTION_BANNER_CLICK,
                    mapOf(TRACKING_FIELD_ACTION to TRACKING_VALUE_ACTION_CONTINUE)
                )
                // The error handler clears the loading flag itself before returning true, so the
                // screen does not stay busy after a failed fetch.
                launch(
                    showLoading = true,
                    onError = { setLoading(false); true },
                ) {
                    val redirectUrl = fetchCancelSubscriptionUrlInteractor.buildSubscriptionsUrl()
                    // The redirect is only sent after the URL has been built, so a failing fetch
                    // produces no redirect.
                    sendEffect(ManageSubscriptionEffect.RedirectToGoogleStore(redirectUrl), true)
                }
            }
        }
    }

}

/**
 * Analytics event names; both button clicks share one event and differ only by the action field.
 */
private const val EVENT_MANAGE_SUBSCRIPTION_SCREEN_LOAD = "manage_subscription_banner__screen__load"
private const val EVENT_MANAGE_SUBSCRIPTION_BANNER_CLICK = "manage_subscription_banner__click"

private const val TRACKING_FIELD_ACTION = "action"
private const val TRACKING_VALUE_ACTION_CONTINUE = "continue"
private const val TRACKING_VALUE_ACTION_CLOSE = "close"
