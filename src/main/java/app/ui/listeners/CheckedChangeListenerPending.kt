package app.ui.listeners

import android.widget.CompoundButton
import app.ui.form.CheckboxElement
import com.google.android.material.chip.Chip
import kotlin.jvm.functions.Function2

/**
 * CheckedChangeListener's kinds whose targets are still out of the build (moved whole from it);
 * they move back into it when those screens compile.
 */
class CheckedChangeListenerPending(@JvmField val kind: Int, @JvmField val target: Any?) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // Forwards to the listener held in the chip's L field, and does nothing when none
                // is set.
                val onCheckedChangeListener = (target as Chip).L
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked)
                }
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
