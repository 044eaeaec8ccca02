/*
 * Reports web subscription management as available only when the remote menu option is available
 * and the user paid on the web platform with a non-empty product name; a null user gives false.
 */
package app.paging

import app.debug.flags.AppMenuSubManage
import app.meal3.UserFlowType
import javax.inject.Inject
import app.user2.GetUserWithPaidStatusInteractor
import app.flags.Availability

class WebManagementAvailability @Inject constructor(
    private val rcAppMenuSubManage: AppMenuSubManage,
    private val getUserInteractor: GetUserWithPaidStatusInteractor
) {
    suspend fun isWebManagementAvailable(): Boolean {
        val user = getUserInteractor.getUserWithPaidStatus()
        val isUserPaidViaWeb = (user?.paymentPlatform == UserFlowType.WEB) && !user?.productName.isNullOrEmpty()
        val isRemoteConfigEnabled = (rcAppMenuSubManage.findOption() as Availability).isAvailable()
        return isRemoteConfigEnabled && isUserPaidViaWeb
    }
}
