/*
 * Legal-policies popup event for a clicked link; currentLink may be null, link never is.
 */
package app.ui.webpage

internal data class OnWebPageLinkClicked(val currentLink: String?, val link: String) : LegalPopupPoliciesEvent()
