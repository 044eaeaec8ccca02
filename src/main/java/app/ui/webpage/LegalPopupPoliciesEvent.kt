package app.ui.webpage

import app.state4.UiEvent

/**
 * Events of the legal policies popup's web page.
 */
internal sealed class LegalPopupPoliciesEvent : UiEvent
