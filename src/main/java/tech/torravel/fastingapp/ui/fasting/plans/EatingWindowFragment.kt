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
import fasteasy.dailyburn.fastingtracker.BuildConfig
import fasteasy.dailyburn.fastingtracker.R
import fastingui.HiltEatingWindowFragment
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.binding.EatingWindowBinding
import tracking.AnalyticsExceptions

@AndroidEntryPoint
class EatingWindowFragment : HiltEatingWindowFragment<EatingWindowBinding>() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private val viewModel: EatingWindowViewModel by viewModels()

    /**
     * Missing arguments or a missing time fall back to the default hour with minute 0. Lazy, so it
     * is read once per fragment instance.
     */
    private val startTime: LocalTime by lazy {
        arguments?.getFastingDurationStartTime()
            ?: LocalTime.of(UserSettings.DEFAULT_HOUR_OF_DAY_START, 0)
    }
    private val endTime: LocalTime by lazy {
        arguments?.getFastingDurationEndTime()
            ?: LocalTime.of(UserSettings.DEFAULT_HOUR_OF_DAY_END, 0)
    }
    private val buildType: String by lazy { BuildConfig.BUILD_TYPE }


    override fun createBinding(container: ViewGroup?): EatingWindowBinding {
        if (container == null) {
            return EatingWindowBinding.inflate(layoutInflater)
        }
        return EatingWindowBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The comparison ignores case, so any casing of "internal" selects INTERNAL. Every other
        // build type gets DEFAULT.
        val exceptions = if (buildType.equals("internal", ignoreCase = true)) {
            AnalyticsExceptions.INTERNAL
        } else {
            AnalyticsExceptions.DEFAULT
        }

        // The build type string itself is the event name, logged with unique = true.
        analyticsTracker.logEvent(buildType, unique = true, exceptions = exceptions)

        val localViewBinding = getViewBinding()

        localViewBinding.tvTitle.text = getString(R.string.eating_window_title)
        localViewBinding.eatingWindowPicker.setEatingWindow(startTime, endTime)

        // Set is enabled only if at least one day is selected. An all-false or empty array gives
        // false from any(). A disabled button is also dimmed to half opacity.
        localViewBinding.viewTreatDay.setOnUpdateTreatDaysListener { selectedDays ->
            val enabled = selectedDays.any { it }
            localViewBinding.btnSet.isEnabled = enabled
            if (!enabled) {
                localViewBinding.btnSet.alpha = 0.5f
            } else {
                localViewBinding.btnSet.alpha = 1f
            }
        }

        localViewBinding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }

        localViewBinding.btnSet.setOnClickListener {
            // Saves the view's current selection, not the last value of treatDaysFlow.
            viewModel.updateTreatDays(localViewBinding.viewTreatDay.getSelectedDays())
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.treatDaysFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { treatDays ->
                    treatDays?.let { getViewBinding().viewTreatDay.setTreatDays(it) }
                }
        }
    }

}
