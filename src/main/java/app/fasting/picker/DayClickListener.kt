/*
 * Click listener tied to one weekday cell of a treat-days picker. On each click it passes that
 * day's text view from the binding and the matching DayOfWeek to TreatDaysView.toggleDay.
 */
package app.fasting.picker

import android.view.View
import app.binding.ViewTreatDaysBinding
import java.time.DayOfWeek
import tech.torravel.fastingapp.ui.fasting.widget.TreatDaysView

internal class DayClickListener(
    private val view: TreatDaysView,
    private val binding: ViewTreatDaysBinding,
    private val dayIndex: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Index 0 maps to Monday up to 5 for Saturday. Any other index, such as 6 or a negative
        // value, falls through to Sunday, so an out-of-range index never throws.
        when (dayIndex) {
            0 -> {
                view.toggleDay(binding.tvMonday, DayOfWeek.MONDAY)
            }
            1 -> {
                view.toggleDay(binding.tvTuesday, DayOfWeek.TUESDAY)
            }
            2 -> {
                view.toggleDay(binding.tvWednesday, DayOfWeek.WEDNESDAY)
            }
            3 -> {
                view.toggleDay(binding.tvThursday, DayOfWeek.THURSDAY)
            }
            4 -> {
                view.toggleDay(binding.tvFriday, DayOfWeek.FRIDAY)
            }
            5 -> {
                view.toggleDay(binding.tvSaturday, DayOfWeek.SATURDAY)
            }
            else -> {
                view.toggleDay(binding.tvSunday, DayOfWeek.SUNDAY)
            }
        }
    }

}
