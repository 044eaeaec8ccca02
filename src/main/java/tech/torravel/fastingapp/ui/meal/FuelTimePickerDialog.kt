package tech.torravel.fastingapp.ui.meal

import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.TimePickerDialogBinding
import app.datepicker.TwelveHourTimeSource
import app.datepicker.TwentyFourHourTimeSource
import fasteasy.dailyburn.fastingtracker.R
import picker.FormState
import timepicker2.ZeroPadTwoDigits
import ui.binding.ViewBindingFragment
import java.time.LocalDateTime

/**
 * Stand-in from its callers: the meal's time picker, which the meal screen opens with the meal's date-time
 * ([newInstance], on ShowDateTimeDialogue). Its hours, minutes and AM/PM columns are laid out as the
 * notification TimePickerDialog lays out its own (the system's 12/24-hour setting picks the column set); the meal
 * keeps its day. Add sends the picked date-time under "key_picker_date", which MealFragment reads with
 * [handleFragmentResult]; close drops the pick.
 */
class FuelTimePickerDialog : ViewBindingFragment<TimePickerDialogBinding>() {

    private val currentValue by lazy { requireArguments().getSerializable("arg_current_value") as LocalDateTime }

    // TwelveHourTimeSource reports is24Hour() = true: it is the one with the AM/PM column.
    private val pickerData by lazy {
        if (DateFormat.is24HourFormat(requireContext())) TwentyFourHourTimeSource(currentValue) else TwelveHourTimeSource(currentValue)
    }

    private val hoursAdapter = FormState(emptyList(), ZeroPadTwoDigits.KIND_ZERO)
    private val minutesAdapter = FormState(emptyList(), ZeroPadTwoDigits.KIND_ONE)
    private val partAdapter = FormState(emptyList())

    override fun createBinding(container: ViewGroup?): TimePickerDialogBinding =
        TimePickerDialogBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        hoursAdapter.setItems(pickerData.createHours(), false)
        pickerData.hourLabels.clear()
        pickerData.hourLabels.addAll(0 until 60)
        minutesAdapter.setItems(pickerData.hourLabels, false)
        partAdapter.setItems(pickerData.partOfDayLabels, false)
        binding.hoursPicker.adapter = hoursAdapter
        binding.minutesPicker.adapter = minutesAdapter
        binding.partOfTimePicker.adapter = partAdapter
        binding.partOfTimePicker.visibility = if (pickerData.is24Hour()) View.VISIBLE else View.GONE
        binding.tvTitle.text = getString(R.string.fasting_set_time)
        val position = pickerData.getDatePosition()
        binding.hoursPicker.scrollToIndex(position.hoursPosition, true)
        binding.minutesPicker.scrollToIndex(position.minutesPosition, true)
        binding.partOfTimePicker.scrollToIndex(position.partOfDaysPosition, true)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnAdd.setOnClickListener {
            val hour = binding.hoursPicker.selectedItemIndex ?: return@setOnClickListener
            val minute = binding.minutesPicker.selectedItemIndex ?: return@setOnClickListener
            val part = binding.partOfTimePicker.selectedItemIndex ?: 0
            val time = currentValue.toLocalDate().atTime(pickerData.formatHour(hour, part == 0), pickerData.hourLabels[minute])
            setFragmentResult("key_picker_date", bundleOf("arg_selected_date_time" to time))
            dismiss()
        }
    }

    companion object {
        fun newInstance(currentValue: LocalDateTime): FuelTimePickerDialog =
            FuelTimePickerDialog().apply { arguments = bundleOf("arg_current_value" to currentValue) }

        fun handleFragmentResult(bundle: Bundle): LocalDateTime {
            val dateTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("arg_selected_date_time", LocalDateTime::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("arg_selected_date_time") as LocalDateTime?
            }
            return dateTime ?: throw NullPointerException(LocalDateTime::class.java.name + " is null")
        }
    }
}
