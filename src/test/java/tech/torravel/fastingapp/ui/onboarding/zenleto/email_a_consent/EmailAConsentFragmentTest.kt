package tech.torravel.fastingapp.ui.onboarding.zenleto.email_a_consent

import android.os.Looper
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a_evidence.EmailAEvidenceFragment
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The flow's e-mail "A" steps in OnboardingActivity, through the manifest's App: the real
// EmailAEvidenceFragment and EmailAConsentFragment on the onboarding Hilt base, EmailViewModel and
// SignUpViewModel from ViewModelC.
@RunWith(RobolectricTestRunner::class)
class EmailAConsentFragmentTest {

    // Next on the evidence step opens the consent step; "not sure" keeps the refusal in the
    // sign-up state and, once EmailViewModel has taken the answer, the flow moves on.
    @Test
    fun theEvidenceLeadsToTheConsentWhoseAnswerIsKept() {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_email_a_evidence", "ob_email_a_consent", "ob_water").map { ScreenDataApiModel(it) })).get()
        val fragments = activity.navHostFragment!!.childFragmentManager
        val evidence = fragments.primaryNavigationFragment as EmailAEvidenceFragment

        evidence.binding.btnNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val consent = fragments.primaryNavigationFragment as EmailAConsentFragment
        consent.binding.tvNotSure.performClick()
        val deadline = System.currentTimeMillis() + 60_000
        while (activity.navController.value!!.currentDestination!!.id != R.id.water && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(false, consent.signUpViewModel.currentState.consentMarketing)
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }
}
