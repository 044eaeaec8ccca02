/*
 * Runs debug menu navigation as a flow collector, picking the target by the type code given at
 * construction. Code 0 restarts into the main screen or the plan onboarding, 1 opens contact us, 2
 * shows the NPS dialog, and every other code asks for a review. Codes 1 and 2 and the rate dialog
 * fallback dismiss the menu's bottom sheet.
 */
package debugmenu

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import fasteasy.dailyburn.fastingtracker.R
import feedback.FeedbackType
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import navigationutils.navigateSafe
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.nps.NpsDialog
import tech.torravel.fastingapp.ui.onboarding.plans.PlanOnboardingActivity
import tech.torravel.fastingapp.ui.rate_us.RateUsDialog
import user.User

class DebugNavigationHandler(
  private val activity: AppCompatActivity,
  private val dialog: DebugMenuDialog,
  private val type: Int
) : FlowCollector<Any> {

  /**
   * Only swaps the argument order, so callers can pass the dialog first, as collectFlowCoroutine
   * does.
   */
  constructor(dialog: DebugMenuDialog, activity: AppCompatActivity, type: Int) : this(activity, dialog, type)

  override suspend fun emit(value: Any) {
    currentCoroutineContext().ensureActive()
    when (type) {
      // Restart into the main screen or the plan onboarding
      0 -> {
        val user = value as User
        // The onboarding flag is read when the value arrives; the emitted User is only passed to
        // the onboarding intent.
        val intent: Intent = if (dialog.viewModel.userRepository.isOnboardingPassed.value) {
          MainActivity.createIntent(activity, null)
        } else {
          PlanOnboardingActivity.createIntent(activity, user, null)
        }
        activity.startActivity(intent)
        // Closes every activity of this task below and including this one, so the new screen
        // starts with a fresh back stack.
        activity.finishAffinity()
      }
      1 -> {
        // findNavController throws when no nav host is found; runCatching turns that into null, so
        // navigation is skipped rather than crashing.
        val navController: NavController? = runCatching {
          activity.findNavController(R.id.nav_host_fragment)
        }.getOrNull()
        dialog.bottomSheet?.dismiss()
        navController?.navigateSafe(R.id.contact_us)
      }
      2 -> {
        val npsDialog = NpsDialog()
        npsDialog.arguments = NpsDialog.createArguments(FeedbackType.NPS, 0, 0)
        npsDialog.show(activity.supportFragmentManager, null)
        dialog.bottomSheet?.dismiss()
      }
      else -> {
        // Prefer the in-app review flow, fall back to the own rate dialog
        if (dialog.inAppReview.value.isAvailable()) {
          val reviewManager = dialog.reviewManager
          // The review is launched only if the request succeeds; a failed request is ignored, and
          // the menu stays open either way.
          reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
              reviewManager.launchReviewFlow(activity, task.result)
            }
          }
        } else {
          RateUsDialog().show(activity.supportFragmentManager, null)
          dialog.bottomSheet?.dismiss()
        }
      }
    }
  }
}
