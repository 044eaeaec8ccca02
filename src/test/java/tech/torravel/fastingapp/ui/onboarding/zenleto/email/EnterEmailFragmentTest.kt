package tech.torravel.fastingapp.ui.onboarding.zenleto.email

import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import tech.torravel.fastingapp.ui.onboarding.zenleto.emailCheckServer
import tech.torravel.fastingapp.ui.courses.waitUntil
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.water.WaterFragment
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The flow's e-mail form (ob_email_form) in OnboardingActivity, through the manifest's App: the real
// EnterEmailFragment on its Hilt base, EmailViewModel and SignUpViewModel from ViewModelC. The
// backend's e-mail check is served here (backend.baseUrl, read when App builds its graph, so the App
// starts after it is set); the Pelveno contact goes to the closed port.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EnterEmailFragmentTest {

    private val checked = CopyOnWriteArrayList<String>()

    private val server = emailCheckServer(checked)

    private lateinit var controller: ActivityController<OnboardingActivity>

    @After
    fun close() = closeWithBackend(controller, server)

    private fun startOnTheEmailForm(): EnterEmailFragment {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        controller = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_email_form", "ob_water").map { ScreenDataApiModel(it) }))
        val activity = controller.get()
        return activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as EnterEmailFragment
    }

    // Continue sends the address to the backend's check; once it passes (and the Pelveno
    // contact has been tried), the address is in the sign-up state and the form opens the consent
    // step (EmailConsentFragment). Accepting there keeps the consent in the sign-up state and the
    // flow moves on to its next screen, ob_water.
    @Test
    fun aValidEmailIsCheckedAndSavedThenTheConsentIsAsked() {
        val form = startOnTheEmailForm()
        val fragments = form.parentFragmentManager

        form.binding.etEmail.setText("jane@example.com")
        form.binding.btnNext.performClick()
        waitUntil { fragments.primaryNavigationFragment is EmailConsentFragment }

        assertEquals(listOf("""{"email":"jane@example.com"}"""), checked)
        assertEquals("jane@example.com", form.signUpViewModel.currentState.email)
        val consent = fragments.primaryNavigationFragment as EmailConsentFragment
        assertEquals("jane@example.com", consent.binding.tvEmail.text.toString())

        consent.binding.btnSure.performClick()
        waitUntil { fragments.primaryNavigationFragment is WaterFragment }

        assertEquals(true, consent.signUpViewModel.currentState.consentMarketing)
        assertTrue(fragments.primaryNavigationFragment is WaterFragment)
    }

    // The form's own check (EmailTextWatcher) on every edit: an address it rejects turns continue off.
    @Test
    fun anInvalidEmailTurnsContinueOff() {
        val form = startOnTheEmailForm()

        form.binding.etEmail.setText("jane@example")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(form.binding.btnNext.isEnabled)
    }
}
