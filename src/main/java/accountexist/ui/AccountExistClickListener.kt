/*
 * Creates the click listeners for the account-exist screen, one behavior per mode. Mode 0 logs the
 * account_exist answer as true and starts AuthActivity. Any other mode logs false, requests
 * notification permission in the fragment's lifecycleScope and starts the PelvenoViewModel user
 * sync, which emits on the view model's channel when it finishes.
 */
package accountexist.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.flow2.OnboardingQuestion
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.AccountExistFragment

internal fun AccountExistClickListener(fragment: AccountExistFragment, mode: Int) = View.OnClickListener {
    when (mode) {
        0 -> {
            fragment.analyticsTracker.trackEvent(
                OnboardingQuestion.ACCOUNT_EXIST.id,
                mapOf("account_exist" to true),
                false
            )
            fragment.startActivity(Intent(fragment.requireContext(), AuthActivity::class.java))
        }
        else -> {
            fragment.analyticsTracker.trackEvent(
                OnboardingQuestion.ACCOUNT_EXIST.id,
                mapOf("account_exist" to false),
                false
            )
            fragment.lifecycleScope.launch {
                fragment.requestNotificationPermissionCoroutine()
            }

            val pelvenoViewModel = fragment.pelvenoViewModelDelegate.value
            // The sync runs separately from the permission coroutine above, so neither one waits
            // for the other.
            pelvenoViewModel.launch(true, pelvenoViewModel::notifyFailure) {
                pelvenoViewModel.syncPelvenoUserCoroutine()
            }
        }
    }
}
