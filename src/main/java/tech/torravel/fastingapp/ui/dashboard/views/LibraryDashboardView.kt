/*
 * Shows the library dashboard card with a rounded background and a settable title. Taps anywhere
 * on the card are forwarded to onLibraryClicked.
 */
package tech.torravel.fastingapp.ui.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.databinding.ViewLibreryDashboardBinding

class LibraryDashboardView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    private val binding: ViewLibreryDashboardBinding = ViewLibreryDashboardBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(context), this) as ViewLibreryDashboardBinding
    var onLibraryClicked: (() -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.bg_rounded_12_surface)

        // The lambda reads onLibraryClicked at click time, so the callback may be assigned after
        // construction; while it is null, taps are ignored.
        binding.root.setOnClickListener { onLibraryClicked?.invoke() }
    }

    /**
     * A non-null value is treated as a string resource id and shown; null clears the title text.
     */
    var titleResId: Int? = null
        set(value) {
            field = value
            if (value == null) {
                binding.tvTitle.text = null
            } else {
                binding.tvTitle.setText(value)
            }
        }
}
