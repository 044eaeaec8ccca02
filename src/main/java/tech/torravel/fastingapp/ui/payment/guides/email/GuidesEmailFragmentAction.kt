package tech.torravel.fastingapp.ui.payment.guides.email

/**
 * What GuidesEmailViewModel asks its screen to do: leave it, or open the privacy policy.
 */
sealed interface GuidesEmailFragmentAction {
    data object Exit : GuidesEmailFragmentAction

    data object OpenBrowser : GuidesEmailFragmentAction
}
