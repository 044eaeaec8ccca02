/*
 * Handles taps in the fasting-duration dialog. Mode 0 only dismisses it; any other mode reads the
 * picker's selected item as the fasting hours, sends them to analytics as an event and a user
 * property, shows a success toast, dismisses, and then posts the hours as a fragment result. The
 * plan text pairs the fasting hours with the rest of a 24-hour day.
 */
package app.fasting.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui3.SnackbarHelper
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.fasting.plans.duration.FastingDurationDialog

internal class DurationPickerClickListener(
    private val dialog: FastingDurationDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                val durationAdapter = dialog.durationAdapter
                // The picker is reached through a reference that may be empty, so a missing picker
                // gives a null index and falls through to the default below.
                val selectedIndex = durationAdapter.pickerRef?.get()?.selectedItemIndex
                val fastingTime = if (selectedIndex != null) {
                    durationAdapter.items[selectedIndex.toInt()] as String?
                } else {
                    null
                }
                // With no selection, or a null item, the hours default to 16.
                val fastingTimeInt = fastingTime?.toInt() ?: 16

                val analyticsTracker = dialog.analyticsTracker
                // For example, 16 hours gives "16:8" and 18 hours gives "18:6".
                val fastingPlan = "$fastingTimeInt:${24 - fastingTimeInt}"
                val eventName = "fasting_protocol__choosen"

                analyticsTracker.trackEvent(
                    event = eventName,
                    params = mapOf("fasting_hours" to fastingPlan)
                )

                dialog.analyticsTracker.setUserProperties(
                    mapOf("fasting_plan" to "$fastingTimeInt:${24 - fastingTimeInt}")
                )

                SnackbarHelper.showSuccessToast(
                    dialog.requireContext(),
                    dialog.getString(R.string.fasting_plan_selected, fastingTimeInt.toString().toInt())
                )

                dialog.dismiss()

                // The result is posted after dismissing. Listeners on "key_fasting_duration" read
                // the hours as an Int under "arg_fasting_time".
                dialog.setFragmentResult(
                    "key_fasting_duration",
                    bundleOf("arg_fasting_time" to fastingTimeInt)
                )
            }
        }
    }
}
