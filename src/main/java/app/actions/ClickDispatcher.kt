/*
 * Routes clicks from several screens through one listener, where each kind casts its target and
 * payload, then combines view-model saves, analytics events, fragment results and navigation.
 * Results travel under fixed string keys and argument names, so the receiving screen must listen
 * on the same ones. Within every branch that sends a result, the result is set before the dialog
 * is dismissed or the back stack popped.
 */
package app.actions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.profile.reminders.IntervalPickerDialogFragment
import androidx.core.os.bundleOf
import app.binding.IntervalPickerDialogBinding
import app.binding.DialogDownloadDataBinding
import androidx.navigation.fragment.findNavController
import app.sync4.EmailValidator
import tech.torravel.fastingapp.ui.profile.download_data.DownloadDataDialog
import app.binding.TimePickerDialogBinding
import app.binding.EatingWindowBinding
import androidx.fragment.app.setFragmentResult as sendFragmentResult
import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment
import tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewFragment
import fasting.FastingPlan
import app.ui3.SnackbarHelper
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime
import app.fasting.model.HealthTag
import app.insights.holder.BaseInsightBlockViewHolder
import app.story.Category
import timepicker2.TimePickerDialog as TimePickerDialog2

/**
 * One listener serves many click sources. `kind` picks the branch, and each branch casts `target`
 * and `payload` to its own types, so a mismatched pair throws ClassCastException on click. The
 * kinds other than 1, 2, 3, 4, 8, 15 and 17 wait in ClickDispatcherPending until their targets compile.
 */
class ClickDispatcher(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kinds 1, 2, 3, 4, 8, 15 and 17; any other kind does nothing here.
        when (kind) {
            1 -> {
                val fragment = target as EatingWindowFragment
                val binding = payload as EatingWindowBinding
                val treadDays = binding.viewTreatDay.treadDays
                val viewModel = fragment.viewModel
                // The save runs in the view model's launch block and is not awaited, so the screen
                // is popped while it may still be running.
                viewModel.launch { viewModel.saveTreatDays(treadDays) }
                val (timeStart, timeEnd) = binding.eatingWindowPicker.pickedTime

                // Here start is the picked time pair, read again from the fragment's own binding,
                // and end is the treat-day list. The props below use start.first and start.second
                // as window bounds, and end's size and names.
                val (start, end) = (fragment.binding!! as EatingWindowBinding).run {
                    eatingWindowPicker.pickedTime to viewTreatDay.treadDays
                }
                val props = mapOf(
                    "eating_window_start" to start.first.toString(),
                    "eating_window_end" to start.second.toString(),
                    "treat_days_count" to end.size,
                    "treat_days" to end.map { it.name },
                )
                fragment.analyticsTracker.trackEvent(
                    "eating_window__set__click",
                    props,
                )
                fragment.analyticsTracker.setUserProperties(props)
                // The times sent are the ones read earlier from the payload binding, under keys
                // the fasting plan screen must read back unchanged.
                fragment.sendFragmentResult("key_fasting_plan", bundleOf(
                    "arg_eating_start_start" to timeStart,
                    "arg_eating_end_time" to timeEnd,
                ))
                // Popping after setting the result lets the fragment result API deliver it once
                // the previous screen is started again.
                fragment.findNavController().popBackStack()
            }
            2 -> {
                val fragment = target as FastingPlanPreviewFragment
                val fastingPlan = payload as FastingPlan
                val viewModel = fragment.viewModel
                viewModel.launch { viewModel.savePlan() }
                // The plan label pairs fasting and eating hours out of 24. For example, a
                // fastingWindow of 16 gives "16:8", and the same string is also stored as a user
                // property.
                fragment.analyticsTracker.trackEvent(
                    "fasting_protocol__choosen",
                    mapOf("fasting_hours" to "${fastingPlan.fastingWindow}:${24 - fastingPlan.fastingWindow}"),
                )
                fragment.analyticsTracker.setUserProperties(
                    properties = mapOf("fasting_plan" to "${fastingPlan.fastingWindow}:${24 - fastingPlan.fastingWindow}"),
                )
                SnackbarHelper.showSuccessToast(
                    fragment.requireContext(),
                    fragment.getString(R.string.fasting_plan_selected, fastingPlan.fastingWindow),
                )
                // The back stack is popped twice, so navigation leaves both the preview and the
                // screen beneath it.
                fragment.findNavController().popBackStack()
                fragment.findNavController().popBackStack()
            }
            3 -> {
                val binding = target as TimePickerDialogBinding
                val dialog = payload as TimePickerDialog2
                // If any picker has no selection, the click returns silently and the dialog stays
                // open.
                val hour = binding.hoursPicker.selectedItemIndex ?: return
                val minute = binding.minutesPicker.selectedItemIndex ?: return
                val partsOfTime = binding.partOfTimePicker.selectedItemIndex ?: return
                // The hour comes from formatHour, given the hour index and whether the first
                // part-of-day item (index 0) is selected.
                val time = LocalTime.of(
                    dialog.getPickerData().formatHour(hour, partsOfTime == 0),
                    dialog.getPickerData().hourLabels[minute].toInt(),
                )
                // The result goes through the dialog's parent fragment manager, so the listener
                // must be registered on that same manager.
                dialog.parentFragmentManager.setFragmentResult(
                    "key_picker_time",
                    bundleOf("arg_selected_time" to time),
                )
                dialog.dismiss()
            }
            4 -> {
                val holder = target as BaseInsightBlockViewHolder
                holder.showAllListener.invoke(payload as Category)
            }
            8 -> {
                (target as (HealthTag) -> Unit).invoke(payload as HealthTag)
            }
            15 -> {
                val binding = target as DialogDownloadDataBinding
                val dialog = payload as DownloadDataDialog
                val validEmail = binding.etEmail.text?.toString()?.trim()?.let { mail ->
                    if (EmailValidator.isValidEmail(mail)) mail else null
                }
                if (validEmail != null) {
                    dialog.setFragmentResult("key_email", bundleOf("key_email" to validEmail))
                    dialog.findNavController().popBackStack()
                }
            }
            17 -> {
                val binding = target as IntervalPickerDialogBinding
                val dialog = payload as IntervalPickerDialogFragment
                // With no selection the value is an empty string. With a selected index whose
                // adapter value is null, it falls back to "2.0". Either way the string is sent and
                // the dialog dismissed.
                val value = binding.intervalPicker.selectedItemIndex
                    ?.let { dialog.adapter.getValueAt(it.toInt()) ?: "2.0"
                    } ?: ""
                dialog.setFragmentResult("key_picker_hydration", Bundle().apply {
                    putString("arg_current_value", value)
                })
                dialog.dismiss()
            }
        }
    }
}
