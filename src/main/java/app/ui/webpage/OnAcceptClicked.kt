package app.ui.webpage

/**
 * The popup's continue button was tapped.
 */
internal object OnAcceptClicked : LegalPopupPoliciesEvent()
