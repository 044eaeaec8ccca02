/*
 * Shows a red rounded discount banner with an offer line, where the old price is struck through
 * before the current price, and a full-price line followed by a savings label. Each setter redraws
 * only the line that uses its value, so callers can assign the four strings in any order.
 */
package tech.torravel.fastingapp.ui.widgets.guides

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import fasteasy.dailyburn.fastingtracker.R
import spans.setSpanOnText
import tech.torravel.fastingapp.databinding.ViewGuideDiscountBinding
import units.dpToPx
import views.getStringFrom

class GuidesDiscountView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    // Inflated through the binding's static inflate method
    private val binding = ViewGuideDiscountBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(context), this) as ViewGuideDiscountBinding

    var crossedPrice: String = ""
        set(value) {
            field = value
            updateLastChanceText()
        }

    var fullPrice: String = ""
        set(value) {
            field = value
            updateFullPriceText()
        }

    var currentPrice: String = ""
        set(value) {
            field = value
            updateLastChanceText()
        }

    var savePercentText: String = ""
        set(value) {
            field = value
            updateFullPriceText()
        }

    init {
        setBackgroundResource(R.drawable.bg_rounded_16_red)

        // The first call sets only the 40dp sides. The second reads paddingLeft and paddingRight
        // back, so they survive while top and bottom become 10dp.
        setPadding(
            40.dpToPx,
            paddingTop,
            40.dpToPx,
            paddingBottom,
        )

        setPadding(
            paddingLeft,
            10.dpToPx,
            paddingRight,
            10.dpToPx,
        )

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GuidesDiscountView,
            0,
            0,
        ).apply {
            // The setters already redraw here, which works only because binding is initialized
            // above this block. The indices are not in field order: full price is 2 and current
            // price is 1.
            crossedPrice = getString(0).orEmpty()
            fullPrice = getString(2).orEmpty()
            currentPrice = getString(1).orEmpty()
            savePercentText = getString(3).orEmpty()
            recycle()
        }

        updateLastChanceText()
        updateFullPriceText()
    }

    fun updateFullPriceText() {
        binding.tvFullPrice.text = "$fullPrice $savePercentText"
    }

    fun updateLastChanceText() {
        val lastChance = "${getStringFrom(R.string.guide_discount_last_chance_message)}" +
            "  $crossedPrice  $currentPrice!"

        val spannable = SpannableString(lastChance)

        // The target has one space on each side, which the two-space separators in lastChance
        // contain. For example, with crossed "9.99" and current "4.99", the text ends "  9.99
        // 4.99!" and " 9.99 " is struck through.
        spannable.setSpanOnText(
            " $crossedPrice ",
            StrikethroughSpan()
        )

        binding.tvOffer.text = spannable
    }
}
