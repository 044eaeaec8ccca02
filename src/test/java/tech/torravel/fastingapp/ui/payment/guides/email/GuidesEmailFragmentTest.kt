package tech.torravel.fastingapp.ui.payment.guides.email

import androidx.test.core.app.ApplicationProvider
import app.entity.UserEntity
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.waitUntil
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.payment.guides.full.GuideFullFragment
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The guides e-mail screen in OnboardingActivity, through the manifest's App: a bought guides offer
// (the test's own closePaywall(true): no store sells under Robolectric) opens the real
// GuidesEmailFragment on its Hilt base, with GuidesEmailViewModel from ViewModelC; the backend's
// e-mail check and guides request are served here (backend.baseUrl, set before App builds its graph).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GuidesEmailFragmentTest {

    private val checked = CopyOnWriteArrayList<String>()
    private val guidesRequests = CopyOnWriteArrayList<String>()
    private var emailAccepted = true

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user/validate-email") { exchange ->
            checked += exchange.requestBody.readBytes().decodeToString()
            val body = """{"result":$emailAccepted}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/guides/purchased") { exchange ->
            guidesRequests += exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }

    private lateinit var controller: ActivityController<OnboardingActivity>

    @After
    fun close() = closeWithBackend(controller, server)

    // The flow ob_guides, ob_water with a signed-up user stored; the offer is bought by the test.
    private fun openTheEmailScreen(): GuidesEmailFragment {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val app: App = ApplicationProvider.getApplicationContext()
        val component = app.componentHolder.generatedComponent() as app.di2.AppComponent2
        runBlocking { (component.provider27.get() as PersistenceDatabase).userDao().insert(user()) }
        controller = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_guides", "ob_water").map { ScreenDataApiModel(it) }))
        val fragments = controller.get().navHostFragment!!.childFragmentManager
        (fragments.primaryNavigationFragment as GuideFullFragment).closePaywall(userUnlocked = true)
        waitUntil { fragments.primaryNavigationFragment is GuidesEmailFragment }
        return fragments.primaryNavigationFragment as GuidesEmailFragment
    }

    private fun user() = UserEntity(
        1, null, null, "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, null, 8000, "low", null,
        false, "valid", LocalDate.now(), 2000.0, false, null, 0, null, false, false, false, null, null, null, null, null, false,
    )

    // Send: the backend checks the address, then gets the guides request for it; the address goes
    // into the sign-up state and the sent screen shows it. Its close moves the flow on (ob_water).
    @Test
    fun aCheckedAddressGetsTheGuidesAndTheSentScreen() {
        val email = openTheEmailScreen()
        val fragments = email.parentFragmentManager
        assertEquals(true, email.signUpViewModel.currentState.guidesPurchased)
        waitUntil { email.binding.btnNext.isShown }

        email.binding.etEmail.setText("jane@example.com")
        email.binding.btnNext.performClick()
        waitUntil { fragments.primaryNavigationFragment is GuidesSentFragment }

        assertEquals(listOf("""{"email":"jane@example.com"}"""), checked)
        assertEquals(listOf("""{"email":"jane@example.com"}"""), guidesRequests)
        assertEquals("jane@example.com", email.signUpViewModel.currentState.email)
        val sent = fragments.primaryNavigationFragment as GuidesSentFragment
        assertTrue(sent.binding.tvSubtitle.text.contains("jane@example.com"))

        sent.binding.ivSkip.performClick()
        waitUntil { controller.get().navController.value!!.currentDestination!!.id == R.id.water }
        assertEquals(R.id.water, controller.get().navController.value!!.currentDestination!!.id)
    }

    // An address the backend's check rejects shows the error, and no guides request is sent.
    @Test
    fun aRejectedAddressShowsTheErrorAndSendsNothing() {
        emailAccepted = false
        val email = openTheEmailScreen()
        waitUntil { email.binding.btnNext.isShown }

        email.binding.etEmail.setText("jane@example.com")
        email.binding.btnNext.performClick()
        waitUntil { email.binding.inputFieldEmail.error != null }

        assertEquals(1, checked.size)
        assertEquals(email.getString(R.string.email_invalid), email.binding.inputFieldEmail.error.toString())
        assertTrue(guidesRequests.isEmpty())
        assertEquals(R.id.guides_email, controller.get().navController.value!!.currentDestination!!.id)
    }
}
