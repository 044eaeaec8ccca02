/*
 * Shows a check-email screen whose description includes the email from the arguments. The title
 * and description take their text appearances from theme attributes, and the button and toolbar
 * clicks go through CheckEmailClickRouter.
 */
package app.auth.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import authbinding.FragmentCheckEmailBinding
import fasteasy.dailyburn.fastingtracker.R
import extensions.resolveThemeColor as resolveThemeAttribute

abstract class CheckEmailFragment : BindingFragment<FragmentCheckEmailBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // DEFAULT_MODE is 0, the router's open-email action.
            btnOpenEmail.setOnClickListener(CheckEmailClickRouter(
                this@CheckEmailFragment,
                DEFAULT_MODE
            ))
            // Action 1 falls to the router's else branch, so the navigation icon presses back.
            toolbar.setNavigationOnClickListener(CheckEmailClickRouter(this@CheckEmailFragment, 1))
            tvDescription.text = getString(
                R.string.lf_reset_screen_check_email_desc,
                requireArguments().getString("arg_email", "")
            )

            // If the attribute doesn't resolve, the text appearance set in the layout stays.
            requireContext().resolveThemeAttribute(R.attr.lf_title_text_appearance)
                ?.let(tvTitle::setTextAppearance)

            requireContext().resolveThemeAttribute(R.attr.lf_subtitle_text_appearance)
                ?.let(tvDescription::setTextAppearance)
        }

    }

    // Inflates the binding through its generated static inflate methods
    final override fun createBinding(group: ViewGroup?): FragmentCheckEmailBinding {
        val inflater = layoutInflater
        val attachToParent = false
        // Without a parent, the one-argument inflate is used; with a parent, the three-argument
        // form is used with attachToParent false, so the view is inflated against the group but
        // not added to it.
        return if (group == null) {
            FragmentCheckEmailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentCheckEmailBinding
        } else {
            FragmentCheckEmailBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, group, attachToParent) as FragmentCheckEmailBinding
        }
    }

    open fun openEmailApp() {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity?.startActivity(Intent.createChooser(intent, ""))
        // Pressing back right after launching the chooser closes this screen, so returning from
        // the email app doesn't show it again.
        activity?.onBackPressed()
    }

    companion object {

        @JvmField
        val DEFAULT_MODE = 0
    }
}
