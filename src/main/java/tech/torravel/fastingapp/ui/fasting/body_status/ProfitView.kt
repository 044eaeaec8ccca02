/*
 * Custom ConstraintLayout that inflates its own layout and shows one benefit as a title, an icon
 * and a block of description lines. Callers fill it through bindProfitData after construction.
 */
package tech.torravel.fastingapp.ui.fasting.body_status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewProfitBinding
import extensions.getStringFrom

class ProfitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding = ViewProfitBinding.inflate(LayoutInflater.from(context), this)

    fun bindProfitData(
        @StringRes benefitTitleId: Int,
        @DrawableRes iconId: Int,
        @StringRes descriptionIds: List<Int>
    ) {
        binding.tvTitle.text = getStringFrom(benefitTitleId)
        // Each description string is followed by a newline, so the text ends with a trailing line
        // break; an empty list leaves the text empty.
        val bodyText = StringBuilder()
        descriptionIds.forEach {
            bodyText.append(getStringFrom(it))
            bodyText.append("\n")
        }
        binding.tvAdvantages.text = bodyText.toString()
        binding.ivProfit.setImageResource(iconId)
    }
}
