package app.dialog

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import app.pedometer.util.today
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalDateTime
import ui.compose.ComposeHostFragment

/**
 * Stand-in for the fast's date-time picker: the tree shows only its calls (FastingHelpers.newTimePickerDialog's
 * arguments, the callers' newInstance and validator) and pieces that pass the composer by hand (ContentLambda kind 8's
 * date, hour and minute wheels, DispatchFunction's confirm). This one draws the title, the date (one of the 31 days up
 * to today), the hour (0-23) and the minute as rows stepped by "-" and "+", and a confirm button. Confirm sends the
 * picked time under the request key (arg_date_time, "key_picker_date" without one) as arg_selected_date_time and
 * closes, when the validator accepts it; a rejected time keeps the picker open. No analytics are sent.
 */
class FastingTimePickerDialog : ComposeHostFragment() {

    /** Checks a picked time before it is sent (the callers' rules, e.g. not in the future). */
    var validator: (LocalDateTime) -> Boolean = { true }

    @Composable
    override fun renderContent() {
        val arguments = requireArguments()
        var picked by remember { mutableStateOf(readDateTime(arguments, "arg_current_value").withSecond(0).withNano(0)) }
        val lastDay = today()
        Column {
            Text(arguments.getString("arg_title").orEmpty())
            Stepper("dates", picked.toLocalDate().toString()) { step ->
                val date = picked.toLocalDate().plusDays(step.toLong())
                if (!date.isAfter(lastDay) && !date.isBefore(lastDay.minusDays(30))) picked = picked.plusDays(step.toLong())
            }
            Stepper("hours", picked.hour.toString()) { step -> picked = picked.withHour(Math.floorMod(picked.hour + step, 24)) }
            Stepper("minutes", picked.minute.toString()) { step -> picked = picked.withMinute(Math.floorMod(picked.minute + step, 60)) }
            Button(onClick = { confirm(picked) }, modifier = Modifier.testTag("confirm")) {
                Text(stringResource(R.string.action_save))
            }
        }
    }

    @Composable
    private fun Stepper(name: String, value: String, step: (Int) -> Unit) {
        Row {
            Text("-", Modifier.clickable { step(-1) }.testTag("${name}_minus"))
            Text(value, Modifier.testTag(name))
            Text("+", Modifier.clickable { step(1) }.testTag("${name}_plus"))
        }
    }

    private fun confirm(time: LocalDateTime) {
        if (validator(time)) {
            val requestKey = requireArguments().getString("arg_date_time") ?: "key_picker_date"
            parentFragmentManager.setFragmentResult(requestKey, bundleOf("arg_selected_date_time" to time))
            dismiss()
        }
    }

    companion object {
        /** The arguments FastingHelpers.newTimePickerDialog gives: the time shown first, the mode, the request key. */
        fun newInstance(
            currentValue: LocalDateTime,
            editMode: EditMode,
            requestKey: String?,
            title: String?,
            skipAnalytics: Boolean,
        ): FastingTimePickerDialog = FastingTimePickerDialog().apply {
            arguments = bundleOf(
                "arg_current_value" to currentValue,
                "arg_state" to editMode,
                "arg_date_time" to requestKey,
                "arg_title" to title,
                "arg_skip_analytics" to skipAnalytics,
            )
        }

        /** The picked time of a result this picker sent. */
        fun handleFragmentResult(bundle: Bundle): LocalDateTime = readDateTime(bundle, "arg_selected_date_time")

        private fun readDateTime(bundle: Bundle, key: String): LocalDateTime {
            val dateTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(key, LocalDateTime::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(key) as LocalDateTime?
            }
            return dateTime ?: throw NullPointerException(LocalDateTime::class.java.name + " is null")
        }
    }
}
