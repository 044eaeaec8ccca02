package tech.torravel.fastingapp.ui.profile.personal

import android.os.Looper
import android.provider.Settings
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.recipe.UserRepository
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.network.model.UserApiModel
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.profile.ProfileFragment
import tech.torravel.fastingapp.ui.profile.delete_data.DeleteDataDialog
import tech.torravel.fastingapp.ui.profile.download_data.DownloadDataDialog
import tech.torravel.fastingapp.ui.profile.personal.user_field.UserFieldSelectorDialog
import tech.torravel.fastingapp.ui.main.hostMainGraph

// main_nav_graph (started at the profile) in a Hilt activity of the app (AuthActivity), through the manifest's
// App: the profile's personal-details row opens PersonalFragment on its Hilt base, ViewModelC gives it
// PersonalViewModel (id 76) over the stored user. The gender row opens UserFieldSelectorDialog; its choice
// comes back to the screen, and save sends the profile to the backend (served here: backend.baseUrl, read
// when App builds its graph) and stores the answer through the app's UserRepository.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PersonalFragmentTest {

    private val updates = CopyOnWriteArrayList<String>()
    private val deletes = CopyOnWriteArrayList<String>()
    private val exports = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val sent = exchange.requestBody.readBytes().decodeToString()
            val body = if (exchange.requestMethod == "PATCH" && exchange.requestURI.path == "/user") {
                updates += sent
                user("male").toByteArray()
            } else {
                if (exchange.requestMethod == "DELETE") deletes += exchange.requestURI.path
                if (exchange.requestURI.path == "/user/export") exports += sent
                ByteArray(0)
            }
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun close() {
        server.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    private fun user(gender: String) = """{"user_id":7,"name":"Ann","email":"a@b.c","gender":"$gender","diet":"keto","age":30,
        "units":"metric","height":170.0,"start_weight":80.0,"target_weight":70.0,"weight":78.5,"goal":"lose","daily_step_goal":8000,
        "activity_level":"low","is_paid":false,"validation_status":"valid","created_at":"2026-01-02 10:00:00",
        "hydration_goal_ml":2000.0,"user_has_password_set":true,"consent_marketing":false,"platform":1,
        "is_donation_main_screen_enabled":false,"is_donation_user_profile_enabled":false,"guides_purchased":false}"""

    private lateinit var users: UserRepository

    /** The profile (main_nav_graph started there) over the stored user, then its personal-details row. */
    private fun openPersonal(units: String = "metric", hydrationGoalMl: Double? = 2000.0): Pair<androidx.fragment.app.FragmentManager, PersonalFragment> {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        users = (app.componentHolder.generatedComponent() as AppComponent2).fastingPlanSubject.get() as UserRepository
        runBlocking {
            users.saveUser(UserApiModel(
                7, "Ann", "a@b.c", "female", "keto", 30, units, 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
                false, "valid", "2026-01-02 10:00:00", hydrationGoalMl, true, false, 1, null, false, false, false, null, null, null, null,
            ))
        }
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val host = hostMainGraph(activity, R.id.profile)
        val fragments = host.childFragmentManager
        waitUntil { fragments.primaryNavigationFragment is ProfileFragment }

        (fragments.primaryNavigationFragment as ProfileFragment).binding.itemPersonalDetails.performClick()
        waitUntil { fragments.primaryNavigationFragment is PersonalFragment }
        val personal = fragments.primaryNavigationFragment as PersonalFragment
        waitUntil { personal.binding.itemHeight.valueText == "170.0" }
        return fragments to personal
    }

    @Test
    fun theGenderChosenInTheSelectorIsSavedThroughTheUserRepository() {
        val (fragments, personal) = openPersonal()
        personal.binding.itemGender.performClick()
        waitUntil { fragments.fragments.any { it is UserFieldSelectorDialog } }
        val selector = fragments.fragments.first { it is UserFieldSelectorDialog }
        // The rows follow Gender's order: female, male, other.
        (selector.requireView() as LinearLayout).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil { personal.binding.appBar.toolbar.menu.findItem(R.id.item_save).isEnabled }
        personal.binding.appBar.toolbar.menu.performIdentifierAction(R.id.item_save, 0)
        waitUntil { fragments.primaryNavigationFragment is ProfileFragment }

        // The profile update carries the new gender (a second one, the refreshed hydration goal, follows it).
        assertTrue(updates.toString(), updates[0].contains("\"gender\":\"male\""))
        assertEquals("male", runBlocking { users.getCurrentUser() }!!.gender)
    }

    // The hydration-goal row opens HydrationPickerDialog (settings: 500 to 5000 ml in steps of 50); the goal picked
    // there comes back under key_picker_hydration to onHydrationGoalSelected, and save sends it to the backend.
    @Test
    fun theHydrationGoalPickedInThePickerIsSaved() {
        val (fragments, personal) = openPersonal()
        personal.binding.itemDailyHydrationGoal.performClick()
        waitUntil { fragments.fragments.any { it is hydration.HydrationPickerDialog && it.view != null } }
        val picker = fragments.fragments.first { it is hydration.HydrationPickerDialog }.requireView()
        picker.findViewById<tech.torravel.fitapps_valuepicker.ValuePicker>(R.id.hydration_picker)!!.scrollToIndex(20, false)
        picker.findViewById<android.view.View>(R.id.btn_add)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Save is off while the picked goal's notification prompt check runs (isLoading).
        waitUntil { personal.binding.appBar.toolbar.menu.findItem(R.id.item_save).isEnabled }
        personal.binding.appBar.toolbar.menu.performIdentifierAction(R.id.item_save, 0)
        waitUntil { updates.isNotEmpty() }

        assertTrue(updates.toString(), updates[0].contains("\"hydration_goal_ml\":1500"))
    }

    // An imperial user without a stored goal: the picker opens on the 2000 ml default in ounces (67.5 oz).
    @Test
    fun theImperialPickerOpensOnTheDefaultGoalInOunces() {
        val (fragments, personal) = openPersonal(units = "imperial", hydrationGoalMl = null)
        personal.binding.itemDailyHydrationGoal.performClick()
        waitUntil { fragments.fragments.any { it is hydration.HydrationPickerDialog } }

        val picker = fragments.fragments.first { it is hydration.HydrationPickerDialog }
        assertEquals(67.5f, picker.requireArguments().getFloat("arg_current_value"))
    }

    // Delete data opens DeleteDataDialog (on its Hilt base); once the word is typed, send confirms, and the
    // view model's LogoutInteractor deletes the user at the backend and clears the app's tables.
    @Test
    fun confirmedDeletionDeletesTheUserAtTheBackendAndLocally() {
        val (fragments, personal) = openPersonal()

        personal.binding.btnDeleteData.performClick()
        waitUntil { fragments.fragments.any { it is DeleteDataDialog } }
        val dialog = fragments.fragments.first { it is DeleteDataDialog } as DeleteDataDialog
        dialog.binding.etDelete.setText("Delete")
        dialog.binding.btnSend.performClick()
        waitUntil { runBlocking { users.getCurrentUser() } == null }

        assertEquals(listOf("/user"), deletes)
        assertEquals(null, runBlocking { users.getCurrentUser() })
    }

    // Download data opens DownloadDataDialog (action_personal_to_download_data); send passes the trimmed
    // address through ClickDispatcher (kind 15) as the "key_email" result, and the view model posts the export
    // request to the backend.
    @Test
    fun theEmailSentFromTheDownloadDialogReachesTheBackendAsAnExportRequest() {
        val (fragments, personal) = openPersonal()

        personal.binding.btnDownloadData.performClick()
        waitUntil { fragments.fragments.any { it is DownloadDataDialog } }
        val dialog = fragments.fragments.first { it is DownloadDataDialog }
        dialog.requireView().findViewById<android.widget.EditText>(R.id.et_email)!!.setText(" ann@example.com ")
        dialog.requireView().findViewById<android.view.View>(R.id.btn_send)!!.performClick()
        waitUntil { exports.isNotEmpty() && fragments.fragments.none { it is DownloadDataDialog } }

        assertEquals(listOf("{\"email\":\"ann@example.com\"}"), exports)
        assertTrue(fragments.fragments.none { it is DownloadDataDialog })
    }
}
