/*
 * Pairs a weakly held activity with the ReminderState of one lifecycle callback.
 */
package analytics4

import android.app.Activity
import java.lang.ref.WeakReference

data class ActivityCallbackEvent(val activity: WeakReference<Activity>, val type: ReminderState)
