package subscriptioncontract

import app.state4.Effect
import app.state4.UiState

/**
 * The manage-subscription popup's state: whether the subscription page's address is loading.
 */
data class ManageSubscriptionState(val isLoading: Boolean) : UiState {
    companion object {
        val INITIAL = ManageSubscriptionState(isLoading = false)
    }
}

/** The popup's effects: close it, or open the store's subscription page at [RedirectToGoogleStore.url]. */
sealed class ManageSubscriptionEffect : Effect {
    object Close : ManageSubscriptionEffect()
    data class RedirectToGoogleStore(val url: String) : ManageSubscriptionEffect()
}
