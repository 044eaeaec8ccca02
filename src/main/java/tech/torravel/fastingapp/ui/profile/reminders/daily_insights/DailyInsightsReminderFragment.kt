/*
 * Lets the user pick when the daily insights reminder fires and shows the stored time. Tapping the
 * time row hands off to DailyInsightsReminderClickListener. The picker's LocalTime comes back as a
 * fragment result and is written to the preference as seconds of the day. The view model's
 * reminderTime flow then emits the new time and the row updates. The result listener is set in
 * onStart and the key is cleared in onStop, so a result is handled only while the screen is
 * started.
 */
package tech.torravel.fastingapp.ui.profile.reminders.daily_insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import dailyinsights.BaseInsightsReminderFragment
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch
import app.binding.FragmentDailyInsightsRemindersBinding
import app.prefs.ext.setValue
import app.reminder.insights.DailyInsightsReminderClickListener

/**
 * Screen for picking the daily insights reminder time. The time is stored as seconds of the day
 * and shown back through the view model's flow.
 */
class DailyInsightsReminderFragment :
    BaseInsightsReminderFragment<FragmentDailyInsightsRemindersBinding>() {

    val viewModel: DailyInsightsReminderViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // The picker puts the LocalTime under "arg_selected_time". Any other value
        // type is ignored. It is stored as seconds of the day, e.g. 33300 for 09:15, which the view
        // model reads back.
        setFragmentResultListener("key_picker_time") { requestKey, bundle ->
            (bundle.getSerializable("arg_selected_time") as? LocalTime)?.let { newTime ->
                lifecycleScope.launch { viewModel.prefsManager.dailyInsightsNotificationTime.setValue(newTime.toSecondOfDay().toLong()) }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes a result still stored for the key, so one left behind while stopped is not
        // delivered when onStart registers the listener again.
        clearFragmentResult("key_picker_time")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            appBar.toolbar.apply {
                title = getString(R.string.notification_channel_name_dayly_insights)
                setNavigationOnClickListener { findNavController().popBackStack() }
            }

            val lifecycleOwner = viewLifecycleOwner
            // flowWithLifecycle pauses collection below STARTED and restarts it afterwards,
            // getting the current StateFlow value again. For example, a stored 33300 becomes 09:15
            // and is shown in the locale's short form, such as 9:15 AM.
            val timeFlow = viewModel.reminderTime.flowWithLifecycle(lifecycleOwner.lifecycle)
            lifecycleOwner.lifecycleScope.launch {
                timeFlow.collect { time ->
                    itemTime.valueText = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
                }
            }

            itemTime.setOnClickListener {
                DailyInsightsReminderClickListener(this@DailyInsightsReminderFragment, 1).onClick(it)
            }
        }
    }

    // Inflates the binding through its generated static inflate methods
    override fun createBinding(container: ViewGroup?): FragmentDailyInsightsRemindersBinding {
        val inflater = layoutInflater
        // Without a container the one-argument inflate is used. Otherwise attachToParent is false,
        // so the fragment machinery, not inflate, adds the view to the container.
        return if (container == null) {
            FragmentDailyInsightsRemindersBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentDailyInsightsRemindersBinding
        } else {
            FragmentDailyInsightsRemindersBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as FragmentDailyInsightsRemindersBinding
        }
    }
}
