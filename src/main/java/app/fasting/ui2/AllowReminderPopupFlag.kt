package app.fasting.ui2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the allow-reminders popup is due, read from the config GetAllowReminderPopupConfig
 * builds: (tutorial flag, (notification permission allowed, popup shown, exact alarms allowed)).
 * The step that mapped the config (Flow2 kind 27 in MainViewModelSyncAction) is not in the tree;
 * the popup sends the user to allow exact alarms, so it is due once the product tour is done,
 * notifications are allowed, the popup was not shown yet and exact alarms are not allowed.
 */
fun allowReminderPopupFlag(config: Flow<*>): Flow<Any> = config.map { value ->
    val (tutorial, inputs) = value as Pair<*, *>
    val (permissionAllowed, popupShown, exactAllowed) = inputs as Triple<*, *, *>
    tutorial != true && permissionAllowed == true && popupShown != true && exactAllowed != true
}
