package hydrationdialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.StopFastingDialogBinding
import ui.binding.ViewBindingFragment

/**
 * Stand-in from its caller and its layout (dialog_stop_fasting): the hydration screen asks with it whether a
 * drink that breaks the running fast (ShowStopFastingDialog) stops the fast. Add answers yes ([onPositive]),
 * cancel no ([onNegative]); either closes the sheet.
 */
class HydrationOptionsDialog : ViewBindingFragment<StopFastingDialogBinding>() {

    var onPositive: (() -> Any?)? = null

    var onNegative: (() -> Any?)? = null

    override fun createBinding(container: ViewGroup?): StopFastingDialogBinding =
        StopFastingDialogBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.btnAdd.setOnClickListener {
            onPositive?.invoke()
            dismiss()
        }
        binding!!.btnCancel.setOnClickListener {
            onNegative?.invoke()
            dismiss()
        }
    }
}
