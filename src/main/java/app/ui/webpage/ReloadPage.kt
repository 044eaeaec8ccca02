package app.ui.webpage

/**
 * Effect asking the web view to reload its page.
 */
internal object ReloadPage : LegalPopupPoliciesEffect()
