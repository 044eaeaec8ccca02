/*
 * Lets the user pick an eating window and treat days. The start time, end time and analytics event
 * name come lazily from EatingWindowArgsProvider at indices 1, 0 and 2, and each is cast on first
 * use in onViewCreated. The treat-day view pushes each selection straight into the picker, while
 * treatDaysFlow fills both views with the stored days.
 */
package tech.torravel.fastingapp.ui.fasting.plans

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.actions.ClickDispatcher
import fasteasy.dailyburn.fastingtracker.R
import fasting.plans.support.HiltEatingWindowBase
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.binding.EatingWindowBinding
import fasting.plans.support.EatingWindowArgsProvider

@AndroidEntryPoint
class EatingWindowFragment : HiltEatingWindowBase<EatingWindowBinding>() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    val viewModel: EatingWindowViewModel by viewModels()

    private val startTime: LocalTime by lazy {
        // The cast throws ClassCastException if the provider's value is not a LocalTime; the same
        // holds for endTime and for buildType as a String.
        EatingWindowArgsProvider(this, 1).invoke() as LocalTime
    }
    private val endTime: LocalTime by lazy {
        EatingWindowArgsProvider(this, 0).invoke() as LocalTime
    }
    private val buildType: String by lazy { EatingWindowArgsProvider(this, 2).invoke() as String }


    override fun createBinding(container: ViewGroup?): EatingWindowBinding {
        if (container == null) {
            return EatingWindowBinding.inflate(layoutInflater)
        }
        return EatingWindowBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load event's name comes with the arguments (eating_window__screen__load by default).
        analyticsTracker.trackEvent(buildType, sendImmediately = true)

        val localViewBinding = binding

        localViewBinding.tvTitle.text = getString(R.string.eating_window_title)
        localViewBinding.eatingWindowPicker.setPickedTime(startTime, endTime)

        // The picker shows the treat days as whole-day windows.
        localViewBinding.viewTreatDay.onSelectionChangedListener = {
            localViewBinding.eatingWindowPicker.treatDays = localViewBinding.viewTreatDay.treadDays.toList()
        }

        // Close leaves the screen without saving anything.
        localViewBinding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }

        // Saves the view's current selection, not the last value of treatDaysFlow, and sends the picked window.
        localViewBinding.btnSet.setOnClickListener(ClickDispatcher(this, 1, localViewBinding))


        // treatDays is null until the stored days load, so until then the views keep their own
        // state. Collection restarts on each return to STARTED, and the state flow delivers its
        // current value again. That resets both views to the stored days, replacing any selection
        // not yet saved.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.treatDaysFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { treatDays ->
                    treatDays?.let { binding.viewTreatDay.setTreatDays(it); binding.eatingWindowPicker.treatDays = it }
                }
        }
    }

}
