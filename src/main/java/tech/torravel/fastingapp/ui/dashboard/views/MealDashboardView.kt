/*
 * Shows the meal dashboard card with a rounded background. The whole card acts as one tap target
 * for tracking.
 */
package tech.torravel.fastingapp.ui.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.databinding.ViewMealDashboardBinding

class MealDashboardView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    private val binding: ViewMealDashboardBinding = ViewMealDashboardBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(context), this) as ViewMealDashboardBinding

    init {
        setBackgroundResource(R.drawable.bg_rounded_12_surface)
    }

    fun setOnTrackListener(listener: OnClickListener) {
        // Unlike the hydration card, the listener goes on the binding root, so the entire card
        // responds to taps.
        binding.root.setOnClickListener(listener)
    }
}
