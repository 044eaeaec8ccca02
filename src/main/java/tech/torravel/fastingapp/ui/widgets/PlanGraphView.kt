/*
 * Inflates the plan graph layout into itself and exposes the binding publicly, so callers fill the
 * child views directly.
 */
package tech.torravel.fastingapp.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PlanGraphViewBinding

/**
 * Only the two-argument constructor exists, which is the one layout inflation calls; no default
 * style attribute is passed up.
 */
class PlanGraphView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    // The binding's static inflate method is looked up and invoked by reflection
    val binding: PlanGraphViewBinding =
        PlanGraphViewBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, LayoutInflater.from(this.context), this) as PlanGraphViewBinding
}
