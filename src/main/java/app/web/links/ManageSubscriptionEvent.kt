package app.web.links

import app.state4.UiEvent

/** The manage-subscription popup's events: shown, closed, and continue to the store's subscription page. */
sealed class ManageSubscriptionEvent : UiEvent {
    object ScreenLoad : ManageSubscriptionEvent()
    object Close : ManageSubscriptionEvent()
    object Continue : ManageSubscriptionEvent()
}
