package tech.torravel.fastingapp.ui.fasting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.ViewMyScheduleBinding
import app.util2.UiHelpers.Companion.getStringFrom
import fasteasy.dailyburn.fastingtracker.R
import java.time.DayOfWeek
import dimens.dpToPx

class MyScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : CardView(context, attrs, defStyleAttr) {
    val binding = ViewMyScheduleBinding.inflate(LayoutInflater.from(context), this)

    val weekdayTextIds = mapOf(
        DayOfWeek.MONDAY to R.string.eating_window_picker_monday,
        DayOfWeek.TUESDAY to R.string.eating_window_picker_tuesday,
        DayOfWeek.WEDNESDAY to R.string.eating_window_picker_wednesday,
        DayOfWeek.THURSDAY to R.string.eating_window_picker_thursday,
        DayOfWeek.FRIDAY to R.string.eating_window_picker_friday,
        DayOfWeek.SATURDAY to R.string.eating_window_picker_saturday,
        DayOfWeek.SUNDAY to R.string.eating_window_picker_sunday
    )

    var onEatingWindowClickListener: (() -> Unit)? = null

    init {
        radius = dpToPx(16).toInt().toFloat()
        elevation = dpToPx(8).toInt().toFloat()

        // The listener is read at click time, so it can be assigned after construction.
        binding.container.setOnClickListener { onEatingWindowClickListener?.invoke() }
    }

    var eatingWindowText: String
        get() = binding.tvTime.text.toString()
        set(value) {
            binding.tvTime.text = value
        }

    fun setTreatDaysList(treatDaysList: List<DayOfWeek>?) {
        // A null or empty list hides the label completely instead of leaving an empty line.
        if (treatDaysList.isNullOrEmpty()) {
            binding.tvTreatDays.isGone = true
        } else {
            binding.tvTreatDays.isVisible = true

            binding.tvTreatDays.text = buildString {
                append(getStringFrom(R.string.fasting_plan_treat_days_short))
                append(": ")
                // Days keep the order of the given list and are comma-separated, e.g. two days
                // give "<label>: <Mon>, <Fri>".
                treatDaysList.forEachIndexed { index, dayOfWeek ->
                    if (index != 0) append(", ")
                    // getValue cannot throw here because the map covers all seven DayOfWeek
                    // values.
                    append(getStringFrom(weekdayTextIds.getValue(dayOfWeek)))
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
