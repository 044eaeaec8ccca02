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
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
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

    /**
     * Missing arguments or a missing time fall back to the default hour with minute 0. Lazy, so it
     * is read once per fragment instance.
     */
    private val startTime: LocalTime by lazy {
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

        localViewBinding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }

        localViewBinding.btnSet.setOnClickListener {
            // Saves the view's current selection, not the last value of treatDaysFlow (ClickDispatcher kind 1).
            val treatDays = localViewBinding.viewTreatDay.treadDays.toList()
            viewModel.launch { viewModel.saveTreatDays(treatDays) }
            val (timeStart, timeEnd) = localViewBinding.eatingWindowPicker.pickedTime
            analyticsTracker.trackEvent("eating_window__set__click", mapOf(
                "eating_window_start" to timeStart.toString(), "eating_window_end" to timeEnd.toString(),
                "treat_days_count" to treatDays.size, "treat_days" to treatDays.map { it.name }))
            setFragmentResult("key_fasting_plan", bundleOf("arg_eating_start_start" to timeStart, "arg_eating_end_time" to timeEnd))
            findNavController().popBackStack()
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.treatDaysFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { treatDays ->
                    treatDays?.let { binding.viewTreatDay.setTreatDays(it); binding.eatingWindowPicker.treatDays = it }
                }
        }
    }

}
