package app.ui.webpage

/**
 * Effect showing the no-connection message.
 */
internal object NoInternetConnection : LegalPopupPoliciesEffect()
