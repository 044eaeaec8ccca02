/*
 * Drives the product bundling offer screen: click events are tracked and lead to navigation
 * effects or a purchase. A purchase fetches deep link data from the interactor and emits it as a
 * NavigateByDeepLink effect. Failures reach handleError, which picks an error title and button,
 * marks the offer dismissed on a 409 conflict and logs the error. The dismissed flag is written
 * through the property interactor both on a dismiss click and on a conflict.
 */
package tech.torravel.fastingapp.ui.bundling.product_bundling

import analytics.AnalyticsTracker
import retrofit2.HttpException as ConflictException
import app.navigation4.NavBackEvent
import app.navigation4.NavigationEvent
import app.navigation4.BackClickedEvent
import app.navigation4.DismissClickedEvent
import app.navigation4.NavigateByDeepLink
import app.navigation4.RetryClickedEvent
import app.navigation4.ScreenLoadEvent
import app.navigation4.TryNowClickedEvent
import app.navigation4.ScreenEvent
import app.navigation4.ScreenState
import app.navigation4.SuccessState
import app.core2.NetworkChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.AppError
import fasteasy.dailyburn.fastingtracker.R
import interactors.GetWfDeepLinkDataInteractor
import app.coroutine4.ProductBundlingDismissedProperty
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.core2.ResourceText
import app.navigation4.ErrorState
import app.state4.EventLogger
import app.state4.ReducerBase
import utils.getStatusCode
import app.ui.compose2.BaseNetworkViewModel

@HiltViewModel
class ProductBundlingWfViewModel @Inject constructor(
    private val getWfDeepLinkDataInteractor: GetWfDeepLinkDataInteractor,
    private val productBundlingWfDismissedPropertyInteractor: ProductBundlingDismissedProperty,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<ScreenState, ScreenEvent, NavigationEvent>(
    internetConnectionManager,
    analyticsTracker,
    SuccessState.instance,
    logger = logger,
) {
    /**
     * Holds the running purchase so that a new try or retry can cancel it first.
     */
    private var purchaseJob: Job? = null

    override fun ReducerBase<ScreenState, ScreenEvent>.handleEvent() {
        when (event) {
            is ScreenLoadEvent -> {
                analyticsTracker.trackEvent("bundle_offer__screen__load", sendImmediately = true)
            }
            is BackClickedEvent -> {
                sendEffect(NavBackEvent.instance, true)
            }
            is DismissClickedEvent -> {
                // Only persists the dismissed flag; no navigation effect is sent here.
                launch { productBundlingWfDismissedPropertyInteractor.write(true) }
            }
            is TryNowClickedEvent -> {
                analyticsTracker.trackEvent("bundle_offer__continue_button__click", sendImmediately = true)
                startPurchase()
            }
            is RetryClickedEvent -> {
                startPurchase()
            }
            else -> Unit
        }
    }

    private fun ReducerBase<ScreenState, ScreenEvent>.startPurchase() {
        // Cancelling first keeps rapid taps from running two deep link requests side by side.
        purchaseJob?.cancel()
        purchaseJob = launch(
            block = { sendEffect(NavigateByDeepLink(getWfDeepLinkDataInteractor()), true) },
        )
    }

    override fun ReducerBase<ScreenState, ScreenEvent>.handleError(appError: AppError) {
        // An HttpException with code 409 picks the not-available title and the back-to-dashboard
        // button; any other non-network error, for example code 500, gets server_error with retry.
        val (titleRes, buttonRes) = when {
            appError.isNetworkError() -> R.string.no_internet_error to R.string.action_retry
            appError.isConflictError() -> {
                R.string.product_bundling_wf_feature_not_available to
                        R.string.product_bundling_wf_action_back_to_dashboard
            }
            else -> R.string.server_error to R.string.action_retry
        }
        // A conflict also marks the offer dismissed, the same as the dismiss button does.
        if (appError.isConflictError()) {
            launch { productBundlingWfDismissedPropertyInteractor.write(true) }
        }
        // The error button goes back on a conflict (isFeatureDenied) and retries the purchase in every other case.
        dispatch { ErrorState(ResourceText(titleRes), ResourceText(buttonRes), appError.isConflictError()) }
        // The error property is 0 for network errors and the status code otherwise, so a 409
        // conflict is logged as 409.
        analyticsTracker.trackEvent(
            "bundle_offer__screen__error",
            mapOf(
                "error" to (if (appError.isNetworkError()) 0 else appError.getStatusCode())
            ),
            true,
        )
    }

    companion object {
        private fun AppError.isConflictError(): Boolean {
            // Any throwable that is not an HttpException gives null here, so the check returns
            // false.
            val ex = this.throwable as? ConflictException
            return ex?.code() == 409
        }
    }
}
