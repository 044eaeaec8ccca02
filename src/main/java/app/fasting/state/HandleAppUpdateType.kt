package app.fasting.state

import app.meal3.AppUpdateType

/**
 * Effect of AppUpdateViewModel: the activity asks its AppUpdateLauncher for an update of [type].
 */
data class HandleAppUpdateType(val type: AppUpdateType) : FastingStateBase()
