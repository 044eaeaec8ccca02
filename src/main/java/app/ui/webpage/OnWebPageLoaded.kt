package app.ui.webpage

/**
 * The web page finished without a recorded error; [retry] as WebErrorLoader passes it.
 */
internal data class OnWebPageLoaded(val retry: Boolean) : LegalPopupPoliciesEvent()
