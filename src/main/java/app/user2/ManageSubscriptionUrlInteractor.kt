/*
 * Looks up the user and builds the subscriptions URL. It adds the sku and package query parameters
 * only when a user exists, and otherwise returns the bare URL.
 */
package app.user2

import android.net.Uri

/**
 * Builds a URL to the Play Store subscription-management screen.
 */
class ManageSubscriptionUrlInteractor(
    private val userInteractor: GetUserWithPaidStatusInteractor
) {
    suspend fun buildSubscriptionsUrl(): String {
        val user = userInteractor.getUserWithPaidStatus()
        return Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon().run {
            if (user != null) {
                appendQueryParameter("sku", user.productName)
                appendQueryParameter("package", "fasteasy.dailyburn.fastingtracker")
            }
            build()
        }.toString()
    }
}
