/*
 * Signs the user in with the injected device id and the AppsFlyer UID, read through the analytics
 * manager's app context.
 */
package app.user2

import app.recipe.UserRepository

import analytics.AnalyticsTracker
import com.appsflyer.AppsFlyerLib
import javax.inject.Inject

class UpdateDeviceInfoInteractor @Inject constructor(
    private val userRepository: UserRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val deviceId: String
) {

    suspend fun updateDeviceInfo() {
        // The !! throws if the UID is null.
        userRepository.signIn(deviceId, AppsFlyerLib.getInstance().getAppsFlyerUID(analyticsTracker.analyticsManager.appContext)!!)
    }
}
