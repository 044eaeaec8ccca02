package app.actions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.profile.reminders.IntervalPickerDialogFragment
import androidx.core.os.bundleOf
import app.binding.IntervalPickerDialogBinding
import app.binding.TimePickerDialogBinding
import java.time.LocalTime
import app.fasting.model.HealthTag
import app.insights.holder.BaseInsightBlockViewHolder
import app.story.Category
import timepicker2.TimePickerDialog as TimePickerDialog2

/**
 * One listener serves many click sources. `kind` picks the branch, and each branch casts `target`
 * and `payload` to its own types, so a mismatched pair throws ClassCastException on click. The
 * kinds other than 3, 4, 8 and 17 wait in ClickDispatcherPending until their targets compile.
 */
class ClickDispatcher(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kinds 3, 4, 8 and 17; any other kind does nothing here.
        when (kind) {
            3 -> {
                val binding = target as TimePickerDialogBinding
                val dialog = payload as TimePickerDialog2
                // If any of the three pickers has no selection, the click returns early and no
                // time result is sent.
                val hour = binding.hoursPicker.selectedItemIndex ?: return
                val minute = binding.minutesPicker.selectedItemIndex ?: return
                val partsOfTime = binding.partOfTimePicker.selectedItemIndex ?: return
                // Part-of-day index 0 is passed to formatHour as true. The minute index selects an
                // entry of the minutes list, which is parsed with toInt.
                val time = LocalTime.of(
                    dialog.getPickerData().formatHour(hour, partsOfTime == 0),
                    dialog.getPickerData().hourLabels[minute].toInt(),
                )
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
            17 -> {
                val binding = target as IntervalPickerDialogBinding
                val dialog = payload as IntervalPickerDialogFragment
                // With no picker selection the result is an empty string. An index the adapter has
                // no value for yields "2.0".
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
