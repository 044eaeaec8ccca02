package tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist

import android.os.Looper
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The flow's account-exists step (ob_account_exist) in OnboardingActivity, through the manifest's
// App: the real AccountExistFragment on its Hilt base, PelvenoViewModel from ViewModelC, the
// buttons through AccountExistClickListener.
@RunWith(RobolectricTestRunner::class)
class AccountExistFragmentTest {

    private fun startOnTheStep(): Pair<OnboardingActivity, AccountExistFragment> {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_account_exist", "ob_water").map { ScreenDataApiModel(it) })).get()
        return activity to activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as AccountExistFragment
    }

    // "Yes, I have an account" opens the log-in screen.
    @Test
    fun yesOpensLogIn() {
        val (activity, step) = startOnTheStep()

        step.binding.btnYes.performClick()

        assertEquals(AuthActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)
    }

    // "No" asks for the notification permission and syncs the Pelveno contact (here Firebase gives
    // no push token, so none is sent); once the sync is done the flow moves on to its next step.
    @Test
    fun noSyncsPelvenoThenMovesOn() {
        val (activity, step) = startOnTheStep()

        step.binding.btnNo.performClick()
        val deadline = System.currentTimeMillis() + 60_000
        while (activity.navController.value!!.currentDestination!!.id != R.id.water && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }
}
