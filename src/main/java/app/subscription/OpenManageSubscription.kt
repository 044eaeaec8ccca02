/*
 * Action carrying the URL used to open subscription management.
 */
package app.subscription

data class OpenManageSubscription(val url: String) : ManageAction()
