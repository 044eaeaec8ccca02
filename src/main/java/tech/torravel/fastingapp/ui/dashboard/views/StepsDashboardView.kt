/*
 * Shows a rounded card that either displays step data or offers a connect prompt, and
 * setStepTracked switches between the two. The connect button's listener is set once in init and
 * forwards taps to onConnectClicked.
 */
package tech.torravel.fastingapp.ui.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import animations.animateLayoutChange
import androidx.core.view.isVisible
import databinding.ViewStepsDashboardBinding
import fasteasy.dailyburn.fastingtracker.R

class StepsDashboardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    // Inflated through the binding's static inflate(LayoutInflater, ViewGroup), looked up by name
    val binding: ViewStepsDashboardBinding = ViewStepsDashboardBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(context), this) as ViewStepsDashboardBinding

    var onConnectClicked: (() -> Unit)? = null

    /**
     * Exactly one of clSteps and llConnect is visible after this call, for example true shows
     * clSteps and hides llConnect.
     */
    fun setStepTracked(value: Boolean): Unit = with(binding) {
        clSteps.isVisible = value
        llConnect.isVisible = !value

        // The visibility change is animated on the card itself, not on the binding root.
        this@StepsDashboardView.animateLayoutChange()
    }

    init {
        setBackgroundResource(R.drawable.bg_rounded_12_surface)

        with(binding) {
            // The listener reads onConnectClicked at tap time, so the host can assign it after
            // construction.
            btnConnect.setOnClickListener {
                onConnectClicked?.invoke()
            }
        }
    }
}
