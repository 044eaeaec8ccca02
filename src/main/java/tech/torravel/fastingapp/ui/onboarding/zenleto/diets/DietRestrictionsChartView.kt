/*
 * Compound view that inflates the diet restriction graph layout into itself and keeps no binding
 * or other state.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.diets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewDietRestrictionGraphBinding

class DietRestrictionsChartView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    init {
        // The two-argument inflate attaches the layout directly to this view.
        ViewDietRestrictionGraphBinding.inflate(LayoutInflater.from(context), this)
    }
}
