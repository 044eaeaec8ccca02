/*
 * A compound view that inflates three wheel pickers for day, month and year into itself and gives
 * them to a RenteRenPickerState presenter. The presenter owns the adapters, the date and the
 * change callback. The init block wires each picker to its adapter and listener, then pushes the
 * presenter's own date back through setDate so the wheels start on it. Reads and writes of the
 * date and listener all go through the presenter.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.date_picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DatePickerBinding
import java.lang.ref.WeakReference
import java.time.LocalDate
import app.renteren.DatePickerHolder
import app.renteren.RenteRenPickerState
import app.renteren.PickerValueListener

class DatePickerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context,
    attrs,
    0
) {

    /**
     * Public and never assigned inside this class; setSelectItem compares against it to skip a
     * setDate call.
     */
    var currentDate: LocalDate? = null

    private val presenter: RenteRenPickerState

    init {
        // Inflates the binding through its generated static inflate method
        val binding = DatePickerBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, LayoutInflater.from(context), this) as DatePickerBinding

        presenter = RenteRenPickerState(DatePickerHolder(this))

        presenter.apply {
            // The presenter keeps only weak references, so it does not keep the picker views alive
            // by itself.
            dayPicker = WeakReference(binding.pickerDay)
            binding.pickerDay.adapter = dayAdapter
            dayAdapter.setItems(getDayValues(), false)
            // Tags the day listener with 0; the month listener below uses 1 and the year listener
            // uses 2.
            dayAdapter.listener = PickerValueListener(this, 0)

            monthPicker = WeakReference(binding.pickerMonth)
            binding.pickerMonth.adapter = monthAdapter
            monthAdapter.setItems(getMonthNames(), false)
            monthAdapter.listener = PickerValueListener(this, 1)

            yearPicker = WeakReference(binding.pickerYear)
            binding.pickerYear.adapter = yearAdapter
            yearAdapter.setItems(years, false)
            yearAdapter.listener = PickerValueListener(this, 2)
        }
        // Runs only after all three adapters hold their items, so the wheels have values to
        // select.
        presenter.setDate(presenter.getRenteRen())
    }

    var onDateChangeListener
        get() = presenter.onChanged
        set(value) {
            presenter.onChanged = value
        }

    val selectedDate: LocalDate
        get() = presenter.getRenteRen()

    /**
     * currentDate starts as null, so the first call with any date always reaches setDate unless
     * currentDate was set first.
     */
    fun setSelectItem(newDate: LocalDate) {
        if (newDate != currentDate) presenter.setDate(newDate)
    }
}
