/*
 * Legal-policies popup event for a web page error; both url and description may be null.
 */
package app.ui.webpage

internal data class OnWebPageError(val url: String?, val description: String?) : LegalPopupPoliciesEvent()
