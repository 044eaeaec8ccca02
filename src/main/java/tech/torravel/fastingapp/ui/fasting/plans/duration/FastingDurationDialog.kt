/*
 * Shows an hour picker for a fasting duration. The picker is filled with the hours 10 to 23 as
 * text and scrolled to the duration passed in the arguments. The close and save buttons each get a
 * DurationPickerClickListener for this dialog, told apart by the 0 or 1 passed with it. The
 * picker's adapter is the durationAdapter field, which starts empty and gets its items only in
 * onViewCreated.
 */
package tech.torravel.fastingapp.ui.fasting.plans.duration

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fasting.ui.DurationPickerClickListener
import app.fasting.ui.HiltFragmentBase
import javax.inject.Inject
import picker.FormState
import app.binding.FastingDurationBinding

class FastingDurationDialog : HiltFragmentBase<FastingDurationBinding>() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    // Inflates the binding reflectively; it is attached to the parent only when one is given.
    override fun createBinding(parent: ViewGroup?): FastingDurationBinding {
        val inflater = layoutInflater
        val binding = if (parent == null) {
            FastingDurationBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FastingDurationBinding
        } else {
            // The three-argument inflate is given false, so the root is inflated with the parent
            // but not added to it here.
            FastingDurationBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, inflater, parent, false) as FastingDurationBinding
        }

        return binding
    }

    /**
     * Starts with no items; onViewCreated fills it before the picker is given it.
     */
    val durationAdapter = FormState(emptyList<String>())

    // The hours the plans list passes (16 without them).
    private val initialDuration: Int by lazy { arguments?.getInt("arg_fasting_time", 16) ?: 16 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Picker values are the hours 10..23, so a duration maps to index (duration - 10).
        val items = (10..23).toList().map { it.toString() }
        durationAdapter.setItems(items, false)

        binding!!.fastingPicker.apply {
            adapter = durationAdapter

            // For the default 16 this is index 6, the item "16"; a duration outside 10..23 gives
            // an index outside 0..13.
            scrollToIndex(initialDuration - 10, true)
        }

        binding!!.ivClose.setOnClickListener(DurationPickerClickListener(this, 0))
        binding!!.btnSave.setOnClickListener(DurationPickerClickListener(this, 1))
    }

    companion object {

        const val defaultOffset = 0
    }
}
