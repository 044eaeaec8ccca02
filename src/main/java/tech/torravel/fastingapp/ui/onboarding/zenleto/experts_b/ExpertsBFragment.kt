/*
 * Builds an onboarding screen that shows a styled title and a column of seven expert items ahead
 * of whatever the layout already holds in its container. createBinding inflates the view binding,
 * setContentPadding forwards insets to contentView, and onViewCreated fills the title and
 * container after the base class has run its own setup.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.experts_b

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import b4.setStyledText
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.databinding.FragmentExpertsBBinding
import n10.ExpertsTitleProvider
import n10.ExpertsTitleStyles
import ur.ExpertType
import vw.ExpertItemView
import vw.ExpertsBaseFragment

class ExpertsBFragment : ExpertsBaseFragment() {

    /**
     * Looks up the binding's static inflate method by reflection and calls it with a null
     * receiver. With no container the one-argument form is used; otherwise the three-argument form
     * is used with attachToParent false, so the parent attaches the view itself.
     */
    override fun createBinding(container: ViewGroup?): ViewBinding {
        // The binding is inflated through the generated static inflate methods
        val inflater = layoutInflater
        val inflated = if (container == null) {
            FragmentExpertsBBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentExpertsBBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        @Suppress("UNCHECKED_CAST")
        return inflated as FragmentExpertsBBinding
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // All four padding values are applied unchanged, and nothing happens when contentView is
        // null.
        contentView?.setPadding(left, top, right, bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding as FragmentExpertsBBinding) {
            tvTitle.setStyledText(
                R.string.experts_b_title,
                ExpertsTitleProvider(tvTitle.context),
                ExpertsTitleStyles.B
            )
            expertsContainer.apply {
                // Each item is inserted at its list index, 0 through 6, so the seven items keep
                // list order and sit before any children the layout already placed in the
                // container.
                listOf(
                    ExpertType.EXPERT_1,
                    ExpertType.EXPERT_2,
                    ExpertType.EXPERT_3,
                    ExpertType.EXPERT_4,
                    ExpertType.EXPERT_5,
                    ExpertType.EXPERT_6,
                    ExpertType.EXPERT_7
                ).forEachIndexed { index, expertType ->
                    ExpertItemView(requireContext()).apply {
                        setExpert(expertType)
                    }.let { expertItem ->
                        addView(expertItem, index)
                    }
                }
            }
        }
    }
}
