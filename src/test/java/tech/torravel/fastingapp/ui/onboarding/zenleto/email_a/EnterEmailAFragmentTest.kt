package tech.torravel.fastingapp.ui.onboarding.zenleto.email_a

import android.os.Looper
import fasteasy.dailyburn.fastingtracker.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The flow's e-mail "A" form (ob_email_a) in OnboardingActivity, through the manifest's App: the
// real EnterEmailAFragment on its Hilt base app.hilt.fragment.InjectableFragment, EmailViewModel and
// SignUpViewModel from ViewModelC. The backend's e-mail check is served here (backend.baseUrl, read
// when App builds its graph, so the App starts after it is set); the Pelveno contact goes to the
// closed port.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EnterEmailAFragmentTest {

    private val checked = CopyOnWriteArrayList<String>()

    private val server = emailCheckServer(checked)

    private lateinit var controller: ActivityController<OnboardingActivity>

    @After
    fun close() = closeWithBackend(controller, server)

    private fun startOnTheForm(): Pair<OnboardingActivity, EnterEmailAFragment> {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        controller = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_email_a", "ob_water").map { ScreenDataApiModel(it) }))
        val activity = controller.get()
        return activity to activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as EnterEmailAFragment
    }

    // A valid address turns continue on; continue sends it to the backend's check, and once it
    // passes the address is in the sign-up state and the flow moves on to its next step.
    @Test
    fun aCheckedEmailIsSavedAndTheFlowMovesOn() {
        val (activity, form) = startOnTheForm()

        form.binding.etEmail.setText("jane@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.binding.btnNext.isEnabled)
        form.binding.btnNext.performClick()
        waitUntil { activity.navController.value!!.currentDestination!!.id == R.id.water }

        assertEquals(listOf("""{"email":"jane@example.com"}"""), checked)
        assertEquals("jane@example.com", form.signUpViewModel.currentState.email)
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }

    // An address the form's check rejects turns continue off again.
    @Test
    fun anInvalidEmailTurnsContinueOff() {
        val (_, form) = startOnTheForm()
        form.binding.etEmail.setText("jane@example.com")
        shadowOf(Looper.getMainLooper()).idle()

        form.binding.etEmail.setText("jane@example")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(form.binding.btnNext.isEnabled)
    }
}
