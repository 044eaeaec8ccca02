/*
 * Fragment showing hour, minute and part-of-day wheel pickers for choosing a time. The starting
 * LocalTime is read from the arguments through TimeSupplier. Picker data built from that time
 * supplies each adapter's items and each wheel's first position. Both lazy values resolve on first
 * use in onViewCreated, when the arguments and a context exist.
 */
package timepicker2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.datepicker.DatePickerTemplate
import app.fasting4.FastingHelpers
import picker.FormState
import fasteasy.dailyburn.fastingtracker.R
import app.binding.TimePickerDialogBinding
import app.actions.ClickDispatcher as BindingClickListener
import ui.listeners.ClickDispatcher

class TimePickerDialog : HiltBaseFragment<TimePickerDialogBinding>() {

    /**
     * Kind 1 reads the starting time from the arguments key arg_current_value on first access.
     */
    val timeValue = lazy(TimeSupplier(1, this))

    val dateFormatter = FastingHelpers()

    /**
     * Kind 0 builds on today's date and timeValue, so reading it also resolves timeValue and needs
     * an attached context.
     */
    private val pickerData = lazy(TimeSupplier(0, this))

    /**
     * The cast succeeds only if both the 24-hour and 12-hour sources that TimeSupplier returns are
     * DatePickerTemplate types.
     */
    fun getPickerData(): DatePickerTemplate {
        return pickerData.value as DatePickerTemplate
    }

    val hoursAdapter = FormState(emptyList(), ZeroPadTwoDigits.KIND_ZERO)

    val minutesAdapter = FormState(emptyList(), ZeroPadTwoDigits.KIND_ONE)

    val partAdapter = FormState(emptyList())

    /**
     * Calls the binding's static inflate method reflectively. With no container it uses the
     * one-argument form; otherwise it uses the three-argument form with attachToParent false, so
     * the view is not added to the container here.
     */
    override fun createBinding(container: ViewGroup?): TimePickerDialogBinding {
        val inflater = getLayoutInflater()
        return if (container == null) {
            TimePickerDialogBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as TimePickerDialogBinding
        } else {
            TimePickerDialogBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as TimePickerDialogBinding
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hours = getPickerData().createHours()
        hoursAdapter.setItems(hours, false)
        val minutes = getPickerData().hourLabels
        // Replaces any entries the list already holds with the 60 values 0 through 59. The list
        // belongs to the picker data, which is the same lazy instance on every call.
        minutes.clear()
        minutes.addAll((0 until 60).toList())
        minutesAdapter.setItems(minutes, false)
        val partOfDay = getPickerData().partOfDayLabels
        partAdapter.setItems(partOfDay, false)
        val binding = this.binding!!
        binding.hoursPicker.adapter = hoursAdapter
        binding.minutesPicker.adapter = minutesAdapter
        binding.partOfTimePicker.adapter = partAdapter
        binding.partOfTimePicker.setVisibility(if (!getPickerData().is24Hour()) {
            View.GONE
        } else {
            View.VISIBLE
        })
        binding.ivClose.setOnClickListener(ClickDispatcher(13, this))
        val titleBinding = this.binding!!
        titleBinding.tvTitle.setText(getString(R.string.notification_set_the_time))
        // The wheels scroll only after their adapters are set, so each index from getDatePosition
        // points into items that are already loaded.
        val state = getPickerData().getDatePosition()
        titleBinding.hoursPicker.scrollToIndex(state.hoursPosition, true)
        titleBinding.minutesPicker.scrollToIndex(state.minutesPosition, true)
        titleBinding.partOfTimePicker.scrollToIndex(state.partOfDaysPosition, true)
        binding.btnAdd.setOnClickListener(BindingClickListener(binding, 3, this))
    }
}
