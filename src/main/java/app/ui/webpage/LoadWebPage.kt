/*
 * Legal-policies popup effect asking for the given link to be loaded.
 */
package app.ui.webpage

internal data class LoadWebPage(val link: String) : LegalPopupPoliciesEffect()
