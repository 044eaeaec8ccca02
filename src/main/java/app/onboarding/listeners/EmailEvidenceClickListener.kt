/*
 * Click handler for EmailAEvidenceFragment. Action 0 triggers the activity's back press, and any
 * other action hides the keyboard before asking the fragment's view model to advance.
 */
package app.onboarding.listeners

import android.view.View
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a_evidence.EmailAEvidenceFragment

class EmailEvidenceClickListener(
    val fragment: EmailAEvidenceFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.requireActivity().onBackPressed()
            else -> {
                fragment.hideKeyboard()
                fragment.viewModel.onNextClicked()
            }
        }
    }
}
