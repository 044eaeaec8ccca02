/*
 * Shows one or two number wheels for a numeric profile value and reads the picked value back from
 * their selection. setUpUiState fills the whole-number FormState from the min, max and step in
 * ValuePickerData and, when fMaxValue is above zero, fills and shows a second wheel for tenths;
 * otherwise that wheel and the dot are hidden. The wholeValue, fractionValue and value getters
 * read the wheels' selected indices on every access, so they follow scrolling without keeping
 * their own copy. A listener set through setValueUpdateListener gets both parts whenever either
 * FormState notifies.
 */
package tech.torravel.fastingapp.ui.profile.personal.user_field

import app.onboarding.timepicker.PickerAccessibilityDelegate
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.picker.ValuePickerData
import formatting.formatGrouped
import tech.torravel.fastingapp.databinding.ViewFieldValuePickerBinding
import ui.modifier.AlignmentConstants
import picker.FormState

/**
 * View for the value picker
 */
class FieldValuePickerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Receives the whole part then the fraction; it stays null until setValueUpdateListener is
     * called, so changes before that are not reported.
     */
    private var valueUpdateListener: ((Int, Int) -> Unit)? = null

    private val binding = ViewFieldValuePickerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The adapters start empty, and setUpUiState refills these same instances on each call.
     */
    private val wholeAdapter = FormState(items = emptyList())
    private val fractionAdapter = FormState(items = emptyList())

    private var wholeItems: List<String> = emptyList()
    private var fractionItems: List<String> = emptyList()

    private val numberAccessibilityDelegate: PickerAccessibilityDelegate
        get() = PickerAccessibilityDelegate(
            valueFormatter = """\d+""".toRegex(),
            valueProvider = { wholeValue }
        )

    private val numberDecimalAccessibilityDelegate: PickerAccessibilityDelegate
        get() = PickerAccessibilityDelegate(
            valueFormatter = """\d+""".toRegex(),
            valueProvider = { fractionValue }
        )

    private fun setUpScrollListener(adapter: FormState) {
        // A change on either wheel reports both parts together, each read fresh from the current
        // selection.
        adapter.addListener {
            valueUpdateListener?.invoke(wholeValue, fractionValue)
        }
    }

    val fractionValue: Int
        get() {
            // A null index, meaning nothing is selected, falls back to DEFAULT_VALUE, which is 0.
            val currentIndex = binding.numberPickerDecimal.selectedItemIndex
            return currentIndex?.let { fractionAdapter.getItem(it) }?.toInt() ?: DEFAULT_VALUE
        }

    val value: Float
        get() = wholeValue.toFloat() + fractionValue.toFloat() / 10

    val wholeValue: Int
        get() {
            val currentIndex = binding.numberPicker.selectedItemIndex
            // Every character other than digits and dots is removed from the item text before
            // toInt, so only those characters from the displayed text reach the parse.
            return currentIndex?.let { wholeAdapter.getItem(it) }
                ?.replace("""[^0-9.]""".toRegex(), "")
                ?.toInt() ?: DEFAULT_VALUE
        }

    fun setUpUiState(valuePickerData: ValuePickerData) {
        // Example: min 40, max 44, step 2 gives items for 40, 42 and 44; the max is included when
        // the step lands on it.
        wholeItems = (valuePickerData.wMinValue..valuePickerData.wMaxValue step valuePickerData.wStep).map {
            it.formatGrouped()
        }.toList()
        wholeAdapter.submit(wholeItems, false)
        binding.numberPicker.setAdapter(wholeAdapter)

        // The current value is formatted the same way as the items so it can be matched; if it is
        // not in the list, indexOf gives -1, and that is the position passed on.
        val selectedPosition = wholeItems.indexOf((valuePickerData.wCurrentValue).formatGrouped())
        // post defers the scroll to a later message on the UI thread, after setAdapter above has
        // run.
        binding.numberPicker.post { binding.numberPicker.scrollToPosition(selectedPosition) }

        with(binding.numberPickerDecimal) {
            // A zero or negative fMaxValue means there is no fractional part, so the second wheel
            // and the dot are hidden.
            if (valuePickerData.fMaxValue > 0) {
                fractionItems =
                    (valuePickerData.fMinValue..valuePickerData.fMaxValue step valuePickerData.fStep).map { it.toString() }
                        .toList()
                fractionAdapter.submit(fractionItems, false)
                setAdapter(fractionAdapter)
                isVisible = true
                val centerPosition = fractionItems.indexOf(valuePickerData.fCurrentValue.toString())
                post { binding.numberPickerDecimal.scrollToPosition(centerPosition) }
                binding.txtDot.isVisible = true
                // With both wheels shown, the whole wheel aligns right so its digits sit next to
                // the dot; when it is alone, it is centered.
                binding.numberPicker.align = AlignmentConstants.RIGHT
            } else {
                isVisible = false
                binding.txtDot.isGone = true
                binding.numberPicker.align = AlignmentConstants.CENTER
            }
        }
    }

    fun setValueUpdateListener(listener: (Int, Int) -> Unit) {
        valueUpdateListener = listener
        // Registers on both adapters, so scrolling either wheel triggers the listener.
        setUpScrollListener(wholeAdapter)
        setUpScrollListener(fractionAdapter)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
