/*
 * Shows a rounded weight card whose weigh-in button forwards taps to onWeightInClicked. Its
 * binding is inflated into the layout, and its background and click listener are set once when the
 * view is constructed.
 */
package tech.torravel.fastingapp.ui.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewWeightDashboardBinding
import fasteasy.dailyburn.fastingtracker.R

class WeightDashboardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    // Inflated through the binding's static inflate(LayoutInflater, ViewGroup), looked up by name
    val binding: ViewWeightDashboardBinding = ViewWeightDashboardBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(context), this) as ViewWeightDashboardBinding

    /**
     * When this is null, taps on btnWeightIn do nothing.
     */
    var onWeightInClicked: (() -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.bg_rounded_12_surface)

        with(binding) {
            // The lambda reads the property when the button is tapped, so a handler assigned after
            // construction still receives taps.
            btnWeightIn.setOnClickListener {
                onWeightInClicked?.invoke()
            }
        }
    }
}
