package subscription

import app.state4.UiState
import app.ui.legal.NavigationEvent
import app.ui.legal.ViewEvent

/**
 * The manage-subscription screen's state: only the loading flag of the subscription-page URL load.
 */
data class ManageSubscriptionState(val isDataLoading: Boolean = false) : UiState

/** The screen's "manage subscription" button. */
object OnManageClicked : ViewEvent()

/** The screen's link on to account deletion. */
object OnSupportClicked : ViewEvent()

/** Goes on to account deletion (action_manage_subscriptions_to_delete_account). */
object OpenSupport : NavigationEvent()
