package app.ui.webpage

/**
 * Retry was tapped after the page failed to load.
 */
internal object OnRetryClicked : LegalPopupPoliciesEvent()
