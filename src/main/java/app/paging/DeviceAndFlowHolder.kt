/*
 * Groups device build info and the user flow interactor into one injectable object.
 */
package app.paging

import app.meal3.DeviceAppBuildInfo
import javax.inject.Inject
import app.user2.UserFlowInteractor

class DeviceAndFlowHolder @Inject constructor(
    val deviceAppBuildInfo: DeviceAppBuildInfo,
    val getUserFlowInteractor: UserFlowInteractor,
)
