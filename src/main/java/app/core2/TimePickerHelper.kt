package app.core2

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.time.LocalTime
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timepicker2.TimePickerDialog

/**
 * Picks a time of day in the app's time picker: pickTime shows timepicker2.TimePickerDialog over
 * the context's activity, starting at the given time, and resumes with the time its add button
 * sends ("arg_selected_time" under "key_picker_time"). Closing the picker without adding leaves
 * the caller waiting until its scope ends.
 */
class TimePickerHelper(private val context: Context) {

    suspend fun pickTime(time: LocalTime): LocalTime = suspendCancellableCoroutine { continuation ->
        val activity = FragmentComponentManager.findActivity(context) as FragmentActivity
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.setFragmentResultListener("key_picker_time", activity) { requestKey, bundle ->
            fragmentManager.clearFragmentResultListener(requestKey)
            continuation.resume(bundle.getSerializable("arg_selected_time") as LocalTime)
        }
        continuation.invokeOnCancellation { fragmentManager.clearFragmentResultListener("key_picker_time") }
        TimePickerDialog()
            .apply { arguments = bundleOf("arg_current_value" to time) }
            .show(fragmentManager, null)
    }
}
