package app.ui.listeners

import android.widget.CompoundButton
import analytics.AnalyticsTracker
import app.binding.PolicyConsentBinding
import app.ui.form.CheckboxElement
import com.google.android.material.chip.Chip
import kotlin.jvm.functions.Function2

/**
 * kind decides how target is cast. A target of the wrong type for its kind throws
 * ClassCastException on the first change. Kinds 0, 1 and the last branch wait in
 * CheckedChangeListenerPending until their targets compile.
 */
class CheckedChangeListener(@JvmField val kind: Int, @JvmField val target: Any?) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val function2 = target as Function2<CompoundButton?, Boolean, Any?>
                function2.invoke(buttonView, isChecked)
                return
            }
            3 -> {
                val element = target as CheckboxElement
                element.onChecked.invoke(isChecked)
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
