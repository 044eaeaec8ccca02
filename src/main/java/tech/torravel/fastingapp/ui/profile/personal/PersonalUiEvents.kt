package tech.torravel.fastingapp.ui.profile.personal

import fasteasy.dailyburn.fastingtracker.R

/**
 * Where the personal screen goes next; PersonalFragment navigates by [actionId] (main_nav_graph's
 * actions from the personal screen).
 */
sealed class PersonalUiEvents(val actionId: Int) {
    /** Download data: the e-mail popup. */
    object NavigateToEmailPopup : PersonalUiEvents(R.id.action_personal_to_download_data)

    /** Delete data by a user paying on Android: subscription management first. */
    object NavigateToManageSubscription : PersonalUiEvents(R.id.action_personal_to_manage_subscriptions)

    /** Delete data: the confirmation popup. */
    object NavigateToConfirmationPopup : PersonalUiEvents(R.id.action_personal_to_delete_data)
}
