/*
 * Lets the user pick restrictions from every Restriction value, where NO is the default.
 * Selections go straight into the sign-up model, and the continue button is dimmed to 0.6 alpha
 * whenever NO is among them.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.restrictions

import android.os.Bundle
import android.view.View
import colors.ViewColors
import fasteasy.dailyburn.fastingtracker.R
import multichoice.ListPickerContract
import multiselect.BaseMultiSelectFragment
import optionview.OptionItemView
import tech.torravel.fastingapp.domain.model.enums.Restriction

class RestrictionsFragment : BaseMultiSelectFragment<Restriction>(), ListPickerContract.Delegate<Restriction> {
    override val titleRes = R.string.restriction_title

    override val items: List<Restriction> = Restriction.values().toList()
    /**
     * This is the position of NO in declaration order, which the base receives as the default
     * index.
     */
    private val noIndex = items.indexOf(Restriction.NO)

    /**
     * Also sets the button alpha as a side effect. A null or empty list leaves the alpha unchanged
     * and returns an empty list.
     */
    override fun getValues(): List<Restriction> {
        val values = signUpModel.currentData().restrictions
        if (!values.isNullOrEmpty()) {
            val alpha = if (values.contains(Restriction.NO)) 0.6f else 1f
            setButtonAlpha(alpha)
        }
        return values ?: emptyList()
    }

    override fun getDefaultValueIndex() = noIndex

    override fun createItemView(item: Restriction) = OptionItemView(requireContext()).apply {
        setTitleTextRes(item.titleRes)
        // NO keeps OptionItemView's default look. Every other item gets the multi-select text
        // color, background and right icon.
        if (item != Restriction.NO) {
            setTitleTextColor(ViewColors.resolveColor(this, R.color.primary_text))
            setBackgroundResource(R.drawable.bg_multiselect_item)
            setImgRightIconRes(R.drawable.selector_ic_multiselect_item)
        }
    }

    // Selects only the "no restrictions" option
    override fun selectDefaultValue() {
        signUpModel.setRestrictions(listOf(Restriction.NO))
    }

    override fun onValuesChanged(values: ArrayList<Restriction>) {
        var res: MutableList<Restriction> = values
        if (isMultiSelected) {
            // NO is not kept in multi-select mode
            res = res.toMutableList()
            // The copy made above leaves the caller's list untouched. For example, multi-select
            // [NO, X] becomes [X] with alpha 1, while outside multi-select [NO] stays and gives
            // 0.6.
            res.remove(Restriction.NO)
        }
        signUpModel.setRestrictions(res)

        val alpha = if (res.contains(Restriction.NO)) 0.6f else 1f
        setButtonAlpha(alpha)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setSubtitleVisible(true)
        setSubtitle(R.string.restriction_subtitle)
    }
}
