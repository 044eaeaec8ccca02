/*
 * Shows a fixed view-binding layout for an onboarding step and fits it to insets. The binding
 * comes from the generated static inflate methods, called by reflection. When padding is applied,
 * the root drops its top padding, and the top inset is added to the title's fixed top offset
 * instead.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.about_subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import dimens.dpToPx
import androidx.compose.material3.SnackbarHostState
import androidx.viewbinding.ViewBinding
import app.auth.ui.BindingFragment
import tech.torravel.fastingapp.databinding.FragmentAboutSubscriptionBinding

class AboutSubscriptionFragment : BindingFragment<FragmentAboutSubscriptionBinding>() {
    override fun createBinding(container: ViewGroup?): FragmentAboutSubscriptionBinding {
        val inflater = layoutInflater
        // Without a container, the one-argument inflate is used. Otherwise, the three-argument
        // form is used with attachToParent false, so the binding does not attach itself to the
        // container.
        return if (container == null) {
            FragmentAboutSubscriptionBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentAboutSubscriptionBinding
        } else {
            FragmentAboutSubscriptionBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, inflater, container, false) as FragmentAboutSubscriptionBinding
        }
    }

    override fun setContentPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        view?.setPadding(left, 0, right, bottom)
        with(binding!! as FragmentAboutSubscriptionBinding) {
            // The title's top padding is 56dp in pixels plus the top inset. For example, if 56dp
            // converts to 112px and top is 24, the result is 136. It is rebuilt from the fixed
            // value, not from the current paddingTop, so repeated calls do not pile up.
            tvTitle.setPadding(
                tvTitle.paddingLeft,
                56.dpToPx.toInt() + top,
                tvTitle.paddingRight,
                tvTitle.paddingBottom
            )
        }
    }
}
