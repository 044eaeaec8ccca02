/*
 * Lets the user pick treat days from seven day toggles and keeps the picks in selectedDays. At
 * most six days can be chosen. When a sixth day is selected, the one remaining unselected toggle
 * is disabled, and deselecting a day from six enables every toggle again. setTreatDays adds to the
 * selection and marks toggles without clearing earlier ones, so calls add up. Each tap updates the
 * list, flips the toggle, then calls onSelectionChangedListener.
 */
package tech.torravel.fastingapp.ui.fasting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewTreatDaysBinding
import app.util2.UiHelpers.Companion.getFirstDayOfWeek
import extensions.setMargins
import java.time.DayOfWeek
import dimens.dpToPx
import androidx.core.view.children

class TreatDaysView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = ViewTreatDaysBinding.inflate(LayoutInflater.from(context), this)

    private val selectedDays = mutableListOf<DayOfWeek>()

    /**
     * Returns the same list object, not a copy, so it reflects later toggles.
     */
    val treadDays: List<DayOfWeek> get() = selectedDays

    var onSelectionChangedListener: (() -> Unit)? = null

    init {
        // In java.time, the value 7 is Sunday.
        val isSundayFirstDayOfTheWeek = getFirstDayOfWeek().value == 7
        val sundayView = binding.tvSunday
        if (isSundayFirstDayOfTheWeek) {
            // move Sunday to the first position
            sundayView.setMargins(0, right = dpToPx(8).toInt())
            binding.layoutContainer.apply {
                // Sunday is taken to be the last child of the container. It is removed there and
                // reinserted at position 0.
                val index = childCount - 1
                removeViewAt(index)
                addView(sundayView, 0)
            }
        }
        binding.tvMonday.setOnClickListener { toggleDay(binding.tvMonday, DayOfWeek.MONDAY) }
        binding.tvTuesday.setOnClickListener { toggleDay(binding.tvTuesday, DayOfWeek.TUESDAY) }
        binding.tvWednesday.setOnClickListener { toggleDay(binding.tvWednesday, DayOfWeek.WEDNESDAY) }
        binding.tvThursday.setOnClickListener { toggleDay(binding.tvThursday, DayOfWeek.THURSDAY) }
        binding.tvFriday.setOnClickListener { toggleDay(binding.tvFriday, DayOfWeek.FRIDAY) }
        binding.tvSaturday.setOnClickListener { toggleDay(binding.tvSaturday, DayOfWeek.SATURDAY) }
        sundayView.setOnClickListener { toggleDay(binding.tvSunday, DayOfWeek.SUNDAY) }
    }

    private fun setDayOfWeek(dayOfWeek: DayOfWeek) {
        when (dayOfWeek) {
            DayOfWeek.MONDAY -> binding.tvMonday.isSelected = true
            DayOfWeek.TUESDAY -> binding.tvTuesday.isSelected = true
            DayOfWeek.WEDNESDAY -> binding.tvWednesday.isSelected = true
            DayOfWeek.THURSDAY -> binding.tvThursday.isSelected = true
            DayOfWeek.FRIDAY -> binding.tvFriday.isSelected = true
            DayOfWeek.SATURDAY -> binding.tvSaturday.isSelected = true
            DayOfWeek.SUNDAY -> binding.tvSunday.isSelected = true
        }
    }

    /**
     * Disables the first child in container order that is unselected and is not the view with
     * textId. With six days selected, or with five selected and textId being the view just tapped,
     * exactly one such child remains. If none matches, first throws NoSuchElementException.
     */
    private fun setLastUnselectedItemDisabled(textId: Int?) {
        binding.layoutContainer.children.first { !it.isSelected && (textId == null || it.id != textId) }.isEnabled =
            false
    }

    fun setTreatDays(daysList: List<DayOfWeek>?) {
        if (daysList.isNullOrEmpty()) return
        // A list of all seven days is cut to its first six entries, keeping the limit of six.
        val daysList = if (daysList.size == 7) {
            daysList.subList(0, 6)
        } else {
            daysList
        }

        selectedDays.addAll(daysList)

        daysList.forEach { dayOfWeek -> setDayOfWeek(dayOfWeek) }

        // With six days selected, the one remaining toggle is disabled so no seventh day can be
        // picked.
        if (daysList.size == 6) {
            setLastUnselectedItemDisabled(null)
        }
    }

    /**
     * The caller has to pass the view that matches dayOfWeek, because selectedDays and the view's
     * isSelected state are kept in step only through this method.
     */
    fun toggleDay(view: AppCompatTextView, dayOfWeek: DayOfWeek) {
        // Both checks read the state before the toggle flips. Five days plus an unselected view
        // means this tap makes the sixth.
        if (selectedDays.size == 5 && view.isSelected.not()) {
            // the sixth day is being selected: disable the first remaining unselected item
            setLastUnselectedItemDisabled(view.id)
        }
        if (selectedDays.size == 6 && view.isSelected) {
            // a day is deselected from six selected days: enable all items again
            binding.layoutContainer.children.forEach { it.isEnabled = true }
        }
        if (view.isSelected) {
            selectedDays.remove(dayOfWeek)
        } else {
            selectedDays.add(dayOfWeek)
        }
        // The flip comes after the list update, and the listener runs last, so it sees the new
        // selection.
        view.isSelected = !view.isSelected

        onSelectionChangedListener?.invoke()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
