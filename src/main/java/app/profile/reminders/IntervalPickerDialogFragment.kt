/*
 * Shows a picker of half-hour intervals from 0.5 to 5.0 hours. onViewCreated fills the FormState
 * adapter with fixed labels, attaches it to the picker with an hour suffix, scrolls to the label
 * equal to intervalValue, and wires the done button to a ClickDispatcher. binding is dereferenced
 * with !!, so this must run while the view exists.
 */
package app.profile.reminders

import app.actions.ClickDispatcher
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import fasteasy.dailyburn.fastingtracker.R
import app.hilt.fragment.SwitchLambda
import picker.FormState
import app.binding.IntervalPickerDialogBinding
import ui.binding.ViewBindingFragment

class IntervalPickerDialogFragment : ViewBindingFragment<IntervalPickerDialogBinding>() {
    override fun createBinding(container: ViewGroup?): IntervalPickerDialogBinding {
        return IntervalPickerDialogBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Computed on first access, during onViewCreated, and reused after that.
     */
    private val intervalValue by lazy(SwitchLambda(13, this))
    val adapter = FormState(emptyList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(adapter) {
            setItems(listOf("0.5", "1.0", "1.5", "2.0", "2.5", "3.0", "3.5", "4.0", "4.5", "5.0"), false)
            // The label list given to scrollToIndex must match the one given to setItems. If
            // intervalValue matches no label, indexOf returns -1 and that index is passed on.
            with(binding!!.intervalPicker) {
                adapter = this@IntervalPickerDialogFragment.adapter
                postfixText = getString(R.string.hour)
                // Scroll to the entry matching the current interval
                scrollToIndex(
                    listOf("0.5", "1.0", "1.5", "2.0", "2.5", "3.0", "3.5", "4.0", "4.5", "5.0").indexOf(intervalValue),
                    true
                )
            }
            // The done click goes to ClickDispatcher with code 17, the binding and this fragment.
            binding!!.btnDone.setOnClickListener(ClickDispatcher(binding, 17, this@IntervalPickerDialogFragment))
        }
    }
}
