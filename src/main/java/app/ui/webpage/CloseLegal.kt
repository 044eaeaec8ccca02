package app.ui.webpage

/**
 * Effect closing the popup (back to the screen under it).
 */
internal object CloseLegal : LegalPopupPoliciesEffect()
