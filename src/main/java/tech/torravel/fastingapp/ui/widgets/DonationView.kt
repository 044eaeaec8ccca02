/*
 * A rounded salmon card that acts as one clickable unit. It shows a close button only when the
 * first styled attribute is true. Tapping "show more" is routed through the view's own click
 * handling, and tapping close calls onCloseClickListener.
 */
package tech.torravel.fastingapp.ui.widgets

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ViewDonationBinding
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject

@SuppressLint("ViewConstructor")
@AndroidEntryPoint
class DonationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    init {
        val binding = ViewDonationBinding.inflate(LayoutInflater.from(context), this)

        setBackgroundResource(R.drawable.bg_rounded_20_salmon)
        setBackgroundTintList(context.getColorStateList(R.color.salmon))

        // Making the root focusable and clickable lets it receive the performClick forwarded from
        // btnShowMore.
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        context.theme.obtainStyledAttributes(attrs, R.styleable.DonationView, 0, 0)
            .apply {
                val isCloseButtonEnabled = getBoolean(0, false)
                binding.btnClose.visibility = if (isCloseButtonEnabled) View.VISIBLE else View.GONE
                recycle()
            }

        binding.btnShowMore.setOnClickListener {
            // performClick runs whatever OnClickListener the host set on this view, so both taps
            // do the same thing.
            performClick()
        }
        binding.btnClose.setOnClickListener {
            // Nothing happens while no listener is assigned; the listener is read at tap time, so
            // assigning it after construction works.
            onCloseClickListener?.invoke()
        }
    }

    var onCloseClickListener: (() -> Unit)? = null
}
