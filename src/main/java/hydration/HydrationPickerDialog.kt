/*
 * Fragment that shows a hydration amount picker, opened from either the hydration section or
 * settings. Its arguments are read lazily through HydrationArgsFactory codes: the source screen,
 * the unit system, and the current and recommended amounts. calculator is built from three of them
 * on first use, so arguments must be set before the view is created. onViewCreated fills the
 * picker rows, sets the title and button text for the screen, and wires HydrationClickListener to
 * the reset and add buttons.
 */
package hydration

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import dimens.dpToPx
import app.binding.DialogHydrationPickerBinding
import app.fasting4.FastingHelpers
import calculators.HydrationCalculator
import fasteasy.dailyburn.fastingtracker.R
import units.UnitSystem
import picker.FormState
import ui.binding.ViewBindingFragment

class HydrationPickerDialog : ViewBindingFragment<DialogHydrationPickerBinding>() {

    var onConfirm: (() -> Unit)? = null
    /**
     * First access also resolves units, currentValue and screen; units and screen throw if their
     * argument is missing.
     */
    internal val calculator: HydrationCalculator by lazy {  HydrationArgsFactory(owner = this, value = 0).invoke() as HydrationCalculator  }
    internal val adapter = FormState(emptyList())
    internal val units: UnitSystem by lazy { HydrationArgsFactory(owner = this, value = 4).invoke() as UnitSystem }
    internal val screen: SectionType by lazy { HydrationArgsFactory(owner = this, value = 2).invoke() as SectionType }
    private val unitsConverter =  FastingHelpers()
    internal val currentValue: Float by lazy { HydrationArgsFactory(owner = this, value = 1).invoke() as Float }
    internal val recommendedValue: Float by lazy { HydrationArgsFactory(owner = this, value = 3).invoke() as Float }

    override fun createBinding(parent: ViewGroup?): DialogHydrationPickerBinding {
        val inflater = layoutInflater
        // Calls the binding's static inflate through reflection. With a parent, the three-argument
        // overload is used with attachToRoot false, leaving attachment to the caller.
        return if (parent == null) {
            DialogHydrationPickerBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as DialogHydrationPickerBinding
        } else {
            DialogHydrationPickerBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false) as DialogHydrationPickerBinding
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rows are loaded before the picker gets the adapter and is scrolled to an index.
        adapter.setItems(calculator.getPickerItems(), false)
        // Set local reference to binding for less verbosity
        val binding = binding!!
        binding.run {
            val windowManager = requireContext().getSystemService("window") as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            // Caps the reset text at the display width in pixels minus dpToPx(32).
            tvReset.maxWidth = point.x - dpToPx(32).toInt()
            val hydrationClickListener = HydrationClickListener(this@HydrationPickerDialog, binding)
            tvReset.setOnClickListener(hydrationClickListener)
            hydrationPicker.run {
                this.adapter = this@HydrationPickerDialog.adapter
                postfixText = getString(calculator.getPostfixRes())
            }
        }
        binding.run {
            // Settings also shows the reset button and starts at the current value's index; the
            // hydration section starts at the calculator's initial index.
            when (screen) {
                SectionType.HYDRATION -> {
                    btnAdd.text = getString(R.string.hydration_add)
                    tvTitle.text = getString(R.string.hydration_custom_amount)
                    hydrationPicker.scrollToIndex(calculator.getInitialIndex(), true)
                }
                SectionType.SETTINGS -> {
                    tvReset.visibility = View.VISIBLE
                    btnAdd.text = getString(R.string.hydration_update)
                    tvTitle.text = getString(R.string.hydration_update_goal)
                    hydrationPicker.scrollToIndex(calculator.getCurrentValueIndex(), true)
                }
            }

            HydrationClickListener(binding, this@HydrationPickerDialog).run {
                btnAdd.setOnClickListener(this)
            }

        }
    }

    companion object {
        internal const val ARG_USE_RECOMMENDATION_VALUE: String = "arg_use_recommendation_value"
        /**
         * Same key the factory reads the current value from, so the result bundle and the
         * arguments share it.
         */
        internal const val ARG_CURRENT_VALUE: String = "arg_current_value"
        internal const val KEY_RESULT : String = "key_picker_hydration"
    }
}
