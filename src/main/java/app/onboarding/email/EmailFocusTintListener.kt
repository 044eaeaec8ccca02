/*
 * Tints the email field's start icon salmon while it has focus and rose when it loses focus, for
 * one of three screens. The action code fixes the fragment and binding types: 0 expects
 * EnterEmailFragment, 1 expects EnterEmailAFragment, and any other value expects
 * GuidesEmailFragment, each with its matching binding.
 */
package app.onboarding.email

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import app.onboarding.flow.SignUpBaseFragment
import app.binding.FragmentEnterEmailABinding
import app.binding.FragmentEnterEmailBinding
import app.binding.GuidesEmailBinding
import extensions.getColorCompat
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a.EnterEmailAFragment
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment

class EmailFocusTintListener(private val fragment: SignUpBaseFragment<*>,
                             private val binding: ViewBinding,
                             private val action: Int) : View.OnFocusChangeListener{

    override fun onFocusChange(view: View, hasFocus: Boolean) {

        // The casts in each branch are not checked against the action, so a fragment or binding of
        // another type throws ClassCastException on the first focus change.
        when(action){
            // The fragment supplies only the context for resolving the color, while the binding
            // supplies the field whose icon is tinted.
            0 -> {
                (fragment as EnterEmailFragment).let {
                    (binding as FragmentEnterEmailBinding)
                        .inputFieldEmail.setStartIconTintList(
                            ColorStateList.valueOf(
                                it.requireContext().getColorCompat(if (hasFocus) R.color.salmon else R.color.rose)
                            )
                        )
                }
            }

            1 -> {
                (fragment as EnterEmailAFragment).let {
                    (binding as FragmentEnterEmailABinding)
                        .inputFieldEmail.setStartIconTintList(
                            ColorStateList.valueOf(
                                it.requireContext().getColorCompat(if (hasFocus) R.color.salmon else R.color.rose)
                            )
                        )
                }
            }

            else -> {
                (fragment as GuidesEmailFragment).let {
                    (binding as GuidesEmailBinding)
                        .inputFieldEmail.setStartIconTintList(
                            ColorStateList.valueOf(
                                it.requireContext().getColorCompat(if (hasFocus) R.color.salmon else R.color.rose)
                            )
                        )
                }
            }
        }
    }
}
