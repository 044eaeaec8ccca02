/*
 * Handles the hydration picker's two buttons, and the constructor's parameter order chooses the
 * mode: owner first gives the reset action, binding first gives the confirm action. Confirm turns
 * the selected picker row into an amount. It posts that amount with a recommendation flag as a
 * fragment result under KEY_RESULT, then dismisses the dialog.
 */
package hydration

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.DialogHydrationPickerBinding
import app.ui.components.roundToNearestFifty

class HydrationClickListener private constructor(
    private val value: Int,
    private val binding: DialogHydrationPickerBinding,
    private val owner: HydrationPickerDialog
) : View.OnClickListener {

    // Confirms the picked amount
    constructor(binding: DialogHydrationPickerBinding, owner: HydrationPickerDialog) : this(1, binding, owner)

    // Resets the picker to the recommended amount
    constructor(owner: HydrationPickerDialog, binding: DialogHydrationPickerBinding) : this(0, binding, owner)

    override fun onClick(view: View) {
        when (value) {
            0 -> {
                // reset button
                owner.onConfirm?.invoke()
                val scrollValue = with(owner) {
                    // Maps the recommended amount back to a picker index through the same
                    // calculator that built the rows.
                    calculator.getIndexFor(recommendedValue)
                }
                binding.hydrationPicker.scrollToIndex(scrollValue, true)
            }
            else -> {
                val index = binding.hydrationPicker.selectedItemIndex
                val amount = when (index) {
                    // With no selection the amount is 0f; a row without a value is passed to
                    // toAmount as 0f.
                    null -> 0f
                    else -> {
                        val calculator = owner.calculator
                        val value = owner.adapter.getValueAt(index)?.toFloat() ?: 0f
                        calculator.toAmount(value)
                    }
                }
                // Both amounts go through roundToNearestFifty before comparing, so an amount need
                // not match the recommendation exactly. With no selection this is always false.
                val useRecommendedValue = index != null &&
                    amount.roundToNearestFifty() == owner.recommendedValue.roundToNearestFifty()
                owner.setFragmentResult(
                    HydrationPickerDialog.KEY_RESULT,
                    bundleOf(
                        HydrationPickerDialog.ARG_CURRENT_VALUE to amount,
                        HydrationPickerDialog.ARG_USE_RECOMMENDATION_VALUE to useRecommendedValue
                    )
                )
                owner.dismiss()
            }
        }
    }
}
