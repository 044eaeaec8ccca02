/*
 * Sends device and session properties for a user as a push contact update, including a random A/B
 * bucket. The bucket is stored in preferences only after updateContacts has returned.
 */
package app.coroutine5

import analytics.AnalyticsTracker
import com.appsflyer.AppsFlyerLib
import contact.PushContact
import contact.UserProperty
import app.core2.LanguageUtils
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import profile.UserProfileField
import pelveno.PelvenoClient
import units.UnitSystem
import java.util.Locale
import kotlin.random.Random

class UserPropertiesSender(
    private val pelvenoClient: PelvenoClient,
    private val prefsManager: CaloriesPreferences,
    private val analyticsTracker: AnalyticsTracker,
) {

    suspend fun sendUserProperties(
        userId: String,
        unitSystem: UnitSystem,
        isPaid: Boolean
    ) {
        // nextInt(10) gives a bucket from 0 to 9, chosen anew on every call.
        val controlSide = Random.nextInt(BUCKET_NUMBER)
        val contact = PushContact(userId)
        val properties = listOfNotNull(
            UserProperty(key = UserProfileField.LANG, value = LanguageUtils.getCurrentLanguage()),
            UserProperty(key = UserProfileField.PLATFORM, value = "Android"),
            UserProperty(key = UserProfileField.COUNTRY, value = Locale.getDefault().country),
            UserProperty(key = UserProfileField.UNITS, value = unitSystem.key),
            UserProperty(key = UserProfileField.IS_PAID, value = isPaid.toString()),
            UserProperty(key = UserProfileField.AB_CONTROL, value = controlSide.toString()),
            UserProperty(
                key = UserProfileField.APPSFLYER_ID,
                value = AppsFlyerLib.getInstance().getAppsFlyerUID(analyticsTracker.analyticsManager.appContext).orEmpty()
            ),
        )
        // No tags are passed, only properties. The preference is written after this call, so if it
        // throws, the stored bucket stays as it was.
        pelvenoClient.updateContacts(contact, emptyList(), properties)
        prefsManager.abControl.setValue(controlSide)
    }

    private companion object {
        /**
         * Upper bound of the A/B bucket range; Random.nextInt does not include it.
         */
        const val BUCKET_NUMBER = 10
    }
}
