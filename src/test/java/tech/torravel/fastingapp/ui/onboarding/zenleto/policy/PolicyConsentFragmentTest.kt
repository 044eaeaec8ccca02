package tech.torravel.fastingapp.ui.onboarding.zenleto.policy

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import app.spans.ClickableAnnotationSpan
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The manifest's App hosts OnboardingActivity on a flow of policy_consent then ob_water: the real
// PolicyConsentFragment on its Hilt base, its checkbox through CheckedChangeListener kind 1, its
// links through ClickableAnnotationSpan and EventDispatchFunctionPart kind 14, continue through
// BaseOnboardingBindingFragment's click.
@RunWith(RobolectricTestRunner::class)
class PolicyConsentFragmentTest {

    private fun startOnThePolicy(): Pair<OnboardingActivity, PolicyConsentFragment> {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("policy_consent", "ob_water").map { ScreenDataApiModel(it) })).get()
        return activity to activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as PolicyConsentFragment
    }

    // Continue stays off until the consent box is checked; then it opens the next step.
    @Test
    fun continueNeedsTheConsentThenMovesOn() {
        val (activity, policy) = startOnThePolicy()
        assertFalse(policy.binding.btnContinue.isEnabled)

        policy.binding.rbAgreed.isChecked = true
        assertTrue(policy.binding.btnContinue.isEnabled)
        policy.binding.rbAgreed.isChecked = false
        assertFalse(policy.binding.btnContinue.isEnabled)

        policy.binding.rbAgreed.isChecked = true
        policy.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }

    // The privacy link in the consent text opens the privacy policy page in the device language.
    @Test
    fun thePrivacyLinkOpensThePolicyPage() {
        val (activity, policy) = startOnThePolicy()
        val text = policy.binding.tvPolicyLinks.text as Spanned
        val privacy = text.getSpans(0, text.length, ClickableAnnotationSpan::class.java)
            .single { it.annotation.value == "privacy" }

        privacy.onClick(policy.binding.tvPolicyLinks)

        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://legal.example/page/privacy-policy?language=en", opened.dataString)
    }
}
