/*
 * Shows the hydration dashboard card, inflating its binding into this frame with a rounded
 * background. Only the btnTrack button is made clickable from outside.
 */
package tech.torravel.fastingapp.ui.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.databinding.ViewHydrationDashboardBinding

class HydrationDashboardView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    private val binding: ViewHydrationDashboardBinding = ViewHydrationDashboardBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(context), this) as ViewHydrationDashboardBinding

    init {
        setBackgroundResource(R.drawable.bg_rounded_12_surface)
    }

    /**
     * Sets the listener on btnTrack alone, so taps elsewhere on the card do nothing.
     */
    fun setOnTrackListener(listener: OnClickListener) {
        binding.btnTrack.setOnClickListener(listener)
    }
}
