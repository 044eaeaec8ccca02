/*
 * Shows a dialog with an eating window whose start and end times come from its argument bundle,
 * and closes when either button is pressed. Both times are read lazily, so the arguments must be
 * set before the view is created. Once the view exists, the code tracks an analytics load event,
 * binds the layout reflectively and passes both times to the eating window view.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.eating_window

import analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import javax.inject.Inject
import tech.torravel.fastingapp.databinding.DialogEatingWindowBinding

@AndroidEntryPoint
class EatingWindowDialog : HiltEatingWindowDialogBase() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Resolved on first access. It uses the typed getter on API 33 and later and the deprecated
     * cast-based getter below that. It throws NullPointerException if the key is missing or holds
     * null.
     */
    private val startTime: LocalTime by lazy {
        val args = requireArguments()
        val time = if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable(START_EATING_WINDOW_ARG, LocalTime::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable(START_EATING_WINDOW_ARG) as LocalTime?
        }
        time ?: throw NullPointerException("${LocalTime::class.java.name} is null")
    }

    /**
     * Does the same lookup as startTime for the end of the window and fails the same way when the
     * value is missing.
     */
    private val endTime: LocalTime by lazy {
        val args = requireArguments()
        val time = if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable(END_EATING_WINDOW_ARG, LocalTime::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable(END_EATING_WINDOW_ARG) as LocalTime?
        }
        time ?: throw NullPointerException("${LocalTime::class.java.name} is null")
    }

    override fun createBinding(container: ViewGroup?): DialogEatingWindowBinding {
        val inflater = layoutInflater
        // The binding is inflated reflectively, without a parent when there is no container
        return if (container == null) {
            DialogEatingWindowBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as DialogEatingWindowBinding
        } else {
            // Passing false keeps the inflated view from being attached to container at inflation
            // time.
            DialogEatingWindowBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as DialogEatingWindowBinding
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.trackEvent("internal_fasting_plan__eating_window__load", null)

        // Reading both lazy times here means a missing argument fails as soon as the view is
        // created.
        binding.eatingWindowView.setPickedTime(startTime, endTime)
        // Submit and cancel both just dismiss; this code does not send the displayed times
        // anywhere.
        binding.btnSubmit.setOnClickListener {
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val START_EATING_WINDOW_ARG = "arg_start_eating_window"
        const val END_EATING_WINDOW_ARG = "arg_end_eating_window"
    }
}
