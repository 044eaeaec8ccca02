/*
 * Shows and edits the hydration reminder's start time, end time and interval. Each row's text is
 * collected from one of HydrationReminderViewModel's flows while the view is at least started.
 * Taps open pickers through TimeItemClickListener and RemindersClickListener. The interval
 * picker's result is taken in onStart: the row is updated at once, and ParseAndSaveHydrationTime
 * writes the preference. After that, nightTime carries the new value and the collector sets the
 * row again from formatNightTime.
 */
package tech.torravel.fastingapp.ui.profile.reminders.hydration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import fasteasy.dailyburn.fastingtracker.R
import app.profile.reminders.HydrationRemindersHiltFragment
import app.profile.reminders.TimeItemClickListener
import app.profile.reminders.ParseAndSaveHydrationTime
import app.profile.reminders.RemindersClickListener
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch
import app.binding.FragmentHydrationRemindersBinding

class HydrationRemindersFragment : HydrationRemindersHiltFragment<FragmentHydrationRemindersBinding>() {

    val viewModel: HydrationReminderViewModel by viewModels()

    override fun onStart() {
        super.onStart()

        // The interval picker sends its text ("1.5") under "arg_current_value": the row shows it at
        // once and ParseAndSaveHydrationTime stores it as seconds, which nightTime reads back.
        setFragmentResultListener("key_picker_hydration") { requestKey, bundle ->
            bundle.getString("arg_current_value")?.let { interval ->
                binding.itemInterval.valueText = getString(R.string.format_hour, interval)
                // The helper is built with the picked text and the view model and invoked at once.
                // It runs inside lifecycleScope, so the coroutine is cancelled if the fragment is
                // destroyed.
                lifecycleScope.launch { ParseAndSaveHydrationTime(interval, viewModel)() }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears on parentFragmentManager, the same manager setFragmentResultListener registered
        // on. A result that arrives while stopped is therefore dropped rather than applied on the
        // next start.
        parentFragmentManager.clearFragmentResult("key_picker_hydration")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            appBar.toolbar.apply {
                title = getString(R.string.hydration_reminder_title)
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            }
            val startTimeOwner = viewLifecycleOwner
            // Each flow gets its own launch because collect on a StateFlow never returns, so one
            // coroutine could not follow two flows.
            val startTimeFlow = viewModel.morningTime.flowWithLifecycle(startTimeOwner.lifecycle)
            startTimeOwner.lifecycleScope.launch {
                startTimeFlow.collect { time ->
                    itemStart.valueText = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
                }
            }
            val endTimeOwner = viewLifecycleOwner
            val endTimeFlow = viewModel.eveningTime.flowWithLifecycle(endTimeOwner.lifecycle)
            endTimeOwner.lifecycleScope.launch {
                endTimeFlow.collect { time ->
                    itemEnd.valueText = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
                }
            }

            // Collected from nightTime like start and end, so the row follows the stored value.
            val intervalFlow = viewModel.nightTime.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            viewLifecycleOwner.lifecycleScope.launch {
                intervalFlow.collect {
                    // The emitted time is ignored; formatNightTime reads nightTime.value, which
                    // holds that same time.
                    itemInterval.valueText = getString(R.string.format_hour, viewModel.formatNightTime())
                }
            }

            itemStart.setOnClickListener {
                // Start and end open the same time picker action, whose result arrives under
                // "key_picker_time" (TimePickerHelper) and is saved for the edge tapped.
                TimeItemClickListener(0, this, this@HydrationRemindersFragment).onClick(it)
            }
            itemEnd.setOnClickListener {
                // The first argument tells the edges apart: 0 for start, 1 for end.
                TimeItemClickListener(1, this, this@HydrationRemindersFragment).onClick(it)
            }
            itemInterval.setOnClickListener {
                RemindersClickListener(this@HydrationRemindersFragment, 1).onClick(it)
            }
        }
    }

    // Inflates the binding through its generated static inflate methods
    override fun createBinding(container: ViewGroup?): FragmentHydrationRemindersBinding {
        val inflater = layoutInflater
        // The three-argument inflate with attachToParent false leaves adding the view to the
        // fragment machinery.
        return if (container == null) {
            FragmentHydrationRemindersBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentHydrationRemindersBinding
        } else {
            FragmentHydrationRemindersBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as FragmentHydrationRemindersBinding
        }
    }
}
