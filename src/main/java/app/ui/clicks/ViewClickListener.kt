package app.ui.clicks

import android.view.View
import app.ui.form.ConfigurableElement
import androidx.fragment.app.Fragment
import ui.animation.listeners.LabelAnchor
import tech.torravel.fastingapp.ui.widgets.DonationView
import tech.torravel.fitapps_selector.widgets.SelectGroup

/**
 * One listener serves many click targets, chosen by `kind`. The target must be the exact type its
 * branch casts to, or the click throws ClassCastException. Kinds 0, 1, 5, 8 and 9 wait in
 * ViewClickListenerPending until their targets compile.
 */
internal class ViewClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val view = target as DonationView
                view.onCloseClickListener?.invoke()
            }

            3 -> {
                // The parameter types are erased, so a wrongly typed lambda only fails when
                // invoked.
                val function = target as ((View?) -> Unit)
                function.invoke(v)
            }

            4 -> {
                val fragment = target as Fragment
                fragment.requireActivity().onBackPressed()
            }

            6 -> {
                val operation = target as ConfigurableElement
                // Fails here if `handler` is not a Function0.
                val handler = operation.handler as Function0<Unit>
                handler.invoke()
            }

            7 -> {
                val operation = target as ConfigurableElement
                val handler = operation.handler as LabelAnchor
                handler.onClick()
            }

            else -> {
                val group = target as SelectGroup
                // Catches every kind other than 0–9; a null view is ignored.
                if (v != null) group.selectById(v.id)
            }
        }
    }
}
