/*
 * Edits the weigh-in reminder's frequency, weekday and time. The frequency and day rows open
 * ItemSelectorDialog with string arrays. Its "key_selector_item" result is turned into the
 * weightInDay preference in onStart, where null means daily. The stored day drives both the day
 * and frequency rows. The view model's time flow, with nulls skipped, sets the time row and shows
 * the day row and divider. Opening the screen sends one analytics event from onViewCreated.
 */
package tech.torravel.fastingapp.ui.profile.reminders.weight_in

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import navigation.safeNavigate
import fasteasy.dailyburn.fastingtracker.R
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.binding.WeightInRemindersBinding
import weightin.ReminderBaseFragment
import weightin.ReminderClickListener
import app.prefs.ext.setValue
import app.pedometer.util.today

class WeightInRemindersFragment : ReminderBaseFragment<WeightInRemindersBinding>() {

    val viewModel: WeightInReminderViewModel by viewModels()

    /**
     * Reading this before it is injected throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    override fun onStart() {
        super.onStart()

        // A frequency pick ("key_weight_in_frequency") is stored as the day: "Daily" clears it,
        // "Weekly" keeps the stored day or takes today's. A day pick stores that day.
        setFragmentResultListener("key_selector_item") { _, bundle ->
            bundle.getString("key_weight_in_frequency")?.let { frequency ->
                val daily = frequency == getString(R.string.daily)
                lifecycleScope.launch { viewModel.prefsManager.weightInDay.run { setValue(if (daily) null else get() ?: today().dayOfWeek) } }
            }
            // A frequency pick carries no day key, so it returns here after its write has been
            // launched.
            val newItem = bundle.getString("key_weight_in_day") ?: return@setFragmentResultListener

            // The store keeps one weekday (none means every day), which the weight reminder reads:
            // the picked day replaces it, e.g. "Friday" is stored as FRIDAY.
            lifecycleScope.launch { viewModel.prefsManager.weightInDay.setValue(DayOfWeek.valueOf(newItem.uppercase())) }
        }
    }

    override fun onStop() {
        super.onStop()
        parentFragmentManager.clearFragmentResult("key_selector_item")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsTracker.trackEvent("weigh_in__screen__load")

        binding.appBar.toolbar.apply {
            title = getString(R.string.weight_in_reminder_title)
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        val dayOwner = viewLifecycleOwner
        // Read straight from the preference rather than through the view model.
        val dayFlow = viewModel.prefsManager.weightInDay.asFlow()
            .flowWithLifecycle(dayOwner.lifecycle)
        dayOwner.lifecycleScope.launch {
            // The day is lowercased, e.g. "friday". No stored day passes null to the row.
            dayFlow.collect { items ->
                val textSource = (items as DayOfWeek?)?.name?.lowercase()
                binding.itemDay.valueText = textSource
                // No stored day is the daily reminder, a stored day the weekly one.
                binding.itemFrequency.valueText = getString(if (items == null) R.string.daily else R.string.weekly)
            }
        }

        val timeOwner = viewLifecycleOwner
        val timeFlow = viewModel.weightInFlow
            .flowWithLifecycle(timeOwner.lifecycle)
            .filterNotNull()
        timeOwner.lifecycleScope.launch {
            timeFlow.collect { time ->
                binding.itemTime.valueText = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
                setItemsVisible(true)
            }
        }

        binding.itemFrequency.setOnClickListener {
            // The dialog sends itemsKey back as the key of its result bundle, and onStart matches
            // on that key.
            openItemPicker(
                itemsKey = "key_weight_in_frequency",
                items = resources.getStringArray(R.array.array_weight_in_reminder_frequency).toList()
            )
        }

        binding.itemDay.setOnClickListener {
            openItemPicker(
                itemsKey = "key_weight_in_day",
                items = resources.getStringArray(R.array.hydration_reminder_days_of_week).toList()
            )
        }

        binding.itemTime.setOnClickListener {
            ReminderClickListener(this, 3).onClick(it)
        }
    }

    fun openItemPicker(itemsKey: String, items: List<String>) {
        // The dialog reads the list under "arg_field_items" and uses "arg_items_key" as the key of
        // the value it returns.
        findNavController().safeNavigate(
            actionId = R.id.action_weight_in_to_item_picker,
            args = bundleOf(
                "arg_field_items" to items,
                "arg_items_key" to itemsKey
            )
        )
    }

    fun setItemsVisible(visible: Boolean) {
        binding.itemDay.isVisible = visible
        binding.divider.isVisible = visible
    }

    // Inflates the binding through its generated static inflate methods
    override fun inflateBinding(container: ViewGroup?): ViewBinding {
        val inflater = layoutInflater
        // Without a container the one-argument inflate is used. Otherwise attachToParent is false,
        // so the fragment machinery adds the view.
        return if (container == null) {
            WeightInRemindersBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as WeightInRemindersBinding
        } else {
            WeightInRemindersBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as WeightInRemindersBinding
        }
    }
}
