package app.ui.webpage

import app.state4.UiEvent

/**
 * Events of the legal policies popup's web page.
 */
internal sealed class LegalPopupPoliciesEvent : UiEvent {
    /** The popup's arguments reach the state (sent once, when the view model is made). */
    object Load : LegalPopupPoliciesEvent()

    /** The popup entered composition (tracked). */
    object ScreenShown : LegalPopupPoliciesEvent()

    /** The consent checkbox now reads [isAccepted]. */
    data class AgreementChanged(val isAccepted: Boolean) : LegalPopupPoliciesEvent()
}
